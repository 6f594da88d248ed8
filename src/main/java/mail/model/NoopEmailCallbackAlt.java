/*
 * Ignores Email results; MailModel.markAsRead passes it as markEmail's store callback.
 */
package mail.model;

import mail.base.callback.ResultCallback;

import com.email.mailonline.gmomail.data.entity.Email;

final class NoopEmailCallbackAlt implements ResultCallback<Email> {

    @Override
    public void onResult(Email object) {
        // do nothing
    }

}
