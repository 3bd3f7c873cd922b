/*
 * Robolectric tests for the two screens that send feedback on a session: ReviewActivity posts a
 * rating with a comment, and QueryActivity posts a typed question. The start helper first stores
 * the fixture user, since the posted userId, 101, comes from that stored user. It can also pass
 * the event id, event name and speaker id extras that both screens show and send. The tests then
 * read what the stub ConferenceServer recorded and which toast each screen shows for success, a
 * server error and a stopped server.
 */
package com.mibeza.mconnect.events.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.StartApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ConferenceServer;

public class ReviewAndQueryActivityTest extends AppTestCase {

    /** Starts the screen for the logged-in Asha. */
    private <T extends Activity> T start(Class<T> type, boolean withExtras) {
        StartApp.storeUser(server.user("asha.rao@mail.example"));
        Intent intent = new Intent();
        // Without these extras the screens have no event or speaker to send, which the query test
        // relies on.
        if (withExtras) {
            intent.putExtra("eventid", "15").putExtra("eventname", "Moving Core Systems to the Cloud")
                    .putExtra("speakerid", "203");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void reviewActivitySendsTheRatingAndComment() {
        ReviewActivity review = start(ReviewActivity.class, true);
        assertEquals("Moving Core Systems to the Cloud",
                ((TextView) review.findViewById(R.id.tvsessionreviewtopic)).getText().toString());

        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(3f);
        ((EditText) review.findViewById(R.id.editTextDialogUserInput)).setText("Good migration stories");
        review.findViewById(R.id.btn_submit).performClick();

        waitFor("the feedback", () -> server.feedback().size() == 1);
        JsonObject feedback = server.feedback().get(0);
        // The RatingBar's float 3f arrives as the string "3.0", and eventId and speakerId are the
        // intent extras passed through unchanged.
        assertEquals("3.0", feedback.get("rating").getAsString());
        assertEquals("Good migration stories", feedback.get("comments").getAsString());
        assertEquals("15", feedback.get("eventId").getAsString());
        assertEquals("203", feedback.get("speakerId").getAsString());
        assertEquals("101", feedback.get("userId").getAsString());
        waitFor("the answer", () -> "on Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void queryActivitySendsTheTypedQueryOnlyWhenStartedWithItsExtras() {
        QueryActivity bare = start(QueryActivity.class, false);
        ((EditText) bare.findViewById(R.id.editTextDialogUserInput)).setText("Lost query");
        // performClick returns false when no click listener ran, so a QueryActivity started
        // without its extras never wires its submit button.
        assertFalse(bare.findViewById(R.id.btn_submit).performClick());

        QueryActivity query = start(QueryActivity.class, true);
        assertEquals("Moving Core Systems to the Cloud",
                ((TextView) query.findViewById(R.id.tvEventInfo)).getText().toString());
        ((EditText) query.findViewById(R.id.editTextDialogUserInput)).setText("How long did the move take?");
        assertTrue(query.findViewById(R.id.btn_submit).performClick());

        waitFor("the answer", () -> "on Success".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the success toast, so by then exactly one query must have been recorded.
        assertEquals(1, server.queries().size());
        JsonObject sent = server.queries().get(0);
        assertEquals("How long did the move take?", sent.get("query").getAsString());
        assertEquals("15", sent.get("eventId").getAsString());
        assertEquals("203", sent.get("speakerId").getAsString());
        assertEquals("101", sent.get("userId").getAsString());
    }

    @Test
    public void aReviewOrQueryThatIsNotSavedSaysSo() {
        server.failWith(500);
        // The 500 is set before the screen is built and holds for every later request until the
        // server is stopped.
        ReviewActivity review = start(ReviewActivity.class, true);
        review.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "onFailure".equals(ShadowToast.getTextOfLatestToast()));

        // Each wait reads the latest toast, so clearing it keeps the previous onFailure from
        // satisfying the next wait early.
        ShadowToast.reset();
        QueryActivity query = start(QueryActivity.class, true);
        ((EditText) query.findViewById(R.id.editTextDialogUserInput)).setText("How long did the move take?");
        query.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "onFailure".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        // With the server stopped, requests fail to connect instead of getting an error status.
        // Both screens still answer with the same onFailure toast, and the earlier activities are
        // reused since they are still live.
        ConferenceServer.stop();
        review.findViewById(R.id.btn_submit).performClick();
        waitFor("the failure", () -> "onFailure".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        query.findViewById(R.id.btn_submit).performClick();
        waitFor("the failure", () -> "onFailure".equals(ShadowToast.getTextOfLatestToast()));
    }
}
