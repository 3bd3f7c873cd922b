/*
 * Runs the signup use cases end to end against the stub conference server that AppTestCase
 * provides as server. Each test builds a use case on a BackgroundThread, with a UIThread for
 * delivery. run() subscribes a Result collector and waits until it reports completion or an error.
 * The tests then check both the value delivered and what the server recorded: the last multipart
 * update form, or the stored user record looked up by email.
 */
package com.mibeza.mconnect.signup.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.mibeza.mconnect.AppTestCase;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.signup.model.ChangePasswordRequest;
import com.mibeza.mconnect.signup.model.ChangePasswordResponse;
import com.mibeza.mconnect.signup.model.UpdateUserProfileResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscriber;

import stubs.server.ConferenceServer;

public class UseCaseTest extends AppTestCase {

    /** Collects what a use case delivers on the main thread. */
    static class Result<T> extends Subscriber<T> {
        /**
         * Holds every onNext value in order; the tests read index 0, so an error or an empty
         * stream fails them with an IndexOutOfBoundsException there.
         */
        final List<T> values = new ArrayList<>();
        Throwable error;
        boolean done;

        @Override public void onNext(T value) { values.add(value); }
        /**
         * An error also sets done, so run() stops waiting on a failure as well as on success;
         * error keeps the cause while values stays empty.
         */
        @Override public void onError(Throwable e) { error = e; done = true; }
        @Override public void onCompleted() { done = true; }
    }

    private static User profile() {
        User user = new User();
        user.setUserId(102);
        user.setFirstName("Vikram");
        user.setLastName("Shah");
        user.setAddressLine1("12 Lake Road");
        user.setOrganization("Northwind");
        user.setDesignation("Architect");
        user.setContactNo("9800012345");
        user.setGender("Male");
        user.setCity("Pune");
        user.setState("MH");
        user.setCountry("India");
        user.setUserSummary("Builds things");
        return user;
    }

    /**
     * execute gets the collector first, then waitFor polls done until a callback sets it; UseCase
     * is written out in full because it is not imported.
     */
    private <T> Result<T> run(com.mibeza.mconnect.core.base.UseCase<T> useCase) {
        Result<T> result = new Result<>();
        useCase.execute(result);
        waitFor("the use case's answer", () -> result.done);
        return result;
    }

    @Test
    public void updateUserSendsTheProfileFormWithoutAPicture() {
        Result<UpdateUserProfileResponse> result =
                run(new UpdateUserUseCase(new BackgroundThread(), new UIThread(), profile()));

        assertEquals("SUCCESS", result.values.get(0).getStatus());
        ConferenceServer.Form form = server.lastUpdateForm();
        assertEquals("Pune", form.getFields().get("City"));
        assertEquals("9800012345", form.getFields().get("Contactno"));
        // The int 102 from profile() arrives as the text "102", since form fields are sent as
        // strings.
        assertEquals("102", form.getFields().get("UserId"));
        assertFalse(form.hasFile());
        // The update is expected to mark this account's registration as complete, which ties user
        // id 102 in profile() to this email on the server.
        assertEquals("1", server.user("vikram.shah@company.example").get("isUserRegistrationComplete").getAsString());
    }

    @Test
    public void updateUserSendsThePictureAsAFilePart() throws Exception {
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3, 4, 5});
        User user = profile();
        user.setProfilePicture(picture.getAbsolutePath());

        run(new UpdateUserUseCase(new BackgroundThread(), new UIThread(), user));

        ConferenceServer.Form form = server.lastUpdateForm();
        assertTrue(form.hasFile());
        assertEquals(picture.getName(), form.getFileName());
        // Five bytes were written above, so a size of 5 shows the whole file went as the part.
        assertEquals(5, form.getFileSize());
    }

    private static ChangePasswordRequest change(String oldPassword, String newPassword) {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setUserId("103");
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        // The confirmation always equals the new password, so only the old password decides the
        // outcome.
        request.setConfirmPassword(newPassword);
        return request;
    }

    @Test
    public void changePasswordIsRefusedForAWrongOldPasswordAndAppliedForTheRightOne() {
        // The wrong attempt comes first so the stored password is still Invite@123 when the right
        // one is sent; user id 103 from change() is expected to be the account read below.
        Result<ChangePasswordResponse> refused = run(new ChangePasswordUseCase(
                new BackgroundThread(), new UIThread(), change("wrong", "Fresh@123")));
        assertEquals("FAIL", refused.values.get(0).getStatus());

        Result<ChangePasswordResponse> applied = run(new ChangePasswordUseCase(
                new BackgroundThread(), new UIThread(), change("Invite@123", "Fresh@123")));
        assertEquals("SUCCESS", applied.values.get(0).getStatus());
        JsonObject user = server.user("meera.iyer@mail.example");
        assertEquals("Fresh@123", user.get("password").getAsString());
    }
}
