/*
 * Operations for storing, removing and listing EmailDelete records, with lookups keyed by account
 * email.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.EmailDelete;

import java.util.List;

public interface EmailDeleteDao {
    long insert(EmailDelete emailDelete);

    int delete(EmailDelete emailDelete);

    List<Long> insertAll(List<EmailDelete> emailDeletes);

    List<EmailDelete> getEmailDeletesByAccount(String accountEmail);
}
