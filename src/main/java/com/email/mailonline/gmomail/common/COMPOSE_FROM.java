package com.email.mailonline.gmomail.common;

/**
 * Where the compose screen was opened from; the type is the int handed to the mail service.
 */
public enum COMPOSE_FROM {
    MAIN(1),
    MAIL_DETAIL(2);

    private final int type;

    COMPOSE_FROM(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
