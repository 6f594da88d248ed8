/*
 * Abstract activity base that declares sign-in for an Account and purchase of an item by id for
 * subclasses to implement.
 */
package com.email.mailonline.gmomail.userinterface.signin.presenter;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;

public abstract class SignInPresenter extends BaseActivity {

    public abstract void signIn(Account account);

    public abstract void purchaseItem(String id);
}
