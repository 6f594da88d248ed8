package com.email.mailonline.gmomail.common;

/**
 * Filter of the mail list: every mail, unread ones, flagged ones or the ones with attachments.
 */
public enum FilterType {
    ALL,
    UN_READ,
    FLAGGED,
    WITH_ATTACHMENTS
}
