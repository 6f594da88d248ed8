/*
 * Builds the live list of emails that one mail-list screen shows, for the current account, a
 * single folder and a single filter. The constructor stores the filter and calls loadEmails
 * straight away. That resolves the account and the folder name through AccountManager2 and picks
 * one Room DAO query for the filter type. The query is chosen only once, so assigning filterType
 * later does not run a new one. The Factory carries the constructor arguments, because
 * ViewModelProvider's default factory cannot supply them.
 */
package com.email.mailonline.gmomail.userinterface.main.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.util.Logger;

import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.EmailDatabase;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.util.List;

public class MailListViewModel
    extends AndroidViewModel {
  /**
   * This is null when there is no current account or when the filter matches no branch, so
   * observers must check it before subscribing.
   */
  public LiveData<List<Email>> emailsLiveData;
  public MediatorLiveData<Boolean> refreshing = new MediatorLiveData<>();
  public FilterType filterType;

  public MailListViewModel(Application application, String folderName, int folderType,
      FilterType filterType) {
    super(application);
    // This has to be set before loadEmails runs, because queryEmails is handed this field.
    this.filterType = filterType;
    loadEmails(folderName, folderType);
  }

  private void loadEmails(String folderName, int folderType) {
    emailsLiveData =
        queryEmails(folderName, folderType, RoomDbHelper.getInstance().database, filterType);
  }

  private LiveData<List<Email>> queryEmails(String folderName, int folderType, EmailDatabase db,
      FilterType filterType) {
    Account account = AccountManager2.getCurrentAccount();
    // With no current account nothing is queried, and the view model ends up with a null
    // emailsLiveData instead of failing.
    if (AccountManager2.isAccountEmpty(account)) {
      return null;
    }

    String accountEmail =
        account.getAccountEmail();
    String folderNameQ = AccountManager2.getFolderName(account, folderType, folderName);
    Logger.debugLog("MailListViewModel", "MailListViewModel init listEmailsLiveData folderName : "
        + folderNameQ);

    // A null filter is treated as ALL. Every other value maps to its own DAO query on the same
    // account and folder; for example, FLAGGED calls getLiveFlaggedEmails.
    if (filterType == null || filterType == FilterType.ALL) {
      return db.getEmailDao().getLiveEmailsByFolder(accountEmail, folderNameQ);
    } else if (filterType == FilterType.UN_READ) {
      return db.getEmailDao().getLiveEmails(accountEmail, folderNameQ);
    } else if(filterType == FilterType.FLAGGED){
      return db.getEmailDao().getLiveFlaggedEmails(accountEmail, folderNameQ);
    }else if(filterType == FilterType.WITH_ATTACHMENTS){
      return db.getEmailDao().getLiveEmailsByAccount(accountEmail, folderNameQ);
    }
    return null;
  }

  public static class Factory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private String folderName;
    private int folderType;
    private FilterType filterType;

    public Factory(Application application, String folderName, int folderType,
        FilterType filterType) {
      this.application = application;
      this.folderName = folderName;
      this.folderType = folderType;
      this.filterType = filterType;
    }

    /**
     * modelClass is ignored and a MailListViewModel is always built, so the unchecked cast fails
     * at the caller if any other class is requested.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new MailListViewModel(application, folderName, folderType, filterType);
    }
  }
}
