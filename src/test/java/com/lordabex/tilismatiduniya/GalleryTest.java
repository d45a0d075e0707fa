/*
 * Drives the gallery section of the main screen. It opens the section from the menu, waits for the
 * three rows to load and checks their captions and images. It then taps a row and checks that the
 * full-screen overlay opens with that row's image and hides again when closed.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends AppTestBase {

    /** Job 14: the grid of gallery images; a tap shows one in the zoom overlay; close hides it. */
    @Test
    public void galleryImageOpensInZoomOverlayAndCloses() {
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.gallery);
        RecyclerView grid = list(main, R.id.recyclerViewGalleryDisplay);
        // Rows fill only after the backend replies, so the count is awaited before any row is
        // read.
        waitFor("gallery", () -> count(grid) == 3);
        assertEquals("Our Shop", text(row(grid, 0), R.id.galleryTextView));
        // Row 1 is expected to have its caption view hidden rather than showing text.
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.galleryTextView).getVisibility());
        View fair = row(grid, 2);
        assertEquals("Book Fair", text(fair, R.id.galleryTextView));
        // Images load after the captions, so the pixel colour is awaited; the progress bar is
        // checked only once the image is in.
        waitFor("its image", () -> colourOf(fair.findViewById(R.id.galleryImage)) == 0x2846C8);
        assertEquals(View.GONE, fair.findViewById(R.id.progressBar).getVisibility());

        View overlay = main.findViewById(R.id.fullScreen);
        assertEquals(View.GONE, overlay.getVisibility());
        // Row 1 is tapped rather than row 2, whose colour was just checked, so the zoom's colour
        // shows which row was opened.
        tap(grid, 1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ImageView zoom = main.findViewById(R.id.zoomingGalleryDisplay);
        waitFor("zoomed image", () -> colourOf(zoom) == 0xC82828);
        main.findViewById(R.id.fullScreenClose).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
