/*
 * Turns search inputs into a live list of matching emails for the current account. There are six
 * MutableLiveData inputs: query text, search field, unread, flagged, attachments and folder. Each
 * one feeds refreshTrigger, and every change re-runs a switchMap. That switchMap validates the
 * inputs, works out which header fields to match and asks RoomDbHelper.searchEmails for a fresh
 * query. results re-publishes whatever that query emits, so the screen keeps observing one stable
 * LiveData while the underlying query is swapped.
 */
package com.email.mailonline.gmomail.userinterface.main.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import com.email.mailonline.gmomail.common.FilterType;
import com.email.mailonline.gmomail.common.SearchBy;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import java.util.List;

public class SearchViewModel extends AndroidViewModel {
  public MutableLiveData<String> queryText;
  public MutableLiveData<SearchBy> searchBy;
  public MutableLiveData<Boolean> unreadOnly;
  public MutableLiveData<Boolean> flaggedOnly;
  public MutableLiveData<Boolean> withAttachments;
  public MutableLiveData<String> folderName;
  public MediatorLiveData<List<Email>> results;

  private LiveData<List<Email>> resultsSource;
  private MediatorLiveData<Boolean> refreshTrigger;

  public SearchViewModel(Application application, String folderName, int folderType) {
    super(application);
    // This must run first: it creates every holder used below and gives the boolean and searchBy
    // inputs their default values.
    initFields();

    // queryText is the only input still without a value after construction.
    this.folderName.setValue(folderName);

    // Point results source to appropriate livedata
    resultsSource = buildResultsSource();
    // Re-publish resultsSource
    results.addSource(resultsSource, results::setValue);
  }

  private LiveData<List<Email>> buildResultsSource() {
    // Every input pushes the same true value into refreshTrigger. The trigger only signals that
    // something changed, and the switchMap lambda reads each current value itself.
    refreshTrigger.addSource(queryText, s -> refreshTrigger.setValue(true));
    refreshTrigger.addSource(searchBy, v -> refreshTrigger.setValue(true));
    refreshTrigger.addSource(unreadOnly, v -> refreshTrigger.setValue(true));
    refreshTrigger.addSource(flaggedOnly, v -> refreshTrigger.setValue(true));
    refreshTrigger.addSource(folderName, v -> refreshTrigger.setValue(true));
    refreshTrigger.addSource(withAttachments, v -> refreshTrigger.setValue(true));

    return Transformations.switchMap(refreshTrigger, trigger -> {
        Account account = AccountManager2.getCurrentAccount();

      // When the lambda returns null, switchMap detaches the previous query without attaching a
      // new one, so results keeps its last list until the inputs pass the check.
      if (!hasValidInput()) {
        return null;
      }

      SearchBy searchByValue = searchBy.getValue();
      // A RECENT search matches fields exactly as ALL does.
      if (searchByValue == SearchBy.RECENT) {
        searchByValue = SearchBy.ALL;
      }

      // Each flag is true for ALL or for its own field. For example, SearchBy.TO gives from=false,
      // to=true and subject=false, while ALL sets all three to true.
      boolean from = searchByValue == SearchBy.ALL || searchByValue == SearchBy.FROM;
      boolean to = searchByValue == SearchBy.ALL || searchByValue == SearchBy.TO;
      boolean subject = searchByValue == SearchBy.ALL || searchByValue == SearchBy.SUBJECT;

      return RoomDbHelper.getInstance()
          .searchEmails(account.getAccountEmail(), queryText.getValue(), folderName.getValue(), from, to, subject,
              unreadOnly.getValue(), flaggedOnly.getValue(), withAttachments.getValue(), -1, -1);
    });
  }

  private void initFields() {
    resultsSource = new MutableLiveData<>();
    queryText = new MutableLiveData<>();
    searchBy = new MutableLiveData<>();
    unreadOnly = new MutableLiveData<>();
    flaggedOnly = new MutableLiveData<>();
    folderName = new MutableLiveData<>();
    results = new MediatorLiveData<>();
    withAttachments = new MutableLiveData<>();
    refreshTrigger = new MediatorLiveData<>();

    unreadOnly.setValue(false);
    flaggedOnly.setValue(false);
    withAttachments.setValue(false);
    searchBy.setValue(SearchBy.ALL);

  }

  private boolean hasValidInput() {
    // AppUtils.allNotNull is given both the holders themselves and their current values.
    return AppUtils.allNotNull(queryText, searchBy, unreadOnly, folderName, flaggedOnly, withAttachments)
        && AppUtils.allNotNull(queryText.getValue(), searchBy.getValue(), unreadOnly.getValue(), folderName.getValue(), flaggedOnly.getValue(),
        withAttachments.getValue());
  }

  public static class Factory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private String folderName;
    private int type;
    private FilterType filterType;

    public Factory(Application application, String folderName, int type, FilterType filterType) {
      this.application = application;
      this.folderName = folderName;
      this.type = type;
      this.filterType = filterType;

    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      // Only the application, the folder name and the type reach the view model. A SearchViewModel
      // is built whatever modelClass is requested.
      return (T) new SearchViewModel(application, folderName, type);
    }
  }
}
