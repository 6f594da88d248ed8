/*
 * Runs the mail compose screen: it collects To/Cc/Bcc contacts, subject, body with signature and
 * attachments, then sends the message through JavaMailService or saves it as a draft in the
 * account's draft folder. Sending runs from onViewClicked through optional image scaling,
 * validateAndSend, collectInputs, checkBeforeSend and proceedToSend to sendEmail. The back button
 * offers the same scaling step before saveDraft. collectInputs must run before checkBeforeSend,
 * buildDraftEmail or fillDraftFields, because they read the snapshot fields it fills. attachFiles
 * is the shared attachment list: pickers add to it, the adapter shows it, and the size chooser
 * swaps its contents for a scaled copy.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AdHelper;
import app.util.AppUtils;
import app.util.CollectionUtils;
import app.util.DialogFactory;
import app.util.EmailHelper;
import app.util.FileUtils;
import app.util.Logger;
import app.util.MediaFileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import mail.base.callback.ResultCallback;
import mail.imap.sync.JavaMailService;
import mail.model.MailModel;
import mail.model.MainModel;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.COMPOSE_FROM;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.email.mailonline.gmomail.data.entity.MediaObj;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.compose.customview.ReceptionInputView;
import com.email.mailonline.gmomail.userinterface.compose.dialog.ComposeAddAttachedBottomSheetDialogFragment;
import com.email.mailonline.gmomail.userinterface.main.MainActivity;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ComposeMailActivity extends BaseActivity implements ComposeAddAttachedBottomSheetDialogFragment.AttachActionListener, EasyPermissions.PermissionCallbacks, AttachFilesAdapter.OnAttachFileListener {
  TextView tvTitle;
  public LinearLayout llCcBccContainer;
  public View btnShowDetailMail;
  public RelativeLayout lnlShowDetailMail;
  public WebView wvDetailReplyMail;
  public ImageView ivSendMail;
  ReceptionInputView itemTo;
  ReceptionInputView itemCc;
  ReceptionInputView itemBcc;
  TextView tvFrom;
  public EditText edtSubject;
  public EditText edtComposeMail;
  public EditText edtSignature;
  public RecyclerView rcvAttachment;

  /**
   * Per-level copies of attachFiles built by scaleAttachmentsIfNeeded. Large, medium and small are
   * scaled at levels 90, 70 and 40, so each list is a complete alternative attachment set.
   */
  ArrayList<EmailAttachmentFile> largeFiles;
  ArrayList<EmailAttachmentFile> mediumFiles;
  ArrayList<EmailAttachmentFile> smallFiles;

  /**
   * Kept so onPause can dismiss the size chooser while it is open.
   */
  MaterialDialog sizeDialog;

  private String subject;
  public String signature;
  public String fullBody;
  public String composeBody;
  /**
   * Message that sendEmail hands to replaceEmail; initData creates it with a millisecond-timestamp
   * id, and fillDraftFields fills it just before sending.
   */
  public Email composedEmail;
  /**
   * Draft backing this screen, or null until buildDraftEmail or prepareDraftSaveUnused creates it;
   * its folder name and server id become the composed message's folder and id when sending.
   */
  public Email draftEmail;
  protected Email originalEmail;
  protected boolean isFromExistingEmail;
  public int defaultCount = 7;

  private ArrayList<EmailAttachmentFile> savedAttachments;

  /**
   * Content URI the camera writes to; takePhoto also stores it in Paper, so onActivityResult can
   * rebuild it if this field is null when the result arrives.
   */
  public Uri imageUri;
  public void onClickShowAttachedMail() {
  }

  /**
   * When scaleAttachmentsIfNeeded returns true, scaling has started and the send continues later
   * from the size chooser, so validateAndSend must not also run here.
   */
  public void onViewClicked(View view) {
    switch (view.getId()){
      case R.id.iv_close:
        onBackPressed();
        break;
      case R.id.iv_send_mail:
        if (!scaleAttachmentsIfNeeded(false)) {
          validateAndSend();
        }
        break;
      case R.id.btn_attachment:
        requestPermissionToAttachFiles();
        break;
    }
  }

  /**
   * EasyPermissions calls this method again with request code 125 once the storage permission is
   * granted, so the request below must use the same code for the bottom sheet to open after the
   * grant.
   */
  @AfterPermissionGranted(125)
  public void requestPermissionToAttachFiles(){
    String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    if (EasyPermissions.hasPermissions(this, perms)) {
      ComposeAddAttachedBottomSheetDialogFragment bottomSheetDialogFragment = new ComposeAddAttachedBottomSheetDialogFragment();
      bottomSheetDialogFragment.setListener(this);
      // Any Throwable from showing the sheet is only logged, so the tap then does nothing visible.
      try {
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
      }catch (Throwable t){
        Logger.debugObjects("ComposeMailActivity","requestPermissionToAttachFiles: error",t.getMessage());
        t.printStackTrace();
      }
    } else {
      EasyPermissions.requestPermissions(
          this,
          getString(R.string.request_permission_to_save_file) + "\n",
          125,
          perms);
    }
  }

  ReceptionInputView.OnContactChangeListener onContactChangeListener = new ReceptionInputView.OnContactChangeListener() {
    @Override
    public void onChooseContact(Contact contact) {
      updateSendButton();
    }

    @Override
    public void onRemoveContact() {
      updateSendButton();
    }

    @Override
    public void onHideReceptionInputView() {

    }
  };
  public  AlertDialog alertDialog;
  /**
   * hasRecipients also counts text typed but not yet turned into a contact, so Send is enabled as
   * soon as any field has input; validateRecipients commits that text later.
   */
  public void updateSendButton() {
    if(hasRecipients()) {
      ivSendMail.setEnabled(true);
      ivSendMail.setImageResource(R.drawable.ic_icemailhassendwhite);
    }else{
      ivSendMail.setEnabled(false);
      ivSendMail.setImageResource(R.drawable.ic_icemailhassendwhite_disable);
    }

  }
  String titleForwardFirst;
  String titelDateFwd;
  String titleFromReply;
  String titleSubjectFwd;
  String titleFwdTo;
  String titleReply;
  String titleReply0;
  String titleFwd;
  String titleFwd0;
  public final String vcfFileName = "ContactsRestore.vcf";
  public AttachFilesAdapter attachAdapter;
  public ArrayList<EmailAttachmentFile> attachFiles;

  @Override
  public void pickFromOtherApp() {
    try {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");//all files
      startActivityForResult(
          Intent.createChooser(intent, getString(R.string.app_name)), requestCodeFile);
    }catch (Exception e){
      ToastUtils.showToast(getString(R.string.m_error_common));
    }

  }

  /**
   * Does nothing when no app can handle image capture. Otherwise a MediaStore row is inserted with
   * DATA set to a temp path, and its URI is passed as EXTRA_OUTPUT so the camera writes the full
   * image there instead of returning a thumbnail.
   */
  @Override
  public void takePhoto() {
    Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (intent_camera.resolveActivity(getPackageManager()) != null) {
      String picture_path = FileUtils.createTempPhotoPath();
      ContentValues value = new ContentValues();
      value.put(MediaStore.Images.Media.TITLE, "ImageFromCamera");
      value.put(MediaStore.Images.Media.DATA, picture_path);
      imageUri = getContentResolver().insert(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
      if (imageUri != null) {
        // The URI string is written to Paper storage because the activity can be recreated while
        // the camera app is in front, which loses imageUri; the camera branch of onActivityResult
        // reads this key back.
        Paper.book().write("BUNDLE_SAVE_STATE_URI_IMAGE",imageUri.toString());
        intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent_camera, requestCodeCamera);
      } else {
        ToastUtils.showToast(R.string.m_error_common);
      }
    }
  }

  @Override
  public void pickImageOrVideo() {
    startActivityForResult(new Intent(this,SelectImageOrVideoActivity.class),requestCodeMedia);
  }

  @Override
  public void pickFile() {
    startActivityForResult(new Intent(this, FilesMangerActivity.class), requestCodeFolder);
  }


  /**
   * Images at or below 51,200 bytes are never scaled; countScalableImages and scaleImages must use
   * the same test, or the scale counters never match.
   */
  private final int scaleThreshold = 50 * 1024;

  /**
   * A value of -1 means that level never started. scaleImages resets it to 0, and each finished
   * image adds one.
   */
  int scaleLevel90 = -1;
  int scaleLevel70 = -1;
  int scaleLevel40 = -1;

  /**
   * Counts attachments with a non-empty downloaded path that point to an image file larger than
   * scaleThreshold. For example, a 200 KB photo, a 30 KB icon and a 1 MB PDF give 1. Attachments
   * whose downloaded path is empty are not counted, even when they are images.
   */
  private int countScalableImages() {
    int countScaleableImages = 0;
    long totalSize = 0;
    if (attachFiles != null && attachFiles.size() != 0) {
      for (EmailAttachmentFile attachFileObject : attachFiles) {
        if (!TextUtils.isEmpty(attachFileObject.getPathDownloaded())) {
          if (FileUtils.isImageFile(attachFileObject.getPathDownloaded())
          && attachFileObject.size > scaleThreshold) {
            totalSize = totalSize + attachFileObject.size;
            countScaleableImages = countScaleableImages + 1;
          }
        }
      }
      // Every counted image adds more than 51,200 bytes, so a non-zero count always comes with a
      // positive total.
      if (totalSize > 0) {
        return countScaleableImages;
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }

  public void dismissAlertDialog() {
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
      alertDialog = null;
    }
  }

  protected ProgressDialog progressDialog2;

  /**
   * Pressing Send here calls sendAfterValidation directly and skips the rest of checkBeforeSend.
   * With setCancelable(false), the dialog closes only through one of its buttons.
   */
  public void showEmptyBodyDialog() {
    dismissAlertDialog();
    alertDialog = new AlertDialog.Builder(ComposeMailActivity.this).setMessage(
            getString(R.string.msg_empty_body_mail))
            .setPositiveButton(R.string.action_send, (dialog, which) ->{
            sendAfterValidation();
            }).setNegativeButton(R.string.action_cancel, (dialog, which) -> dismissAlertDialog()).setCancelable(false).create();
    alertDialog.show();
  }

  public void showEmptyToError() {
    String toFieldRequiredMsg = getString(R.string.m_empty_to_address_recipient);
    showErrorDialog(toFieldRequiredMsg);
  }

  /**
   * Choosing Send goes straight to sendAfterValidation, so when subject and body are both empty
   * the body dialog is never shown.
   */
  public void showEmptySubjectDialog() {
    dismissAlertDialog();
    alertDialog = new AlertDialog.Builder(ComposeMailActivity.this).setMessage(getString(R.string.msg_empty_subject_mail))
            .setPositiveButton(R.string.action_send, (dialog, which) ->{
            sendAfterValidation();

            }).setNegativeButton(R.string.action_cancel, (dialog, which) -> dismissAlertDialog()).setCancelable(false).create();
    alertDialog.show();
  }

  /**
   * Builds fullBody, the HTML that drafts and sent mail carry: the typed text and the signature
   * are each linkified and converted with Html.toHtml, then joined.
   */
  public void buildComposeBody() {
    composeBody = edtComposeMail.getEditableText().toString();
    SpannableString ss = new SpannableString(composeBody);
    Linkify.addLinks(ss, Linkify.ALL);
    composeBody = Html.toHtml(ss);

    String sentFromEmailClient = edtSignature.getText().toString();
    // The stored sent-from text in the signature is replaced by the HTML footer from
    // getSentFromFooter, which carries a link.
    if (sentFromEmailClient.contains(AccountManager2.getSentFromSignature())) {
      sentFromEmailClient =
          sentFromEmailClient.replace(AccountManager2.getSentFromSignature(), getSentFromFooter());
    }

    // the footer link is swapped for a placeholder so Linkify and Html.toHtml keep it intact
    if (sentFromEmailClient.contains(getSentFromFooter())) {
      sentFromEmailClient = sentFromEmailClient.replace(getSentFromFooter(), ":AndroidVnLinkKeyJDo:");
    }
    SpannableString ss2 = new SpannableString(sentFromEmailClient);
    Linkify.addLinks(ss2, Linkify.ALL);

    // Html.toHtml escapes angle brackets, so the footer must still be hidden behind the
    // placeholder at this point; it is put back as raw HTML right after.
    sentFromEmailClient = Html.toHtml(ss2);
    if (sentFromEmailClient.contains(":AndroidVnLinkKeyJDo:")) {
      sentFromEmailClient = sentFromEmailClient.replace(":AndroidVnLinkKeyJDo:", getSentFromFooter());
    }

    fullBody = composeBody + sentFromEmailClient;
  }

  @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    Logger.debugObjects(new Object[] { "ComposeMailActivity", "onSaveInstanceState: " });
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    Logger.debugObjects(new Object[] { "ComposeMailActivity", "onRestoreInstanceState: " });
  }

  /**
   * Returns an empty string when there is no draft, so a new message goes out with an empty folder
   * name and id.
   */
  protected String getFolderName() {
    if (draftEmail != null) {
      return draftEmail.folderName;
    } else {
      return "";
    }
  }

  protected String getServerId() {
    if (draftEmail != null) {
      return draftEmail.emailServerId;
    } else {
      return "";
    }
  }

  /**
   * Also creates the CompositeDisposable, so this must run before any scaling job is added and
   * before onDestroy or onLowMemory clear it.
   */
  public void initFromAddress() {
    disposables = new CompositeDisposable();
    String fromAddress = AccountManager2.getCurrentAccountEmail();
    if(TextUtils.isEmpty(fromAddress)){
      goToGetStarted();
      finish();
    }
    tvFrom.setText(fromAddress);
    loadSignature();
  }

  /**
   * The order matters: initFromAddress sets up disposables and the sender, setupListeners wires
   * the fields, and initData creates attachFiles and the adapter that onActivityResult and the
   * scaling code use.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_compose_mail);
    ButterKnife.bind(this);

    initFromAddress();
    setupListeners();
    initData();
    Logger.debugObjects(new Object[] { "ComposeMailActivity", "onCreate: " });

    if (AppUtils.isShowBannerAdComposeMail()) {
      AdHelper.showAd(this, (ViewGroup) findViewById(R.id.fl_ads_container));
    }

  }

  private void initData() {
    attachFiles = new ArrayList<>();

    // Contacts arrive through a callback, and the same list feeds the suggestions of all three
    // recipient fields.
    RoomDbHelper.getInstance().loadContacts(contacts -> {
      itemTo.setData(contacts);
      itemCc.setData(contacts);
      itemBcc.setData(contacts);
    });
    attachAdapter = new AttachFilesAdapter(attachFiles);
    attachAdapter.setListener(this);
    rcvAttachment.setAdapter(attachAdapter);
    rcvAttachment.setLayoutManager(new LinearLayoutManager(this));
    composedEmail = new Email(String.valueOf(System.currentTimeMillis()));

  }

  private void setupListeners() {
    itemCc.setListener(onContactChangeListener);
    itemTo.setListener(onContactChangeListener);
    itemBcc.setListener(onContactChangeListener);
    // Typing and focus changes reach the field listeners, which update Send and the Cc/Bcc block.
    itemTo.setListener(new ToFieldListener(this));
    itemCc.setListener(new CcFieldListener(this));
    itemBcc.setListener(new CcBccFieldListener(this));

    // When focus moves to the subject or body and neither Cc nor Bcc holds a contact, the Cc/Bcc
    // block is collapsed again and the Cc row gets back its combined Cc/Bcc title. Any change in
    // focus, gained or lost, triggers the check.
    edtSubject.setOnFocusChangeListener((view, hasFocus) -> {
      if (itemCc.getListContact().size() == 0 && itemBcc.getListContact().size() == 0) {
        if (llCcBccContainer.getVisibility() == View.VISIBLE) {
          itemCc.setTitle(getString(R.string.title_cc_bcc));
          llCcBccContainer.setVisibility(View.GONE);
        }
      }
    });
    edtComposeMail.setOnFocusChangeListener((view, hasFocus) -> {
      if (itemCc.getListContact().size() == 0 && itemBcc.getListContact().size() == 0) {
        if (llCcBccContainer.getVisibility() == View.VISIBLE) {
          itemCc.setTitle(getString(R.string.title_cc_bcc));
          llCcBccContainer.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * A non-empty attachment list already set on composedEmail wins over attachFiles; otherwise the
   * current attachFiles list is sent.
   */
  public void proceedToSend() {
    if(composedEmail.attachFiles != null && composedEmail.attachFiles.size() > 0) {
      fillDraftFields(composedEmail.attachFiles);
    }else {
      fillDraftFields(attachFiles);
    }
    sendEmail();
  }

  /**
   * Saves and closes at once: buildDraftEmail starts the save through JavaMailService without
   * callbacks, so the toast only says saving has begun.
   */
  public void saveDraft() {
    collectInputs();
    buildDraftEmail();
    ToastUtils.showToast(R.string.saving_draft);
    finish();
  }

  /**
   * Runs after the size chooser in draft mode. For a message started from an existing email, it
   * first uploads original attachments that have neither a path nor a downloaded path;
   * DraftSaveCallback gets the files that already have a local copy. Otherwise it falls back to
   * saveDraft.
   */
  private void prepareDraftSave() {
    if (isFromExistingEmail) {
      collectInputs();
      // attachments of the original mail without any local copy are downloaded before saving
      ArrayList<EmailAttachmentFile> pendingFiles = new ArrayList<>();
      ArrayList<EmailAttachmentFile> readyFiles = new ArrayList<>();
      if (attachFiles != null && attachFiles.size() > 0) {
        for (EmailAttachmentFile file : attachFiles) {
          if (TextUtils.isEmpty(file.path) && TextUtils.isEmpty(file.getPathDownloaded())) {
            pendingFiles.add(file);
          } else {
            readyFiles.add(file);
          }
        }
      }
      if (pendingFiles.size() > 0) {
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setMessage(getString(R.string.status_please_waiting));
        progressDialog2.setCancelable(false);
        // The dialog cannot be dismissed by tapping outside; its only way out is the Cancel button
        // handled by DismissAndExitListener.
        progressDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
            new DismissAndExitListener(this));
        MailModel.uploadAttachments(originalEmail.emailId, originalEmail.folderName, pendingFiles,
            new DraftSaveCallback(this, readyFiles));
      } else {
        buildDraftEmail();
        ToastUtils.showToast(R.string.msg_save_draft);
        finish();
      }
    } else {
      saveDraft();
    }
  }

  /**
   * Same flow as saveDraft, but it goes through prepareDraftSaveUnused, which sends a newly
   * created draft with a fresh empty attachment list.
   */
  private void saveDraftAndFinish() {
    collectInputs();
    prepareDraftSaveUnused();
    finish();
  }

  /**
   * Fires the send and closes right away with RESULT_OK: replaceEmail receives the draft too, and
   * its success or failure is reported only by a later toast. collectRecipients stores every
   * To/Cc/Bcc address as a contact before sending.
   */
  public void sendEmail(){
    ToastUtils.showToast(R.string.sending_email);
    collectRecipients(composedEmail);

    // A message composed from the mail detail screen updates lastCheckTime; every other origin
    // updates lastUpdateTime.
    if (composeFrom == COMPOSE_FROM.MAIL_DETAIL.getType()){
      EmailHelper.lastCheckTime = System.currentTimeMillis();
    }else{
      EmailHelper.lastUpdateTime = System.currentTimeMillis();
    }
    Logger.debugObjects(new Object[] { "ComposeMailActivity", "sendEmail: " });
    logEvent("ACTION_SEND_MAIL");
    JavaMailService.getInstance().replaceEmail(composedEmail, draftEmail,composeFrom, email -> ToastUtils.showToast(R.string.msg_send_mail_success), error -> ToastUtils.showToast(R.string.msg_send_mail_fail));
    setResult(Activity.RESULT_OK);
    finish();
  }

  /**
   * A non-empty stored signature becomes "--\n" plus the text. The literal app name inside it is
   * colored: its end index is the start plus 13, the length of that literal. Any error from the
   * coloring falls back to plain text. An empty signature hides the field, so buildComposeBody
   * then reads an empty string.
   */
  public void loadSignature() {
    String signatureFromStore = AccountManager2.getCurrentAccount().getSignature();
    if (!signatureFromStore.isEmpty()) {
      signature = "--\n" + signatureFromStore;
      try {
        if (signature.contains("Mailer.Sample")) {
          int startSignatureIndex = signature.indexOf("Mailer.Sample");
          int endSignatureIndex = startSignatureIndex + 13;
          edtSignature.setText(colorText(signature, startSignatureIndex, endSignatureIndex));
        } else {
          edtSignature.setText(signature);
        }
      } catch (Exception e) {
        edtSignature.setText(signature);
      }
    } else {
      signature = "";
      edtSignature.setVisibility(View.GONE);
    }
  }

  /**
   * Produces the HTML anchor that replaces the sent-from text in the signature; buildComposeBody
   * relies on this exact string for its placeholder swap, so the two must stay identical.
   */
  public String getSentFromFooter() {
    return getString(R.string.m_sent_from_email_client_app_0)
        + " <a href="
        + "https://play.google.com/store/apps/details?id=com.email.mailonline.gmomail"
        + ">"
        + "Mailer.Sample"
        + "</a> "
        + getString(R.string.m_sent_from_email_client_app_2);
  }

  /**
   * Snapshots the three contact lists, the subject, fullBody (through buildComposeBody) and a copy
   * of attachFiles into savedAttachments. savedAttachments is reused and cleared, so it always
   * mirrors attachFiles at the last call.
   */
  public void collectInputs() {
    toContacts = itemTo.getListContact();
    ccContacts = itemCc.getListContact();
    bccContacts = itemBcc.getListContact();
    subject = edtSubject.getText().toString();
    buildComposeBody();
    if (savedAttachments == null) {
      savedAttachments = new ArrayList<>();
    }
    savedAttachments.clear();
    savedAttachments.addAll(attachFiles);
  }

  /**
   * Creates the draft once, filling its sender from the current account and its folder from the
   * account folder list, then copies the latest snapshot into it on every call. A draft with no
   * server id is saved as new; one that has an id goes through updateEmailFlag.
   */
  public void buildDraftEmail() {

    if (draftEmail == null) {
      List<EmailFolder> listFolders = AccountManager2.getCurrentAccount().listAnotherFolder;
      draftEmail = new Email(String.valueOf(System.currentTimeMillis()));

      // search folder type == 3 (draft folder)
      if (listFolders != null && listFolders.size() > 0) {

        // Only the first folder with type 3 is taken. If the list is non-empty but has no such
        // folder, folderName keeps the constructor's value, and an empty name makes the method
        // return below without saving.
        for (EmailFolder emailFolder : listFolders) {
          if (emailFolder.folderType == 3) {
            draftEmail.folderName = emailFolder.apiName;
            break;
          }
        }
      } else {
        draftEmail.folderName = AccountManager2.getCurrentAccount().getFolderNameDraft();
      }
      draftEmail.isSaveLocal = false;
      draftEmail.accountEmail = AccountManager2.getCurrentAccount().getAccountEmail();
      draftEmail.fromAddress = AccountManager2.getCurrentAccount().getAccountEmail();
      draftEmail.fromName = AccountManager2.getCurrentAccount().getFullName();
    }
    // An empty folder name ends the method before any field is set or anything is saved.
    if (TextUtils.isEmpty(draftEmail.folderName)) {
      return;
    }
    draftEmail.toAddress = toContacts;
    draftEmail.ccAddress = ccContacts;
    draftEmail.bccAddress = bccContacts;
    draftEmail.subject = subject;
    draftEmail.body = fullBody;
    // The snippet is the body with HTML stripped, cut to its first 100 characters; for example, a
    // 250-character plain text keeps characters 0 to 99.
    String plaintText = Jsoup.parse(draftEmail.body).text();
    if (plaintText.length() > 100) {
      draftEmail.snippet = plaintText.substring(0, 100);
    } else {
      draftEmail.snippet = plaintText;
    }
    // The draft gets the same list object as attachFiles, not a copy, so later edits to
    // attachFiles show up in it.
    draftEmail.attachFiles = attachFiles;
    if (draftEmail.attachFiles != null && draftEmail.attachFiles.size() > 0) {
      draftEmail.isContainAttachment = true;
    } else {
      draftEmail.isContainAttachment = false;
    }
    draftEmail.type = 1;
    draftEmail.dateLong = System.currentTimeMillis();
    draftEmail.date = AppUtils.formatDate(MyApplication.getInstance(), draftEmail.dateLong);
    if (StringUtils.isEmpty(draftEmail.emailServerId)) {
      JavaMailService.getInstance().saveEmail(draftEmail, (ResultCallback) null, (ResultCallback) null);
    } else {
      JavaMailService.getInstance().updateEmailFlag(draftEmail, null, null);
    }
  }


  /**
   * Matches buildDraftEmail, except that when it creates the draft it first replaces attachFiles
   * with a new empty list. That draft is therefore saved without attachments, and the adapter
   * still holds the previous list.
   */
  public void prepareDraftSaveUnused() {


    if (draftEmail == null) {
      List<EmailFolder> listFolders = AccountManager2.getCurrentAccount().listAnotherFolder;
      draftEmail = new Email(String.valueOf(System.currentTimeMillis()));

      // search folder type == 3 (draft folder)
      if (listFolders != null && listFolders.size() > 0) {

        for (EmailFolder emailFolder : listFolders) {
          if (emailFolder.folderType == 3) {
            draftEmail.folderName = emailFolder.apiName;
            break;
          }
        }
      } else {
        draftEmail.folderName = AccountManager2.getCurrentAccount().getFolderNameDraft();
      }
      draftEmail.isSaveLocal = false;
      draftEmail.accountEmail = AccountManager2.getCurrentAccount().getAccountEmail();
      draftEmail.fromAddress = AccountManager2.getCurrentAccount().getAccountEmail();
      draftEmail.fromName = AccountManager2.getCurrentAccount().getFullName();
      attachFiles = new ArrayList<>();
    }
    if (TextUtils.isEmpty(draftEmail.folderName)) {
      return;
    }
    draftEmail.toAddress = toContacts;
    draftEmail.ccAddress = ccContacts;
    draftEmail.bccAddress = bccContacts;
    draftEmail.subject = subject;
    draftEmail.body = fullBody;
    String plaintText = Jsoup.parse(draftEmail.body).text();
    if (plaintText.length() > 100) {
      draftEmail.snippet = plaintText.substring(0, 100);
    } else {
      draftEmail.snippet = plaintText;
    }
    draftEmail.attachFiles = attachFiles;
    if (draftEmail.attachFiles != null && draftEmail.attachFiles.size() > 0) {
      draftEmail.isContainAttachment = true;
    } else {
      draftEmail.isContainAttachment = false;
    }
    draftEmail.type = 1;
    draftEmail.dateLong = System.currentTimeMillis();
    draftEmail.date = AppUtils.formatDate(MyApplication.getInstance(), draftEmail.dateLong);
    if (StringUtils.isEmpty(draftEmail.emailServerId)) {
      JavaMailService.getInstance().saveEmail(draftEmail, (ResultCallback) null, (ResultCallback) null);
    } else {
      JavaMailService.getInstance().updateEmailFlag(draftEmail, null, null);
    }
  }

  public void refreshAttachmentList() {
    attachAdapter.setFiles(attachFiles);
  }

  /**
   * The index comes from the adapter, and the full list is pushed back so positions stay aligned
   * with attachFiles.
   */
  @Override public void onDelete(int index) {
    attachFiles.remove(index);
    attachAdapter.setFiles(attachFiles);
  }

  @Override public void onFileClick(EmailAttachmentFile file) {

  }

  private ArrayList<Contact> toContacts;
  private ArrayList<Contact> ccContacts;
  private ArrayList<Contact> bccContacts;

  /**
   * Commits the typed text of To, then Cc, then Bcc, and stops at the first field that reports an
   * invalid address, passing that field's error text. Any exception counts as invalid.
   */
  public boolean validateRecipients() {
    try {
      boolean isToAddressCorrect =
          itemTo.commitInput(getString(R.string.m_incorrect_mail_to));
      if (isToAddressCorrect) {
        boolean isCcAddressCorrect =
            itemCc.commitInput(getString(R.string.m_incorrect_mail_cc));
        if (isCcAddressCorrect) {
          return itemBcc.commitInput(getString(R.string.m_incorrect_mail_bcc));
        }
        return isCcAddressCorrect;
      }
      return isToAddressCorrect;
    } catch (Exception ex) {
      return false;
    }
  }

  /**
   * Does nothing visible when validation fails, since commitInput gets the error messages.
   * Otherwise it snapshots the inputs, sums attachment sizes and runs the send checks. The size
   * chooser calls this directly, so scaling is not started a second time.
   */
  public void validateAndSend() {
    try {
      if (validateRecipients()) {
        collectInputs();
        long totalSize = getTotalAttachmentSize();
        checkBeforeSend(subject, fullBody, totalSize);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      ToastUtils.showToast(R.string.m_error_common);
    }
  }

  public void sendAfterValidation() {
    proceedToSend();
  }

  /**
   * Used only by the back button to decide whether to offer saving a draft. Subject and body count
   * only when they contain more than whitespace.
   */
  public boolean hasUnsavedContent() {
    return !itemTo.hasNoContacts()
        || !itemCc.hasNoContacts()
        || !itemBcc.hasNoContacts()
        || !TextUtils.isEmpty(edtSubject.getText().toString().trim())
        || !TextUtils.isEmpty(edtComposeMail.getText().toString().trim())
        || (attachFiles != null && attachFiles.size() > 0);
  }

  public boolean hasRecipients() {
    return !TextUtils.isEmpty(itemTo.getText())
        || itemTo.getListContact().size() > 0
        || !TextUtils.isEmpty(itemCc.getText())
        || itemCc.getListContact().size() > 0
        || !TextUtils.isEmpty(itemBcc.getText())
        || itemBcc.getListContact().size() > 0;
  }

  /**
   * With content present, the confirm dialog's positive button scales images if compression is on,
   * and the chooser then saves through prepareDraftSave; otherwise it saves at once. The negative
   * button leaves without saving, opening MainActivity when this screen is the task root so the
   * app is not left with no screen.
   */
  @Override
  public void onBackPressed() {
    if (hasUnsavedContent()) {
      DialogFactory.showConfirmDialog(ComposeMailActivity.this,
              R.string.save_as_draft,
              R.string.mgs_confirm_save_draft, (dialog, which) -> {
                if (!scaleAttachmentsIfNeeded(true)) {
                  saveDraft();
                }
              }, (dialog, which) ->{

            if(isTaskRoot()) {
              openActivity(MainActivity.class);
              finish();
            }
            else {
              super.onBackPressed();
            }

          }
              );
    } else {
      if(isTaskRoot()) {
        openActivity(MainActivity.class);
        finish();
      }else {
        super.onBackPressed();
      }

    }
  }

  /**
   * Each picker result is turned into EmailAttachmentFile entries that go through
   * addAttachmentIfNew, which removes duplicates and enforces the size limit. The list is
   * refreshed afterwards in every case, including cancelled results.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
        case requestCodeMedia:
          if(resultCode == Activity.RESULT_OK) {
            ArrayList<MediaObj> lstMediaSelect = (ArrayList<MediaObj>)data.getExtras().getSerializable("media_select");
            for(MediaObj obj:lstMediaSelect) {
              EmailAttachmentFile file = new EmailAttachmentFile();
              file.name = obj.getName();
              file.path = obj.getPath();
              file.thumbnail = obj.getThumbnail();
              // Media items of type 1 get a thumbnail generated from the video at their path;
              // others keep the thumbnail the picker supplied.
              if(obj.getTypeFile() == 1){
                file.thumbnail = FileUtils.getVideoThumbnail(obj.getPath());
              }
              addAttachmentIfNew(file);
            }
          }
            break;

        case requestCodeFolder:
          if(resultCode == Activity.RESULT_OK) {
            ArrayList<File> lstFile = (ArrayList<File>)data.getExtras().getSerializable("files_select");
            for (File fileSelected : lstFile) {
              EmailAttachmentFile f = new EmailAttachmentFile();
              f.name = fileSelected.getName();
              f.path = fileSelected.getAbsolutePath();
              addAttachmentIfNew(f);
            }
          }
          break;
      // The external-activity flag is cleared for both the file picker and the camera; the gallery
      // and folder pickers are in-app activities and do not touch it.
      case requestCodeFile:
        MyApplication.setExternalActivityStarted(this, false);
        if (resultCode == Activity.RESULT_OK && data!=null) {

            EmailAttachmentFile file = new EmailAttachmentFile();

            file.name = FileUtils.getDisplayName(getApplicationContext(), data.getData());
            file.path = FileUtils.getPath(this,data.getData());
            if(FileUtils.isVideoFile(file.path)) {
              file.thumbnail = FileUtils.getVideoThumbnail(file.path);
            }
            // A URI that does not resolve to an existing local file is copied into app storage
            // through the content resolver, so every attachment ends up with a readable path.
            boolean requestHandleFileStream = false;
            if(!TextUtils.isEmpty(file.path)){
              File fileChoosen = new File(file.path);
              if(!fileChoosen.exists()){
                requestHandleFileStream = true;
              }else{
                addAttachmentIfNew(file);
              }
            }else{
              requestHandleFileStream = true;
            }
            if(requestHandleFileStream){
              Uri uriFile = data.getData();
              String nameFile = MediaFileUtils.getDisplayName(getApplicationContext(), uriFile);
              String pathDestination = Environment.getExternalStorageDirectory() + "/EmailClient/ChooseFile";
              File filePath = new File(pathDestination);
              if (!filePath.exists()) {
                filePath.mkdirs();
              }
              // The display name comes from the content provider and is appended to the path, so
              // it is checked against the target directory before anything is written.
              String pathDestinationFile = pathDestination + "/" + nameFile;
              File fileDestinationPath = new File(pathDestinationFile);

              try {
                // Names that resolve outside ChooseFile, such as "../notes.txt", throw here and
                // show only the failure toast.
                if (!isInsideDirectory(filePath, fileDestinationPath)) {
                  throw new IOException("Invalid file name: " + nameFile);
                }
                // A file that already exists with the same name is reused without copying, so two
                // different sources with the same display name both map to the first copy.
                if (!fileDestinationPath.exists()) {
                  fileDestinationPath.createNewFile();

                  InputStream streamReader = null;
                  FileOutputStream fileOut = null;
                  try {
                    streamReader = getContentResolver().openInputStream(uriFile);

                    byte[] buffer = new byte[1024];
                    fileOut = new FileOutputStream(fileDestinationPath);
                    int length;
                    // Copies in 1 KB chunks until read returns -1 at end of stream. On any failure
                    // both streams are closed and the partial file is deleted, so no truncated
                    // file stays behind for the reuse branch.
                    while ((length = streamReader.read(buffer)) != -1) {
                      fileOut.write(buffer, 0, length);
                    }
                    streamReader.close();
                    fileOut.flush();
                    fileOut.close();
                    EmailAttachmentFile inputFile = new EmailAttachmentFile();

                    inputFile.name = nameFile;
                    inputFile.path = fileDestinationPath.getPath();
                    if(FileUtils.isVideoFile(inputFile.name)) {
                      inputFile.thumbnail = FileUtils.getVideoThumbnail(inputFile.path);
                    }

                    addAttachmentIfNew(inputFile);
                  } catch (Exception e) {
                    FileUtils.closeQuietly(streamReader);
                    FileUtils.closeQuietly(fileOut);
                    fileDestinationPath.delete();
                    ToastUtils.showToast(getString(R.string.m_get_file_not_success));
                  }
                }
                else{
                  EmailAttachmentFile inputFile = new EmailAttachmentFile();

                  inputFile.name = nameFile;
                  inputFile.path = fileDestinationPath.getPath();
                  if(FileUtils.isVideoFile(inputFile.name)) {
                    inputFile.thumbnail = FileUtils.getVideoThumbnail(inputFile.path);
                  }

                  addAttachmentIfNew(inputFile);
                }
              } catch (Exception e) {
                ToastUtils.showToast(getString(R.string.m_get_file_not_success));
              }

            }


          }
        break;
      case requestCodeCamera:
        MyApplication.setExternalActivityStarted(this, false);
        if (resultCode == Activity.RESULT_OK) {
          EmailAttachmentFile file = new EmailAttachmentFile();
          Logger.debugObjects("ComposeMailActivity","onActivityResult1: ",imageUri);
          // Null when the activity was recreated while the camera was open; the URI string saved
          // in takePhoto is read back from Paper.
          if (imageUri == null){
            imageUri = Uri.parse((String) Paper.book().read("BUNDLE_SAVE_STATE_URI_IMAGE"));
          }
          Logger.debugObjects("ComposeMailActivity","onActivityResult2: ",imageUri);
          file.name = FileUtils.getDisplayName(getApplicationContext(), imageUri);
          file.path = MediaFileUtils.getPath2(getApplicationContext(), imageUri);
          addAttachmentIfNew(file);
          // Runs after the attachment is added; the helper is given the URI of the captured image.
          MediaFileUtils.deleteDuplicateImage(getApplicationContext(), imageUri);
        }
        break;
    }

      refreshAttachmentList();
      Logger.debugObjects("ComposeMailActivity","onActivityResult: ",attachFiles.size());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
    // and re-runs the method marked with the matching AfterPermissionGranted code.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  private CompositeDisposable disposables;
  /**
   * Clearing disposables drops any scaling jobs still running, so their callbacks no longer touch
   * this activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    disposables.clear();
  }

  /**
   * Clearing here also drops scaling jobs that are still running; their counters then never
   * complete, and the size chooser does not open for that run.
   */
  @Override
  public void onLowMemory() {
    super.onLowMemory();
    disposables.clear();
  }

    /**
     * The request codes are compile-time constants so that onActivityResult can use them as switch
     * labels.
     */
    private final int requestCodeCamera = 100;
    private final String mimeTypeAll = "*/*";
    private final int requestCodeFile = 101;
    private final int requestCodeMedia = 102;
    private final int requestCodeFolder = 106;

  /**
   * Attachments with no recorded size take the length of the file at their path, and that value is
   * stored back on the entry; a missing file gives 0. For example, entries of 0 and 300 bytes,
   * where the first file is 1,000 bytes long, total 1,300.
   */
  public long getTotalAttachmentSize() {
    long total = 0l;
    for (EmailAttachmentFile attach : attachFiles) {
      if (attach.getSize() <= 0) attach.size = new File(attach.path).length();
      total += attach.getSize();
    }
    return total;
  }

  /**
   * Only shows a toast that joins the over-size message with the limit label; nothing else is
   * done.
   */
  public void purchaseItem(String sizeLimitLabel) {

    String msgNotEnoughSpace = StringUtils.concat(
            new String[] { getString(R.string.m_over_size_attach_files), sizeLimitLabel });
    ToastUtils.showToast(msgNotEnoughSpace);
  }


  public void showErrorDialog(String message) {
    dismissAlertDialog();
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(message).setCancelable(false).setPositiveButton(R.string.action_ok, (dialog, id) -> dismissAlertDialog());
    alertDialog = builder.create();
    alertDialog.show();
  }

  private int composeFrom = 1;

  /**
   * Checks run in a fixed order: at least one recipient, then the total attachment size, then the
   * subject, then the body. Only the first failure is reported. The contact lists come from
   * collectInputs, so it must be called first. fullBody also holds the signature HTML, so the body
   * check fails only when the typed text and the signature are both empty.
   */
  public void checkBeforeSend(String subject, String fullText, long totalAttachSize) {
    // 1. check Recipients
    if (isContactListEmpty(toContacts)
        && isContactListEmpty(ccContacts)
        && isContactListEmpty(bccContacts)) {
      showEmptyToError();
      return;
    }

    // 2. check Total Attach Size
    if (!EmailHelper.isWithinSizeLimit(totalAttachSize)) {
      purchaseItem(EmailHelper.getSizeLimitLabel());
      return;
    }

    if (StringUtils.isEmpty(subject)) {
      showEmptySubjectDialog();
    } else if (StringUtils.isEmpty(fullText)) {
      showEmptyBodyDialog();
    } else {
      sendAfterValidation();
    }
  }

  public boolean isContactListEmpty(List<Contact> contacts) {
    return contacts == null || contacts.isEmpty();
  }

  /**
   * To, Cc and Bcc contacts are merged into one list and handed to MainModel.saveContacts, so
   * addresses used in a send appear in later suggestions.
   */
  private void collectRecipients(Email composedEmail) {
    ArrayList<Contact> contacts = new ArrayList<>();
    if (!CollectionUtils.isEmpty(composedEmail.toAddress)) {
      contacts.addAll(composedEmail.toAddress);
    }
    if (!CollectionUtils.isEmpty(composedEmail.ccAddress)) {
      contacts.addAll(composedEmail.ccAddress);
    }
    if (!CollectionUtils.isEmpty(composedEmail.bccAddress)) {
      contacts.addAll(composedEmail.bccAddress);
    }
    MainModel.saveContacts(contacts);
  }


  @Override
  protected void onPause() {
    super.onPause();
    if (sizeDialog != null) {
      sizeDialog.dismiss();
    }
  }

  //image, video, other file
  public void addAttachmentIfWithinLimit(EmailAttachmentFile attach) {
    try {
      if (!EmailHelper.isWithinSizeLimit(getTotalAttachmentSize() + attach.getSize())) {
        String msgNotEnoughSpace =
            StringUtils.concat(new String[] {
                getString(R.string.m_over_size_attach_files), EmailHelper.getSizeLimitLabel() });
        ToastUtils.showToast(msgNotEnoughSpace);
      } else {
        attachFiles.add(attach);
      }
    } catch (Exception ex) {

    }
  }
  /**
   * Two entries count as the same only when both have a non-empty downloaded path and those paths
   * are equal. Any other file goes on to the size check.
   */
  public void addAttachmentIfNew(EmailAttachmentFile file) {
    boolean exists = false;
    for (EmailAttachmentFile attach : attachFiles) {
      if (!TextUtils.isEmpty(file.getPathDownloaded())
          && !TextUtils.isEmpty(attach.getPathDownloaded())
          && attach.getPathDownloaded().equals(file.getPathDownloaded())) {
        exists = true;
        break;
      }
    }
    if (!exists) {
      addAttachmentIfWithinLimit(file);
    }
  }

  /**
   * Returns false when compression is off or no image qualifies, and the caller then sends or
   * saves at once. Returns true after starting the scaling jobs; the size chooser opened when they
   * finish continues the send or the draft save.
   */
  boolean scaleAttachmentsIfNeeded(boolean isSaveDraft) {
    if (!AppUtils.isCompressFile()) {
      return false;
    }
    int countScalableImages = countScalableImages();

    ArrayList<Integer> imageScaleSizeList = new ArrayList<>();
    imageScaleSizeList.add(40);
    imageScaleSizeList.add(70);
    imageScaleSizeList.add(90);

    if (countScalableImages > 0) {
      largeFiles = new ArrayList<>();
      mediumFiles = new ArrayList<>();
      smallFiles = new ArrayList<>();

      // Every attachment, image or not, is copied into all three lists with its size, path,
      // downloaded path, id and name. Each level then has its own entries to rewrite, leaving
      // attachFiles unchanged until the user picks a size.
      for (EmailAttachmentFile file : attachFiles) {
        EmailAttachmentFile file1 = new EmailAttachmentFile();
        file1.size = file.size;
        file1.path = file.path;
        file1.setPathDownloaded(file.getPathDownloaded());
        file1.id = file.id;
        file1.name = file.name;
        largeFiles.add(file1);

        EmailAttachmentFile file2 = new EmailAttachmentFile();
        file2.size = file.size;
        file2.path = file.path;
        file2.setPathDownloaded(file.getPathDownloaded());
        file2.id = file.id;
        file2.name = file.name;
        mediumFiles.add(file2);

        EmailAttachmentFile file3 = new EmailAttachmentFile();
        file3.size = file.size;
        file3.path = file.path;
        file3.setPathDownloaded(file.getPathDownloaded());
        file3.id = file.id;
        file3.name = file.name;
        smallFiles.add(file3);
      }

      AppUtils.showProgress((Context) this, getString(R.string.msg_scale_img));

      // Levels run in list order 40, 70, 90, mapped to the small, medium and large lists. Results
      // arrive on the main thread, where this loop runs, so all three counters are reset before
      // any job reports back.
      for (int scaleSize  :  imageScaleSizeList) {
          if (scaleSize == 90) {
          scaleImages(largeFiles, scaleSize, countScalableImages, isSaveDraft);
        } else if (scaleSize == 70) {
          scaleImages(mediumFiles, scaleSize, countScalableImages, isSaveDraft);
        } else if (scaleSize == 40) {
          scaleImages(smallFiles, scaleSize, countScalableImages, isSaveDraft);
        }
      }
      return true;
    }

    return false;
  }

  private void fillDraftFields(ArrayList<EmailAttachmentFile> files) {
    composedEmail.accountEmail = AccountManager2.getCurrentAccount().getAccountEmail();
    composedEmail.toAddress = toContacts;
    composedEmail.ccAddress = ccContacts;
    composedEmail.bccAddress = bccContacts;
    composedEmail.subject = subject;
    composedEmail.body = fullBody;
    composedEmail.attachFiles = files;
    composedEmail.folderName = getFolderName();
    composedEmail.emailId = getServerId();
  }

  /**
   * Resets this level's counter to 0, then starts one background job per qualifying image. Every
   * job, whether it succeeds or fails, adds one to the counter and asks whether the chooser can
   * open.
   */
  public void scaleImages(final ArrayList<EmailAttachmentFile> files, final int scaleLevel,
      final int countScalableImages, final boolean isSaveDraft) {
    // A null list only shows a toast; its counter stays as it was, so a level that never started
    // stays at -1 and is ignored by onScalingFinished.
    if (files == null) {
      ToastUtils.showToast("Please choose an image!");
      return;
    }

    if (scaleLevel == 90) {
      scaleLevel90 = 0;
    } else if (scaleLevel == 70) {
      scaleLevel70 = 0;
    } else if (scaleLevel == 40) {
      scaleLevel40 = 0;
    }

    for (EmailAttachmentFile file : files) {
      // This filter must match countScalableImages exactly, since the copies keep the same size
      // and downloaded path; a different test would change the number of jobs and the counter
      // would never equal the expected count.
      if (!TextUtils.isEmpty(file.getPathDownloaded()) && FileUtils.isImageFile(file.getPathDownloaded())
      && file.size > scaleThreshold) {
        // Each quality level writes into its own directory under the original file name, so the
        // three scaled versions of one image do not overwrite each other.
        final String pathDestination = FileUtils.getCompressDirByQuality(scaleLevel);
        File filePath = new File(pathDestination);
        if (!filePath.exists()) {
          filePath.mkdirs();
        }

        disposables.add(Observable.create(new ObservableOnSubscribe<File>() {
              @Override
              public void subscribe(ObservableEmitter<File> e) throws Exception {
                File fileDestination = new File(pathDestination, file.name);
                File fileSource = new File(file.getPathDownloaded());
                Bitmap scaledBitmap = null;
                // The job re-checks the file's current length on disk against 50 KB, 30 KB or 10
                // KB, depending on the level. If it is too small or decoding yields nothing, the
                // source file itself is returned unchanged.
                if (scaleLevel == 90) {
                  if (fileSource.length() > 50 * 1024) {
                    scaledBitmap = decodeScaledBitmap(fileSource, scaleLevel);
                  }
                } else if (scaleLevel == 70) {
                  if (fileSource.length() > 30 * 1024) {
                    scaledBitmap = decodeScaledBitmap(fileSource, scaleLevel);
                  }
                } else if (scaleLevel == 40) {
                  if (fileSource.length() > 10 * 1024) {
                    scaledBitmap = decodeScaledBitmap(fileSource, scaleLevel);
                  }
                }
                if (scaledBitmap != null) {
                  FileOutputStream out = new FileOutputStream(fileDestination);
                  try {
                    // The level number is also used as the JPEG quality, so level 40 samples most
                    // and compresses hardest. Output is always JPEG, even when the source is
                    // another format.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, scaleLevel, out);
                  } finally {
                    out.close();
                  }
                } else {
                  fileDestination = fileSource;
                }
                e.onNext(fileDestination);
                e.onComplete();
              }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer -> {
                  // The entry in this level's list is pointed at the result file, and its size is
                  // replaced by that file's real length, which showSizeChooser later reports.
                  file.path = consumer.getAbsolutePath();
                  file.setPathDownloaded(consumer.getAbsolutePath());
                  file.size = consumer.length();
                  if (scaleLevel == 90) {
                    scaleLevel90++;
                  } else if (scaleLevel == 70) {
                    scaleLevel70++;
                  } else if (scaleLevel == 40) {
                    scaleLevel40++;
                  }
                  onScalingFinished(countScalableImages, isSaveDraft);
                }, error -> {
                  // A failed job still adds one to its level's counter, so one unreadable image
                  // cannot stop the chooser from opening; that entry keeps its original path and
                  // size.
                  if (scaleLevel == 90) {
                    scaleLevel90++;
                  } else if (scaleLevel == 70) {
                    scaleLevel70++;
                  } else if (scaleLevel == 40) {
                    scaleLevel40++;
                  }
                  onScalingFinished(countScalableImages,isSaveDraft);
                }));
      }
    }
  }

  /**
   * The chooser opens only when every level has reached countScalableImages or never started (-1).
   * For example, 3 images at all three levels open it after the 9th finished job.
   */
  void onScalingFinished(int countScalableImages, boolean isSaveDraft) {
    // A level at -1 never started, so it does not hold up the chooser.
    if (scaleLevel90 >= countScalableImages || scaleLevel90 == -1) {
      if (scaleLevel70 >= countScalableImages || scaleLevel70 == -1) {
        if (scaleLevel40 >= countScalableImages || scaleLevel40 == -1) {
          runOnUiThread(() -> showSizeChooser(isSaveDraft));
        }
      }
    }
  }

  /**
   * Items are always listed as small, medium, large and actual size, and each label shows its
   * list's total. Positions 0 to 2 replace the contents of attachFiles with that level's entries
   * in place. Position 3, the actual size, leaves attachFiles as it was. Then the draft is saved
   * or the send validation runs.
   */
  private void showSizeChooser(boolean requestSaveDraft) {
    ArrayList<String> listItemsName = new ArrayList<>();
    listItemsName.add(
        getString(R.string.small_size) + " (" + FileUtils.formatSize(getAttachmentsSize(smallFiles))
            + ")");
    listItemsName.add(getString(R.string.medium_size)
        + " ("
        + FileUtils.formatSize(getAttachmentsSize(mediumFiles))
        + ")");
    listItemsName.add(
        getString(R.string.large_size) + " (" + FileUtils.formatSize(getAttachmentsSize(largeFiles))
            + ")");
    listItemsName.add(getString(R.string.actual_size)
        + " ("
        + FileUtils.formatSize(getAttachmentsSize(attachFiles))
        + ")");

    MaterialDialog.Builder builder = new MaterialDialog.Builder(ComposeMailActivity.this);
    builder.title(R.string.title_choose_size);
    builder.items(listItemsName);
    builder.itemsCallback((dialog, itemView, position, text) -> {
        // The draft branch and the send branch choose files the same way and differ only in the
        // final call.
        if (requestSaveDraft) {
          if (position == 0) {
            if (smallFiles != null){
              attachFiles.clear();
              attachFiles.addAll(smallFiles);
            }else{
              ToastUtils.showToast("selectedFiles smallFile null");

            }

          } else if (position == 1) {
            if (mediumFiles != null){
              attachFiles.clear();
              attachFiles.addAll(mediumFiles);
            }else{
              ToastUtils.showToast("selectedFiles mediumFiles null");
            }

          } else if (position == 2) {
            if (largeFiles != null){
              attachFiles.clear();
              attachFiles.addAll(largeFiles);
            }else{
              ToastUtils.showToast("selectedFiles largeFiles null");
            }
          }

          prepareDraftSave();
        } else {
          if (position == 0) {
            if (smallFiles != null){
              attachFiles.clear();
              attachFiles.addAll(smallFiles);
            }else{
              ToastUtils.showToast("selectedFiles smallFile null");
            }

          } else if (position == 1) {
            if (mediumFiles != null){
              attachFiles.clear();
              attachFiles.addAll(mediumFiles);
            }else{
              ToastUtils.showToast("selectedFiles mediumFiles null");
            }

          } else if (position == 2) {
            if (largeFiles != null){
              attachFiles.clear();
              attachFiles.addAll(largeFiles);
            }else{
              ToastUtils.showToast("selectedFiles largeFiles null");
            }
          }

          validateAndSend();
        }
    });

    sizeDialog = builder.show();
  }


  /**
   * The sample size is fixed per level: 2 for level 90, 4 for 70 and 8 for 40. Each factor divides
   * width and height, so a 4000×3000 photo decodes to 2000×1500, 1000×750 or 500×375. Any other
   * level leaves it at 1.
   */
  Bitmap decodeScaledBitmap(File srcFile, int scaleLevel) throws
      IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);

    int inSampleSize = 1;     // default: no scaling.

    if (scaleLevel == 90) {
      inSampleSize = 2;
    } else if (scaleLevel == 70) {
      inSampleSize = 4;
    } else if (scaleLevel == 40) {
      inSampleSize = 8;
    }

    options.inSampleSize = inSampleSize;
    options.inJustDecodeBounds = false;
    Bitmap scaledBitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);

    ExifInterface exif;
    exif = new ExifInterface(srcFile.getAbsolutePath());
    // Standard EXIF orientation values 6, 3 and 8 map to rotations of 90, 180 and 270 degrees, so
    // the scaled image comes out upright. A missing tag reads as 0, which leaves the matrix
    // unrotated.
    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

    Matrix matrix = new Matrix();
    if (orientation == 6) {
      matrix.postRotate(90);
    } else if (orientation == 3) {
      matrix.postRotate(180);
    } else if (orientation == 8) {
      matrix.postRotate(270);
    }
    scaledBitmap =
        Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
            matrix, true); // rotating bitmap

    return scaledBitmap;
  }

  /**
   * The separator is appended so that a sibling sharing the prefix is rejected. For example, with
   * dir /x/ChooseFile, the file /x/ChooseFile2/a gives a canonical path that does not start with
   * "/x/ChooseFile/". Canonical paths resolve any ".." segments before the comparison.
   */
  private static boolean isInsideDirectory(File dir, File file) throws IOException {
    String base = dir.getCanonicalPath() + File.separator;
    return file.getCanonicalPath().startsWith(base);
  }

  /**
   * Works like getTotalAttachmentSize but on any list, and likewise stores file lengths back into
   * entries that had no size.
   */
  public long getAttachmentsSize(ArrayList<EmailAttachmentFile> files) {
    long total = 0l;
    for (EmailAttachmentFile attach : files) {
      if (attach.getSize() <= 0) attach.size = new File(attach.path).length();
      total += attach.getSize();
    }
    return total;
  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Only permanent denial opens the app settings dialog, since the system will no longer show
    // the permission prompt; an ordinary denial does nothing.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this).build().show();
    }
  }

  /**
   * The span is exclusive at both ends, so text typed next to the colored range does not take the
   * color.
   */
  public SpannableString colorText(String mContent, int mStartIndex, int mEndIndex) {
    SpannableString spannableContent = new SpannableString(mContent);
    spannableContent.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorPrimary)), mStartIndex,
        mEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableContent;
  }


}
