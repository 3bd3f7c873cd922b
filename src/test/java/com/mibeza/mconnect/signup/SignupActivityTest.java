/*
 * Robolectric tests for the three signup flows (Techm user, invitee and normal). Each flow is a
 * SignupActivity subclass whose steps end by sending the user's details to the test server and
 * opening the dashboard. start builds a flow with the user's server record as JSON in the intent,
 * the helpers fill each step and tap Next, and opened waits until the activity finishes before
 * taking the started intent. photo puts a small PNG behind the camera.image property and grants
 * camera and storage permissions, so the chooser can return it. The @After method tears the flow
 * down and clears sticky EventBus events, so nothing reaches the next test.
 */
package com.mibeza.mconnect.signup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.invitee.InviteeSignupActivity;
import com.mibeza.mconnect.signup.normal.NormalUserSignupActivity;
import com.mibeza.mconnect.signup.techm.TechmUserSignupActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ConferenceServer;

public class SignupActivityTest extends AppTestCase {

    /**
     * Kept so a test can recreate or tear down the same activity; activity is read again from it
     * after a recreate.
     */
    private ActivityController<? extends SignupActivity> controller;
    private SignupActivity activity;

    /** Stops the flow, so that its subscribers and sticky user don't reach later tests. */
    @After
    public void stop() {
        System.clearProperty("camera.image");
        // Every test sets controller before this runs, by start or by building a flow directly.
        controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Starts a signup activity as LoginActivity does, with the user's JSON (none for normal signup). */
    private void start(Class<? extends SignupActivity> type, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // null is for normal signup, which starts from an empty form; the other flows get the
        // server record without its password, as a JSON string extra.
        if (email != null) {
            JsonObject user = server.user(email);
            user.remove("password");
            intent.putExtra("user", user.toString());
        }
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    /** A click, then the main looper runs: fragment changes land and ButterKnife takes the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private void fillMoreInfoAndGoOn() {
        type(R.id.etMobile, "9800012345");
        type(R.id.etAddress, "4 Park Street");
        type(R.id.etCity, "Mumbai");
        type(R.id.etState, "Maharashtra");
        type(R.id.etCountry, "India");
        type(R.id.etUserSummary, "Runs delivery teams.");
        click(R.id.btnNext);
    }

    /** The screen the flow opens once the server has taken the update. */
    private Intent opened() {
        // The activity finishing signals that the server took the update and the next screen was
        // started.
        waitFor("the dashboard", activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The image that the camera and gallery give, with both permissions granted. */
    private static File photo() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // A 4 by 4 image is enough to give a file whose name and byte length the uploaded form can
        // be compared with.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("camera.image", photo.getAbsolutePath());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return photo;
    }

    /** Picks the photo from the open chooser and waits until the preview shows it. */
    private void choosePhoto(int source) {
        ImageView preview = (ImageView) activity.findViewById(R.id.ivProfilePic);
        // The drawable before the pick is kept to spot the change; the wait compares by reference,
        // so any new drawable ends it.
        Drawable placeholder = preview.getDrawable();
        // The chooser is the latest dialog, a MaterialDialog; source is the id of its camera or
        // gallery option.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(source));
        waitFor("the photo", () -> preview.getDrawable() != placeholder);
    }

    /** The password step with a valid password. */
    private void setPasswordAndGoOn() {
        // Meets the password rules; the normal-user test shows that one without a special
        // character is refused.
        type(R.id.etPassword, "Secret@12");
        type(R.id.etConfirmPassword, "Secret@12");
        click(R.id.btnNext);
    }

    /** Normal signup's basic step with this email. */
    private void fillBasicAndGoOn(String email) {
        type(R.id.etFirstName, "Priya");
        type(R.id.etLastName, "Nair");
        type(R.id.etEmail, email);
        type(R.id.etOrganisation, "Tailspin Toys");
        type(R.id.etDesignation, "Engineer");
        click(R.id.btnNext);
    }

    private static void assertRegisteredInPrefs(int userId) {
        // Both the stored user id and the user JSON saved in prefs are checked;
        // isUserRegistrationComplete must read "1".
        assertEquals(userId, Prefs.getInt("userId", 0));
        assertEquals("1", new Gson().fromJson(Prefs.getString("user", ""), User.class).isUserRegistrationComplete());
    }

    @Test
    public void techmUserSignsUpWithAPhotoTakenAtTheBasicStep() throws Exception {
        File photo = photo();
        start(TechmUserSignupActivity.class, "vikram.shah@company.example");

        assertEquals("Vikram", field(R.id.etFirstName).getText().toString());
        assertEquals("Company Example", field(R.id.etOrganisation).getText().toString());
        // An empty first name stops the step with an error on the field, and the next step's
        // mobile field never appears.
        type(R.id.etFirstName, "");
        click(R.id.btnNext);
        assertEquals("Please enter first name", String.valueOf(field(R.id.etFirstName).getError()));
        assertNull(activity.findViewById(R.id.etMobile));

        type(R.id.etFirstName, "Vikram");
        click(R.id.upload_pic);
        choosePhoto(R.id.chooseCamera);
        click(R.id.btnNext);
        fillMoreInfoAndGoOn();

        assertEquals(Dashboard1Activity.class.getName(), opened().getComponent().getClassName());
        // The last multipart update carries the user's id, the typed fields and the photo, matched
        // by file name and byte length.
        ConferenceServer.Form form = server.lastUpdateForm();
        assertEquals("102", form.getFields().get("UserId"));
        assertEquals("Vikram", form.getFields().get("FirstName"));
        assertEquals("Mumbai", form.getFields().get("City"));
        assertEquals(photo.getName(), form.getFileName());
        assertEquals(photo.length(), form.getFileSize());
        assertRegisteredInPrefs(102);
    }

    @Test
    public void aPrefilledFemaleGenderIsSentWithoutATap() {
        JsonObject vikram = server.user("vikram.shah@company.example");
        vikram.remove("password");
        // The gender comes only from the record in the intent; no gender control is tapped, yet
        // the form must carry Female.
        vikram.addProperty("gender", "Female");
        controller = Robolectric.buildActivity(TechmUserSignupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TechmUserSignupActivity.class).putExtra("user", vikram.toString())).setup();
        activity = controller.get();

        click(R.id.btnNext);
        fillMoreInfoAndGoOn();

        opened();
        assertEquals("Female", server.lastUpdateForm().getFields().get("Gender"));
    }

    @Test
    public void normalSignupRecreatedAtThePasswordStepKeepsTheStepAndTheBasicDetails() {
        start(NormalUserSignupActivity.class, null);
        fillBasicAndGoOn("priya.nair@mail.example");

        // recreate destroys and rebuilds the activity as a configuration change would; the flow
        // must return at the password step and keep the basic details for the final submit.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // No first-name field means the basic step was not shown again.
        assertNull(activity.findViewById(R.id.etFirstName));
        setPasswordAndGoOn();
        fillMoreInfoAndGoOn();
        // The terms box is ticked before Skip, which submits without a photo.
        click(R.id.chkTerms);
        click(R.id.btnSkip);

        opened();
        JsonObject user = server.user("priya.nair@mail.example");
        assertEquals("Priya", user.get("firstName").getAsString());
        assertEquals("Tailspin Toys", user.get("organization").getAsString());
        assertEquals("Mumbai", user.get("city").getAsString());
    }

    @Test
    public void inviteeChangesThePasswordThenSignsUp() {
        start(InviteeSignupActivity.class, "meera.iyer@mail.example");

        // A wrong old password is refused with the server's toast, and the flow stays on the
        // password step.
        type(R.id.etOldPassword, "Wrong@123");
        type(R.id.etNewPassword, "Fresh@123");
        type(R.id.etConfirmPassword, "Fresh@123");
        click(R.id.btnNext);
        waitFor("the refusal", () -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.findViewById(R.id.etFirstName));

        type(R.id.etOldPassword, "Invite@123");
        click(R.id.btnNext);
        // Once the password is changed, the flow moves on to the basic step, prefilled from the
        // invitee's record, and the server stores the new password.
        waitFor("the basic step", () -> activity.findViewById(R.id.etFirstName) != null);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Fresh@123", server.user("meera.iyer@mail.example").get("password").getAsString());

        assertEquals("Meera", field(R.id.etFirstName).getText().toString());
        click(R.id.btnNext);
        fillMoreInfoAndGoOn();

        assertEquals(Dashboard1Activity.class.getName(), opened().getComponent().getClassName());
        assertEquals("103", server.lastUpdateForm().getFields().get("UserId"));
        // No photo was chosen, so the update form has no file part.
        assertFalse(server.lastUpdateForm().hasFile());
        assertRegisteredInPrefs(103);
    }

    @Test
    public void normalUserRegistersWithAPhotoAndATakenEmailIsRefused() throws Exception {
        File photo = photo();
        start(NormalUserSignupActivity.class, null);

        fillBasicAndGoOn("priya.nair@mail.example");
        // A password without one of the listed special characters is refused with an error on the
        // field.
        type(R.id.etPassword, "Password1");
        type(R.id.etConfirmPassword, "Password1");
        click(R.id.btnNext);
        assertEquals("Password must contain at least one special character (@, #, $, %)",
                String.valueOf(field(R.id.etPassword).getError()));
        setPasswordAndGoOn();
        fillMoreInfoAndGoOn();

        // Done without a photo asks first; its Skip submits, which the unticked terms stop.
        click(R.id.btnDone);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals("Please agree to the Terms & Conditions", ShadowToast.getTextOfLatestToast());
        // The registration call must never have reached the server while the terms were unticked.
        assertFalse(server.requests().contains("RegisterUserWebService/RegisterUser"));

        click(R.id.chkTerms);
        // Here the chooser is opened by tapping the preview itself, and the gallery option is
        // used.
        click(R.id.ivProfilePic);
        choosePhoto(R.id.chooseGallery);
        click(R.id.btnDone);

        assertEquals(Dashboard1Activity.class.getName(), opened().getComponent().getClassName());
        JsonObject user = server.user("priya.nair@mail.example");
        assertEquals("Secret@12", user.get("password").getAsString());
        assertEquals("Priya", user.get("firstName").getAsString());
        assertEquals("Mumbai", user.get("city").getAsString());
        assertEquals("normal", user.get("userType").getAsString());
        assertEquals(photo.getName(), server.lastUpdateForm().getFileName());
        assertEquals(photo.length(), server.lastUpdateForm().getFileSize());
        assertRegisteredInPrefs(user.get("userId").getAsInt());
        // The profile picture URL that the server now holds must serve back exactly the bytes of
        // the photo file.
        try (InputStream served = new URL(user.get("profilePicture").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Okio.buffer(Okio.source(served)).readByteArray());
        }

        // The first flow is torn down before a second one starts in the same test; the @After
        // method then stops the second.
        controller.pause().stop().destroy();
        start(NormalUserSignupActivity.class, null);
        // This email already has a record on the server, so registration is refused: the record
        // keeps its last name, and the flow stays open on its last step.
        fillBasicAndGoOn("asha.rao@mail.example");
        setPasswordAndGoOn();
        fillMoreInfoAndGoOn();
        click(R.id.chkTerms);
        click(R.id.btnSkip);
        waitFor("the refusal", () -> "A user is already registered with this email".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rao", server.user("asha.rao@mail.example").get("lastName").getAsString());
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.btnDone));
    }
}
