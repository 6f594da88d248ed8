/*
 * Observer for Boolean streams that logs only errors and ignores every other event. Its disposable
 * is not stored, so compositeDisposable cannot stop the watched stream.
 */
package mail.imap.sync;

import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ErrorLogBooleanObserver2 implements Observer<Boolean>
{
    final AbstractMailRepository store;

    ErrorLogBooleanObserver2(AbstractMailRepository store)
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
        // Logs the message text alone, without the stack trace.
        Logger.errorObjects(e.getMessage());
    }

    @Override
    public void onComplete()
    {

    }
}
