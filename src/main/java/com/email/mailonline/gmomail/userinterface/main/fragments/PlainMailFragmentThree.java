/*
 * MailFragment subclass with no members of its own; it behaves as MailFragment does.
 */
package com.email.mailonline.gmomail.userinterface.main.fragments;

import com.email.mailonline.gmomail.userinterface.main.MailFragment;

public class PlainMailFragmentThree extends MailFragment {
}
