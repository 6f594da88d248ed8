/*
 * Builds a four-row keypad under a dots text view and collects typed digits in a StringBuilder
 * capped at PIN_LENGTH. Every key press goes through onKey. Digits append and notify the callback,
 * the delete key removes the last digit and reports an emptied entry, and the cancel key goes to
 * the PasscodeListener. The dots are redrawn after each change to the input. Once the entry is
 * full it stays full until clearInput or a delete shortens it.
 */
package com.email.mailonline.gmomail.userinterface.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * PIN pad: a row of dots showing how many digits are typed, the digits 0 to 9, a cancel key and
 * a delete key. When PIN_LENGTH digits are typed the entry goes to the PasscodeCallback.
 */
public class PasscodeView extends LinearLayout {
    static final int PIN_LENGTH = 4;
    private static final String CANCEL_KEY = "\u2715";
    private static final String DELETE_KEY = "\u232B";

    private final StringBuilder input = new StringBuilder();
    private final TextView tvDots;
    private PasscodeCallback callback;
    private PasscodeListener cancelListener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvDots = new TextView(context);
        tvDots.setTextSize(28);
        addView(tvDots);
        // Laid out row by row in threes: 1 2 3 / 4 5 6 / 7 8 9 / cancel 0 delete. So keys[row * 3
        // + col] with row 3 and col 0 picks the cancel key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", CANCEL_KEY, "0", DELETE_KEY};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                String key = keys[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                // key is a new variable on each pass, so each button's lambda keeps its own label.
                button.setOnClickListener(v -> onKey(key));
                line.addView(button);
            }
            addView(line);
        }
        showDots();
    }

    private void onKey(String key) {
        if (CANCEL_KEY.equals(key)) {
            // Both listener methods fire on every cancel press. onBackClicked does nothing unless
            // the listener overrides it.
            if (cancelListener != null) {
                cancelListener.onCancelClicked();
                cancelListener.onBackClicked();
            }
        } else if (DELETE_KEY.equals(key)) {
            // Delete on an empty entry does nothing and sends no reset.
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
                showDots();
                // onPasscodeReset fires only when a deletion empties the entry, for example going
                // from one digit to none. clearInput does not send it.
                if (input.length() == 0 && callback != null) {
                    callback.onPasscodeReset();
                }
            }
        } else if (input.length() < PIN_LENGTH) {
            input.append(key);
            showDots();
            if (callback != null) {
                callback.onDigitEntered(input.length());
                // Example: the fourth digit makes the length 4, so onDigitEntered(4) is followed
                // by onPinEntered and onPasscodeEntered with the same four-character string. The
                // input is not cleared here.
                if (input.length() == PIN_LENGTH) {
                    callback.onPinEntered(input.toString());
                    callback.onPasscodeEntered(input.toString());
                }
            }
        }
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            // One filled circle for each typed digit and hollow circles for the rest: two digits
            // show two filled, then two hollow.
            dots.append(i < input.length() ? '\u25CF' : '\u25CB');
        }
        tvDots.setText(dots);
    }

    public void clearInput() {
        input.setLength(0);
        showDots();
    }

    public void setPasscodeCallback(PasscodeCallback callback) {
        this.callback = callback;
    }

    public void setOnClickCancelListener(PasscodeListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Receives the cancel key.
     */
    public interface PasscodeListener {
        void onCancelClicked();

        /**
         * The cancel key as the unlock screen's way back.
         */
        default void onBackClicked() {
        }
    }
}
