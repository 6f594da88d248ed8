package com.email.mailonline.gmomail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import mail.imap.sync.AbstractMailRepository;

/**
 * The local mail server of tests and of the start command: GreenMail's IMAP (3143) and SMTP (3025)
 * on 127.0.0.1, with every provider host of the app pointed at it.
 */
public final class LocalMailServer {

    private LocalMailServer() {
    }

    /**
     * GreenMail's jakarta mail and the app's javax.mail both list content handlers in
     * META-INF/mailcap; each side is given its own, so neither parses with the other's classes.
     */
    private static void splitContentHandlers() {
        jakarta.activation.MailcapCommandMap jakartaMap = new jakarta.activation.MailcapCommandMap();
        javax.activation.MailcapCommandMap javaxMap = new javax.activation.MailcapCommandMap();
        for (String type : new String[]{"text/plain;;text_plain", "text/html;;text_html", "text/xml;;text_xml",
                "multipart/*;;multipart_mixed", "message/rfc822;;message_rfc822"}) {
            String[] parts = type.split(";;");
            jakartaMap.addMailcap(parts[0] + ";; x-java-content-handler=org.eclipse.angus.mail.handlers." + parts[1]);
            javaxMap.addMailcap(parts[0] + ";; x-java-content-handler=com.sun.mail.handlers." + parts[1]);
        }
        jakarta.activation.CommandMap.setDefaultCommandMap(jakartaMap);
        javax.activation.CommandMap.setDefaultCommandMap(javaxMap);
    }

    /** Starts GreenMail and points the app's provider hosts and ports at it. */
    public static GreenMail start() {
        splitContentHandlers();
        System.setProperty(AbstractMailRepository.HOST_OVERRIDE, "127.0.0.1");
        System.setProperty(AbstractMailRepository.IMAP_PORT_OVERRIDE, String.valueOf(ServerSetupTest.IMAP.getPort()));
        System.setProperty(AbstractMailRepository.SMTP_PORT_OVERRIDE, String.valueOf(ServerSetupTest.SMTP.getPort()));
        GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP_IMAP);
        greenMail.start();
        return greenMail;
    }

    /** Stops GreenMail and gives the provider hosts back. */
    public static void stop(GreenMail greenMail) {
        greenMail.stop();
        System.clearProperty(AbstractMailRepository.HOST_OVERRIDE);
        System.clearProperty(AbstractMailRepository.IMAP_PORT_OVERRIDE);
        System.clearProperty(AbstractMailRepository.SMTP_PORT_OVERRIDE);
    }
}
