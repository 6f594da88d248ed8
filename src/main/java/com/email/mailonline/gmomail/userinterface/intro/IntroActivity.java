/*
 * First-run walkthrough screen that shows five swipeable pages and then hands off to
 * GetStartedActivity. onCreate inflates the layout, binds the views, wires the pager adapter and
 * the dot indicator, and then adds the page listener that restyles the buttons. The next and skip
 * clicks both reach onViewClicked. Next advances one page at a time until the last page; skip
 * leaves at once. Both exits run finishIntro, which records that the intro was seen.
 */
package com.email.mailonline.gmomail.userinterface.intro;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.intro.customview.IndicatorIntroView;
import com.email.mailonline.gmomail.userinterface.signin.GetStartedActivity;

public class IntroActivity extends BaseActivity {

    IndicatorIntroView indicatorIntro;
    ViewPager viewPagerIntro;
    IntroPagerAdapter pagerAdapter;

    TextView tvNextIntro;
    TextView tvSkipIntro;

    private void setupPager() {
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        viewPagerIntro.setAdapter(pagerAdapter);
        indicatorIntro.setupWithViewPager(viewPagerIntro);
    }

    /**
     * The next button's id is view_next_intro, not tv_next_intro, so that id must stay in step
     * with the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_next_intro:
                goToNextPage();
                break;
            case R.id.tv_skip_intro:
                finishIntro();
                break;
        }
    }

    private void goToNextPage() {
        int currentPosition = viewPagerIntro.getCurrentItem();
        // With 5 pages: from position 3 it moves to 4; from position 4 (the last page, labelled
        // "done") it finishes the intro instead.
        if (currentPosition < pagerAdapter.getCount() - 1) {
            viewPagerIntro.setCurrentItem(currentPosition + 1, true);
        } else {
            finishIntro();
        }
    }

    private void finishIntro() {
        // The flag is set before leaving, so later launches can skip the intro.
        AppUtils.setIntroShown(true);
        openActivity(GetStartedActivity.class);
        // Android requires this call directly after starting the next activity for the fade to
        // apply.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Closes this task's activities below as well, so Back from the next screen does not
        // return to the intro.
        finishAffinity();
    }

    private void registerPageListener() {
        viewPagerIntro.addOnPageChangeListener(new IntroPageChangeListener(this));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_intro);
        } catch (Throwable e) {
            e.printStackTrace();
            Crashlytics.logException(new Throwable("Intro error " + e.getMessage()));
            finishAffinity();
            return;
        }
        // Binding has to come before setupPager and registerPageListener, which use the bound view
        // fields.
        ButterKnife.bind(this);
        setupPager();
        registerPageListener();
    }

}
