package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void launchShowsHomeSections() {
        MainActivity main = launch(MainActivity.class);
        assertNotNull(main.getSupportActionBar());
        final RecyclerView forms = list(main, R.id.recyclerRegistration);
        final RecyclerView categories = list(main, R.id.productListRecyclerView);
        waitFor("categories", () -> count(categories) == 3);
        assertEquals(5, count(forms));
        assertEquals("BECOME A STUDENT", text(row(forms, 0), R.id.registerTextView));
        View books = row(categories, 0);
        assertEquals("Books", text(books, R.id.textViewProduct));
        final RecyclerView strip = books.findViewById(R.id.recyclerViewProduct);
        waitFor("products of Books", () -> count(strip) == 3);
        assertEquals("Ilm-e-Jafar Part 1", text(row(strip, 0), R.id.galleryTextView));
        SliderLayout slider = main.findViewById(R.id.sliderLayoutMain);
        assertNotNull(slider);
    }
}
