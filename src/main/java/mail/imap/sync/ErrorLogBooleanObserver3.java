/*
 * Observer for Boolean streams that logs the error message and nothing else. It keeps no
 * disposable, so the repository cannot cancel the stream through compositeDisposable.
 */
package mail.imap.sync;

import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ErrorLogBooleanObserver3 implements Observer<Boolean>
{
    final AbstractMailRepository store;

    ErrorLogBooleanObserver3(AbstractMailRepository store)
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
        // Only e.getMessage() is logged; the stack trace is lost.
        Logger.errorObjects(e.getMessage());
    }

    @Override
    public void onComplete()
    {

    }
}
