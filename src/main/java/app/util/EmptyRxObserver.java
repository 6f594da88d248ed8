package app.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer for results nobody needs: every event is dropped.
 */
public class EmptyRxObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.errorObjects("EmptyRxObserver", e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
