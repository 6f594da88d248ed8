/*
 * Butter Knife binding for the contact search screen: the constructor fills the activity's view
 * fields from the layout and attaches the close and compose click listeners, and unbind clears
 * those fields and listeners again.
 */
package com.email.mailonline.gmomail.userinterface.detail.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchMailOfContactActivity_ViewBinding implements Unbinder {
    private SearchMailOfContactActivity target;
    private View closeButtonView;
    private View composeButtonView;

    public SearchMailOfContactActivity_ViewBinding(SearchMailOfContactActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing; the description names the field and
        // method for that error.
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'OnClickView'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        // Kept so unbind can detach the listener later.
        this.closeButtonView = view;
        view.setOnClickListener(new CloseClickListener(this, target));

        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvAddressMail = Utils.findRequiredViewAsType(source, R.id.tv_address_mail, "field 'tvAddressMail'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", CircleImageView.class);
        target.imvAvatarLetter = Utils.findRequiredViewAsType(source, R.id.imv_avatar_letter, "field 'imvAvatarLetter'", ImageView.class);

        // Only a method is bound here; no activity field holds the compose button.
        view = Utils.findRequiredView(source, R.id.fab_compose_mail, "method 'onClickCompose'");
        this.composeButtonView = view;
        view.setOnClickListener(new ComposeClickListener(this, target));
    }

    @Override
    public void unbind() {
        SearchMailOfContactActivity __target = this.target;
        // A second unbind finds target null and throws, so the binding can be released only once.
        if (__target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            __target.btnClose = null;
            __target.tvFrom = null;
            __target.tvAddressMail = null;
            __target.avatar = null;
            __target.imvAvatarLetter = null;
            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;
            this.composeButtonView.setOnClickListener(null);
            this.composeButtonView = null;
        }
    }
}
