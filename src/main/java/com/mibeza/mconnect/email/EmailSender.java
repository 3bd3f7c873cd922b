/*
 * Collects credentials, addresses, subject and body through setters, then sends them as one
 * plain-text JavaMail message. send() builds a fresh Session on every call. The Authenticator
 * reads mUser and mPass only when the connection asks for them, so all setters except setCC must
 * be called before send.
 */
package com.mibeza.mconnect.email;

import com.mibeza.mconnect.core.util.Constants;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one plain-text mail over SMTP with SSL and authentication, to Constants' SMTP host and
 * port.
 */
public class EmailSender {
    private String mUser;
    private String mPass;
    /**
     * Required: send turns each entry into an InternetAddress, so a null array or a malformed
     * address stops the send with an exception.
     */
    private String[] mTo;
    /**
     * Optional; when it is null, no CC header is set.
     */
    private String[] mCC;
    private String mFrom;
    private String mSubject;
    private String mBody;

    public void setUser(String user) {
        mUser = user;
    }

    public void setPass(String pass) {
        mPass = pass;
    }

    public void setTo(String[] to) {
        mTo = to;
    }

    public void setCC(String[] cc) {
        mCC = cc;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setBody(String body) {
        mBody = body;
    }

    /**
     * Returns true once the server has taken the mail; a refusal throws MessagingException.
     */
    public boolean send() throws MessagingException {
        // Host and port come from Constants, so every instance sends through the same server;
        // ssl.enable opens the connection over SSL from the start.
        Properties props = new Properties();
        props.put("mail.smtp.host", Constants.DEFAULT_SMTP_HOST);
        props.put("mail.smtp.port", Constants.DEFAULT_SMTP_PORT);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.ssl.enable", "true");

        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(mUser, mPass);
            }
        });

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(mFrom));
        message.setRecipients(Message.RecipientType.TO, toAddresses(mTo));
        if (mCC != null) {
            message.setRecipients(Message.RecipientType.CC, toAddresses(mCC));
        }
        message.setSubject(mSubject);
        message.setText(mBody);
        // Transport.send connects, authenticates through the Session's Authenticator and closes
        // the connection. Any failure throws, so the true below is reached only on success.
        Transport.send(message);
        return true;
    }

    /**
     * Converts the entries in order. A malformed entry throws AddressException, which is a
     * MessagingException, and an empty array gives an empty result.
     */
    private static InternetAddress[] toAddresses(String[] addresses) throws MessagingException {
        InternetAddress[] result = new InternetAddress[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            result[i] = new InternetAddress(addresses[i]);
        }
        return result;
    }
}
