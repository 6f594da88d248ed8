/*
 * Lays out a list of text or Account chips as wrapping rows. setData builds one MyLetterTextView
 * per entry and parks them in an invisible RelativeLayout so they get laid out, registering a
 * MeasureLayoutListener on the view tree; distributeItemsIntoRows then moves the chips into
 * HorizontalLinearLayout rows, opening a new row whenever the next chip's width exceeds what is
 * left of maxRowWidth. items, rows and currentRowIndex are shared by these steps, and clearRows
 * resets them between data sets.
 */
package com.email.mailonline.gmomail.userinterface.detail.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.Styleable;

import com.email.mailonline.gmomail.data.entity.Account;

import java.util.ArrayList;
import java.util.List;

public class MultiLetterMailsView extends LinearLayout {
    private String TAG = "MultiLetterMailsView";

    private boolean readBooleanAttr;
    /**
     * Chips in display order; filled by setData and read by measureItems and
     * distributeItemsIntoRows.
     */
    List<MyLetterTextView> items;
    private List<HorizontalLinearLayout> rows;
    /**
     * Index of the last added row, -1 when there are none, so after addRow it equals rows.size() -
     * 1.
     */
    private int currentRowIndex = -1;

    /**
     * Maximum width per row in pixels
     */
    int maxRowWidth;

    OnHashTagItemClickListener onHashTagItemClickListener;
    private Transformer transformer;

    public interface OnHashTagItemClickListener<T> {
        void onItemClick(T item);
    }

    public interface Transformer<T> {
    }

    public MultiLetterMailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
        // Full width with wrapping height and vertical orientation, so rows stack downward.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        initLists();
    }

    /**
     * Widths come from each chip's getSize, which is 0 until its updateWidth has run after layout.
     * Example with maxRowWidth 300 and widths 120, 150, 100: 120 fits the first row, 150 fits the
     * remaining 180 for a total of 270, and 100 exceeds the remaining 30, so it opens a second row
     * at width 100.
     */
    final void distributeItemsIntoRows() {
        addRow();
        int rowWidth = 0;
        for (MyLetterTextView letterTextView : items) {
            setListenerHashtagItem(letterTextView);

            // Item would cause the current row to be too large in width, make a new row
            if (letterTextView.getSize() > (maxRowWidth - rowWidth)) {
                // Move to next row
                addRow();
                // The chip is the new row's first, so its width restarts the running total.
                rowWidth = letterTextView.getSize();
            } else {
                rowWidth += letterTextView.getSize();
            }
            HorizontalLinearLayout row = rows.get(currentRowIndex);
            row.addView(letterTextView);
        }
    }

    private void initLists() {
        items = new ArrayList<>();
        rows = new ArrayList<>();
    }

    /**
     * The listener receives the chip's displayed text, not the original data entry.
     */
    private <T> void setListenerHashtagItem(final MyLetterTextView item) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHashTagItemClickListener != null)
                    onHashTagItemClickListener.onItemClick(item.getText());
            }
        };
        item.setOnClickListener(onClickListener);
    }

    public List<MyLetterTextView> getListItems() {
        return items;
    }

    /**
     * Sets data, clears any previously set
     *
     * @param data list of data
     */
    public <T> void setData(final List<T> data) {
        items.clear();
        clearRows();
        // An empty list also removes every child, including any measuring layout and rows still
        // attached.
        if (data.isEmpty()) {
            removeAllViews();
            return;
        }
        for (T textItem : data) {
            // A null entry still becomes a chip, only without text.
            MyLetterTextView myLetterTextView = new MyLetterTextView(getContext());
            // Account entries set the chip's text from the Account; other entries use their string form.
            if (textItem instanceof Account) myLetterTextView.setText((Account) textItem);
            else if (textItem != null) myLetterTextView.setText(String.valueOf(textItem));
            // Margins are turned on for chips shown here; MyLetterTextView hides them by default.
            myLetterTextView.setMarginsVisible(true);
            items.add(myLetterTextView);
        }
        measureItems();
    }

    public void setOnClickHashTagItemListener(OnHashTagItemClickListener onHashTagItemClickListener) {
        this.onHashTagItemClickListener = onHashTagItemClickListener;
    }

    public void setTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    private void measureItems() {
        // Add all to temp view
        final RelativeLayout tempLayout = new RelativeLayout(getContext());
        // INVISIBLE, unlike GONE, keeps the chips in layout passes so they get real widths while
        // staying unseen.
        tempLayout.setVisibility(INVISIBLE);
        for (MyLetterTextView item : items) {
            tempLayout.addView(item);
        }
        addView(tempLayout);

        // Measure items as soon as initial layout done
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new MeasureLayoutListener(this, tempLayout));
    }

    private void clearRows() {
        for (HorizontalLinearLayout row : rows) {
            removeView(row);
        }
        rows.clear();
        // Resetting to -1 lets the next addRow start at index 0.
        currentRowIndex = -1;

        for (MyLetterTextView item : items) {
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
        }
    }

    private void readAttributes(final AttributeSet attrs) {
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.MultiLetterMailsView, 0, 0);
        try {
            readBooleanAttr = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    private void addRow() {
        // Incremented before the add so it matches the new row's position in rows.
        currentRowIndex++;

        // Add the new row before adding views
        final HorizontalLinearLayout row = new HorizontalLinearLayout(getContext());
        rows.add(row);
        addView(row);
    }
}
