package com.email.mailonline.gmomail.data.entity;

import java.util.List;

/**
 * The mail providers of assets/providers.json: for each, the e-mail domains it serves (regular
 * expressions) and its IMAP and SMTP servers. Security is "ssl", "starttls" or "none".
 */
public class EmailProvidersWrapper {

    private List<Provider> providers;

    public List<Provider> getProviders() {
        return providers;
    }

    public static class Provider {
        public String id;
        public String name;
        // the account type the sign-in screens give this provider
        public int accountType;
        public List<String> domainMatch;
        public String imapHost;
        public int imapPort;
        public String imapSecurity;
        public String smtpHost;
        public int smtpPort;
        public String smtpSecurity;
        // true when the server itself keeps a copy of each sent mail in the Sent folder
        public boolean savesSent;
    }
}
