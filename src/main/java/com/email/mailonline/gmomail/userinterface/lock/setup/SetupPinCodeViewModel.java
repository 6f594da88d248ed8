package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.v;

/**
 * State shared by the lock screens of one activity.
 */
public class SetupPinCodeViewModel extends AndroidViewModel {

    public v<Boolean> lockEnabled = new v<>();

    public v<String> pinMessage = new v<>();

    /**
     * The first new-PIN entry, which the confirmation entry is compared against.
     */
    public String pin;

    public SetupPinCodeViewModel(Application application) {
        super(application);
    }
}
