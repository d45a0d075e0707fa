/*
 * Opens Contact Us from the main menu, waits for its three entries, and checks both their text and
 * the feedback form. A valid send must reach the backend as one feedback entry with four fields
 * and must clear the form. Each invalid input must give its own toast and store nothing. The final
 * valid send in the second test proves this by leaving exactly one stored entry.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Contact Us section: the contact page's entries and the feedback form. */
public class ContactUsTest extends AppTestBase {

    @Test
    public void contactPageShowsItsEntriesAndFeedbackIsSent() {
        MainActivity main = openContactUs();
        View address = row(list(main, R.id.recyclerViewContactUs), 0);
        assertEquals("Address", text(address, R.id.textViewTitleContacts));
        // The content is trimmed, so surrounding whitespace does not affect the comparison.
        assertEquals("12 Market Road, Old City, 110006", text(address, R.id.textViewContentContacts).trim());
        assertEquals(View.VISIBLE, address.findViewById(R.id.imageViewContacts).getVisibility());
        View phone = row(list(main, R.id.recyclerViewContactUs), 1);
        assertEquals("Phone", text(phone, R.id.textViewTitleContacts));
        // Only the address entry shows its image; the phone row hides it.
        assertEquals(View.GONE, phone.findViewById(R.id.imageViewContacts).getVisibility());
        assertEquals("E-mail", text(row(list(main, R.id.recyclerViewContactUs), 2), R.id.textViewTitleContacts));

        View page = main.getWindow().getDecorView();
        fillFeedback(page);
        page.findViewById(R.id.submitFeedback).performClick();
        waitForToast("Thank you for your feedback");
        List<Map<String, String>> sent = backend.entries("feedback");
        assertEquals(1, sent.size());
        // The stored entry maps the form fields to the backend keys name, email, mobile and
        // details.
        assertEquals(Map.of("name", "Ali Khan", "email", "ali@mail.example", "mobile", "9876543210",
                "details", "Quick delivery, thank you."), sent.get(0));
        // After a successful send every field is empty again.
        for (int field : new int[]{R.id.feedName, R.id.feedEmail, R.id.feedMobile, R.id.feedMessage}) {
            assertEquals("", text(page, field));
        }
    }

    @Test
    public void emptyFieldBadEmailAndBadPhoneSendNothing() {
        View page = openContactUs().getWindow().getDecorView();
        for (int field : new int[]{R.id.feedName, R.id.feedEmail, R.id.feedMobile, R.id.feedMessage}) {
            fillFeedback(page);
            // A single space counts as empty, so each field is blanked in turn after a full fill.
            type(page, field, " ");
            refused(page, "Please Enter All The Fields And Try Again to Send");
        }
        fillFeedback(page);
        type(page, R.id.feedEmail, "ali@mail");
        refused(page, "Please Enter Valid Email Address");
        fillFeedback(page);
        type(page, R.id.feedMobile, "98765abc");
        refused(page, "Please Enter Valid Mobile Number");
        // Nothing went out: the one valid send afterwards is the only entry stored.
        fillFeedback(page);
        page.findViewById(R.id.submitFeedback).performClick();
        waitForToast("Thank you for your feedback");
        assertEquals(1, backend.entries("feedback").size());
    }

    private static MainActivity openContactUs() {
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.contact_us);
        final RecyclerView entries = list(main, R.id.recyclerViewContactUs);
        // Three entries are expected: address, phone and e-mail.
        waitFor("contact entries", () -> count(entries) == 3);
        return main;
    }

    static void fillFeedback(View page) {
        type(page, R.id.feedName, "Ali Khan");
        type(page, R.id.feedEmail, "ali@mail.example");
        type(page, R.id.feedMobile, "9876543210");
        type(page, R.id.feedMessage, "Quick delivery, thank you.");
    }

    private static void refused(View page, String toast) {
        // Clearing earlier toasts first means latestToast can only report the toast from this
        // click.
        ShadowToast.reset();
        page.findViewById(R.id.submitFeedback).performClick();
        assertEquals(toast, latestToast());
    }
}
