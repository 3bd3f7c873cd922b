/*
 * Plain holder for one outgoing mail with a single recipient string; the setters store values
 * without checks, so any field may be null.
 */
package com.mibeza.mconnect.email.model;

/**
 * A mail to send: subject, body and the one recipient.
 */
public class MailMessage {
    private String subject;
    private String body;
    private String mailTo;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMailTo() {
        return mailTo;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }
}
