/*
 * Reports a mask stream's outcome to a ResultCallback, giving back the same message list on
 * success and on failure with an error text. The subscription joins compositeDisposable.
 */
package mail.imap.sync;

import mail.data.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class MaskMessagesObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;
    final ResultCallback         callback;
    final List                   messages;

    MaskMessagesObserver(AbstractMailRepository store, ResultCallback callback, List messages)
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
        // There is no null check, so the callback must be non-null. The Boolean is ignored, so
        // even false counts as success.
        this.callback.onSuccess(messages);
    }

    @Override
    public void onError(Throwable e)
    {
        this.callback.onFailure(messages, "Error when mask message :" + e.getMessage());
    }

    @Override
    public void onComplete()
    {
    }
}
