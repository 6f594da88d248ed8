/*
 * Helpers that decide which fetched emails get a notification, keeping their state in Paper
 * storage. getNewEmails compares fetched emails with stored ones by emailId.
 * getFirstUninformedEmail and saveInformedEmailIds use a saved set of ids to skip emails already
 * notified, and savePushId records which notification id was shown for an email.
 */
package com.email.mailonline.gmomail.services.newmailnoti;

import android.text.TextUtils;

import app.util.Logger;

import com.email.mailonline.gmomail.data.entity.Email;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class NewMailUtils {
    /**
     * Returns the received emails whose emailId is not in existingEmails, in received order. When
     * nothing is stored, every received email counts as new. For example, received ids a, b, c
     * against stored b gives a and c.
     */
    public static List<Email> getNewEmails(List<Email> emailsReceived, List<Email> existingEmails) {
        List<Email> listNewEmails = new ArrayList<>();
        if (emailsReceived.isEmpty()) {
            return listNewEmails;
        }

        // No saved emails on local:  first time of loading
        if (existingEmails.isEmpty()) {
            listNewEmails.addAll(emailsReceived);
            return listNewEmails;
        }

        // There are some existing emails on local
        for (Email received : emailsReceived) {
            boolean isJustFetched = false;
            for (Email existing : existingEmails) {
                if (existing.emailId.equals(received.emailId)) {
                    isJustFetched = true;
                    break;
                }
            }

            if (!isJustFetched) {
                listNewEmails.add(received);
            }
        }
        Logger.verboseObjects("NewMailUtils getListNewEmails", listNewEmails.size());
        return listNewEmails;
    }

    public static void saveInformedEmailIds(List<Email> emails) {
        // The set is built from this list alone, so the written value holds exactly this batch's
        // ids and earlier ids are not merged in.
        HashSet<String> set = new HashSet<String>();
        for (Email email : emails) {
            set.add(email.emailId);
        }
        Paper.book().write("KEY_INFORMED_EMAIL_IDS", set);
    }

    /**
     * Returns the first email in list order whose id is not in the saved set. Returns null when
     * the list is empty or every id is saved. Empty saved ids never match an email.
     */
    public static Email getFirstUninformedEmail(List<Email> emails) {
        HashSet<String> ids = Paper.book().read("KEY_INFORMED_EMAIL_IDS",
                new HashSet<String>());
        for (int i = 0; i < emails.size(); i++) {
            Email email = emails.get(i);
            boolean isInformed = false;

            for (String id : ids) {
                if (!TextUtils.isEmpty(id) && id.equals(email.emailId)) {
                    isInformed = true;
                    break;
                }
            }

            if (!isInformed) {
                return email;
            }
        }

        return null;
    }

    public static void savePushId(String emailId, int pushId) {
        HashMap<String, Integer> hashMap = readPushIdMap();
        hashMap.put(emailId, pushId);
        Paper.book().write("key_list_push_id", hashMap);
    }

    /**
     * Returns an empty map when nothing has been saved yet, so savePushId starts a new map on its
     * first call.
     */
    private static HashMap<String, Integer> readPushIdMap() {
        return Paper.book().read("key_list_push_id", new HashMap<String, Integer>());
    }
}
