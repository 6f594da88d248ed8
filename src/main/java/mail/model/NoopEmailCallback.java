/*
 * Ignores Email results; MailModel.markAsRead passes it as markEmail's UI callback.
 */
package mail.model;

import mail.base.callback.ResultCallback;

import com.email.mailonline.gmomail.data.entity.Email;

final class NoopEmailCallback implements ResultCallback<Email> {

    @Override
    public void onResult(Email value) {
        // do nothing
    }
}
