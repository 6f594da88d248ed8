/*
 * Exposes Room's live list of all accounts to the manage-account screen. The list is fetched once,
 * when the view model is built, and ViewModelProviders keeps it across configuration changes.
 */
package com.email.mailonline.gmomail.userinterface.manageaccount;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.util.List;

public class ManageAccountViewModel extends AndroidViewModel {

    public LiveData<List<Account>> accounts;

    public ManageAccountViewModel(Application application) {
        super(application);
        accounts = RoomDbHelper.getInstance().database.getAccountDao().getAllAccountsLive();
    }
}
