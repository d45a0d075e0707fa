/*
 * Drives registration, login, forgotten-password and return-after-login flows through the real
 * screens against the test backend that AppTestBase starts for each test. Each test launches a
 * screen, opens the screens it starts with follow, types into form fields, clicks buttons and
 * checks the latest toast. It then checks the e-mail kept in the "Session" preferences and whether
 * the profile or register menu item shows. Waits cover the steps whose answer comes back over the
 * network. Local form checks are asserted right after the click.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTestBase {

    /**
     * One address shared by the helpers and tests, so the stored session can be compared with it.
     */
    private static final String EMAIL = "asha@example.com";

    /** The e-mail the app keeps as the session, or null when nobody is logged in. */
    private static String session() {
        // Reads the session key with a null default, so a cleared preference file reads as logged
        // out.
        return context().getSharedPreferences("Session", Context.MODE_PRIVATE).getString("sessionId", null);
    }

    /** An account that exists on the backend while nobody is logged in on this phone. */
    private void existingAccount(String password) {
        // Registering through the form leaves the account on the backend and a session on the
        // phone. The two clears below undo only the phone side.
        registerAndLogin("Asha", EMAIL, password);
        // commit() writes at once, so the next screen launched reads the emptied preferences.
        context().getSharedPreferences("Session", Context.MODE_PRIVATE).edit().clear().commit();
        context().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static MainActivity loginSection() {
        MainActivity main = launch(MainActivity.class);
        // clickMenu also runs the looper, so the section's tiles are shown before a test taps
        // them.
        clickMenu(main, R.id.login_register);
        return main;
    }

    private static void logIn(RegistrationActivity login, String email, String password) {
        // The login fields are looked up from the window's root view, because the screen holds
        // both the login and the register layouts.
        type(login.getWindow().getDecorView(), R.id.loginEmail, email);
        type(login.getWindow().getDecorView(), R.id.loginPassword, password);
        login.findViewById(R.id.butnLogin).performClick();
    }

    @Test
    public void registerTileCreatesAccountAndMenusShowProfile() {
        MainActivity main = loginSection();
        assertTrue(menuItemVisible(main, R.id.register));
        main.findViewById(R.id.linearLayoutRegister).performClick();
        RegistrationActivity register = follow(main, RegistrationActivity.class);
        assertEquals(View.VISIBLE, register.findViewById(R.id.registerLayout).getVisibility());
        assertEquals(View.GONE, register.findViewById(R.id.loginLayout).getVisibility());
        View form = register.getWindow().getDecorView();

        type(form, R.id.registerName, "Asha");
        // This address has no part after the host, so it should fail the mail check. The first
        // click still reports missing fields, because the password is empty and that check comes
        // first.
        type(form, R.id.registerEmail, "asha@example");
        type(form, R.id.registerMobile, "9876543210");
        register.findViewById(R.id.butnRegister).performClick();
        assertEquals("Please enter all the fields", latestToast());
        type(form, R.id.registerPassword, "secret1");
        register.findViewById(R.id.butnRegister).performClick();
        assertEquals("Please Enter a Valid Mail Id", latestToast());

        type(form, R.id.registerEmail, EMAIL);
        register.findViewById(R.id.butnRegister).performClick();
        // The activity finishes only when the backend accepts the account, so the wait ends on
        // success.
        waitFor("registration", register::isFinishing);
        assertEquals("Registration successful", latestToast());
        assertEquals(EMAIL, session());
        // menuItemVisible builds a fresh menu, so it reflects the session just stored.
        assertTrue(menuItemVisible(main, R.id.profile_Display));
        assertFalse(menuItemVisible(main, R.id.register));
    }

    @Test
    public void loginTileAndRegisterMenuItemLogIn() {
        existingAccount("secret1");
        MainActivity main = loginSection();
        main.findViewById(R.id.linearLayoutLogin).performClick();
        RegistrationActivity login = follow(main, RegistrationActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.registerLayout).getVisibility());
        // Checks run in order: empty fields, then mail format locally, then the wrong password,
        // which the backend refuses.
        logIn(login, EMAIL, "");
        assertEquals("Please enter all the fields", latestToast());
        logIn(login, "asha.example.com", "secret1");
        assertEquals("Please Enter a Valid Mail Id", latestToast());
        logIn(login, EMAIL, "wrong");
        waitForToast("Invalid email or password");
        // A refused login keeps the form open and stores no session.
        assertFalse(login.isFinishing());
        assertNull(session());
        login.finish();

        // The register menu item opens the same screen with its login layout shown.
        clickMenu(main, R.id.register);
        login = follow(main, RegistrationActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLayout).getVisibility());
        logIn(login, EMAIL, "secret1");
        waitFor("login", login::isFinishing);
        assertEquals("Login successful", latestToast());
        assertEquals(EMAIL, session());
        // A plain login starts no other screen. It only finishes back to the caller.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(menuItemVisible(main, R.id.profile_Display));
        assertFalse(menuItemVisible(main, R.id.register));
    }

    /**
     * Clicks the forgotten-password button and fills the dialog shown latest, so the button must
     * open a fresh dialog each time. The final idle lets local checks post their toast.
     */
    static void forgotPassword(MainActivity main, String email) {
        main.findViewById(R.id.butnForgotPassword).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.forgotMailId, email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void forgotPasswordResetsKnownMailAndOpensLogin() {
        existingAccount("secret1");
        MainActivity main = loginSection();
        // A single space is treated as no mail at all, not as a malformed one.
        forgotPassword(main, " ");
        assertEquals("Please Enter Your Mail Id", latestToast());
        forgotPassword(main, "asha@");
        assertEquals("Please Enter a Valid Mail Id", latestToast());
        forgotPassword(main, "nobody@example.com");
        waitForToast("This mail id is not registered");
        // An unknown mail is told by toast and opens no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        forgotPassword(main, EMAIL);
        waitForToast("A new password has been sent to your mail id");
        RegistrationActivity login = follow(main, RegistrationActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLayout).getVisibility());
        // Takes the new password out of the mail the backend recorded for this address. Logging in
        // with it proves the reset replaced "secret1".
        Matcher mail = Pattern.compile("Your new password is (\\S+)").matcher(backend.outbox(EMAIL));
        assertTrue(mail.find());
        logIn(login, EMAIL, mail.group(1));
        waitFor("login with the new password", login::isFinishing);
        assertEquals(EMAIL, session());
    }

    @Test
    public void loginFromSoftCopyReturnsToProduct() {
        existingAccount("secret1");
        // The details screen reads the product name and id from these static fields when it
        // starts.
        TilismatiStorageClass.setProductName("Notes on the Stars");
        TilismatiStorageClass.setProductId("103");
        DisplayProductDetailsActivity details = launch(DisplayProductDetailsActivity.class);
        View product = row(list(details, R.id.recyclerViewProductDetails), 0);
        // A logged-out user who taps pay gets a toast and is sent to the login screen.
        product.findViewById(R.id.payNowWithPayU).performClick();
        assertEquals("Please Login to pay and download", latestToast());
        RegistrationActivity login = follow(details, RegistrationActivity.class);
        logIn(login, EMAIL, "secret1");
        waitFor("login", login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
        // After this login the flag is 0 and no screen is started, so the user is back on the
        // details screen, which stayed open.
        assertEquals(0, TilismatiStorageClass.getLoginPDF());
        assertFalse(details.isFinishing());
        assertTrue(menuItemVisible(details, R.id.profile_Display));
    }

    @Test
    public void loginAfterCheckoutLogoutOpensMain() {
        registerAndLogin("Asha", EMAIL, "secret1");
        OrderProcessActivity checkout = launch(OrderProcessActivity.class);
        assertEquals(EMAIL, text(checkout, R.id.emailId));
        // Logging out clears the session, finishes checkout and starts the login screen.
        checkout.findViewById(R.id.butnLogout).performClick();
        assertNull(session());
        assertTrue(checkout.isFinishing());
        RegistrationActivity login = follow(checkout, RegistrationActivity.class);
        logIn(login, EMAIL, "secret1");
        waitFor("login", login::isFinishing);
        // This login, unlike the plain one, starts the main screen, and the logout flag is back at
        // 0 afterwards.
        MainActivity main = follow(login, MainActivity.class);
        assertEquals(0, TilismatiStorageClass.getLogoutRegister());
        assertTrue(menuItemVisible(main, R.id.profile_Display));
    }
}
