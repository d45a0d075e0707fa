/*
 * Prints a text outline of the home screen and saves a PNG of it, for running by hand rather than
 * as a check. It waits for the slides and categories, walks each category's product strip, then
 * redraws the whole window until it stops changing. Native graphics mode and the fixed screen
 * qualifiers give the drawn bitmap real pixels at a set size.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app: launches it against the stand-in backend, prints what the home screen shows and
 * writes a picture of it to target/home.png.
 * <pre>mvn -B -ntp test -Dtest=RunApp</pre>
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp-xhdpi")
public class RunApp extends AppTestBase {

    @Test
    public void showHomeScreen() throws IOException {
        MainActivity main = launch(MainActivity.class);
        RecyclerView forms = list(main, R.id.recyclerRegistration);
        RecyclerView categories = list(main, R.id.productListRecyclerView);
        SliderAdapter slides = slides(main.findViewById(R.id.sliderLayoutMain));
        // The slides and the categories fill separately, so both must be non-empty before reading.
        waitFor("home screen", () -> count(categories) > 0 && slides.getCount() > 0);

        StringBuilder shown = new StringBuilder("Slides:");
        for (int i = 0; i < slides.getCount(); i++) {
            shown.append("\n  ").append(slides.getSliderView(i).getDescription());
        }
        shown.append("\nForms:");
        for (int i = 0; i < count(forms); i++) {
            // row lays the list out until each row exists, so rows below the visible part are read
            // too.
            shown.append("\n  ").append(text(row(forms, i), R.id.registerTextView));
        }
        shown.append("\nCategories:");
        for (int i = 0; i < count(categories); i++) {
            View category = row(categories, i);
            shown.append("\n  ").append(text(category, R.id.textViewProduct)).append(":");
            RecyclerView strip = category.findViewById(R.id.recyclerViewProduct);
            // Each category's strip fills on its own, so the wait is made once per category.
            waitFor("products", () -> count(strip) > 0);
            for (int j = 0; j < count(strip); j++) {
                shown.append("\n    ").append(text(row(strip, j), R.id.galleryTextView));
            }
        }
        System.out.println(shown);

        View screen = main.getWindow().getDecorView();
        ImageView firstProduct = row(categories, 0).findViewById(R.id.recyclerViewProduct).findViewById(R.id.galleryImage);
        ImageView placeholder = new ImageView(main);
        placeholder.setImageResource(R.drawable.defaultimage);
        // The wait ends once the product's centre pixel differs from the default image's; colourOf
        // gives 0 for a picture that is not a bitmap.
        waitFor("first product's image", () -> colourOf(firstProduct) != colourOf(placeholder));
        // Images arrive and fade in over a few frames: draw until three frames in a row agree.
        Bitmap[] last = {draw(screen)};
        // Arrays hold the state because the lambda can capture only effectively final locals.
        int[] same = {0};
        waitFor("the screen to settle", () -> {
            for (int i = 0; i < 5; i++) {
                idle();
            }
            Bitmap now = draw(screen);
            // Any change resets the count to zero: change, same, same, same reaches 3 and ends the
            // wait.
            same[0] = now.sameAs(last[0]) ? same[0] + 1 : 0;
            last[0] = now;
            return same[0] == 3;
        });

        // The path is relative to the working directory, and opening the stream fails if target/
        // does not exist.
        File png = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // compress returns false when it could not write the picture.
            assertTrue(last[0].compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Home screen picture: " + png.getAbsolutePath());
    }

    private static Bitmap draw(View screen) {
        // The window must already be laid out, since createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }
}
