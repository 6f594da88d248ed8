/*
 * Extends the shared account-picker binding with the add screen's back button and title. The
 * constructor binds the shared views through super first and then its own. unbind releases its own
 * views first and then calls super.unbind to release the shared ones.
 */
package com.email.mailonline.gmomail.userinterface.signin.selectaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SelectAccountToAddFragment_ViewBinding extends SelectAccountToSignInFragment_ViewBinding {
    /**
     * Separate from the parent's private target, so each level checks and clears its own
     * reference.
     */
    private SelectAccountToAddFragment target;

    private View backButton;

    public SelectAccountToAddFragment_ViewBinding(final SelectAccountToAddFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookup followed by castView, so a missing view or one that is not an ImageView
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        backButton = view;
        view.setOnClickListener(new BackClickListener(this, target));

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectAccountToAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;

        backButton.setOnClickListener(null);
        backButton = null;

        // Runs last, so a repeated unbind throws here before the parent's views are touched again.
        super.unbind();
    }
}
