/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.email.mailonline.gmomail.userinterface.signin.signinwithpassword.signinyahoo;

class UnusedYahooPlaceholder {}
