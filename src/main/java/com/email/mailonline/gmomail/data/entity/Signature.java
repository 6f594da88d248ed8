package com.email.mailonline.gmomail.data.entity;

/**
 * One row of the Signature table: the signature of one account.
 */
public class Signature {
    public String accountEmail;
    public String signature;
}
