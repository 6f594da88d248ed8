package com.email.mailonline.gmomail.userinterface.base;

/**
 * Base of the app's dialogs: a dialog without a title bar, each subclass drawing its own.
 */
public class BaseDialogFragment extends NoTitleDialogFragment {
}
