/*
 * Passes a search stream's result list to the callback's onSuccess, and its error, after a fixed
 * prefix, to onError. The subscription joins the repository's compositeDisposable.
 */
package mail.imap.sync;

import mail.data.callback.ResultCallback;

import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SearchEmailsObserver implements Observer<List<Email>>
{
    final AbstractMailRepository store;
    final ResultCallback         callback;

    SearchEmailsObserver(AbstractMailRepository store, ResultCallback callback)
    {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        this.store.compositeDisposable.add(d);
    }

    @Override
    public void onNext(List<Email> emails)
    {
        // There is no null check, so the callback must be non-null. Each emitted list produces one
        // onSuccess call.
        callback.onSuccess(emails);
    }

    @Override
    public void onError(Throwable e)
    {
        callback.onError("Error when search email : " + e.getMessage());
    }

    @Override
    public void onComplete()
    {
    }
}
