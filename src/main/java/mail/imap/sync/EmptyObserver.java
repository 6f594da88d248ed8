/*
 * Receives Boolean results and ignores every signal, errors included; it keeps no Disposable, so
 * its subscription cannot be cancelled through it.
 */
package mail.imap.sync;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EmptyObserver implements Observer<Boolean> {
    final AbstractMailRepository owner;

    EmptyObserver(AbstractMailRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Boolean aBoolean) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

}
