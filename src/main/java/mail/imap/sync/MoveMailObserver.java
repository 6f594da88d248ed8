/*
 * Passes the result of a move stream to a ResultCallback, returning the same message list on
 * success and on failure with an error text. The subscription is added to compositeDisposable.
 */
package mail.imap.sync;

import mail.data.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class MoveMailObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;
    final ResultCallback         callback;
    final List                   messages;

    MoveMailObserver(AbstractMailRepository store, ResultCallback callback, List list)
    {
        this.store = store;
        this.callback = callback;
        this.messages = list;
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        this.store.compositeDisposable.add(d);
    }

    @Override
    public void onNext(Boolean b)
    {
        // The callback must be non-null, since it is used unchecked. It runs once per emitted
        // value, whatever the Boolean.
        callback.onSuccess(messages);
    }

    @Override
    public void onError(Throwable e)
    {
        callback.onFailure(messages, "Error when move mail : " + e.getMessage());
    }

    @Override
    public void onComplete()
    {
    }
}
