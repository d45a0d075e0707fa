package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestimonialsTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Job 13: the testimonials list; a tap opens the entry's title, content and image; share. */
    @Test
    public void testimonialOpensInDetailScreen() {
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.testimonials);
        RecyclerView reviews = list(main, R.id.recyclerViewTestimonials);
        waitFor("testimonials", () -> count(reviews) == 3);
        assertEquals("Ahmed, Delhi", text(row(reviews, 0), R.id.textViewTitleTestimonials));
        ImageView thumb = row(reviews, 2).findViewById(R.id.imageViewTestimonials);
        waitFor("Imran's image", () -> colourOf(thumb) == 0x2846C8);
        row(reviews, 1).performClick();

        DetailDisplayActivity detail = follow(main, DetailDisplayActivity.class);
        assertEquals("Sara, Mumbai", text(detail, R.id.detailDisplayTitle));
        assertEquals("The oil helped a lot. Thank you!", text(detail, R.id.detailDisplayContent).trim());
        ImageView image = detail.findViewById(R.id.detailDisplayImage);
        waitFor("Sara's image", () -> colourOf(image) == 0x28A03C);

        detail.shareNews(null);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:" + backend.port() + "/page/2/0/0", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 13: a testimonial with "No Image" shows no image, in the list nor in the detail screen. */
    @Test
    public void testimonialWithoutImage() throws IOException {
        Path data = folder.getRoot().toPath();
        Files.write(data.resolve("catalogue.txt"), "page\t2\t0\t0\tBilal, Pune\t-\t<p>Fast reply.</p>\n".getBytes());
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port, data.toString());

        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.testimonials);
        RecyclerView reviews = list(main, R.id.recyclerViewTestimonials);
        waitFor("testimonials", () -> count(reviews) == 1);
        View bilal = row(reviews, 0);
        assertEquals(View.GONE, bilal.findViewById(R.id.imageViewTestimonials).getVisibility());
        bilal.performClick();

        DetailDisplayActivity detail = follow(main, DetailDisplayActivity.class);
        assertEquals("Bilal, Pune", text(detail, R.id.detailDisplayTitle));
        assertEquals(View.GONE, detail.findViewById(R.id.detailDisplayImage).getVisibility());
    }
}
