/*
 * Exposes one stored email as LiveData for a detail item. The constructor asks RoomDbHelper for
 * that email's LiveData and relays each value through emailLiveData. The nested factory lets
 * ViewModelProvider build the model with a folder name and an email id.
 */
package com.email.mailonline.gmomail.userinterface.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.MediatorLiveData;

import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

public class DetailMailViewItemModel extends AndroidViewModel {
    public final MediatorLiveData<Email> emailLiveData = new MediatorLiveData<>();
    private LiveData<Email> emailSource;

    public DetailMailViewItemModel(Application app, String folderName, String emailId) {
        super(app);
        // loadEmail must run first, because addSource reads emailSource on the next line.
        loadEmail(folderName, emailId);
        emailLiveData.addSource(emailSource, emailLiveData::setValue);
    }

    public void loadEmail(String folderName, String emailId){
        emailSource = RoomDbHelper.getInstance().getEmailLiveData(folderName, emailId);
    }

    public static class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;
        private String folderName;
        private String emailId;
        public ViewModelFactory(Application application, String folderName, String emailId){
            this.application = application;
            this.folderName = folderName;
            this.emailId= emailId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Builds the model from the stored arguments whatever modelClass is asked for; the
            // cast is unchecked, so callers must request DetailMailViewItemModel.
            return (T) new DetailMailViewItemModel(application, folderName, emailId);
        }
    }
}
