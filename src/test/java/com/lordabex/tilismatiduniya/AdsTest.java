/*
 * Checks that several screens stay usable after the main looper's clock has moved far ahead or
 * while no extra content arrives. Menus, list rows, the full-screen image and the change-password
 * panel must still respond. A payment-link result handed to the student form fragment must show no
 * dialog.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTestBase {

    @Test
    public void profileMenuGoesOnAfterNoFillFromEveryScreen() {
        launch(MainActivity.class);
        registerAndLogin("Ali", "ali@mail.test", "secret1");
        // These static values are what the details and detail-display screens read on launch, so
        // each screen in the loop has content to show.
        TilismatiStorageClass.setProductId("101");
        TilismatiStorageClass.setDetailContent("<p>A testimonial</p>");
        TilismatiStorageClass.setDetailImage("No Image");
        // The profile menu item on each of these four screens must start ProfileDisplay; follow
        // fails on any other screen.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, AddToCartActivity.class,
                DisplayProductDetailsActivity.class, DetailDisplayActivity.class}) {
            Activity activity = launch(screen);
            clickMenu(activity, R.id.profile_Display);
            follow(activity, ProfileDisplay.class);
        }
    }

    @Test
    public void bannerScreensStayResponsiveWhileAdsNeverFill() {
        MainActivity main = launch(MainActivity.class);
        // Moves the looper's clock ten minutes ahead, so every callback delayed up to then has run
        // before the menu is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        clickMenu(main, R.id.gallery);
        final RecyclerView gallery = list(main, R.id.recyclerViewGalleryDisplay);
        waitFor("gallery", () -> count(gallery) == 3);

        TilismatiStorageClass.setProductId("106");
        DisplayProductDetailsActivity details = launch(DisplayProductDetailsActivity.class);
        final RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        waitFor("packs", () -> count(packs) == 2);
        // Lays the row out once before the clock jump, then fetches it again after, in case the
        // list rebuilt its rows.
        row(packs, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        row(packs, 1).findViewById(R.id.productImage).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.fullScreen).getVisibility());

        ProfileDisplay profile = launch(ProfileDisplay.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        profile.findViewById(R.id.changePasswordText).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.changePasswordLayout).getVisibility());
    }

    @Test
    public void returnFromFormPaymentLinkShowsNothing() {
        TilismatiStorageClass.setFormPostion(0);
        FormRegistrationActivity form = launch(FormRegistrationActivity.class);
        Fragment student = form.getSupportFragmentManager().findFragmentById(R.id.formFrame);
        // Delivers request code 1001 with RESULT_OK and no data straight to the fragment. Then
        // settle lets any reply arrive before checking that nothing opened and the form stayed.
        student.onActivityResult(1001, Activity.RESULT_OK, null);
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
    }
}
