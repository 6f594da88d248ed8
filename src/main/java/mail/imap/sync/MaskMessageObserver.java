/*
 * Passes the outcome of a mask stream to a ResultCallback: true to onSuccess, false with an error
 * text to onFailure. The subscription is added to compositeDisposable so the repository can
 * dispose it.
 */
package mail.imap.sync;

import mail.data.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MaskMessageObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;
    final ResultCallback         callback;

    MaskMessageObserver(AbstractMailRepository store, ResultCallback callback)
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
    public void onNext(Boolean b)
    {
        // The emitted Boolean is ignored, and each value triggers one onSuccess. With a null
        // callback, results are silently dropped.
        if (this.callback != null)
        {
            this.callback.onSuccess(true);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        if (this.callback != null)
        {
            this.callback.onFailure(false, "Error when mask message :" + e.getMessage());
        }
    }

    @Override
    public void onComplete()
    {
    }
}
