/*
 * Reports a mask operation on one email to a ResultCallback. Every onNext value, true or false,
 * counts as success and returns the email; an error returns the email with a prefixed message. The
 * subscription joins the owner's disposables, so disposing those cancels it.
 */
package mail.imap.sync;

import mail.data.callback.ResultCallback;

import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MaskObserver implements Observer<Boolean> {
  final AbstractMailRepository owner;

  final ResultCallback listener;
  final Email email;

  MaskObserver(AbstractMailRepository owner, ResultCallback listener, Email email) {
    this.owner = owner;
    this.listener = listener;
    this.email = email;
  }

  @Override
  public void onNext(Boolean aBoolean) {
    listener.onSuccess(email);
  }

  @Override
  public void onError(Throwable e) {
    listener.onError(email, "Error when mask message :" + e.getMessage());
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable d) {
    owner.disposables.add(d);
  }
}
