/*
 * Sign-in state shared across the activity: email carries an address to the Google screen, and the
 * saved fields hold failed credentials; all start empty.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

public class SignInViewModel extends AndroidViewModel {
    public String email;
    public String savedEmail;
    public String savedPassword;

    public SignInViewModel(Application app) {
        super(app);
        email = "";
        savedEmail = "";
        savedPassword = "";
    }
}
