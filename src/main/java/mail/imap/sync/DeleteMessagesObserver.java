/*
 * Passes the outcome of a delete stream to a ResultCallback, giving back the same message list on
 * success and on failure. The subscription goes into the repository's compositeDisposable, so
 * disposing that stops the stream.
 */
package mail.imap.sync;

import app.util.Logger;
import mail.data.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class DeleteMessagesObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;
    final ResultCallback         callback;
    final List                   messages;

    DeleteMessagesObserver(AbstractMailRepository store, ResultCallback callback, List messages)
    {
        this.store = store;
        this.callback = callback;
        this.messages = messages;
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        this.store.compositeDisposable.add(d);
    }

    @Override
    public void onNext(Boolean b)
    {
        // Runs once per emitted value and ignores the Boolean, so a false value still reports
        // success. With a null callback, results are dropped silently, but errors below are still
        // logged.
        if (this.callback != null)
        {
            this.callback.onSuccess(messages);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        if (this.callback != null)
        {
            this.callback.onFailure(messages, "Error when delete message :" + e.getMessage());
        }

        Logger.errorObjects(e.getMessage());
    }

    @Override
    public void onComplete()
    {
    }
}
