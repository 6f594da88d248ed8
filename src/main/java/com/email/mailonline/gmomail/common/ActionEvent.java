package com.email.mailonline.gmomail.common;

/**
 * An action on one or more mails. READ and FLAGGED toggle the state of the mails, SPAM marks as
 * spam or, in the spam folder, back as not spam. MORE only opens the menu of further actions.
 */
public enum ActionEvent {
    READ,
    FLAGGED,
    DELETE,
    MOVE,
    SPAM,
    REPLY,
    FORWARD,
    MORE
}
