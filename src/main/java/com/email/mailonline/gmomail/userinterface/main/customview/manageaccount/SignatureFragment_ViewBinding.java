/*
 * Binds SignatureFragment's views to its fields. It attaches a checked-change listener to the
 * signature switch and click listeners to the back button and the root view, each built from this
 * binding and the fragment. The raw views are kept so that unbind can detach those listeners after
 * the fragment's fields are nulled. unbind may run only once.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.mailonline.gmomail.R;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment fragment;

  private View viewSwAllSignature;

  private View viewBtnBack;

  private View viewRoot;

  public SignatureFragment_ViewBinding(final SignatureFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // The view with id item_choosed must be an ItemSignature, or the lookup fails with a message
    // that names the field.
    fragment.itemSignature = Utils.findRequiredViewAsType(source, R.id.item_choosed, "field 'itemSignature'", ItemSignature.class);
    fragment.llSignature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_all_signature, "field 'swAllSignature' and method 'onCheckedChanged'");
    fragment.swAllSignature = Utils.castView(view, R.id.sw_all_signature, "field 'swAllSignature'", SwitchCompat.class);
    viewSwAllSignature = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SignatureCheckedListener(this, fragment));
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvTitle'", TextView.class);
    fragment.llSignatureAll = Utils.findRequiredViewAsType(source, R.id.ll_signature_all, "field 'llSignatureAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new SignatureBackClickListener(this, fragment));
    // The root view gets a click listener but no fragment field, so viewRoot is its only stored
    // reference.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new SignatureRootClickListener(this, fragment));
  }

  @Override
  public void unbind() {
    SignatureFragment fragment = this.fragment;
    // A repeated unbind finds fragment already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The fields are cleared first. The listeners are then reached through the kept views, not
    // through the fragment fields that were just nulled.
    fragment.itemSignature = null;
    fragment.llSignature = null;
    fragment.swAllSignature = null;
    fragment.tvTitle = null;
    fragment.llSignatureAll = null;

    ((CompoundButton) viewSwAllSignature).setOnCheckedChangeListener(null);
    viewSwAllSignature = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
