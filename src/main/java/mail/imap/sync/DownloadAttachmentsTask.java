/*
 * Downloads chosen attachments of one message to local files on an AsyncTask background thread.
 * onPreExecute reports the start. doInBackground takes the folder from openFolders or opens it and
 * stores it there, then finds the message by Message-ID. For each requested attachment, it writes
 * every top-level part with the same decoded file name to a file under the attachment directory.
 * Each fully written file has its path recorded on its EmailAttachmentFile. onPostExecute hands
 * the same list to callback.onFinished.
 */
package mail.imap.sync;

import android.os.AsyncTask;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.Logger;

import com.email.mailonline.gmomail.common.DownloadCallback;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.search.MessageIDTerm;

class DownloadAttachmentsTask extends AsyncTask<Void, Integer, List<EmailAttachmentFile>>
{
    final AbstractMailRepository store;
    /**
     * Raw list that must hold EmailAttachmentFile items, since doInBackground casts it that way.
     */
    final List                   attachments;
    final String                 folderName;
    final String                 messageId;
    final DownloadCallback       callback;

    DownloadAttachmentsTask(AbstractMailRepository store, List attachments, String folderName, String messageId,
                            DownloadCallback callback)
    {
        this.store = store;
        this.attachments = attachments;
        this.folderName = folderName;
        this.messageId = messageId;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Runs on the main thread before doInBackground starts.
        callback.onStart();
    }

    @Override
    protected void onPostExecute(List<EmailAttachmentFile> emailAttachmentFiles)
    {
        // Receives what doInBackground returned, which is always the attachments field itself.
        // Under AsyncTask rules this is not called for a cancelled task.
        callback.onFinished(emailAttachmentFiles);
    }

    @Override
    protected List<EmailAttachmentFile> doInBackground(Void... voids)
    {
        try
        {
            Logger.debugObjects( "DevLog", "Start download file");
            // If the store is missing or disconnected, nothing is downloaded and the list comes
            // back untouched. No reconnect is tried here.
            if (this.store.imapStore != null && this.store.imapStore.isConnected())
            {
                String folderNamex = this.folderName;
                IMAPFolder folder;

                // A cached folder is reused only while open; a closed one is replaced under the
                // same key by a newly opened folder.
                if (this.store.openFolders.get(folderNamex) != null && this.store.openFolders.get(folderNamex).isOpen())
                {
                    folder = this.store.openFolders.get(folderNamex);
                }
                else
                {
                    folder = (IMAPFolder) this.store.imapStore.getFolder(folderNamex);
                    // 2 is JavaMail's Folder.READ_WRITE mode.
                    folder.open(2);
                    this.store.openFolders.put(folderNamex, folder);
                }

                FetchProfile fetchProfile = new FetchProfile();
                fetchProfile.add(FetchProfile.Item.ENVELOPE);
                fetchProfile.add(FetchProfile.Item.CONTENT_INFO);

                // An empty folder skips the search and returns the list unchanged.
                int messageCount = folder.getMessageCount();

                if (messageCount > 0)
                {
                    Logger.debugObjects( "DevLog", "Start search file");
                    // Searches by the Message-ID header; only the first match is read below.
                    Message[] messages = folder.search(new MessageIDTerm(this.messageId));
                    Logger.debugObjects( "DevLog", "Start search done ----");
                    if (messages != null)
                    {
                        if (messages.length > 0)
                        {
                            folder.fetch(messages, fetchProfile);
                            IMAPMessage message = (IMAPMessage) messages[0];
                            String contentType = message.getContentType();
                            // A message that is not multipart has no parts to scan, so nothing is
                            // written.
                            if (contentType.contains("multipart"))
                            {
                                Multipart multipart = (Multipart) message.getContent();
                                int partCount = multipart.getCount();

                                // For each requested file, all top-level parts are checked. Parts
                                // inside nested multiparts are not reached.
                                for (EmailAttachmentFile attachFile : (List<EmailAttachmentFile>) attachments)
                                {
                                    for (int i = 0; i < partCount; i++)
                                    {
                                        MimeBodyPart part = (MimeBodyPart) multipart.getBodyPart(i);

                                        // A part matches only if its disposition is attachment and
                                        // its decoded file name equals the requested name, both
                                        // compared case-insensitively, so inline parts never
                                        // match.
                                        if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())
                                                && AppUtils.decodeMimeHeaders(part.getFileName()).equalsIgnoreCase(
                                                attachFile.getName()))
                                        {
                                            Logger.debugObjects("DevLog", "Start getInputStream file");
                                            InputStream is = part.getInputStream();
                                            try
                                            {
                                                Logger.debugObjects("DevLog", "InputStream file size : " + is.available());
                                                // The same expression gives the path stored on
                                                // success further down.
                                                File f = new File(FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(attachFile)));
                                                if (!f.exists())
                                                {
                                                    f.createNewFile();
                                                }

                                                // Opening the stream truncates any earlier content
                                                // of the file.
                                                FileOutputStream fos = new FileOutputStream(f);
                                                boolean written = false;
                                                try
                                                {
                                                    // available() is only an estimate. When it is 0, as
                                                    // it can be for a network stream, the buffer is 8192
                                                    // bytes.
                                                    byte[] buffer   = new byte[is.available() > 0 ? is.available() : 8192];
                                                    long   total    = 0;
                                                    int    progress;
                                                    int    byteCount;

                                                    while ((byteCount = is.read(buffer)) != -1)
                                                    {
                                                        // A cancelled download leaves through the finally below,
                                                        // which removes the partial file, so no half-written
                                                        // attachment is left under its key.
                                                        if (isCancelled())
                                                        {
                                                            // This return leaves the whole method, so
                                                            // attachments not yet reached are skipped too.
                                                            return attachments;
                                                        }

                                                        total += byteCount;
                                                        Logger.debugObjects("DevLog", "Downloaded file total : " + total);
                                                        // The published value is the running byte count, not
                                                        // a percentage: after three full 8192-byte reads it
                                                        // is 24576. Nothing is published when the known size
                                                        // is 0 or less.
                                                        if (attachFile.size > 0)
                                                        {
                                                            progress = (int) (total);
                                                            publishProgress(progress);
                                                        }

                                                        fos.write(buffer, 0, byteCount);
                                                    }

                                                    fos.flush();
                                                    fos.close();
                                                    // Set only after flush and close succeed, so a
                                                    // failure before this point leaves it false.
                                                    written = true;
                                                    attachFile.setPathDownloaded(FileUtils.joinPath(FileUtils.getAttachDir(), FileUtils.getFileKey(attachFile)));
                                                    Logger.debugObjects("DevLog", "Download file success");
                                                }
                                                finally
                                                {
                                                    // After a successful write this second close has no
                                                    // effect. On failure it is the close that releases
                                                    // the file.
                                                    fos.close();
                                                    if (!written)
                                                    {
                                                        // Removes the partial file after any failure or
                                                        // cancellation.
                                                        f.delete();
                                                    }
                                                }
                                            }
                                            finally
                                            {
                                                // Closes the part's stream whether or not the file
                                                // was written.
                                                is.close();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // on failure the attachments are returned as they are
        }
        // Reached both after the loops and after a caught exception. Attachments written before a
        // failure keep their paths.
        return attachments;
    }
}
