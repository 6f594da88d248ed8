/*
 * Declares the operations on queued EmailAction rows: read them per account, insert one or many,
 * delete by id.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.EmailAction;

import java.util.List;

public interface EmailActionDao {
    List<EmailAction> getEmailActions(String accountEmail);

    long insert(EmailAction emailAction);

    List<Long> insertEmailActions(List<EmailAction> emailActions);

    int deleteById(int emailActionID);
}
