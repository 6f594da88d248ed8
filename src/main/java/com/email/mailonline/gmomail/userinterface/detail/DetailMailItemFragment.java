/*
 * Shows one email as a page inside a pager hosted by DetailMailContainerActivity, with its header,
 * recipients, attachments and a WebView body. onCreateView binds the views and reads the page
 * position. onActivityCreated then gets two view models: a container view model shared through the
 * activity, and a per-page item view model keyed by containerViewModel.emailIds.get(position). It
 * then builds the attachment list and subscribes to both view models. The container's positionData
 * sets isPageSelected. Only the selected page marks its email read, requests the body, publishes
 * the email back to the container and consumes container action events. Long-pressing a link in
 * the body leads to a dialog whose save choices go through a storage-permission flow.
 */
package com.email.mailonline.gmomail.userinterface.detail;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import mail.model.MailModel;
import app.util.AppUtils;
import app.util.DialogFactory;
import app.util.EmailHelper;
import app.util.FileUtils;
import app.core.lib.shared.util.HtmlUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.core.lib.shared.util.ads.InterstitialAdManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.common.EmailActionDispatcher;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseFragment;
import com.email.mailonline.gmomail.userinterface.compose.ComposoOtherCaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.FilesMangerActivity;
import com.email.mailonline.gmomail.userinterface.detail.customview.ItemInforDetail;
import com.email.mailonline.gmomail.userinterface.detail.customview.TouchyWebView;
import com.email.mailonline.gmomail.userinterface.detail.downloadattachment.AttachFilesReceiveAdapter;
import com.email.mailonline.gmomail.userinterface.detail.downloadattachment.DownloadAttachmentActivity;
import com.email.mailonline.gmomail.userinterface.detail.search.SearchMailOfContactActivity;
import com.email.mailonline.gmomail.userinterface.detail.viewmodel.DetailMailContainerViewModel;
import com.email.mailonline.gmomail.userinterface.detail.viewmodel.DetailMailViewItemModel;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DetailMailItemFragment extends BaseFragment implements AttachFilesReceiveAdapter.OnAttachFileClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Argument key for the page position: newInstance writes it and onCreateView reads it back.
     */
    private static String bundleKeyPosition = "BUNDLE_KEY_POSITION";

    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_address_mail)
    TextView tvAddressMail;
    @BindView(R.id.ic_mark_important)
    ImageView ivMarkImportant;
    @BindView(R.id.rcv_attachments)
    RecyclerView rcvAttachments;
    @BindView(R.id.view_detail_mail_retry)
    RelativeLayout retryView;
    @BindView(R.id.btn_mail_detail_retry)
    Button btnRetry;
    TextView msg;
    @BindView(R.id.iv_mail_detail_loading)
    ProgressBar progressLoading;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.content_mail)
    TouchyWebView wvContentMail;

    Unbinder unbinder;
    /**
     * Page index, used both to pick this page's id from containerViewModel.emailIds and to compare
     * against the selected page in positionData.
     */
    int position;

    @BindView(R.id.lnl_all_files)
    LinearLayout lnlAttachsFiles;

    @BindView(R.id.tv_all_size)
    TextView tvAllSize;
    @BindView(R.id.item_detail_to)
    ItemInforDetail itemTo;
    @BindView(R.id.item_detail_cc)
    ItemInforDetail itemCc;
    @BindView(R.id.item_detail_bcc)
    ItemInforDetail itemBcc;
    @BindView(R.id.item_detail_date)
    ItemInforDetail itemDate;
    @BindView(R.id.item_from)
    ItemInforDetail itemFrom;
    @BindView(R.id.ll_to_me)
    LinearLayout llToMeDetail;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;

    private DetailMailContainerViewModel containerViewModel;
    DetailMailViewItemModel viewItemModel;
    private Email email;
    private Account fromAccount;
    private List<Account> toAccounts;
    private ArrayList<EmailAttachmentFile> attachFiles;
    private List<Account> ccAccounts;
    private List<Account> bccAccounts;
    private AttachFilesReceiveAdapter attachFilesAdapter;
    /**
     * Set only by the positionData observer, so it stays false until the container reports a
     * selected page; it gates marking read, publishing emailData and handling action events.
     */
    private boolean isPageSelected;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Makes markReadIfUnread and loadBodyForDetail run at most once per fragment instance,
     * whichever path sees a selected page with a non-null email first: onEmailChanged or the
     * positionData observer.
     */
    private boolean markedAsRead;
    /**
     * Folder argument passed to EmailActionDispatcher.saveImage by both save paths.
     */
    String currentFolder = "";
    /**
     * Set to 1 or 2 by link dialog choices 5 and 6 just before requestPermissionToSaveImage;
     * choices 3 and 4 leave it as it was.
     */
    int saveMode = 0;


    /**
     * Keeps the position in the fragment arguments rather than a field, so it is available again
     * when the framework recreates the fragment.
     */
    public static Fragment newInstance(int position) {
        DetailMailItemFragment fragment = new DetailMailItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(bundleKeyPosition, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Observer for the item view model's email. It also drives first rendering, because views are
     * only filled from here.
     */
    private void onEmailChanged(Email email) {
        Logger.debugObjects("DetailMailItemFragment", "onEmailChanged: ", position, isPageSelected, email);
        // A null value is read as the email having been deleted: the user is told, and the host
        // activity, cast to DetailMailContainerActivity, is closed.
        if (email == null) {
            ToastUtils.showToast(R.string.this_email_has_been_deleted);
            DetailMailContainerActivity activity = (DetailMailContainerActivity) getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Pages that are not selected skip the side effects; the positionData observer does them
        // when the page becomes selected.
        if (isPageSelected) {
            if (!markedAsRead) {
                Logger.verboseObjects("DetailMailItemFragment", "onEmailChanged: markEmailAsReadIfNeed", position);
                MailModel.markReadIfUnread(email);
                MailModel.loadBodyForDetail(containerViewModel.currentFolderName, email);
                markedAsRead = true;
            }
            // Republished on every emission while selected, so the container always holds the
            // latest copy of the visible email.
            containerViewModel.emailData.setValue(email);
        }
        // Reload the views on first load, or when the body has just arrived
        if (this.email == null || (TextUtils.isEmpty(this.email.body) && !TextUtils.isEmpty(email.body))) {
            this.email = email;
            loadDataIntoViews();
        } else {
            this.email = email;
        }
        // Runs on every emission, so the important icon follows flag changes even when the views
        // are not rebuilt.
        ivMarkImportant.setVisibility(this.email == null || !this.email.isFlagged ? View.GONE : View.VISIBLE);
    }

    /**
     * Fades the loading spinner out, then renders the body. Non-empty text that HtmlUtils does not
     * see as HTML gets its web addresses, emails and phone numbers turned into links and is
     * converted to HTML. For example, a plain line containing a web address becomes HTML with an
     * anchor around it. HTML or empty bodies pass through unchanged.
     */
    private void loadHtmlBody(String body) {
        progressLoading.animate().alpha(0f).setDuration(500).start();
        String html = body;
        if (!HtmlUtils.isHtmlContent(body) && !TextUtils.isEmpty(body)) {
            SpannableString spannable = new SpannableString(body);
            Linkify.addLinks(spannable, Linkify.ALL);
            html = Html.toHtml(spannable);
        }
        // The WebView is nulled in onDestroyView, so a late call after the view is gone does
        // nothing.
        if (wvContentMail != null) {
            wvContentMail.loadDataWithBaseURL(null,
                    AppUtils.buildHtmlBody(html),
                    "text/html", "UTF-8", null);
            wvContentMail.setWebViewClient(new FragmentWebViewClient(this));
        }
    }

    /**
     * Fits wide mail layouts to the screen width with overview mode and a wide viewport, keeps
     * JavaScript off, and allows pinch zoom without on-screen zoom buttons. Long presses go to
     * FragmentLinkLongClickListener, which ends in showLinkDialog.
     */
    private void configureWebView() {
        wvContentMail.getSettings().setLoadWithOverviewMode(true);
        wvContentMail.getSettings().setUseWideViewPort(true);
        wvContentMail.getSettings().setJavaScriptEnabled(false);
        wvContentMail.getSettings().setBuiltInZoomControls(true);
        wvContentMail.getSettings().setDisplayZoomControls(false);
        wvContentMail.setOnLongClickListener(new FragmentLinkLongClickListener(this));
    }

    /**
     * Builds the horizontal attachment strip with an empty list and makes this fragment the click
     * listener, so taps land in onFileClick. With no activity it returns early, which also skips
     * configureWebView.
     */
    private void setupAttachmentList() {
        if (getActivity() == null) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvAttachments.setLayoutManager(linearLayoutManager);
        attachFiles = new ArrayList<>();
        attachFilesAdapter = new AttachFilesReceiveAdapter(getContext(), attachFiles);
        attachFilesAdapter.setOnAttachFileClickListener(this);
        rcvAttachments.setAdapter(attachFilesAdapter);
        configureWebView();
    }

    /**
     * Fills every view from the email field, which must be non-null; onEmailChanged is the only
     * caller and sets it just before.
     */
    private void loadDataIntoViews() {
        Logger.debugObjects("DetailMailItemFragment", "loadDataIntoViews: ", position);
        // The strip is shown only when the email says it has attachments and actually carries a
        // list.
        if (email.isContainAttachment && email.attachFiles != null) {
            lnlAttachsFiles.setVisibility(View.VISIBLE);
            // The field gets a fresh list copied from the email. The local variable below shadows
            // the field and refers to the email's own list.
            attachFiles = new ArrayList<>();
            List<EmailAttachmentFile> attachFiles = email.attachFiles;
            this.attachFiles.addAll(attachFiles);
            attachFilesAdapter.setFiles(this.attachFiles);

            //set dung luong file
            long sumSize = 0;
            // Totals the file sizes for the summary. For example, two files of 1000 and 500 bytes
            // give 1500, formatted by FileUtils.formatSize, with the plural "files" label because
            // the count is above 1; a single file uses "file".
            for (EmailAttachmentFile file : attachFiles) {
                sumSize += file.getSize();
            }
            String typeFile = MyApplication.getInstance().getResources().getString(R.string.file);
            if (attachFiles.size() > 1) {
                typeFile = MyApplication.getInstance().getResources().getString(R.string.files);
            }
            tvAllSize.setText(StringUtils.format(attachFiles.size(), typeFile, FileUtils.formatSize(sumSize)));
        } else {
            lnlAttachsFiles.setVisibility(View.GONE);
        }

        // The sender is wrapped in an Account so it can be shown and kept in fromAccount for the
        // item_from click in onViewClicked.
        Account account = new Account();
        account.setFullName(email.fromName);
        account.setAccountEmail(email.fromAddress);
        fromAccount = account;
        tvFrom.setText(account.getDisplayInfo());
        tvAddressMail.setText(account.getAccountEmail());
        ivMarkImportant.setVisibility(!email.isFlagged ? View.GONE : View.VISIBLE);
        UiUtils.setLetterThumbnail(ivAvatar, EmailHelper.toAccount(email).getDisplayInfo());
        tvSubject.setText(!StringUtils.isEmpty(email.subject) ? email.subject
                : MyApplication.getInstance().getResources().getString(R.string.m_no_subject_mail));
        tvTime.setText(AppUtils.formatTime(email.dateLong));
        // A non-empty body is trimmed and rendered. An empty body while offline only hides the
        // spinner. An empty body while online leaves the spinner running until onEmailChanged
        // receives the body and reloads.
        if (email.body != null && !email.body.equals("")) {
            loadHtmlBody(email.body.trim());
        } else if (!NetworkUtils.isNetworkAvailable()) {
            progressLoading.animate().alpha(0f).setDuration(500).start();
        }
        bindHeaderInfo(account);
    }

    /**
     * Registers three observers tied to this fragment's lifecycle: the item's email, the
     * container's selected page and the container's action events.
     */
    public void subscribeData() {
        Logger.verboseObjects("DetailMailItemFragment", "subscribeData: ", position);
        viewItemModel.emailLiveData.observe(this, this::onEmailChanged);
        containerViewModel.positionData.observe(this, selectedPage -> {
            Logger.verboseObjects("DetailMailItemFragment", "subscribeData: selectedPage change ", selectedPage, position);
            // Recomputed on every page change, so it also turns false when the user swipes away.
            isPageSelected = position == selectedPage;
            if (isPageSelected) {
                // The shared counter grows on each page selection across all pages. Unless the app
                // is purchased, an interstitial is shown when the count is a multiple of the
                // configured interval: with an interval of 5, on the 5th, 10th and so on.
                MyApplication.mailReadCount++;
                if (!AppUtils.isAppPurchased()
                        && MyApplication.mailReadCount % AppUtils.getNumberMailReadShowAds() == 0
                        && AppUtils.isShowAdsOpenMailDetail()) {
                    InterstitialAdManager.getInstance().show(getActivity());
                }
                // The email may still be null if the page is selected before its data arrives;
                // onEmailChanged then does the marking when it comes.
                if (email != null && !markedAsRead) {
                    Logger.verboseObjects("DetailMailItemFragment", "subscribeData: markEmailAsReadIfNeed", position);
                    MailModel.markReadIfUnread(email);
                    MailModel.loadBodyForDetail(containerViewModel.currentFolderName, email);
                    markedAsRead = true;
                }
                containerViewModel.emailData.setValue(email);
            }
        });
        containerViewModel.actionEvents.observe(this, actionEvent -> {
            // Only the visible page acts. The event is reset to null right after, so it is
            // consumed once and not replayed to later observers.
            if (actionEvent != null && isPageSelected) {
                doAction(actionEvent);
                containerViewModel.actionEvents.setValue(null);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.verboseObjects("DetailMailItemFragment", "onActivityCreated: ", position);
        // The container view model is scoped to the activity, so all pages share it. The item view
        // model is scoped to this fragment and built by a factory from the folder name and this
        // page's email id.
        containerViewModel = ViewModelProviders.of(getActivity()).get(DetailMailContainerViewModel.class);
        viewItemModel = ViewModelProviders.of(this, new DetailMailViewItemModel.ViewModelFactory(
                getActivity().getApplication(), containerViewModel.currentFolderName,
                containerViewModel.emailIds.get(position))).get(DetailMailViewItemModel.class);
        // Must come before subscribeData: the first email emission reaches loadDataIntoViews,
        // which calls attachFilesAdapter.setFiles.
        setupAttachmentList();
        subscribeData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3000 is the one used when opening a link from showLinkDialog; on return the
        // external-launch state is cleared.
        if (requestCode == 3000) {
            MyApplication.setExternalLaunch(getActivity(), false);
        } else if (resultCode == Activity.RESULT_OK) {
            String folderName = data.getStringExtra("EXTRA_SELECT_FOLDER");
            showProgress();
            EmailActionDispatcher.saveImage(getActivity(), currentFolder, folderName,
                    new FragmentStringCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any failure while inflating, binding or reading arguments is logged, reported, and ends
        // the whole task with finishAffinity; null is returned as the view.
        try {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, view);
            Bundle arguments = getArguments();
            position = arguments.getInt(bundleKeyPosition);
            return view;
        } catch (Throwable throwable) {
            Logger.errorObjects("DetailMailItemFragment", "onCreateView: error", throwable.getMessage());
            Crashlytics.logException(new Throwable("DetailMailItemFragment onCreateView: error" + throwable.getMessage()));
            Activity activity = getActivity();
            if (activity != null) {
                activity.finishAffinity();
            }
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is emptied, destroyed and nulled so later calls such as loadHtmlBody skip
        // it. Subscriptions are disposed and the bindings released after that.
        if (wvContentMail != null) {
            wvContentMail.removeAllViews();
            wvContentMail.destroy();
            wvContentMail = null;
        }
        disposables.dispose();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Click handler for the header views. Without an email it closes the activity instead of
     * acting.
     */
    public void onViewClicked(View view) {
        if (email == null && getActivity() != null) {
            getActivity().finish();
            return;
        }
        switch (view.getId()) {
            case R.id.ic_mark_important:
                doAction(ActionEvent.FLAGGED);
                break;
            case R.id.ll_to_me:
                // Toggles the recipient detail block and turns the arrow to match: -180 degrees
                // when open, 0 when closed.
                llToMeDetail.setVisibility(llToMeDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (llToMeDetail.getVisibility() == View.GONE)
                    ivDetail.animate().rotation(0).setDuration(300).start();
                else
                    ivDetail.animate().rotation(-180).setDuration(300).start();
                break;
            case R.id.item_from:
                // Opens a search for other mails of the sender, passing name, address, this email
                // id and the current folder.
                Intent intent = new Intent(getActivity(), SearchMailOfContactActivity.class);
                intent.putExtra("BUNDLE_KEY_CONTACT_NAME", fromAccount.getDisplayInfo());
                intent.putExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT", fromAccount.getAccountEmail());
                intent.putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId);
                intent.putExtra("BUNDLE_KEY_FOLDER_NAME", containerViewModel.currentFolderName);
                startActivity(intent);
                break;
        }
    }

    /**
     * On grant, EasyPermissions calls this method again for code 125, and it then takes the save
     * branch.
     */
    @AfterPermissionGranted(125)
    public void requestPermissionToSaveImage() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showProgress();
            // A null target folder is passed, unlike the picker path in onActivityResult, and the
            // result goes to FragmentFileShareCallback.
            EmailActionDispatcher.saveImage(getActivity(), currentFolder, null,
                    new FragmentFileShareCallback(this));
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.request_permission_to_save_file) + "\n",
                    125, perms);
        }
    }

    /**
     * Same permission pattern with code 126, but it opens the file manager in folder-selection
     * mode; the chosen folder returns through onActivityResult.
     */
    @AfterPermissionGranted(126)
    public void requestPermissionToSaveImageTo() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Intent intent = new Intent(getActivity(), FilesMangerActivity.class);
            intent.putExtra("EXTRA_SELECT_FOLDER", true);
            startActivityForResult(intent, 106);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.request_permission_to_save_file) + "\n",
                    126, perms);
        }
    }

    /**
     * Fills the expandable header. To is always shown, with a placeholder text when empty. Cc is
     * hidden when empty. Bcc appears only for mails in the Sent folder and only if it has entries.
     * Tapping a listed account composes a mail to it.
     */
    private void bindHeaderInfo(Account account) {
        itemFrom.setContent(account.getAccountEmail());
        toAccounts = getToAccounts(email);
        if (!toAccounts.isEmpty()) {
            itemTo.setContent(toAccounts);
            itemTo.setOnClickAccount(this::composeToContact);
        } else {
            itemTo.setContent(getString(R.string.title_no_to_account));
        }
        ccAccounts = getCcAccounts(email);
        if (!ccAccounts.isEmpty()) {
            itemCc.setVisibility(View.VISIBLE);
            itemCc.setContent(ccAccounts);
            itemCc.setOnClickAccount(this::composeToContact);
        } else {
            itemCc.setVisibility(View.GONE);
        }
        if (isSentFolder(email)) {
            bccAccounts = getBccAccounts(email);
            if (!bccAccounts.isEmpty()) {
                itemBcc.setVisibility(View.VISIBLE);
                itemBcc.setContent(bccAccounts);
                itemBcc.setOnClickAccount(this::composeToContact);
            } else {
                itemBcc.setVisibility(View.GONE);
            }
        } else {
            itemBcc.setVisibility(View.GONE);
        }
        itemDate.setContent(AppUtils.formatTimeFull(email.dateLong));
    }

    /**
     * Maps each To contact to an Account, using its display info as the name and its address as
     * the email.
     */
    private List<Account> getToAccounts(Email email) {
        List<Account> accounts = new ArrayList<>();
        for (Contact contact : email.toAddress) {
            Account account = new Account();
            account.setFullName(contact.getDisplayInfo());
            account.setAccountEmail(contact.email);
            accounts.add(account);
        }
        return accounts;
    }

    private boolean isSentFolder(Email email) {
        // Compares by name with the current account's Sent folder name.
        return email.folderName.equals(AccountManager2.getCurrentAccount().getFolderNameSent());
    }

    /**
     * Runs an action chosen on the container or the flag icon. Without an email it shows an error
     * and closes the activity.
     */
    public void doAction(ActionEvent actionEvent) {
        if (email == null) {
            ToastUtils.showToast(R.string.m_error_common);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        Logger.debugObjects("DetailMailItemFragment", "doAction: ", actionEvent, position, email.subject);
        // Event name is built from the enum name, for example DETAIL_MAIL_ACTION_DELETE.
        logEvent("DETAIL_MAIL_ACTION_" + actionEvent.name());
        switch (actionEvent) {
            // Delete, move and spam share one completion listener; flagging uses a different
            // listener. Any other event falls through the switch without effect.
            case DELETE:
            case MOVE:
            case SPAM:
                EmailActionDispatcher.performAction(getContext(), getChildFragmentManager(), scrollView,
                        actionEvent, Collections.singletonList(email),
                        new FragmentActionCompletionListener(this));
                break;
            case FLAGGED:
                EmailActionDispatcher.performAction(getContext(), getChildFragmentManager(), scrollView,
                        actionEvent, Collections.singletonList(email),
                        new FragmentPrepareActionListener(this));
                break;
        }
    }

    /**
     * Click vào các account trong phần to/ cc/ bcc gửi mail tới contact đó viết mail
     */
    private void composeToContact(Account account) {
        Intent intentCompose = new Intent(getActivity(), ComposoOtherCaseActivity.class);
        // The tapped account becomes a Contact of address and display name, sent to the compose
        // screen.
        intentCompose.putExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL",
                new Contact(account.getAccountEmail(), account.getDisplayInfo()));
        startActivity(intentCompose);
    }

    /**
     * A null bccAddress gives an empty list. Only the address is known, so it is stored as the
     * full name as well as the account email.
     */
    private List<Account> getBccAccounts(Email email) {
        List<Account> accounts = new ArrayList<>();
        if (email.bccAddress == null) return accounts;
        for (Contact contact : email.bccAddress) {
            Account account = new Account();
            account.setFullName(contact.email);
            account.setAccountEmail(contact.email);
            accounts.add(account);
        }
        return accounts;
    }

    private List<Account> getCcAccounts(Email email) {
        List<Account> accounts = new ArrayList<>();
        // Same mapping as getToAccounts, over the Cc contacts.
        for (Contact contact : email.ccAddress) {
            Account account = new Account();
            account.setFullName(contact.getDisplayInfo());
            account.setAccountEmail(contact.email);
            accounts.add(account);
        }
        return accounts;
    }

    @Override
    public void onFileClick(EmailAttachmentFile file) {
        // Makes sure the attachment directory exists before the download screen opens; mkdirs
        // leaves an existing directory alone.
        File directory = new File(FileUtils.getAttachDir());
        directory.mkdirs();
        if (email == null) return;
        // Only the id, folder and sender are copied into a new Email for the download screen,
        // together with the tapped file.
        Email email = new Email(this.email.emailId);
        email.folderName = this.email.folderName;
        email.fromAddress = this.email.fromAddress;
        Intent intent = new Intent(getActivity(), DownloadAttachmentActivity.class);
        intent.putExtra("SELECTED_EMAIL", email);
        intent.putExtra("CURR_ATTACH_FILE", file);
        startActivity(intent);
    }

    /**
     * Shows the long-pressed link with the caller's labels. The tapped index picks the action: 0
     * open, 1 copy, 2 translate, 3 save, 4 save to a chosen folder, 5 and 6 save with saveMode set
     * first.
     */
    void showLinkDialog(String link, String[] stringArray) {
        DialogFactory.showListDialog(getActivity(),
                link,
                stringArray,
                (dialog, view, which, text) -> {
                    switch (which) {
                        case 0: //Open link
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            try {
                                // Started for a result with code 3000 so that onActivityResult can
                                // reset the external-launch state when the user returns; a missing
                                // handler is only logged.
                                startActivityForResult(intent, 3000);
                            } catch (Exception e) {
                                Logger.errorObjects("DetailMailItemFragment", "shouldOverrideUrlLoading: error", e.getMessage());
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            EmailActionDispatcher.copyLink(getActivity(),
                                    link,
                                    link);
                            break;
                        case 2:
                            EmailActionDispatcher.translateLink(getActivity(), link);
                            break;
                        case 3: //Save
                            requestPermissionToSaveImage();
                            break;
                        case 4: //SaveTo
                            requestPermissionToSaveImageTo();
                            break;
                        case 5:
                            saveMode = 1;
                            requestPermissionToSaveImage();
                            break;
                        case 6:
                            saveMode = 2;
                            requestPermissionToSaveImage();
                            break;
                    }
                });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the system settings dialog; an ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_mail_detail;
    }
}
