/*
 * Checks the home screen of MainActivity against the backend the test base runs: the five form
 * tiles, the category rows each holding a nested product strip, and the image slider. Beyond the
 * first load it covers leaving and returning to the screen, a backend that is stopped and started
 * again on the same port, and a backend that sends error replies for chosen endpoints. Every check
 * on loaded data waits first, because the lists fill only after replies arrive. Request counts
 * read from backend tell a first load from a retry.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendServer;

public class HomeTest extends AppTestBase {

    /**
     * Job 1: the slides (two sharing a title merge into one), the five form tiles, each category
     * with its products; a tapped product opens its details.
     */
    @Test
    public void launchShowsHomeSections() {
        MainActivity main = launch(MainActivity.class);
        assertNotNull(main.getSupportActionBar());
        final RecyclerView forms = list(main, R.id.recyclerRegistration);
        final RecyclerView categories = list(main, R.id.productListRecyclerView);
        waitFor("categories", () -> count(categories) == 3);
        assertEquals(5, count(forms));
        assertEquals("BECOME A STUDENT", text(row(forms, 0), R.id.registerTextView));
        assertEquals("SHAKHSIYAT NAMA", text(row(forms, 4), R.id.registerTextView));
        assertEquals("Amulets", text(row(categories, 1), R.id.textViewProduct));
        View books = row(categories, 0);
        assertEquals("Books", text(books, R.id.textViewProduct));
        // Each category row holds its own RecyclerView, found inside the row, which loads
        // separately and so gets its own wait.
        final RecyclerView strip = books.findViewById(R.id.recyclerViewProduct);
        waitFor("products of Books", () -> count(strip) == 3);
        assertEquals("Ilm-e-Jafar Part 1", text(row(strip, 0), R.id.galleryTextView));
        assertEquals("Notes on the Stars", text(row(strip, 2), R.id.galleryTextView));

        SliderAdapter slides = slides(main.findViewById(R.id.sliderLayoutMain));
        // The wait only needs some slides; the exact count of 2 is asserted afterwards, so a third
        // slide fails the test instead of being waited for.
        waitFor("slides", () -> slides.getCount() > 0);
        assertEquals(2, slides.getCount());
        assertEquals("New Arrivals", slides.getSliderView(0).getDescription());
        assertEquals("Special Offers", slides.getSliderView(1).getDescription());
        // imageUrl builds the expected URL from the running backend's port, so the check holds
        // whatever port the server got.
        assertEquals(imageUrl("slide3.png"), slides.getSliderView(1).getUrl());

        // Row 1 of the Books strip opens details named "Book of Remedies", so the click carries
        // the tapped row's product.
        row(strip, 1).performClick();
        DisplayProductDetailsActivity details = follow(main, DisplayProductDetailsActivity.class);
        assertEquals("Book of Remedies", text(details, R.id.productName));
        RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        waitFor("its pack", () -> count(packs) == 1);
        assertEquals("Our Price: 350", text(row(packs, 0), R.id.productPrice));
    }

    /** Job 1: back on the home screen after a product, the slider still holds each slide once. */
    @Test
    public void returningHomeKeepsEachSlideOnce() {
        // A controller is used instead of launch so the same activity instance can be paused,
        // stopped, restarted and resumed.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        SliderAdapter slides = slides(home.get().findViewById(R.id.sliderLayoutMain));
        waitFor("slides", () -> slides.getCount() == 2);
        // Two leave-and-return cycles: if each return added the slides again, the count would go
        // from 2 to 4 to 6 rather than stay at 2.
        for (int i = 0; i < 2; i++) {
            home.pause().stop();
            home.restart().start().resume();
            settle();
        }
        assertEquals(2, slides.getCount());
        assertEquals("New Arrivals", slides.getSliderView(0).getDescription());
    }

    /** Job 1: loads that fail while the backend is down are sent again until it answers. */
    @Test
    public void failedLoadsRetryUntilTheBackendAnswers() {
        // The port is kept so the server started again later listens where the app already sends
        // its requests.
        int port = backend.port();
        backend.stop();
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = list(main, R.id.productListRecyclerView);
        SliderAdapter slides = slides(main.findViewById(R.id.sliderLayoutMain));
        // Ten idle passes let the first requests run and fail; no category row may appear while
        // the backend is down.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        assertEquals(0, count(categories));

        // Reassigning the field makes later calls such as backend.port() and backend.requests()
        // reach the new server.
        backend = BackendServer.start(port);
        waitFor("categories", () -> count(categories) == 3);
        // Row 2 is "Oils & Herbs"; its strip can only load after its row exists, so this shows the
        // retry reaches nested lists too.
        RecyclerView strip = row(categories, 2).findViewById(R.id.recyclerViewProduct);
        waitFor("products of Oils & Herbs", () -> count(strip) == 2);
        waitFor("slides", () -> slides.getCount() == 2);
    }

    /**
     * Job 1: error replies leave the lists empty and are asked again only after a pause; a
     * failing strip shows its own row's notice, which goes once the strip loads.
     */
    @Test
    public void errorRepliesAreRetriedAfterAPauseWithEachRowsNotice() {
        // Categories, slides and product strips all answer with errors from the first request on.
        backend.failRequests("categorylist", "homeslides", "products");
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = list(main, R.id.productListRecyclerView);
        waitFor("failed loads", () -> backend.requests("categorylist") == 1 && backend.requests("homeslides") == 1);
        // After both first loads have failed, settling must leave categorylist at one request, so
        // a failed load is not sent again straight away.
        settleWithoutTime();
        assertEquals(1, backend.requests("categorylist"));
        assertEquals(0, count(categories));

        backend.answerAllRequests();
        // Only the product strips keep failing now, so the category rows appear while every strip
        // shows its notice.
        backend.failRequests("products");
        waitFor("categories", () -> count(categories) == 3);
        for (int i = 0; i < 3; i++) {
            // The notice is looked up inside each row, so each of the three rows must show its
            // own.
            View notice = row(categories, i).findViewById(R.id.noItemsAvail);
            waitFor("notice of row " + i, () -> notice.getVisibility() == View.VISIBLE);
        }
        // Once products answer again, the Books strip retries, fills with 3 items and hides its
        // notice.
        backend.answerAllRequests();
        RecyclerView books = row(categories, 0).findViewById(R.id.recyclerViewProduct);
        waitFor("products of Books", () -> count(books) == 3);
        assertEquals(View.GONE, row(categories, 0).findViewById(R.id.noItemsAvail).getVisibility());
        SliderAdapter slides = slides(main.findViewById(R.id.sliderLayoutMain));
        waitFor("slides", () -> slides.getCount() == 2);
    }

    private String imageUrl(String file) {
        return "http://127.0.0.1:" + backend.port() + "/images/" + file;
    }
}
