/*
 * Activity-scoped state shared by the setup screens. It holds the PIN typed in the first step and
 * a lock-enabled flag that the settings screen observes and the other screens set.
 */
package com.email.mailonline.gmomail.userinterface.lock.setup;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

public class SetupPinCodeViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> lockEnabled = new MutableLiveData<>();

    public MutableLiveData<String> pinMessage = new MutableLiveData<>();

    public String pin;

    public SetupPinCodeViewModel(Application application) {
        super(application);
    }
}
