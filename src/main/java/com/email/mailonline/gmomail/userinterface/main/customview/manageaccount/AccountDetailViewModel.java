/*
 * Turns an account id into the stored Account. switchMap watches accountId and, for each new id,
 * switches account to the LiveData returned by RoomDbHelper.getAccount, so observers see that
 * account and its later changes.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

public class AccountDetailViewModel extends AndroidViewModel {

    public MutableLiveData<String> accountId = new MutableLiveData<>();
    public LiveData<Account> account;

    public AccountDetailViewModel(Application application) {
        super(application);

        // Until accountId is set, account emits nothing; a new id replaces the previous source.
        account = Transformations.switchMap(accountId, input -> {
            return RoomDbHelper.getInstance().getAccount(input);
        });
    }
}
