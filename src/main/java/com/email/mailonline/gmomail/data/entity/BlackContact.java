package com.email.mailonline.gmomail.data.entity;

/**
 * A sender whose mails an account hides from dateLong on; one row of the BlackContact table.
 */
public class BlackContact {
    // One row per account and sender.
    public String primaryKey;
    public String blackEmail;
    public String accountEmail;
    public long dateLong;

    public BlackContact(String blackEmail, String accountEmail, long dateLong) {
        this.primaryKey = accountEmail + "_" + blackEmail;
        this.blackEmail = blackEmail;
        this.accountEmail = accountEmail;
        this.dateLong = dateLong;
    }
}
