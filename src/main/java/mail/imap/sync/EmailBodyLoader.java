/*
 * Fills in the body and a short snippet for the emails of one folder whose snippet is empty,
 * fetching one message at a time on io threads. One shared loader exists per folder name.
 * addToQueue appends new IDs to pendingIds and starts processQueue unless a run is active.
 * processQueue fetches the ID at processedCount, stores the result through RoomDbHelper, raises
 * the index and calls itself until the index reaches the list size. clearAll then stops the
 * subscriptions, closes the search folder and drops the shared instance. Messages come from
 * JavaMailService's cache when present; otherwise they come from a folder this loader opens and
 * searches.
 */
package mail.imap.sync;

import android.text.TextUtils;

import app.util.AppLogger;

import com.crashlytics.android.Crashlytics;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.search.MessageIDTerm;
import javax.mail.search.SearchTerm;

import org.jsoup.Jsoup;

public class EmailBodyLoader {
  private String folderName;
  private CompositeDisposable disposables;
  /**
   * Folder the current message is fetched from: the cached message's own folder, or searchFolder.
   */
  private IMAPFolder currentFolder;
  /**
   * Folder this loader opens for Message-ID searches; it is reused across messages and closed by
   * clearAll.
   */
  private IMAPFolder searchFolder;
  /**
   * Index of the next ID to fetch in pendingIds; it only rises, and pendingIds only grows until
   * clearAll, so earlier IDs keep their positions.
   */
  private int processedCount = 0;
  private List<String> pendingIds;
  private FetchProfile fetchProfile;
  /**
   * Set when a processing chain starts and cleared in clearAll, so a second addToQueue call does
   * not start a parallel chain.
   */
  private boolean isProcessing;
  private static EmailBodyLoader instance;

  /**
   * The same folder name returns the existing loader, and another name builds a new one and makes
   * it shared; getInstance("A") twice gives one object, then getInstance("B") gives a fresh one
   * with an empty queue.
   */
  public static EmailBodyLoader getInstance(String folder) {
    if (instance == null || !folder.equals(instance.folderName)) {
      instance = new EmailBodyLoader(folder);
    }
    return instance;
  }

  /**
   * Unsets the shared instance when it is this loader, so the next getInstance call builds a new
   * loader with processedCount back at 0.
   */
  private synchronized void clearAll() {
    AppLogger.verboseObjects("GetBodyHelper", "clearAll: ");
    isProcessing = false;
    pendingIds.clear();
    // A disposed CompositeDisposable disposes anything added to it later, so this loader cannot
    // start new work; dropping the shared instance below lets getInstance build a working loader.
    disposables.dispose();
    // Closing talks to the server, so it runs on an io thread: cancelProcess is called from the UI.
    Schedulers.io().scheduleDirect(this::closeSearchFolder);
    // Checked first so that a newer loader for another folder, which has already replaced this
    // one, stays shared.
    if (instance == this) {
      instance = null;
    }
  }

  private static EmailBodyLoader currentInstance() {
    return instance;
  }

  private void closeSearchFolder() {
    try {
      if (searchFolder != null && searchFolder.isOpen()) {
        // close(false) closes the folder without expunging deleted messages; failures are only
        // logged.
        searchFolder.close(false);
      }
    } catch (MessagingException e) {
      AppLogger.errorObjects("GetBodyHelper", "closeSearchFolder error", e.getMessage());
    }
  }

  private EmailBodyLoader(String folder) {
    long time = System.currentTimeMillis();
    folderName = folder;
    pendingIds = Collections.synchronizedList(new ArrayList<>());
    disposables = new CompositeDisposable();
    // Envelope, content info, flags and the X-mailer header are requested together for the
    // messages before their body is read.
    fetchProfile = new FetchProfile();
    fetchProfile.add(FetchProfile.Item.ENVELOPE);
    fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
    fetchProfile.add(FetchProfile.Item.FLAGS);
    fetchProfile.add("X-mailer");
    AppLogger.verboseObjects("GetBodyHelper", "GetBodyHelper init FetchProfile time : ", System.currentTimeMillis() - time);
  }

  public synchronized void addToQueue(final List<Email> items) {
    // No scheduler is set, so this scan runs on the calling thread inside subscribe, under this
    // method's lock. An email is queued only when its snippet is empty and its ID is not already
    // pending.
    Disposable disposable = Observable.create(emitter -> {
      long time = System.currentTimeMillis();
      for (int i = 0; i < items.size(); i++) {
        Email email = items.get(i);
        if (TextUtils.isEmpty(email.snippet)) {
          if (!pendingIds.contains(email.emailId)) {
            AppLogger.verboseObjects("GetBodyHelper", "addToQueueOfGettingBody: ", i, processedCount, pendingIds.size(), email.subject);
            pendingIds.add(email.emailId);
          }
        }
      }
      AppLogger.verboseObjects("GetBodyHelper", "addToQueueOfGettingBody time: ", System.currentTimeMillis() - time);
      emitter.onNext(true);
    }).subscribe(o -> {
      // A new batch continues from processedCount; with 3 IDs done and 2 added, processing resumes
      // at index 3.
      if (!isProcessing) {
        isProcessing = true;
        processQueue(processedCount);
      }
    }, Crashlytics::logException);
    disposables.add(disposable);
  }

