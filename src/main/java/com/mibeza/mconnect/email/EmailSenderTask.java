/*
 * Sends one email on a background thread through EmailSender. The recipient, subject and body come
 * from the MailMessage given to the constructor, while the sender account and one copy-to address
 * are fixed. doInBackground returns whether the send succeeded, and onPostExecute only logs that
 * result.
 */
package com.mibeza.mconnect.email;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.email.model.MailMessage;

public class EmailSenderTask extends AsyncTask<Object, Void, Boolean> {
    private final String TAG = EmailSenderTask.class.getSimpleName();
    private static String TEXT_SEPARATOR = "|";
    private Context context;
    private MailMessage mMessage;

    public EmailSenderTask(Context context, MailMessage msg) {
        this.context = context;
        this.mMessage = msg;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        boolean sendStatus = false;
        EmailSender sender = new EmailSender();
        sender.setUser("event.queries@mail.example");
        sender.setPass(Helper.decryptString("zRkt1Vp75FC7s+CZs8YxwQ==\n"));

        String[] toArr = {mMessage.getMailTo()};
        String [] toCC = {"event.desk@company.example"};
        sender.setTo(toArr);
        sender.setFrom("event.queries@mail.example");
        String subject = mMessage.getSubject();
        String emailBody = mMessage.getBody();

        sender.setSubject(subject);
        sender.setBody(emailBody);
        sender.setCC(toCC);
        // Any exception from send() is printed and swallowed, leaving sendStatus false, so a
        // failed send shows up only as a false result.
        try {
            sendStatus = sender.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendStatus;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d("TAG", "result = " + result);
    }


}
