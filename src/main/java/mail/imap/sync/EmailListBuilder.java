/*
 * Converts IMAP messages into Email entities and pulls readable text out of MIME parts. toEmail
 * reads flags, dates, top-level attachment details, the subject and the addresses with peeking on.
 * It leaves body and snippet empty; EmailBodyLoader fills them later through getTextContent.
 * toEmailList maps a list of messages through toEmail, and hasAttachment gives a quick
 * multipart/mixed test for the attachment flag.
 */
package mail.imap.sync;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util.StringUtils;

import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Contact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.util.QPDecoderStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.FolderClosedException;
import javax.mail.Message;
import javax.mail.MessageRemovedException;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.NewsAddress;

public class EmailListBuilder {

  /**
   * Returns null for a null message. The Email is created first, so an exception later returns it
   * with only the fields set before the failure; the exception is printed, not thrown.
   */
  public static Email toEmail(IMAPMessage msg, String folderName, String accountEmail, int folderType) {
    if (msg == null) {
      return null;
    }
    // Peek mode keeps the content reads below from setting the \Seen flag on the server.
    msg.setPeek(true);
    Email email = null;

    try {
      email = new Email(msg.getMessageID());
      // A message without a Message-ID gets "-1", which is also copied into the server id.
      if (TextUtils.isEmpty(email.emailId)) {
        email.emailId = "-1";
      }
      email.emailServerId = email.emailId;
      email.isUnRead = !msg.getFlags().contains(Flags.Flag.SEEN);
      email.isFlagged = msg.getFlags().contains(Flags.Flag.FLAGGED);
      email.isContainAttachment = hasAttachment(msg);
      email.folderName = folderName;
      email.accountEmail = accountEmail;
      email.type = folderType;

      Date sentDate = msg.getSentDate();
      // Falls back to the received date when the message has no sent date.
      sentDate = sentDate == null ? msg.getReceivedDate() : sentDate;
      email.dateLong = sentDate.getTime();
      email.date = AppUtils.formatDate(MyApplication.getContext(), email.dateLong);
      email.syncWithServerState = 2;
      String contentType = msg.getContentType();
      ArrayList<EmailAttachmentFile> listAttachFile = new ArrayList<>();
      // Only top-level parts whose disposition is attachment are listed; nested multiparts are not
      // opened.
      if (contentType.contains("multipart")) {
        Multipart multipart = (Multipart) msg.getContent();
        int partNum = multipart.getCount();
        for (int j = 0; j < partNum; j++) {
          MimeBodyPart part = (MimeBodyPart) multipart.getBodyPart(j);
          if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
            EmailAttachmentFile attachFile = new EmailAttachmentFile();
            attachFile.name = AppUtils.decodeMimeHeaders(part.getFileName());
            // estimated decoded size of the encoded part
            attachFile.size = (long) (part.getSize() * 0.725F);
            // The id joins the Message-ID and the raw, undecoded file name with "_", while name
            // holds the decoded form.
            attachFile.id = msg.getMessageID() + "_" + part.getFileName();
            listAttachFile.add(attachFile);
          }
        }
      }
      // With no attachments, attachFiles keeps whatever value the Email constructor gave it.
      if (listAttachFile.size() > 0) {
        email.attachFiles = listAttachFile;
      }
      email.snippet = "";
      email.subject = msg.getSubject();
      email.subjectRemoveAccent = StringUtils.removeAccent(email.subject);
      email.body = "";
      Address[] fromAddress = msg.getFrom();
      // Only the first From address is used; when there is none, fromAddress and fromName stay
      // unset.
      Address fromAdd = fromAddress != null && fromAddress.length > 0 ? fromAddress[0] : null;
      Address[] ccAddress = msg.getRecipients(Message.RecipientType.CC);
      Address[] toAddress = msg.getRecipients(Message.RecipientType.TO);
      Address[] bccAddress = msg.getRecipients(Message.RecipientType.BCC);
      // Each recipient list maps an InternetAddress to its bare address, a NewsAddress to its host
      // and anything else to toString; a missing header gives an empty list.
      ArrayList<Contact> CcList = new ArrayList<>();
      if (ccAddress != null) {
        if (ccAddress.length > 0) {
          for (Address address : ccAddress) {
            Contact cc = null;
            if (address instanceof InternetAddress) {
              InternetAddress add = (InternetAddress) address;
              cc = new Contact(add.getAddress());
            } else if (address instanceof NewsAddress) {
              NewsAddress add = (NewsAddress) address;
              cc = new Contact(add.getHost());
            } else {
              cc = new Contact(address.toString());
            }
            CcList.add(cc);
          }
        }
      }
      email.ccAddress = CcList;
      ArrayList<Contact> ToList = new ArrayList<>();
      if (toAddress != null) {
        if (toAddress.length > 0) {
          for (Address address : toAddress) {
            Contact to = null;
            if (address instanceof InternetAddress) {
              InternetAddress add = (InternetAddress) address;
              to = new Contact(add.getAddress());
            } else if (address instanceof NewsAddress) {
              NewsAddress add = (NewsAddress) address;
              to = new Contact(add.getHost());
            } else {
              to = new Contact(address.toString());
            }
            ToList.add(to);
          }
        }
      }
      email.toAddress = ToList;
      ArrayList<Contact> BccList = new ArrayList<>();
      if (bccAddress != null) {
        if (bccAddress.length > 0) {
          for (Address address : bccAddress) {
            Contact bcc = null;
            if (address instanceof InternetAddress) {
              InternetAddress add = (InternetAddress) address;
              bcc = new Contact(add.getAddress());
            } else if (address instanceof NewsAddress) {
              NewsAddress add = (NewsAddress) address;
              bcc = new Contact(add.getHost());
            } else {
              bcc = new Contact(address.toString());
            }
            BccList.add(bcc);
          }
        }
      }
      email.bccAddress = BccList;
      if (fromAdd instanceof InternetAddress) {
        InternetAddress fromInternetAddress = (InternetAddress) fromAdd;
        email.fromAddress = fromInternetAddress.getAddress();
        email.fromName = fromInternetAddress.getPersonal();
        if (TextUtils.isEmpty(email.fromName)) {
          email.fromName = email.fromAddress;
        }
      } else if (fromAdd instanceof NewsAddress) {
        NewsAddress fromAddr = (NewsAddress) fromAdd;
        email.fromAddress = fromAddr.getHost();
        email.fromName = email.fromAddress;
      } else if (fromAdd != null) {
        email.fromAddress = fromAdd.toString();
        email.fromName = email.fromAddress;
      }
      email.fromNameRemoveAccent = StringUtils.removeAccent(email.fromName);
    } catch (MessagingException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return email;
  }

