/*
 * Holds the shared state of the mail detail screen: LiveData for the current position, the shown
 * email and action events, plus plain fields for the email id list, folder name, positions, folder
 * type and selection count.
 */
package com.email.mailonline.gmomail.userinterface.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.email.mailonline.gmomail.common.ActionEvent;
import com.email.mailonline.gmomail.data.entity.Email;

import java.util.ArrayList;
import java.util.List;

public class DetailMailContainerViewModel extends AndroidViewModel {

    public MutableLiveData<Integer> positionData = new MutableLiveData<>();
    public MutableLiveData<Email> emailData = new MutableLiveData<>();
    public MutableLiveData<ActionEvent> actionEvents = new MutableLiveData<>();

    public List<String> emailIds = new ArrayList<>();
    public String currentFolderName;
    public int currentPosition;
    public int startPosition;
    public int folderType;

    public int selectedCount = 0;

    public DetailMailContainerViewModel(Application application) {
        super(application);
        // Seeds positionData with -1, so an observer gets a value before any real position is
        // posted.
        positionData.setValue(-1);
    }
}
