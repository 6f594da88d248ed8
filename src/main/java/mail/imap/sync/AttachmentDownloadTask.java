/*
 * Downloads one attachment of an email on a background thread and reports on it to a
 * DownloadCallback. doInBackground reuses the owner's open folder from its shared folder map, or
 * opens the folder and stores it there. It then finds the message by Message-ID and sender, scans
 * the top-level parts for an attachment whose decoded file name matches, and streams that part
 * into the attachment directory. The result string is empty on success and holds error text
 * otherwise. onPostExecute picks onComplete or onError from that string, while onPreExecute and
 * onProgressUpdate forward the start and the byte counts.
 */
package mail.imap.sync;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.util.AppLogger;
import app.util.AppUtils;
import app.util.FileUtils;

import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.mail.FetchProfile;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.search.AndTerm;
import javax.mail.search.FromStringTerm;
import javax.mail.search.MessageIDTerm;

class AttachmentDownloadTask extends AsyncTask<Void, Integer, String> {
  /**
   * Supplies the connected store and the folder map shared with other repository work; folders
   * opened here stay open in that map.
   */
  final AbstractMailRepository owner;
  final Email email;
  final EmailAttachmentFile attachment;
  final DownloadCallback callback;

  AttachmentDownloadTask(AbstractMailRepository owner, Email email, EmailAttachmentFile attachment, DownloadCallback callback) {
    this.owner = owner;
    this.email = email;
    this.attachment = attachment;
    this.callback = callback;
  }

  @Override
  protected String doInBackground(Void... params) {
    IMAPFolder folder = null;
    Message msgs[];
    InputStream is = null;
    FileOutputStream fos = null;
    String error = "";
    try {
      AppLogger.debugObjects("JohnDoe", "Start download file");
      if (owner.store != null && owner.store.isConnected()) {
        String folderName = email.folderName;
        // A cached folder is reused only while it is open; otherwise the folder is opened
        // read-write and put in the map, replacing a closed entry under the same name.
        if (owner.folders.get(folderName) != null && owner.folders.get(folderName).isOpen()) {
          folder = owner.folders.get(folderName);
        } else {
          folder = (IMAPFolder) owner.store.getFolder(folderName);
          folder.open(Folder.READ_WRITE);
          owner.folders.put(folderName, folder);
        }
        FetchProfile fpFlags = new FetchProfile();
        fpFlags.add(FetchProfile.Item.ENVELOPE);
        fpFlags.add(FetchProfile.Item.CONTENT_INFO);
        if (folder.getMessageCount() <= 0) {
          return "No message in this folder !";
        }

        AppLogger.debugObjects("JohnDoe", "Start search file");
        // Both the Message-ID and the From string must match; only the first hit is used below.
        msgs = folder.search(new AndTerm(new MessageIDTerm(email.emailId), new FromStringTerm(email.fromAddress)));
        AppLogger.debugObjects("JohnDoe", "Start search done ----");
        if (msgs != null && msgs.length > 0) {
          folder.fetch(msgs, fpFlags);
          IMAPMessage msg = (IMAPMessage) msgs[0];
          String contentType = msg.getContentType();
          // A message whose content type lacks "multipart" has no parts to scan, so the task
          // returns "No attachment!".
          if (contentType.contains("multipart")) {
            Multipart multipart = (Multipart) msg.getContent();

            int partNum = multipart.getCount();
            error = "No attachment!";
            for (int j = 0; j < partNum; j++) {
              MimeBodyPart part = (MimeBodyPart) multipart.getBodyPart(j);
              if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
                // Names are compared case-insensitively after MIME header decoding; the first
                // matching part is written and the loop stops, so a later part with the same name
                // is not read.
                if (AppUtils.decodeMimeHeaders(part.getFileName()).equalsIgnoreCase(attachment.getName())) {
                  AppLogger.debugObjects("JohnDoe", "Start getInputStream file");
                  is = part.getInputStream();
                  AppLogger.debugObjects("JohnDoe", "InputStream file size : " + is.available());
                  long total = 0;
                  // The file key from FileUtils names the target file; the same path is stored on
                  // the attachment only after the copy finishes.
                  File attachFile = new File(FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(attachment)));
                  if (!attachFile.exists()) {
                    attachFile.createNewFile();
                  }
                  fos = new FileOutputStream(attachFile);
                  // The buffer takes the size the stream reports as available, or 8192 bytes when
                  // it reports 0; e.g. available 0 gives an 8192-byte buffer.
                  byte[] buf = new byte[is.available() > 0 ? is.available() : 8192];
                  int bytesRead;
                  while ((bytesRead = is.read(buf)) != -1) {
                    // Cancellation is checked after each read: the partly written file is deleted
                    // and "Cancel" is returned. AsyncTask then calls onCancelled instead of
                    // onPostExecute, so the callback gets no result from this class.
                    if (isCancelled()) {
                      attachFile.delete();
                      fos.close();
                      return "Cancel";
                    }
                    total += bytesRead;
                    AppLogger.debugObjects("JohnDoe", "Downloaded file total : " + total);
                    // The value is the running byte total cast to int, and it is sent only when
                    // the attachment has a positive size; reads of 8192 and then 4000 bytes
                    // publish 8192 and then 12192.
                    if (attachment.size > 0) {
                      publishProgress((int) total);
                    }
                    fos.write(buf, 0, bytesRead);
                  }
                  fos.flush();
                  fos.close();
                  attachment.setPathDownloaded(FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(attachment)));
                  AppLogger.debugObjects("JohnDoe", "Download file success");
                  error = "";
                  break;
                }
              }
            }
          } else {
            return "No attachment!";
          }
        } else {
          return "No message was found!";
        }
      } else {
        return "Store was not connected !";
      }
    } catch (MessagingException mex) {
      error = "MessagingException : " + mex.toString();
    } catch (Exception ex) {
      error = "Exception : " + ex.toString();
    } finally {
      FileUtils.closeQuietly(is);
      FileUtils.closeQuietly(fos);
    }
    // When no part name matches, an error text is returned instead of reporting completion.
    return error;
  }


  /**
   * Runs on the UI thread before doInBackground, so onStart comes before any progress report.
   */
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    callback.onStart();
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    // values[0] is the running byte total from doInBackground, not a percentage.
    callback.onProgress(values[0]);
  }

  @Override
  protected void onPostExecute(String error) {
    // An empty result means the part was written and its path set; any other text goes to onError
    // behind a fixed prefix.
    if (TextUtils.isEmpty(error)) {
      callback.onComplete(attachment);
    } else {
      AppLogger.debugObjects("JohnDoe", "onError: " + error);
      callback.onError("Error when mask message :" + error);
    }
  }
}
