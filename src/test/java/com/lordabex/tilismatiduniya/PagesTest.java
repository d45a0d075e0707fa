/*
 * Covers the content sections opened from the main screen's menu for ordinary replies, error
 * replies and replies that arrive after the activity is destroyed. Per-endpoint request counts on
 * the backend tell first loads from retries. Moving the main looper's clock shows whether retries
 * go on once the app is closed. The feedback and forgot-password forms are filled through helpers
 * from ContactUsTest and AccountTest.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest extends AppTestBase {

    /**
     * Job 12: the Privacy Policy and Terms of Use sections show their pages' entries; an entry
     * with "No Image" shows no image.
     */
    @Test
    public void privacyPolicyAndTermsOfUseShowTheirEntries() {
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.privacy_policy);
        RecyclerView privacy = list(main, R.id.recyclerViewPrivacyPolicy);
        // Both entries come from the privacy page's reply; row 0 carries an image, awaited by its
        // pixel colour.
        waitFor("privacy policy", () -> count(privacy) == 2);
        View policy = row(privacy, 0);
        assertEquals("Privacy Policy", text(policy, R.id.textViewTitleContacts));
        assertEquals("We keep your details private.", text(policy, R.id.textViewContentContacts).trim());
        ImageView image = policy.findViewById(R.id.imageViewContacts);
        waitFor("its image", () -> colourOf(image) == 0x28A03C);
        View cookies = row(privacy, 1);
        assertEquals("Cookies", text(cookies, R.id.textViewTitleContacts));
        // The entry without an image hides the view instead of leaving it empty.
        assertEquals(View.GONE, cookies.findViewById(R.id.imageViewContacts).getVisibility());

        clickMenu(main, R.id.terms_of_use);
        RecyclerView terms = list(main, R.id.recyclerViewTermsOfUse);
        waitFor("terms of use", () -> count(terms) == 2);
        assertEquals("Terms of Use", text(row(terms, 0), R.id.textViewTitleContacts));
        assertEquals(View.VISIBLE, row(terms, 0).findViewById(R.id.imageViewContacts).getVisibility());
        View orders = row(terms, 1);
        assertEquals("An order can be cancelled while it is New.", text(orders, R.id.textViewContentContacts).trim());
        assertEquals(View.GONE, orders.findViewById(R.id.imageViewContacts).getVisibility());
    }

    /**
     * Menu ids clicked in this order to open each of the seven sections once.
     */
    private static final int[] SECTIONS = {R.id.our_products, R.id.gallery, R.id.testimonials, R.id.contact_us,
            R.id.privacy_policy, R.id.terms_of_use, R.id.login_register};

    /**
     * Jobs 2, 8, 11-14: error replies leave every section empty; the failing ones ask again after
     * a pause, and no more once the app is closed.
     */
    @Test
    public void errorRepliesLeaveSectionsEmptyAndRetriesStopWhenClosed() {
        backend.failRequests("categorylist", "homeslides", "pagesdata", "forgotpassword");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        for (int section : SECTIONS) {
            clickMenu(main, section);
        }
        // A forgot-password request also fails, so its screen must not move on either.
        AccountTest.forgotPassword(main, "asha@mail.example");
        // First loads only: categorylist reaches 2 (the home screen and Our Products) and
        // pagesdata 5, one for each of the five page sections.
        waitFor("failed loads", () -> backend.requests("categorylist") == 2 && backend.requests("pagesdata") == 5
                && backend.requests("forgotpassword") == 1);
        // Settling must not add another category request right away, so the retries wait for a
        // pause.
        settleWithoutTime();
        assertEquals(2, backend.requests("categorylist"));
        // No activity was started, so the failed forgot-password reply did not lead anywhere.
        assertNull(shadowOf(main).getNextStartedActivity());
        for (int id : new int[]{R.id.ourProducts, R.id.recyclerViewGalleryDisplay, R.id.recyclerViewTestimonials,
                R.id.recyclerViewContactUs, R.id.recyclerViewPrivacyPolicy, R.id.recyclerViewTermsOfUse}) {
            assertEquals(0, count(list(main, id)));
        }
        // Retries come after the pause: categorylist goes from 2 to 4 and pagesdata from 5 to 8.
        waitFor("retries", () -> backend.requests("categorylist") == 4 && backend.requests("pagesdata") == 8);

        app.pause().stop().destroy();
        // Five seconds let any request already under way finish before the counts are taken as the
        // baseline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        int categories = backend.requests("categorylist"), pages = backend.requests("pagesdata");
        // A further 30 seconds with the activity destroyed must not add a single request to either
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertEquals(categories, backend.requests("categorylist"));
        assertEquals(pages, backend.requests("pagesdata"));
    }

    /** Jobs 1, 2, 8, 11-14: replies that come after the app was closed change nothing. */
    @Test
    public void repliesAfterTheAppIsClosedChangeNothing() {
        // Replies are held until releaseReplies, so every section's request is still open when the
        // activity is destroyed.
        backend.holdReplies();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        for (int section : SECTIONS) {
            clickMenu(main, section);
        }
        View page = main.getWindow().getDecorView();
        // Feedback is sent while replies are held; it reaches the backend once before the app
        // closes.
        ContactUsTest.fillFeedback(page);
        page.findViewById(R.id.submitFeedback).performClick();
        waitFor("the feedback", () -> backend.requests("feedback") == 1);
        app.pause().stop().destroy();
        backend.releaseReplies();
        // All five page requests must have been made before the released replies are taken as
        // handled.
        waitFor("the other replies", () -> backend.requests("pagesdata") == 5);
        settle();
        // The late replies must not make the feedback be stored again.
        assertEquals(1, backend.entries("feedback").size());
    }
}
