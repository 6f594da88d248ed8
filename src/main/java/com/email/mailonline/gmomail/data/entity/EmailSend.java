package com.email.mailonline.gmomail.data.entity;

/**
 * The outcome of sending a mail, posted on the event bus.
 */
public class EmailSend {
    public long timeSend;
    public boolean isSuccess;
}
