/*
 * Reports a mask stream's outcome to a ResultCallback as a boolean: true on success, false with an
 * error text on failure. The subscription joins the repository's compositeDisposable. It behaves
 * the same as MaskMessageObserver.
 */
package mail.imap.sync;

import mail.data.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MaskMessageCallbackObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;
    final ResultCallback         callback;

    MaskMessageCallbackObserver(AbstractMailRepository store, ResultCallback callback)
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
        if (this.callback != null)
        {
            // Runs once per emitted value and ignores the Boolean, so false still reports success.
            // With a null callback, both outcomes are dropped.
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