  /**
   * Prefers the shared message cache over a server search. The snippet is the parsed document's
   * text, trimmed, cut to 100 characters when longer, then stripped of non-breaking
   * spaces.
   */
  private void fetchBodyFromServer(String id) throws IOException, MessagingException {
    Message[] messages;
    AppLogger.verboseObjects("GetBodyHelper", "getBodyFromServer start");
    long time = System.currentTimeMillis();
    // Cached messages are keyed by Message-ID.
    IMAPMessage cacheMessage = (IMAPMessage) JavaMailService.getInstance().messageCache.get(id);
    if (cacheMessage != null) {
      messages = new Message[]{cacheMessage};
      AppLogger.verboseObjects("getBodyFromServer run", "get folder time 1");
      currentFolder = (IMAPFolder) cacheMessage.getFolder();
      AppLogger.verboseObjects("getBodyFromServer run", "get folder time 2");
    } else {
      AppLogger.verboseObjects("getBodyFromServer run", "search message");
      // A new search folder is opened when none exists, when the old one is closed, or when the
      // open one belongs to another folder.
      if (searchFolder == null || !searchFolder.isOpen() || !folderName.equals(searchFolder.getFullName())) {
        searchFolder = (IMAPFolder) JavaMailService.getInstance().store.getFolder(folderName);
        searchFolder.open(IMAPFolder.READ_WRITE);
      }
      SearchTerm messageIDTerm = new MessageIDTerm(id);
      messages = searchFolder.search(messageIDTerm);
      currentFolder = searchFolder;
    }
    AppLogger.verboseObjects("getBodyFromServer run", " before fetching");
    if (messages != null && messages.length > 0) {
      try {
        currentFolder.fetch(messages, fetchProfile);
      } catch (Exception e) {
        AppLogger.errorObjects("TAG", "getBodyFromServer run: ", e.getMessage());
        // reopen the folder and search the message again when fetching fails
        closeSearchFolder();
        searchFolder = (IMAPFolder) JavaMailService.getInstance().store.getFolder(folderName);
        searchFolder.open(IMAPFolder.READ_WRITE);
        SearchTerm messageIDTerm = new MessageIDTerm(id);
        messages = searchFolder.search(messageIDTerm);
        searchFolder.fetch(messages, fetchProfile);
      }

      // A search can return several messages with the same ID; each one calls updateEmail with the
      // same id and folder.
      for (Message m : messages) {
        IMAPMessage imapMessage = (IMAPMessage) m;
        AppLogger.verboseObjects("getBodyFromServer run", "before converting body");
        String body = EmailListBuilder.getTextContent(imapMessage);
        AppLogger.verboseObjects("getBodyFromServer run", "before parsing body");
        org.jsoup.nodes.Document doc = Jsoup.parse(body);
        // The snippet is taken from the full body, before the size limits below shorten or replace
        // it.
        String snippet = doc.text().trim();
        // A text of 101 characters or more becomes the first 100.
        if (snippet.length() > 100) {
          snippet = snippet.substring(0, 100);
        }
        snippet = snippet.replaceAll("\u00A0", "").trim();
        // check for large body
        int bodyLength = 0;
        try {
          bodyLength = body.length();
          // A body of 2,000,000 characters keeps its first 180,000. A body of 500,000 characters
          // whose default-charset bytes exceed 1,048,576 is replaced by " ". A body of 180,000
          // characters or fewer is kept whole.
          if (bodyLength > 180000) {
            if (bodyLength > 1000000) {
              body = body.substring(0,180000);
            } else {
              if (body.getBytes().length > 1024 * 1024) { // 1MB
                body = " ";
              }
            }
          }
        } catch (Exception e) {
          body = " ";
        }
        // Empty results are stored as a single space; addToQueue queues only emails whose snippet
        // is empty.
        if (TextUtils.isEmpty(body)) {
          body = " ";
        }
        if (TextUtils.isEmpty(snippet)) {
          snippet = " ";
        }
        RoomDbHelper.getInstance().updateEmail(id, folderName, body, snippet);
        AppLogger.verboseObjects("getBodyFromServer updateBodyEmail", id, snippet);
        AppLogger.verboseObjects("GetBodyHelper", "getBodyFromServer total time: ", System.currentTimeMillis() - time);
      }
    }
  }

  /**
   * Each step runs the fetch on an io thread and, from its subscriber, calls this method with the
   * new index, so the chain moves one ID at a time.
   */
  private synchronized void processQueue(int i) {
    AppLogger.verboseObjects("GetBodyHelper", "processToGetBodyForMail i, size: ", i, pendingIds.size());
    // Reached when, for example, 5 IDs are pending and processedCount is 5; a run started with
    // nothing queued also ends here.
    if (i >= pendingIds.size()) {
      AppLogger.verboseObjects("GetBodyHelper", "processToGetBodyForMail no more email to get", i, pendingIds.size());
      clearAll();
      return;
    }
    Disposable disposable = Observable.create(emitter -> {
      AppLogger.verboseObjects("GetBodyHelper", "processToGetBodyForMail getBodyFromServer", i);
      try {
        fetchBodyFromServer(pendingIds.get(i));
      } catch (Exception e) {
        AppLogger.errorObjects("GetBodyHelper", "getBodyFromServer error", e.getMessage());
      }
      // A mail whose body fails (removed from the server meanwhile) is passed over, so the queue
      // goes on instead of stopping for good with isProcessing still set.
      processedCount++;
      emitter.onNext(true);
    }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(aBoolean -> {
      AppLogger.verboseObjects("GetBodyHelper", "processToGetBodyForMail accept");
      processQueue(processedCount);
    }, Crashlytics::logException);
    disposables.add(disposable);
  }

  /**
   * Clears the current shared loader, if any.
   */
  public static void cancelProcess() {
    AppLogger.verboseObjects("GetBodyHelper", "cancelGetBodyProcess: ");
    if (currentInstance() != null) {
      currentInstance().clearAll();
    }
  }
}
