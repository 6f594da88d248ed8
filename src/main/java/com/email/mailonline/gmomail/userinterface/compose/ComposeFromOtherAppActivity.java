/*
 * Fills a new message from an intent sent by another app. onCreate hands the launching intent to
 * handleIncomingIntent, which calls buildEmailFromIntent to turn the text, subject, recipients and
 * streamed URIs into an Email. It then copies that Email into the inherited body, subject, To and
 * attachment views. Stream URIs that resolve inside the app's own data directory are dropped, and
 * vCard streams without a .vcf path are first copied to a file. Attachments whose path is empty,
 * or whose file is missing, are not added, and a toast is shown for each one.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;

import app.util.FileUtils;
import app.util.MediaFileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ComposeFromOtherAppActivity extends ComposeMailActivity {

    /**
     * Returns true only for file: URIs whose canonical path equals the app data directory or lies
     * under it; content: and other schemes return false. The added separator keeps sibling folders
     * out, so "/data/data/app2/x" does not match a data directory "/data/data/app". If building a
     * canonical path throws, the URI counts as private, so the caller skips it.
     */
    private boolean isAppPrivateFile(Uri uri) {
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(uri.getPath()).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Copies the content behind fileUri into ContactsRestore.vcf at the root of external storage,
     * overwriting any earlier copy, and returns that path. The bytes are read fully into memory
     * and turned into a String with the default charset before being written back. On any
     * exception the result is an empty string. The finally block closes all three resources
     * whether the copy worked or not.
     */
    private String saveVcfToStorage(Uri fileUri) {
        FileInputStream fi = null;
        AssetFileDescriptor assetFileDescriptor = null;
        FileOutputStream fos = null;
        try {
            assetFileDescriptor =
                    getApplicationContext().getContentResolver().openAssetFileDescriptor(fileUri, "r");
            fi = assetFileDescriptor.createInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileUtils.copy(fi, bos);
            String storage = bos.toString();
            String filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "ContactsRestore.vcf";
            fos = new FileOutputStream(filePath, false);
            fos.write(storage.getBytes());
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(fi);
            FileUtils.closeQuietly(assetFileDescriptor);
        }
    }

    /**
     * Chuyển đổi Intent thành New Email
     */
    private Email buildEmailFromIntent(Intent intent) {
        String body = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (body != null) {
            // Newlines become <br/> so the text can be handled as HTML; "Hi\nBye" becomes
            // "Hi<br/>Bye". handleIncomingIntent later turns it back into plain text through
            // fromHtml.
            body = body.replace("\n", "<br/>");
        }
        String action = intent.getAction();
        String type = intent.getType();
        String subject;
        List<String> address;
        List<Uri> listUri = new ArrayList<>();
        // ACTION_SEND carries one stream URI and ACTION_SEND_MULTIPLE carries a list; other
        // actions leave the list empty. A SEND intent with no stream adds a null entry, which
        // throws inside the per-URI try below and yields no attachment.
        if (action.equals(Intent.ACTION_SEND)) {
            listUri.add((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        } else if (action.equals(Intent.ACTION_SEND_MULTIPLE)) {
            listUri = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }
        // The new email's id is the current time in milliseconds, as a string.
        Email email = new Email(String.valueOf(System.currentTimeMillis()));
        email.body = body;
        try {
            String SUBJECT_KEY = "android.intent.extra.SUBJECT";
            subject = intent.getStringExtra(SUBJECT_KEY);
            email.subject = subject;
            if (action.equals(Intent.ACTION_VIEW)) {
                String string = intent.getDataString();
                if (string != null && string.length() > "mailto:".length()) {
                    String mailto = string.substring("mailto:".length());
                    int queryIndex = mailto.indexOf('?');
                    if (queryIndex >= 0) {
                        mailto = mailto.substring(0, queryIndex);
                    }
                    address = Collections.singletonList(mailto);
                    for (String str : address) {
                        email.toAddress.add(new Contact(str));
                    }
                }
            } else if (action.equals(Intent.ACTION_SENDTO)) {
                // The scheme-specific part of the data URI is preferred. EXTRA_EMAIL is read only
                // when that part is empty or the intent has no data.
                if (intent.getData() != null) {
                    String sendTo = intent.getData().getSchemeSpecificPart();
                    if (!TextUtils.isEmpty(sendTo)) {
                        email.toAddress.add(new Contact(sendTo));
                    } else {
                        address = Arrays.asList(intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
                        for (String str : address) {
                            email.toAddress.add(new Contact(str));
                        }
                    }
                } else {
                    address = Arrays.asList(intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
                    for (String str : address) {
                        email.toAddress.add(new Contact(str));
                    }
                }
            } else {
                // All other actions, including SEND and SEND_MULTIPLE, take recipients from
                // EXTRA_EMAIL. If that extra is absent, Arrays.asList throws and the catch below
                // absorbs it; the subject set above stays and To remains empty.
                address = Arrays.asList(intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
                for (String str : address) {
                    email.toAddress.add(new Contact(str));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<EmailAttachmentFile> attachFiles = new ArrayList<>();
        if (listUri != null && listUri.size() > 0) {
            for (int i = 0; i < listUri.size(); i++) {
                try {
                    String pathAttachment;
                    EmailAttachmentFile emailAttachmentFile;
                    // A vCard stream whose path lacks ".vcf" is copied out through
                    // saveVcfToStorage; every other stream is turned into a file path by
                    // MediaFileUtils.resolvePath. Both branches set the id to "0". A failed vCard
                    // copy leaves an empty path, which handleIncomingIntent reports by toast.
                    if (type.equals("text/x-vcard")
                            && !listUri.get(i).getPath().contains(".vcf")) {
                        // The private-path check runs before any content is read, so such a URI is
                        // never copied or resolved.
                        if (isAppPrivateFile(listUri.get(i))) {
                            continue;
                        }
                        pathAttachment = saveVcfToStorage(listUri.get(i));
                        emailAttachmentFile = new EmailAttachmentFile();
                        emailAttachmentFile.path = pathAttachment;
                        emailAttachmentFile.id = "0";
                        attachFiles.add(emailAttachmentFile);
                    } else {
                        if (isAppPrivateFile(listUri.get(i))) {
                            continue;
                        }
                        pathAttachment = MediaFileUtils.resolvePath(getApplicationContext(), listUri.get(i));
                        emailAttachmentFile = new EmailAttachmentFile();
                        emailAttachmentFile.path = pathAttachment;
                        emailAttachmentFile.id = "0";
                        attachFiles.add(emailAttachmentFile);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        email.attachFiles = attachFiles;
        return email;
    }

    /**
     * xử lý khi user có 1 intent đến
     */
    private void handleIncomingIntent(Intent intent) {
        String subject;
        List<EmailAttachmentFile> fileDownloaders;
        Email email = buildEmailFromIntent(intent);
        if (!StringUtils.isEmpty(email.body)) {
            String bodyTrim = StringUtils.fromHtml(email.body).toString().trim();
            edtComposeMail.getText().insert(0, bodyTrim);
            edtSubject.requestFocus();
        }
        subject = email.subject;
        edtSubject.setText(subject);
        for (int i = 0; i < email.toAddress.size(); i++) {
            itemTo.addContactIfNew(email.toAddress.get(i));
        }
        fileDownloaders = email.attachFiles;
        for (int i = 0; i < fileDownloaders.size(); i++) {
            // Each attachment is rebuilt as a new object. The path falls back to the downloaded
            // path, and an empty downloaded path is set from the path, so both fields end up
            // naming the same file.
            EmailAttachmentFile emailAttachmentFile = new EmailAttachmentFile();
            emailAttachmentFile.path = fileDownloaders.get(i).path;
            if (TextUtils.isEmpty(emailAttachmentFile.path)) {
                emailAttachmentFile.path = fileDownloaders.get(i).getPathDownloaded();
            }
            if (TextUtils.isEmpty(emailAttachmentFile.getPathDownloaded()))
                emailAttachmentFile.setPathDownloaded(emailAttachmentFile.path);
            if (!TextUtils.isEmpty(emailAttachmentFile.path)) {
                if (emailAttachmentFile.path.contains("/")) {
                    // The name is the text after the last '/', so "/sdcard/ContactsRestore.vcf"
                    // gives "ContactsRestore.vcf". Trailing empty pieces are dropped by split, so
                    // "/a/b/" gives "b".
                    String[] pathSplits = emailAttachmentFile.path.split("/");
                    emailAttachmentFile.name = pathSplits[pathSplits.length - 1];
                } else {
                    emailAttachmentFile.name = emailAttachmentFile.path;
                }
                if (FileUtils.isImageFile(emailAttachmentFile.path)) {
                    emailAttachmentFile.thumbnail = FileUtils.createThumbnail(emailAttachmentFile.path);
                }
                // The file must exist on disk at this moment. The adapter is notified after each
                // successful add.
                if (new File(emailAttachmentFile.path).exists()) {
                    addAttachmentIfNew(emailAttachmentFile);
                    attachAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getString(R.string.m_get_file_not_success));
                }
            } else {
                ToastUtils.showToast(getString(R.string.m_get_file_not_success));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        handleIncomingIntent(intent);
    }

}
