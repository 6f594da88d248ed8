/*
 * Shows a progress layout whose status line changes on a timer. Each constructor inflates
 * splash_progress_layout into this view and keeps its tv_status text; startProgress(true) starts a
 * StatusCountDownTimer whose ticks call showStatus, which bumps step so the next tick picks the
 * next message. startProgress(false) and detaching both cancel the timer.
 */
package com.email.mailonline.gmomail.userinterface.signin.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.TimeUtils;

import com.email.mailonline.gmomail.R;

public class SigningInView extends RelativeLayout {

    // Number of status messages shown since the progress was started
    int step;

    /**
     * Set in every constructor before initViews, which needs it to inflate.
     */
    private LayoutInflater inflater;

    /**
     * Null whenever no countdown runs, so cancelTimer can run any number of times.
     */
    private CountDownTimer timer;

    private View progressView;

    TextView statusText;

    public SigningInView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public SigningInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public SigningInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void initViews() {
        // A clickable view consumes touches, so they do not reach views behind the overlay.
        setClickable(true);
        progressView = inflater.inflate(R.layout.splash_progress_layout, this, true);
        statusText = (TextView) progressView.findViewById(R.id.tv_status);
    }

    public void showStatus(int resId) {
        statusText.setText(getContext().getString(resId));
        step++;
    }

    public void startProgress(boolean isStart) {
        cancelTimer();
        if (!isStart) {
            return;
        }
        // Restarting at 0 makes the next run begin again from the first message.
        step = 0;
        timer = new StatusCountDownTimer(this, TimeUtils.secondsToMillis(12), TimeUtils.secondsToMillis(2));
        timer.start();
    }
}
