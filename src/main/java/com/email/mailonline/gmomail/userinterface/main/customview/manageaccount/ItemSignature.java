/*
 * Custom view showing one account's email and an editable signature. setAccount fills both fields
 * and keeps the account. getAccount writes the current text back into that same account object
 * before returning it, while getSignature only reads the text.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.customview.BaseCustomView;

public class ItemSignature extends BaseCustomView {
    TextView tvEmail;
    EditText etSignature;

    private Account account;

    public ItemSignature(Context context) {
        super(context);
    }

    public ItemSignature(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_signature;
    }

    @Override
    protected void setupViews() {

    }

    /**
     * Requires a prior setAccount call, otherwise account is null; the stored object itself is
     * changed.
     */
    public Account getAccount() {
        account.setSignature(etSignature.getText().toString());
        return account;
    }

    public String getSignature(){
        return etSignature.getText().toString();
    }

    /**
     * The account must be non-null, and the views must be bound before this call.
     */
    public void setAccount(Account account) {
        this.account = account;
        tvEmail.setText(account.getAccountEmail());
        etSignature.setText(account.getSignature());
    }
}
