/*
 * Turns the result of sending a mail into an EmailSend event on the default EventBus plus a
 * ResultCallback call. On both success and error, the event is stamped with
 * EmailHelper.lastCheckTime when sendFrom equals COMPOSE_FROM.MAIL_DETAIL's type, and with
 * lastUpdateTime otherwise. The event is posted before the callback runs, and the subscription's
 * Disposable is not kept.
 */
package mail.imap.sync;

import app.util.EmailHelper;
import mail.data.callback.ResultCallback;

import com.email.mailonline.gmomail.common.COMPOSE_FROM;
import com.email.mailonline.gmomail.data.entity.EmailSend;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class SendObserver implements Observer<Boolean> {
  final AbstractMailRepository owner;

  final int sendFrom;
  final ResultCallback listener;

  SendObserver(AbstractMailRepository owner, int sendFrom, ResultCallback listener) {
    this.owner = owner;
    this.sendFrom = sendFrom;
    this.listener = listener;
  }

  @Override
  public void onNext(Boolean aBoolean) {
    EmailSend emailSend = new EmailSend();
    if (sendFrom == COMPOSE_FROM.MAIL_DETAIL.getType()) {
      emailSend.timeSend = EmailHelper.lastCheckTime;
    } else {
      emailSend.timeSend = EmailHelper.lastUpdateTime;
    }
    emailSend.isSuccess = true;
    EventBus.getDefault().post(emailSend);
    // onSuccess receives true whatever Boolean was emitted.
    listener.onSuccess(true);
  }

  @Override
  public void onError(Throwable e) {
    EmailSend emailSend = new EmailSend();
    if (sendFrom == COMPOSE_FROM.MAIL_DETAIL.getType()) {
      emailSend.timeSend = EmailHelper.lastCheckTime;
    } else {
      emailSend.timeSend = EmailHelper.lastUpdateTime;
    }
    emailSend.isSuccess = false;
    EventBus.getDefault().post(emailSend);
    // toString already holds the class name and the message, and the message is added again; an
    // IOException with message "timeout" gives "Send mail error : java.io.IOException: timeout
    // timeout".
    listener.onError("Send mail error : " + e.toString() + " " + e.getMessage());
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
