package com.email.mailonline.gmomail.data.local;

import android.arch.lifecycle.LiveData;

import com.email.mailonline.gmomail.data.entity.Account;

import java.util.List;

/**
 * Gives access to stored accounts, which are identified by accountEmail. Methods without LiveData
 * read the rows once, while the LiveData variants keep delivering fresh values while they are
 * observed.
 */
public interface AccountDao {

    /**
     * get all accounts for one time
     * @return list of accounts
     */
    List<Account> getAllAccounts();

    /**
     * get all accounts with live data
     * when a account changes, you will get notification
     * and get data you updated
     * @return list of accounts
     */
    LiveData<List<Account>> getAllAccountsLive();

    /**
     * get one account by email with live data
     * when the account changes, you will get notification
     * and get data you updated
     * @param accountEmail account email that you want query
     * @return the account you queried
     */
    LiveData<Account> getAccountByEmailLive(String accountEmail);

    /**
     * get one account by email for one time
     * @param accountEmail account email that you want query
     * @return the account you queried
     */
    Account getAccountByEmail(String accountEmail);

    long insert(Account account);

    void delete(Account account);

    int update(Account account);

    void deleteAll();
}
