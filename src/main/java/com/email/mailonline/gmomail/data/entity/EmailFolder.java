package com.email.mailonline.gmomail.data.entity;

/**
 * A mail folder of an account. folderType: inbox 1, sent 2, draft 3, spam 4, trash 5, outbox 6,
 * other 7. Kept as JSON in the account's listAnotherFolder column.
 */
public class EmailFolder {
    public String displayName;
    public String fullName;
    public String apiName;
    public String parentName;
    public String attributes;
    public int folderType;

    public EmailFolder(String displayName, String fullName, String apiName, String parentName,
                       String attributes, int folderType) {
        this.displayName = displayName;
        this.fullName = fullName;
        this.apiName = apiName;
        this.parentName = parentName;
        this.attributes = attributes;
        this.folderType = folderType;
    }
}
