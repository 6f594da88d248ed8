package com.email.mailonline.gmomail.userinterface.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import app.util.AppUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.intro.IntroActivity;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;

/**
 * The launcher. After the splash delay it opens the intro on a first run, the get-started screen
 * when no account is signed in, and the mailbox otherwise.
 */
public class SplashActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private final Runnable openNextScreen = this::openNextScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openNextScreen, AppUtils.getSplashDelaySeconds() * 1000);
    }

    private void openNextScreen() {
        Class<? extends Activity> next;
        if (!AppUtils.isIntroShown()) {
            next = IntroActivity.class;
        } else if (AccountManager2.isAccountEmpty(AccountManager2.getCurrentAccount())) {
            next = GetStartedActivity.class;
        } else {
            next = MainActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay opens nothing.
        handler.removeCallbacks(openNextScreen);
        super.onDestroy();
    }
}
