/*
 * Connects ManualSignInConfigsFragment to its layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches debounced listeners to the back and
 * sign-in buttons, both of which route to onViewClicked. unbind reverses all of this; the fragment
 * calls it from onDestroyView through its Unbinder.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinothermail;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.userinterface.signin.customview.SigningInView;

public class ManualSignInConfigsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private ManualSignInConfigsFragment target;

  /**
   * Kept so that unbind can detach the listeners after the fragment's own fields have been
   * cleared.
   */
  private View backButtonView;

  private View signInButtonView;

  public ManualSignInConfigsFragment_ViewBinding(final ManualSignInConfigsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted name only labels that error.
    target.tvLoginFailed = Utils.findRequiredViewAsType(source, R.id.tv_login_failed, "field 'tvLoginFailed'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", TextInputEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
    target.edtImapHost = Utils.findRequiredViewAsType(source, R.id.edt_host, "field 'edtImapHost'", TextInputEditText.class);
    target.edtImapPort = Utils.findRequiredViewAsType(source, R.id.edt_port, "field 'edtImapPort'", TextInputEditText.class);
    target.edtSmtpHost = Utils.findRequiredViewAsType(source, R.id.edt_out_host, "field 'edtSmtpHost'", TextInputEditText.class);
    target.edtSmtpPort = Utils.findRequiredViewAsType(source, R.id.edt_out_port, "field 'edtSmtpPort'", TextInputEditText.class);
    target.swSSL = Utils.findRequiredViewAsType(source, R.id.sw_ssl, "field 'swSSL'", SwitchCompat.class);
    target.swStartTls = Utils.findRequiredViewAsType(source, R.id.sw_start_tls, "field 'swStartTls'", SwitchCompat.class);
    target.splashScreenView = Utils.findRequiredViewAsType(source, R.id.signing_in_view, "field 'splashScreenView'", SigningInView.class);
    target.tvFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvFragmentTitle'", TextView.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'textInputEmail'", TextInputLayout.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'textInputPassword'", TextInputLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The local view is reused for both buttons, and each button is also stored in a field so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onViewClicked'");
    signInButtonView = view;
    view.setOnClickListener(new SignInClickListener(this, target));
  }

  @Override
  public void unbind() {
    ManualSignInConfigsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fails for every later call.
    this.target = null;

    target.tvLoginFailed = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtImapHost = null;
    target.edtImapPort = null;
    target.edtSmtpHost = null;
    target.edtSmtpPort = null;
    target.swSSL = null;
    target.swStartTls = null;
    target.splashScreenView = null;
    target.tvFragmentTitle = null;
    target.textInputEmail = null;
    target.textInputPassword = null;
    target.nestedScrollView = null;

    // Removing the listeners drops their references to this binding and the fragment, so a button
    // that outlives the fragment does not keep it alive.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
