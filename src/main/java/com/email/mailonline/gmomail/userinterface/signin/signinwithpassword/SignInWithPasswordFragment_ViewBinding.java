/*
 * Binds the password sign-in layout to SignInWithPasswordFragment. The constructor looks up each
 * view, stores it in the fragment's fields and puts a debounced click listener on five of them,
 * all routed to onViewClicked. unbind reverses this by nulling the fragment's fields and removing
 * those listeners, and it can run only once. The fragment keeps the instance as the Unbinder
 * returned by ButterKnife.bind.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.signin.customview.SigningInView;

public class SignInWithPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect a second call.
     */
    private SignInWithPasswordFragment target;
    /**
     * Views that hold click listeners, kept so unbind can detach them; each listener holds this
     * binding and the fragment.
     */
    private View emailView;
    private View passwordView;
    private View signInView;
    private View cantSignInView;
    private View backView;

    public SignInWithPasswordFragment_ViewBinding(SignInWithPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.edt_email, "field 'edtEmail' and method 'onViewClicked'");
        target.edtEmail = Utils.castView(view, R.id.edt_email, "field 'edtEmail'", TextInputEditText.class);
        emailView = view;
        view.setOnClickListener(new EmailFieldClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onViewClicked'");
        target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
        passwordView = view;
        view.setOnClickListener(new PasswordFieldClickListener(this, target));
        target.tvLoginFailed = Utils.findRequiredViewAsType(source, R.id.tv_login_failed, "field 'tvLoginFailed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
        target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", TextView.class);
        signInView = view;
        view.setOnClickListener(new SignInButtonClickListener(this, target));
        target.signingInView = Utils.findRequiredViewAsType(source, R.id.signing_in_view, "field 'signingInView'", SigningInView.class);
        // tvManualConfigs gets no listener here; setupListeners attaches one.
        target.tvManualConfigs = Utils.findRequiredViewAsType(source, R.id.tv_manual_configs, "field 'tvManualConfigs'", TextView.class);
        target.tvFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvFragmentTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cant_sign_in, "field 'tvCantSignIn' and method 'onViewClicked'");
        target.tvCantSignIn = Utils.castView(view, R.id.tv_cant_sign_in, "field 'tvCantSignIn'", TextView.class);
        cantSignInView = view;
        view.setOnClickListener(new CantSignInClickListener(this, target));
        // Optional lookup: returns null rather than throwing when text_input_email is absent.
        target.textInputEmail = Utils.findOptionalViewAsType(source, R.id.text_input_email, "field 'textInputEmail'", TextInputLayout.class);
        target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'textInputPassword'", TextInputLayout.class);
        // The back button gets only a listener and is not stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        SignInWithPasswordFragment target = this.target;
        if (target == null) {
            // A second unbind throws rather than reaching the views that were already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtEmail = null;
        target.edtPassword = null;
        target.tvLoginFailed = null;
        target.btnSignIn = null;
        target.signingInView = null;
        target.tvManualConfigs = null;
        target.tvFragmentTitle = null;
        target.tvCantSignIn = null;
        target.textInputEmail = null;
        target.textInputPassword = null;

        // Removing the listeners drops the views' references to this binding and the fragment.
        emailView.setOnClickListener(null);
        emailView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        cantSignInView.setOnClickListener(null);
        cantSignInView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