  /**
   * Return the primary text content of the message.
   */
  public static String getTextContent(Part part) throws IOException, MessagingException {

    // For text parts, String content is returned as is; a QPDecoderStream is read to its end and
    // turned into a String with the platform default charset; any other content yields "".
    if (part.isMimeType("text/*")) {
      if (part.getContent() instanceof String) {
        return (String) part.getContent();

      } else if (part.getContent() instanceof QPDecoderStream) {
        InputStream is = new BufferedInputStream((InputStream) part.getContent());
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int b;
        while ((b = is.read()) != -1) {
          os.write(b);
        }
        return new String(os.toByteArray());
      } else {
        return "";
      }
    }

    if (part.isMimeType("multipart/alternative")) {
      // prefer html text over plain text
      Multipart mp = (Multipart) part.getContent();
      String text = null;
      // The first text/plain result is kept as a fallback and the first non-null text/html result
      // is returned at once. Any other subpart returns its result immediately, even null. Parts
      // [plain, html] give the html; [plain] alone gives the plain text.
      for (int i = 0; i < mp.getCount(); i++) {
        Part bp = mp.getBodyPart(i);
        if (bp.isMimeType("text/plain")) {
          if (text == null)
            text = getTextContent(bp);
          continue;
        } else if (bp.isMimeType("text/html")) {
          String s = getTextContent(bp);
          if (s != null)
            return s;
        } else {
          return getTextContent(bp);
        }
      }
      return text;
    } else if (part.isMimeType("multipart/*")) {
      // Other multipart types give the first non-null result of their parts, in order.
      Multipart mp = (Multipart) part.getContent();
      for (int i = 0; i < mp.getCount(); i++) {
        String s = getTextContent(mp.getBodyPart(i));
        if (s != null)
          return s;
      }
    }

    // null when no text is found, e.g. for a part that holds only an image.
    return null;
  }

  /**
   * Keeps one entry per message, in the same order; each message is cast to IMAPMessage.
   */
  public static List<Email> toEmailList(List<Message> msgs, String folderName, Account account, int folderType) {
    List<Email> emailList = new ArrayList<>();
    for (Message msg : msgs) {
      emailList.add(toEmail((IMAPMessage) msg, folderName, account.getAccountEmail(), folderType));
    }
    return emailList;
  }

  /**
   * Return true if the message has attachment
   */
  public static boolean hasAttachment(Message message) {
    try {
      // Only multipart/mixed with more than one part counts: a body plus one file gives true,
      // while a single part or multipart/alternative gives false, and errors also give false.
      if (message.isMimeType("multipart/mixed")) {
        Multipart multipart = (Multipart) message.getContent();
        if (multipart.getCount() > 1)
          return true;
      }
    } catch (MessagingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }
}
