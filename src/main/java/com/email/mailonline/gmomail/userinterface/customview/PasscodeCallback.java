package com.email.mailonline.gmomail.userinterface.customview;

/**
 * Receives what is typed on a PasscodeView.
 */
public interface PasscodeCallback {
    /**
     * A digit was typed; nextDigit is how many digits the entry now holds.
     */
    void onDigitEntered(int nextDigit);

    /**
     * The entry is complete (set-up screens).
     */
    void onPinEntered(String pin);

    /**
     * The entry was emptied.
     */
    void onPasscodeReset();

    /**
     * The entry is complete (unlock screen).
     */
    default void onPasscodeEntered(String passCode) {
    }
}
