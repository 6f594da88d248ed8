/*
 * Holds state shared by the main screen: the title, subtitle, folder name and search query
 * holders, the paging and editing flags, the selected email and the filter type. Room's live list
 * of all accounts feeds a map that picks the account matching AccountManager2's current email.
 * accountLiveData then re-publishes that pick. The title starts as the inbox string.
 */
package com.email.mailonline.gmomail.userinterface.main.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.util.List;

public class MainViewModel extends AndroidViewModel {
    public final LiveData<List<Account>> accounts;

    public Email selectedEmail;
    public int page = 1;
    public boolean isLoading, isEditing;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> folderName = new MutableLiveData<>();
    public final MediatorLiveData<Account> accountLiveData = new MediatorLiveData<>();

    public MutableLiveData<String> query = new MutableLiveData<>();
    public FilterType filterType = FilterType.ALL;


    public MainViewModel(Application application) {
        super(application);
        title.setValue(application.getResources().getString(R.string.inbox));

        accounts=RoomDbHelper.getInstance().database.getAccountDao().getAllAccountsLive();
        // This runs on the main thread each time the account list changes. It returns the first
        // account whose email equals the current email, ignoring case, or null if none matches,
        // for example after that account has been removed.
        currentAccount = Transformations.map(accounts, list -> {
            for (int i = 0; i < list.size(); i++) {
                if (AccountManager2.getCurrentAccountEmail()
                        .equalsIgnoreCase(list.get(i).getAccountEmail())) {
                    return list.get(i);
                }
            }
            return null;
        });
        // The map only runs while something observes it, so both currentAccount and
        // accountLiveData update only while accountLiveData has an active observer.
        accountLiveData.addSource(currentAccount, accountLiveData::setValue);

    }

    private final LiveData<Account> currentAccount;

    /**
     * The sign-out in the drawer reads the accounts on the main thread, where Room refuses to
     * query, so they come from the list that the observed accounts LiveData last delivered.
     */
    public List<Account> getAccounts() {
        // This stays null until the accounts LiveData has delivered its first list.
        return accounts.getValue();
    }

}
