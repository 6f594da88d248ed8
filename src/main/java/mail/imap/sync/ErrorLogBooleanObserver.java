/*
 * Observer for Boolean streams that logs only the error message and ignores values, completion and
 * the subscription. The disposable is not kept, so the repository's compositeDisposable cannot
 * cancel these streams.
 */
package mail.imap.sync;

import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ErrorLogBooleanObserver implements Observer<Boolean>
{
    final AbstractMailRepository store;

    ErrorLogBooleanObserver(AbstractMailRepository store)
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
        // Only the message text is logged, not the stack trace.
        Logger.errorObjects(e.getMessage());
    }

    @Override
    public void onComplete()
    {

    }
}
