/*
 * Shows and edits notification preferences: a new-mail switch, a restriction switch with from/to
 * times, and a sound switch, each read from and written to AppUtils. onCreate binds the views,
 * fills them from stored values, then attaches change listeners. Clicks arrive through onClick,
 * which dispatches by view id to a toggle method or a time picker. Times are minutes since
 * midnight; TimeSetListener saves a picked time and calls setTimeText.
 */
package com.email.mailonline.gmomail.userinterface.setting.notificationsetting;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.AdHelper;
import app.util.AppUtils;
import app.util.NetworkUtils;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

public class NotificationActivity extends BaseActivity {

    TextView tvTitle;

    SwitchCompat switchNotifyNewMail;

    Button btn_enable_notification;

    TextView tvTime;

    View lnl_Time;

    TextView tvTimeTitle;

    SwitchCompat switch_enable_disturb;

    View lnl_Time_disturb;

    TextView tvTimeToTitle;

    TextView tvTimeTo;

    TextView tvTimeFromTitle;

    TextView tvTimeFrom;

    View lnl_sound;

    TextView tvSoundTitle;

    TextView tvSound;

    SwitchCompat switchEnableSound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView, because the binding looks up views in the inflated layout
        // and throws if one is missing.
        ButterKnife.bind(this);
        initTitle();

        btn_enable_notification.setText(AppUtils.isNotifyNewMailEnabled() ? R.string.noti_on : R.string.noti_off);
        setSettingsEnabled(AppUtils.isNotifyNewMailEnabled());

        // Each switch gets its stored state before its listener is attached, so setup does not
        // fire the listeners and write values back; this is why the visibility and text updates
        // are called directly.
        switchNotifyNewMail.setChecked(AppUtils.isNotifyNewMailEnabled());
        switchNotifyNewMail.setOnCheckedChangeListener(new NotifyNewMailListener(this));
        updateDisturbVisibility(AppUtils.isNotificationRestricted());

        switch_enable_disturb.setChecked(AppUtils.isNotificationRestricted());
        switch_enable_disturb.setOnCheckedChangeListener(new DisturbListener(this));

        updateSoundText(AppUtils.isNotifySoundEnabled());
        switchEnableSound.setChecked(AppUtils.isNotifySoundEnabled());
        switchEnableSound.setOnCheckedChangeListener(new SoundListener(this));

        setTimeText(AppUtils.getTimeTo(), false);
        setTimeText(AppUtils.getTimeFrom(), true);

        AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
    }

    private void initTitle() {
        tvTitle.setText(R.string.new_mail_notification);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAfterResume();
    }

    /**
     * Every bound click listener lands here; ids without a case are ignored.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.lnl_disturb_from:
                showTimePicker(true);
                break;
            case R.id.lnl_disturb_to:
                showTimePicker(false);
                break;
            case R.id.lnl_Time:
                toggleDisturb();
                break;
            case R.id.lnl_sound:
                toggleSound();
                break;
            case R.id.btn_enable_notification:
                toggleNotifyNewMail();
                break;
        }
    }

    public void toggleNotifyNewMail() {
        boolean isEnable = !switchNotifyNewMail.isChecked();
        AppUtils.setNotifyNewMailEnabled(isEnable);
        // isEnable always differs from the current state, so this fires NotifyNewMailListener,
        // which saves again and calls setSettingsEnabled; only the button text is set here alone.
        switchNotifyNewMail.setChecked(isEnable);
        btn_enable_notification.setText(isEnable ? R.string.noti_on : R.string.noti_off);
    }

    public void toggleDisturb() {
        boolean isEnable = !switch_enable_disturb.isChecked();
        AppUtils.setNotificationRestricted(isEnable);
        // Fires DisturbListener, which also shows or hides the from/to rows through
        // updateDisturbVisibility.
        switch_enable_disturb.setChecked(isEnable);
        tvTime.setText(isEnable ? R.string.no_notification : R.string.noti_off);
    }

    public void toggleSound() {
        boolean isEnable = !switchEnableSound.isChecked();
        AppUtils.setNotifySoundEnabled(isEnable);
        // Fires SoundListener, which saves again and sets the same text as the next line.
        switchEnableSound.setChecked(isEnable);
        tvSound.setText(isEnable ? R.string.noti_on : R.string.noti_off);
    }

    public void refreshAfterResume() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Handler() uses the calling thread's looper, here the main thread.
            new Handler().post(new NoOpRunnable(this));
        }
    }

    public void updateDisturbVisibility(boolean isChecked) {
        if (isChecked) {
            lnl_Time_disturb.setVisibility(View.VISIBLE);
            tvTime.setText(R.string.no_notification);
        } else {
            lnl_Time_disturb.setVisibility(View.GONE);
            tvTime.setText(R.string.noti_off);
        }
    }

    public void updateSoundText(boolean isChecked) {
        if (isChecked) {
            tvSound.setText(R.string.noti_on);
        } else {
            tvSound.setText(R.string.noti_off);
        }
    }

    /**
     * Enables or disables lnl_Time and the restriction switch, shows or removes both switches, and
     * colours value and title texts separately.
     */
    public void setSettingsEnabled(boolean enable) {
        lnl_Time.setEnabled(enable);
        switch_enable_disturb.setEnabled(enable);
        if (enable) {
            int enableTextColor = ContextCompat.getColor(this, R.color.dark_text_3);
            int enableTextColor2 = ContextCompat.getColor(this, R.color.dark_text_2);
            tvTime.setTextColor(enableTextColor);
            tvTimeTitle.setTextColor(enableTextColor2);
            tvTimeTo.setTextColor(enableTextColor);
            tvTimeToTitle.setTextColor(enableTextColor2);
            tvTimeFrom.setTextColor(enableTextColor);
            tvTimeFromTitle.setTextColor(enableTextColor2);
            tvSound.setTextColor(enableTextColor);
            tvSoundTitle.setTextColor(enableTextColor2);
            switch_enable_disturb.setVisibility(View.VISIBLE);
            switchEnableSound.setVisibility(View.VISIBLE);
        } else {
            int disableTextTitle = ContextCompat.getColor(this, R.color.gray_text_2);
            int disableTextDes = ContextCompat.getColor(this, R.color.gray_text);
            tvTime.setTextColor(disableTextTitle);
            tvTimeTitle.setTextColor(disableTextDes);
            tvTimeTo.setTextColor(disableTextTitle);
            tvTimeToTitle.setTextColor(disableTextDes);
            tvTimeFrom.setTextColor(disableTextTitle);
            tvTimeFromTitle.setTextColor(disableTextDes);
            tvSound.setTextColor(disableTextTitle);
            tvSoundTitle.setTextColor(disableTextDes);
            switch_enable_disturb.setVisibility(View.GONE);
            switchEnableSound.setVisibility(View.GONE);
        }
    }

    public void showTimePicker(boolean isFrom) {
        int time = isFrom ? AppUtils.getTimeFrom() : AppUtils.getTimeTo();
        // Opens a 24-hour picker at the stored time; for example, 1350 gives hour 22 and minute
        // 30. TimeSetListener gets the same isFrom flag.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimeSetListener(this, isFrom), time / 60, time % 60, true);
        mTimePicker.setTitle("");
        mTimePicker.show();
    }

    /**
     * Formats minutes since midnight as zero-padded HH:MM; for example, 545 gives hour 9 and
     * minute 5, so "09:05".
     */
    public void setTimeText(int timeSave, boolean isFrom) {
        StringBuilder time = new StringBuilder();
        int hour = timeSave / 60;
        int minus = timeSave % 60;
        if (hour < 10) {
            time.append("0");
        }
        time.append(hour);
        time.append(":");
        if (minus < 10) {
            time.append("0");
        }
        time.append(minus);
        if (isFrom) tvTimeFrom.setText(time.toString());
        else tvTimeTo.setText(time.toString());
    }
}
