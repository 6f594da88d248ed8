/*
 * Each draw fills a circle whose diameter is the smaller side of the bounds, sizes the letter to
 * the radius, measures the letter's ink box and lets Gravity.apply place that box inside the
 * bounds. Alpha and colour filter go into both paints, so circle and letter fade and tint
 * together.
 */
package shared.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * A coloured circle with a white letter, the avatar of a contact without a picture. The letter is
 * placed in the circle by gravity.
 */
public class LetterDrawable extends Drawable {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String letter;
    private final int gravity;

    public LetterDrawable(String letter, int color, int gravity) {
        this.letter = letter;
        this.gravity = gravity;
        circlePaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // For bounds of 100x60 the radius is 30, so on non-square bounds the circle leaves strips
        // on the longer side.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        textPaint.setTextSize(radius);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
        Rect place = new Rect();
        Gravity.apply(gravity, textBounds.width(), textBounds.height(), bounds, place);
        // getTextBounds is relative to the baseline origin, so subtracting its left and top puts
        // the ink box's top-left corner, not the origin, on place's corner.
        canvas.drawText(letter, place.left - textBounds.left, place.top - textBounds.top, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent fits because pixels outside the circle stay undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
