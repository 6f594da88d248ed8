/*
 * Holds the provider table as one JSON text whose top-level key "providers" matches the field of
 * EmailProvidersWrapper. Each entry gives the sign-in account type, domain patterns, and IMAP and
 * SMTP host, port and security.
 */
package com.email.mailonline.gmomail.data.entity;

/**
 * The built-in copy of assets/providers.json, used when the asset can't be read.
 */
public class EmailServiceProviders {

    /**
     * The ports follow the usual pairing: 993 for IMAP over SSL, 465 for SMTP over SSL and 587 for
     * SMTP with STARTTLS. Domain patterns are regular expressions, so "outlook.[a-z.]+" also
     * matches "outlook.co.uk". The exchange entry lists no domains and shares accountType 2 with
     * outlook. Only gmail, exchange, outlook and hotmail set savesSent to true.
     */
    public static final String providers = "{\"providers\":["
            + "{\"id\":\"gmail\",\"name\":\"Gmail\",\"accountType\":1,\"domainMatch\":[\"gmail.com\",\"googlemail.com\"],\"imapHost\":\"imap.gmail.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp.gmail.com\",\"smtpPort\":465,\"smtpSecurity\":\"ssl\",\"savesSent\":true},"
            + "{\"id\":\"exchange\",\"name\":\"Exchange\",\"accountType\":2,\"imapHost\":\"outlook.office365.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp.office365.com\",\"smtpPort\":587,\"smtpSecurity\":\"starttls\",\"savesSent\":true},"
            + "{\"id\":\"outlook\",\"name\":\"Outlook\",\"accountType\":2,\"domainMatch\":[\"outlook.com\",\"outlook.[a-z.]+\",\"live.com\",\"live.[a-z.]+\",\"msn.com\"],\"imapHost\":\"outlook.office365.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp-mail.outlook.com\",\"smtpPort\":587,\"smtpSecurity\":\"starttls\",\"savesSent\":true},"
            + "{\"id\":\"hotmail\",\"name\":\"Hotmail\",\"accountType\":4,\"domainMatch\":[\"hotmail.com\",\"hotmail.[a-z.]+\"],\"imapHost\":\"outlook.office365.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp-mail.outlook.com\",\"smtpPort\":587,\"smtpSecurity\":\"starttls\",\"savesSent\":true},"
            + "{\"id\":\"yandex\",\"name\":\"Yandex\",\"accountType\":3,\"domainMatch\":[\"yandex.ru\",\"yandex.com\",\"yandex.[a-z.]+\",\"ya.ru\"],\"imapHost\":\"imap.yandex.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp.yandex.com\",\"smtpPort\":465,\"smtpSecurity\":\"ssl\",\"savesSent\":false},"
            + "{\"id\":\"yahoo\",\"name\":\"Yahoo\",\"accountType\":5,\"domainMatch\":[\"yahoo.com\",\"yahoo.[a-z.]+\",\"ymail.com\",\"rocketmail.com\"],\"imapHost\":\"imap.mail.yahoo.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp.mail.yahoo.com\",\"smtpPort\":465,\"smtpSecurity\":\"ssl\",\"savesSent\":false},"
            + "{\"id\":\"aol\",\"name\":\"AOL\",\"accountType\":6,\"domainMatch\":[\"aol.com\",\"aol.[a-z.]+\",\"aim.com\"],\"imapHost\":\"imap.aol.com\",\"imapPort\":993,\"imapSecurity\":\"ssl\",\"smtpHost\":\"smtp.aol.com\",\"smtpPort\":465,\"smtpSecurity\":\"ssl\",\"savesSent\":false}"
            + "]}";
}
