package com.email.mailonline.gmomail.data.entity;

/**
 * A change made to a mail while offline (read, flag, move), kept until it reaches the server.
 */
public class EmailAction {
    // 0 lets SQLite assign the id.
    public int emailActionID;
    public String emailId;
    public int action;
    public boolean isRead;
    public boolean isFlagged;
    public String fromFolder;
    public String toFolder;
    public long createTime;
    public String accountEmail;
}
