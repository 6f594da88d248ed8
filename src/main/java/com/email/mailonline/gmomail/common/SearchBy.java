package com.email.mailonline.gmomail.common;

/**
 * The fields a search matches: ALL matches sender, recipients and subject. RECENT is the recent
 * search list and searches like ALL.
 */
public enum SearchBy {
    ALL,
    FROM,
    TO,
    SUBJECT,
    RECENT
}
