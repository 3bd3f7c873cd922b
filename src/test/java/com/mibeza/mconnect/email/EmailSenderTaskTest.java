/*
 * Checks that EmailSenderTask delivers a MailMessage over SMTPS to a GreenMail server started on
 * the app's default SMTP port for each test. The task sets the sender and a Cc address itself, so
 * the test gives only the subject, body and recipient and then checks all four headers on the mail
 * that arrives.
 */
package com.mibeza.mconnect.email;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.email.model.MailMessage;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** GreenMail's SSL server socket asks for cipher suites that Robolectric's Conscrypt lacks. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EmailSenderTaskTest extends AppTestCase {

    private GreenMail smtp;

    @Before
    public void startSmtp() {
        // The app's own port constant lets the task reach this server unchanged, and disabled
        // authentication accepts whatever login the task sends.
        smtp = new GreenMail(new ServerSetup(Integer.parseInt(Constants.DEFAULT_SMTP_PORT), null, ServerSetup.PROTOCOL_SMTPS))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
    }

    @After
    public void stopSmtp() {
        // Stopping after each test frees the port for the next test that binds it.
        smtp.stop();
    }

    @Test
    public void theMailReachesTheSmtpServerOverSsl() throws Exception {
        MailMessage message = new MailMessage();
        message.setSubject("Query_Session: Keynote");
        message.setBody("When does it start?");
        message.setMailTo("sessions@conference.example");

        // The send completes asynchronously, so the test polls for delivery instead of checking
        // right after execute.
        new EmailSenderTask(RuntimeEnvironment.getApplication(), message).execute();

        // GreenMail stores one copy per recipient, one for To and one for Cc, so a single send
        // gives 2 messages; the headers are the same on both, so index 0 is checked.
        waitFor("the mail", () -> smtp.getReceivedMessages().length == 2);
        MimeMessage received = smtp.getReceivedMessages()[0];
        assertEquals("Query_Session: Keynote", received.getSubject());
        assertEquals("event.queries@mail.example", received.getFrom()[0].toString());
        assertEquals("sessions@conference.example", received.getRecipients(MimeMessage.RecipientType.TO)[0].toString());
        assertEquals("event.desk@company.example", received.getRecipients(MimeMessage.RecipientType.CC)[0].toString());
    }
}
