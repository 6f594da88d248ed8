/*
 * Declares batch insert, batch delete and per-account lookup operations on BlackContact rows.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.BlackContact;

import java.util.List;

public interface BlackContactDao {
    List<Long> insertBlackContacts(List<BlackContact> items);

    int deleteBlackContacts(List<BlackContact> items);

    List<BlackContact> getBlackContactsByAccount(String accountEmail);
}
