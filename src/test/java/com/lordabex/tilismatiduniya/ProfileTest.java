/*
 * Drives the profile screen end to end against the backend the base class starts for each test.
 * Each test registers and logs in through the app's own forms, then types into the profile's
 * fields and presses its buttons. It checks the toasts, the visible layouts and what a later login
 * or a direct web-service call reads back. State passes between steps through SharedPreferences
 * and TilismatiStorageClass's static settings, so a cleared preference file or a profile-selection
 * value changes what the next screen shows. The failure test counts requests on the backend, so
 * failRequests must come before the presses and answerAllRequests before the final read.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    /**
     * The one account every test registers; logsIn and the change-password form are checked
     * against it.
     */
    private static final String EMAIL = "asha@example.com";

    /** Logs in and opens the profile from the home screen's menu, as the user does. */
    private ProfileDisplay openProfile() {
        // registerAndLogin returns only once the registration screen is finishing, so the account
        // exists before the home screen is launched.
        registerAndLogin("Asha", EMAIL, "secret1");
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.profile_Display);
        // follow fails unless the home screen has already started ProfileDisplay; this extra idle
        // runs the main looper for a further 50 ms first.
        idle();
        return follow(main, ProfileDisplay.class);
    }

    /** Taps the button that shows the given text, for the buttons that have no id. */
    private static void press(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, case-insensitively, so
        // labels and longer button texts can match too.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof Button));
        // The filter keeps only Buttons, and this fails the test if the label fits no button or
        // several.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Logs in through the login form and tells whether the backend accepted the password. */
    private static boolean logsIn(String password) {
        // A value of 0 opens the form with the login fields, where registerAndLogin sets 1 for the
        // registration fields.
        TilismatiStorageClass.setLoginRegister(0);
        RegistrationActivity login = launch(RegistrationActivity.class);
        type(screen(login), R.id.loginEmail, EMAIL);
        type(screen(login), R.id.loginPassword, password);
        // Without this reset, an "Invalid email or password" toast left by an earlier call would
        // end the wait below at once.
        ShadowToast.reset();
        login.findViewById(R.id.butnLogin).performClick();
        // A success finishes the form, and a rejected password leaves it open with the toast, so
        // isFinishing alone gives the answer.
        waitFor("login reply", () -> login.isFinishing() || "Invalid email or password".equals(latestToast()));
        return login.isFinishing();
    }

    @Test
    public void profileShowsStoredDetailsAndUpdatesThem() {
        ProfileDisplay profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profileInfoLayout).getVisibility());
        assertEquals("Asha", text(screen(profile), R.id.userFirstName));
        assertEquals("9876543210", text(screen(profile), R.id.userMobile));

        // These checks are read straight after the press with no wait, so they happen on the
        // screen before any request; a mobile of one space fails just as an empty one does.
        type(screen(profile), R.id.userFirstName, "");
        press(profile, R.string.update);
        assertEquals("Please enter your name ", latestToast());
        type(screen(profile), R.id.userFirstName, "Asha Rani");
        type(screen(profile), R.id.userMobile, " ");
        press(profile, R.string.update);
        assertEquals("Please enter your mobile number", latestToast());

        type(screen(profile), R.id.userMobile, "9000000001");
        type(screen(profile), R.id.userLastName, "Khan");
        press(profile, R.string.update);
        waitForToast("Profile updated successfully");
        // A freshly launched profile screen shows the new name, so the update was also kept on the
        // device.
        assertEquals("Asha Rani", text(screen(launch(ProfileDisplay.class)), R.id.userFirstName));

        // A fresh login gets the details back from the backend.
        context().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().clear().commit();
        // With UserDetails cleared, only the login reply can fill the details again, so the three
        // fields below show what the backend stored.
        assertTrue(logsIn("secret1"));
        ProfileDisplay again = launch(ProfileDisplay.class);
        assertEquals("Asha Rani", text(screen(again), R.id.userFirstName));
        assertEquals("Khan", text(screen(again), R.id.userLastName));
        assertEquals("9000000001", text(screen(again), R.id.userMobile));
    }

    @Test
    public void changePasswordChecksFieldsThenChangesIt() {
        ProfileDisplay profile = openProfile();
        // Tapping the text opens the change-password form, which shows the logged-in email.
        profile.findViewById(R.id.changePasswordText).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.changePasswordLayout).getVisibility());
        assertEquals(EMAIL, text(screen(profile), R.id.displayMailID));

        // The empty confirm field is caught first and then the mismatch between new and confirm,
        // both at once; only a matching pair reaches the backend, which rejects the wrong old
        // password.
        type(screen(profile), R.id.oldPassword, "secret1");
        type(screen(profile), R.id.newPassword, "secret2");
        press(profile, R.string.change_password);
        assertEquals("Please enter all the fields", latestToast());
        type(screen(profile), R.id.confirmPassword, "secret3");
        press(profile, R.string.change_password);
        assertEquals("Both password are not matching", latestToast());
        type(screen(profile), R.id.oldPassword, "wrong");
        type(screen(profile), R.id.confirmPassword, "secret2");
        press(profile, R.string.change_password);
        waitForToast("Old password is wrong");

        type(screen(profile), R.id.oldPassword, "secret1");
        press(profile, R.string.change_password);
        waitForToast("Password changed successfully");
        // A successful change clears the new-password field.
        assertEquals("", text(screen(profile), R.id.newPassword));
        // The passwords travel in the request's body, not in its address.
        assertFalse(api().changePassword("changepassword", EMAIL, "secret2", "secret3", "secret3").request()
                .url().toString().contains("secret"));
        // The old password now fails and the new one works, so the backend replaced it.
        assertFalse(logsIn("secret1"));
        assertTrue(logsIn("secret2"));
    }

    @Test
    public void addressesAreAddedListedAndDeleted() {
        ProfileDisplay profile = openProfile();
        profile.findViewById(R.id.addNewAddressText).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.addNewAddressLayout).getVisibility());
        RecyclerView grid = list(profile, R.id.recyclerProfileView);
        // The adapter is set only once the saved-addresses reply arrives; a new account has no
        // rows.
        waitFor("saved addresses", () -> grid.getAdapter() != null);
        assertEquals(0, count(grid));

        // Every field but state is filled, and the missing state is caught before any request.
        type(screen(profile), R.id.editName, "Asha Khan");
        type(screen(profile), R.id.editMobile, "9000000001");
        type(screen(profile), R.id.editPinCode, "110001");
        type(screen(profile), R.id.editAddress, "12 Main Road");
        type(screen(profile), R.id.editLandmark, "Near the mosque");
        type(screen(profile), R.id.editCity, "Delhi");
        press(profile, R.string.add_address);
        assertEquals("Please enter all the fields", latestToast());
        type(screen(profile), R.id.editSate, "Delhi");
        press(profile, R.string.add_address);
        waitForToast("Address added successfully");
        waitFor("the new address", () -> count(grid) == 1);
        View address = row(grid, 0);
        assertEquals("Asha Khan", text(address, R.id.userNameView));
        assertEquals("9000000001", text(address, R.id.mobileNumberView));
        assertEquals("Near the mosque", text(address, R.id.landmarkView));
        // The row joins city and pin with a hyphen, so "Delhi" and "110001" give "Delhi-110001",
        // and it follows the state with ", India.".
        assertEquals("Delhi-110001", text(address, R.id.cityPinView));
        assertEquals("Delhi, India.", text(address, R.id.stateCountryView));
        // After a successful add the form is emptied.
        assertEquals("", text(screen(profile), R.id.editName));

        // A successful delete finishes this screen and starts a fresh ProfileDisplay, which opens
        // on the address layout with an empty list.
        address.findViewById(R.id.butnDeleteAddress).performClick();
        waitForToast("Address deleted successfully");
        assertTrue(profile.isFinishing());
        ProfileDisplay reopened = follow(profile, ProfileDisplay.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.addNewAddressLayout).getVisibility());
        RecyclerView after = list(reopened, R.id.recyclerProfileView);
        waitFor("saved addresses", () -> after.getAdapter() != null);
        assertEquals(0, count(after));
    }

    /** Job 9: back on the profile, an update keeps the default gender, male, that it shows. */
    @Test
    public void returningToTheProfileKeepsTheShownGender() {
        registerAndLogin("Asha", EMAIL, "secret1");
        TilismatiStorageClass.setProfileSelection(0);
        // The gender field is never touched, so the update must send the male default the screen
        // shows, even after the pause, stop and restart.
        ActivityController<ProfileDisplay> screen = Robolectric.buildActivity(ProfileDisplay.class).setup();
        leaveAndReturn(screen);
        press(screen.get(), R.string.update);
        waitForToast("Profile updated successfully");
        assertEquals("M", context().getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(), Context.MODE_PRIVATE)
                .getString(TilismatiStorageClass.getGenderKey(), null));
    }

    /** Job 9: failed updates, password changes and address calls change nothing. */
    @Test
    public void errorRepliesChangeNothing() throws Exception {
        registerAndLogin("Asha", EMAIL, "secret1");
        // Seeds one address straight through the web service before any failure is set, so the
        // list has a row to delete later.
        api().addNewAddress("addaddresses", EMAIL, "Asha Khan", "110001", "12 Main Road", "Near the mosque",
                "9000000001", "Delhi", "Delhi", "India").execute();
        TilismatiStorageClass.setProfileSelection(0);
        ProfileDisplay profile = launch(ProfileDisplay.class);
        RecyclerView grid = list(profile, R.id.recyclerProfileView);
        waitFor("saved address", () -> count(grid) == 1);
        // From here the backend fails these five actions, answering HTTP 500 as waitForErrorToast
        // expects.
        backend.failRequests("savedaddresses", "profileupdate", "changepassword", "addaddresses", "deleteaddresses");

        // Each form is filled so that it passes the screen's own checks and reaches the backend.
        press(profile, R.string.update);
        profile.findViewById(R.id.changePasswordText).performClick();
        for (int field : new int[]{R.id.oldPassword, R.id.newPassword, R.id.confirmPassword}) {
            type(screen(profile), field, "secret2");
        }
        press(profile, R.string.change_password);
        profile.findViewById(R.id.addNewAddressText).performClick();
        for (int field : new int[]{R.id.editName, R.id.editMobile, R.id.editPinCode, R.id.editAddress, R.id.editLandmark,
                R.id.editCity, R.id.editSate}) {
            type(screen(profile), field, "Lucknow");
        }
        press(profile, R.string.add_address);
        // addaddresses counts 2, the seeding call plus the failed add, while profileupdate and
        // changepassword count one each.
        waitFor("the failed calls", () -> backend.requests("profileupdate") == 1 && backend.requests("changepassword") == 1
                && backend.requests("addaddresses") == 2);
        // Lets the failure replies land before the toast reset, so only the delete's toast can end
        // the next wait.
        settle();
        ShadowToast.reset();
        row(grid, 0).findViewById(R.id.butnDeleteAddress).performClick();
        waitForErrorToast();
        // Unlike a successful delete, a failed one leaves the screen open.
        assertFalse(profile.isFinishing());
        // The failed password change left the first password in place.
        assertTrue(logsIn("secret1"));

        ProfileDisplay reopened = launch(ProfileDisplay.class);
        // savedaddresses still fails, so the reopened screen shows its no-address notice rather
        // than the list.
        waitFor("the no-address notice", () -> reopened.findViewById(R.id.textViewNoContent).getVisibility() == View.VISIBLE);
        backend.answerAllRequests();
        // With failures lifted the backend still holds exactly the seeded address: the failed add
        // stored nothing and the failed delete removed nothing.
        assertEquals(1, api().viewProfile("savedaddresses", EMAIL).execute().body().getData().size());
    }

    @Test
    public void orderMenuOpensMyOrdersAndLogoutReturnsToMain() {
        ProfileDisplay profile = openProfile();
        clickMenu(profile, R.id.cart_profile_id);
        idle();
        // The order menu item starts MyOrderActivity, and follow fails the test if another screen
        // was started.
        follow(profile, MyOrderActivity.class);

        clickMenu(profile, R.id.logout);
        idle();
        assertTrue(profile.isFinishing());
        Intent next = shadowOf(profile).peekNextStartedActivity();
        // Logout must start the home screen with FLAG_ACTIVITY_CLEAR_TASK; the mask checks that
        // flag alone, whatever others are set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity main = follow(profile, MainActivity.class);
        // Logout empties the session id and the UserDetails file, and the home screen then offers
        // registration and hides the profile entry.
        assertNull(context().getSharedPreferences("Session", Context.MODE_PRIVATE).getString("sessionId", null));
        assertTrue(context().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(menuItemVisible(main, R.id.register));
        assertFalse(menuItemVisible(main, R.id.profile_Display));
    }
}
