/*
 * Fixed list of five email domain names, exposed as an interface constant.
 */
package app.util;

public interface EmailDomains {
    String[] domains = {
        "gmail.com", "yandex.com", "mail.ru",
        "o365.one", "hushmail.com"
    };
}
