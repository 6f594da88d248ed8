/*
 * Hosts a swipeable pager of mail details for a list of email ids passed in the launching intent,
 * along with a reply menu, back, delete and more-actions buttons, and an ad banner. A
 * DetailMailContainerViewModel scoped to this activity holds the shared state. parseIntent fills
 * its ids, start position, folder name and type, and the pager adapter is built from those ids.
 * emailData reports the current mail to the reply menu, and user actions are published into
 * actionEvents. onCreate therefore creates the view model before parsing the intent, and parses
 * the intent before building the pager.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import app.util.AdHelper;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.shared.core.common.util.manager.AppStateManager;

import butterknife.ButterKnife;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.ViewPagerFixedCrashZoomInOut;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.ForwardActivity;
import com.email.mailonline.gmomail.userinterface.compose.ReplyActivity;
import com.email.mailonline.gmomail.userinterface.compose.ReplyAllActivity;
import com.email.mailonline.gmomail.userinterface.detail.viewmodel.DetailMailContainerViewModel;
import com.email.mailonline.gmomail.userinterface.dialog.MailActionDialogFragment;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

public class DetailMailContainerActivity extends BaseActivity implements MailActionDialogFragment.ActionListener {

    ViewPagerFixedCrashZoomInOut viewPager;
    private com.email.mailonline.gmomail.userinterface.detail.adapter.DetailViewPagerAdapter pagerAdapter;
    FloatingActionMenu llReplyContainer;
    FloatingActionButton fabReplyAll;
    DetailMailContainerViewModel viewModel;

    private Email currentEmail;

    /**
     * Shows the common error toast and finishes when the id-list extra is absent or the list is
     * empty. Otherwise it copies the extras into the view model, with the start position
     * defaulting to 0 and the folder type to 1.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null || !intent.hasExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL")) {
            ToastUtils.showToast(R.string.m_error_common);
            finish();
            return;
        }

        List ids = (List) intent.getExtras().getSerializable("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL");
        if (ids == null || ids.size() <= 0) {
            ToastUtils.showToast(R.string.m_error_common);
            finish();
            return;
        }

        viewModel.emailIds = ids;
        viewModel.startPosition = intent.getIntExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", 0);
        viewModel.currentFolderName = intent.getStringExtra("BUNDLE_KEY_FOLDER_API_NAME");
        viewModel.folderType = intent.getIntExtra("BUNDLE_KEY_FOLDER_TYPE", 1);

        if (isTaskRoot()) {
            AppStateManager.getInstance().attach(this);
        }
    }

    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ContainerPageChangeListener(this));
    }

    private void setupViewPager() {
        pagerAdapter = new com.email.mailonline.gmomail.userinterface.detail.adapter.DetailViewPagerAdapter(getSupportFragmentManager(), viewModel.emailIds);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(viewModel.startPosition, false);

        // listen for object -> update reply menu
        viewModel.emailData.observe(this, (email) -> {
            // Each emission, delivered only while this activity's lifecycle allows, replaces
            // currentEmail, which the reply handlers read later.
            currentEmail = email;
            updateReplyMenu();
        });
    }

    /**
     * Replaces the menu icon's toggle animation. The icon shrinks on both axes from full size to
     * 0.2 in 50 ms, then grows back to 1.0 in 150 ms, so one toggle takes about 200 ms. The
     * overshoot interpolator with tension 2 makes each phase run slightly past its target before
     * it settles.
     */
    private void setupReplyMenuAnimation() {

        llReplyContainer.setClosedOnTouchOutside(true);

        final AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(llReplyContainer.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(llReplyContainer.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(llReplyContainer.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(llReplyContainer.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new ReplyContainerAnimatorListener(this));

        set.play(scaleOutX).with(scaleOutY);
        // The grow phase is chained after scaleOutX alone. scaleOutY has the same 50 ms duration,
        // so both axes have finished shrinking by then.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        llReplyContainer.setIconToggleAnimatorSet(set);
    }

    private void initPlaceholder() {
    }

    /**
     * Removes the id at position from the shared list and refreshes the adapter titles. When only
     * one id is left, it finishes the activity instead, so the pager is never left empty. For
     * example, with three ids, removing position 1 leaves two and the screen stays open. A
     * position outside the list makes List.remove throw.
     */
    public void removeEmailAt(int position) {
        if (viewModel.emailIds.size() > 1) {
            viewModel.emailIds.remove(position);
            pagerAdapter.setTitles(viewModel.emailIds);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When nothing lies beneath this screen in its task, back opens MainActivity before
        // finishing instead of taking the default back path.
        if (isTaskRoot()) {
            openActivity(MainActivity.class);
            finish();
        } else super.onBackPressed();
    }

    /**
     * Handles the top-bar buttons. Delete and the choices from the more-actions dialog both end up
     * as values in viewModel.actionEvents; this activity only publishes the event and does not act
     * on the mail itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                logEvent("DETAIL_MAIL_ACTION_MORE");
                MailActionDialogFragment dialogFragment = new MailActionDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "");
                // The listener is set right after show, which only schedules the fragment
                // transaction, so it is in place before the user can pick an action.
                dialogFragment.setFilterListener(this);
                break;
            case R.id.iv_delete:
                logEvent("DETAIL_MAIL_ACTION_DELETE");
                viewModel.actionEvents.setValue(ActionEvent.DELETE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debugObjects(new Object[]{"DetailMailContainerActivity", "onCreate: "});
        setContentView(R.layout.activity_detail_mail_container);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(DetailMailContainerViewModel.class);
        initPlaceholder();
        setupPageListener();
        parseIntent();
        setupViewPager();
        // Prepares the between-mails ad only when it can show: not purchased and switched on.
        if (!AppUtils.isAppPurchased() && AppUtils.isShowAdsOpenMailDetail()) {
            AppStateManager.getInstance().prepare();
        }
        AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
        setupReplyMenuAnimation();
    }

    /**
     * Handles the three reply-menu buttons. With no current mail loaded there is nothing to
     * answer, so the activity closes. Otherwise the menu is closed without animation, and a
     * compose screen opens with the mail's id and the current folder name.
     */
    public void onViewClicked(View view) {
        if (currentEmail == null) {
            finish();
            return;
        }
        llReplyContainer.close(false);
        switch (view.getId()) {
            case R.id.fab_forward:
                logEvent("DETAIL_MAIL_ACTION_FAB_FORWARD");
                Intent intent = new Intent(this, ForwardActivity.class);
                intent.putExtra("BUNDLE_KEY_EMAIL_ID", currentEmail.emailId);
                intent.putExtra("BUNDLE_KEY_FOLDER_NAME", viewModel.currentFolderName);
                startActivity(intent);
                break;
            case R.id.fab_reply:
                logEvent("DETAIL_MAIL_ACTION_FAB_REPLY");
                Intent intent1 = new Intent(this, ReplyActivity.class);
                intent1.putExtra("BUNDLE_KEY_EMAIL_ID", currentEmail.emailId);
                intent1.putExtra("BUNDLE_KEY_FOLDER_NAME", viewModel.currentFolderName);
                startActivity(intent1);
                break;
            case R.id.fab_reply_all:
                logEvent("DETAIL_MAIL_ACTION_FAB_REPLY_ALL");
                Intent intent2 = new Intent(this, ReplyAllActivity.class);
                intent2.putExtra("BUNDLE_KEY_EMAIL_ID", currentEmail.emailId);
                intent2.putExtra("BUNDLE_KEY_FOLDER_NAME", viewModel.currentFolderName);
                startActivity(intent2);
                break;
        }
    }

    public void updateReplyMenu() {
        // the reply menu is hidden for folder type 6
        llReplyContainer.setVisibility(viewModel.folderType == 6 ? View.GONE : View.VISIBLE);
        try {
            llReplyContainer.setOnMenuButtonClickListener(v -> {
                if (llReplyContainer.isOpened()) {
                    llReplyContainer.close(true);
                } else {
                    // currentEmail is read when the menu opens, so the reply-all button follows
                    // the mail shown at that moment. It appears only when numberOfReceiveMails()
                    // is at least 2, e.g. a count of 1 hides it and 3 shows it.
                    fabReplyAll.setVisibility(currentEmail.numberOfReceiveMails() >= 2 ? View.VISIBLE : View.GONE);
                    llReplyContainer.open(true);
                }
            });
        } catch (Exception e) {
            fabReplyAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActionSelected(ActionEvent action) {
        // The event name is built from the action, so DELETE is logged as
        // DETAIL_MAIL_ACTION_DELETE, the same name the delete button uses, before the action is
        // published.
        logEvent("DETAIL_MAIL_ACTION_" + action.name());
        viewModel.actionEvents.setValue(action);
    }

    /**
     * DetailContactActivity reads these two extras under the same keys to fill in its name and
     * address.
     */
    public void openContactDetail(String contactName, String contactEmail) {
        Intent intent = new Intent(this, DetailContactActivity.class);
        intent.putExtra("BUNDLE_KEY_CONTACT_NAME", contactName);
        intent.putExtra("BUNDLE_KEY_CONTACT_EMAIL", contactEmail);
        startActivity(intent);
    }
}
