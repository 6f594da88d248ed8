package com.email.mailonline.gmomail.data.entity;

/**
 * A mail deleted locally, kept until the delete reaches the server.
 */
public class EmailDelete {
    // 0 lets SQLite assign the id.
    public int emailDeleteID;
    public String emailId;
    public String accountEmail;
    public String apiFolder;
    public long deleteTime;
}
