/*
 * Declares the storage operations on Email rows: single and batch inserts, updates and deletes,
 * plain-list and LiveData reads by account, folder, label or flag, and a raw-query search.
 * Parameter order varies between methods; some take the folder first and others the account first,
 * so callers must match each signature.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteQuery;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.List;

public interface EmailDao {

    /**
     * Batch and single inserts return row ids, while updates and deletes return affected-row
     * counts.
     */
    long insertEmail(Email email);

    List<Long> insertEmails(List<Email> emails);

    int updateEmail(Email email);

    int updateEmails(List<Email> emails);

    int deleteEmails(List<Email> emails);

    int deleteByAccount(String accountEmail);

    void deleteAll();

    /**
     * Updates only the snippet and subject search columns of one email identified by id and
     * account; the caller supplies the accent-stripped subject.
     */
    int updateEmailSearchFields(String emailId, String accountEmail, String snippet, String subject, String subjectRemoveAccent);

    List<Email> getEmailsByFolder(String folderName, String accountEmail);

    /**
     * Runs caller-built SQL, as RoomDbHelper.searchEmails does, and returns an observable result.
     */
    LiveData<List<Email>> searchEmailsByQuery(SupportSQLiteQuery query);

    Email getEmail(String accountEmail, String emailId);

    LiveData<Email> getLiveEmail(String accountEmail, String emailId);

    LiveData<List<Email>> getLiveEmails(String folderName, String accountEmail);

    LiveData<List<Email>> getLiveEmailsByAccount(String accountEmail, String label);

    LiveData<List<Email>> getLiveEmailsByFolder(String accountEmail, String folderName);

    LiveData<List<Email>> getLiveFlaggedEmails(String accountEmail, String folderName);

    /**
     * getEmailsForSync and getEmailsSorted take folderName first, then accountEmail.
     */
    List<Email> getEmailsForSync(String folderName, String accountEmail);

    List<Email> getEmailsSorted(String folderName, String accountEmail);

    List<Email> getEmailsByAccount(String accountEmail, String label);

    int deleteEmail(String emailId);
}
