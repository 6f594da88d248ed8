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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher. After the splash delay it opens the intro on a first run, the get-started screen
 * when no account is signed in, and the mailbox otherwise, once the saved account has signed in
 * again: a new process has no mail session, and the mailbox opens with its cached mails also
 * when that sign-in fails.
 */
public class SplashActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private final Runnable openNextScreen = this::openNextScreen;
    private Disposable signIn = Disposables.disposed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openNextScreen, AppUtils.getSplashDelaySeconds() * 1000);
    }

    private void openNextScreen() {
        if (!AppUtils.isIntroShown()) {
            open(IntroActivity.class);
        } else if (AccountManager2.isAccountEmpty(AccountManager2.getCurrentAccount())) {
            open(GetStartedActivity.class);
        } else {
            signIn = AccountManager2.signInWithCurrentAccount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account -> open(MainActivity.class), error -> open(MainActivity.class));
        }
    }

    private void open(Class<? extends Activity> next) {
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay or the sign-in opens nothing.
        handler.removeCallbacks(openNextScreen);
        signIn.dispose();
        super.onDestroy();
    }
}
