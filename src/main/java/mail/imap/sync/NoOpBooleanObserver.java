/*
 * Observer that discards every event of a Boolean stream, errors included. Its disposable is not
 * stored, so compositeDisposable cannot cancel the stream it watches.
 */
package mail.imap.sync;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NoOpBooleanObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;

    NoOpBooleanObserver(AbstractMailRepository store)
    {
        this.store = store;
    }

    @Override
    public void onSubscribe(Disposable d)
    {
    }

    @Override
    public void onNext(Boolean b)
    {

    }

    @Override
    public void onError(Throwable e)
    {

    }

    @Override
    public void onComplete()
    {

    }
}
