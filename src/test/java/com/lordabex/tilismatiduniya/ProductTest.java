/*
 * Checks product browsing: Our Products to a category's product grid to a product's details, a
 * category title on the home screen, and the details screen with its pack rows, images, zoom
 * overlay and share intent. The class runs in Robolectric's native graphics mode, and images are
 * told apart by the pixel colour colourOf reads. Some tests bind recycled rows to other positions
 * by hand to check that a reused row shows only what it is now bound to. openFromHome reaches
 * details by a tap in a home strip, openProduct directly.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTest extends AppTestBase {

    /**
     * BOOK1 is the colour of the image shown first for the product, BOOK2 that of its second
     * thumbnail.
     */
    private static final int BOOK1 = 0xE6B41E;
    private static final int BOOK2 = 0x963CAA;

    /** Job 2: Our Products lists the categories; one opens its products; a product its details. */
    @Test
    public void ourProductsOpensACategoryAndAProduct() {
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.our_products);
        RecyclerView categories = list(main, R.id.ourProducts);
        waitFor("categories", () -> count(categories) == 3);
        assertEquals("Oils & Herbs", text(row(categories, 2), R.id.textViewOurProduct));
        // Row 1 is "Amulets"; its screen takes the category name as its title.
        row(categories, 1).performClick();

        OurProductDisplayingActivity amulets = follow(main, OurProductDisplayingActivity.class);
        assertEquals("Amulets", amulets.getTitle().toString());
        RecyclerView grid = list(amulets, R.id.recyclerViewOurProducts);
        waitFor("products of Amulets", () -> count(grid) == 2);
        assertEquals("Silver Amulet", text(row(grid, 0), R.id.galleryTextView));
        assertEquals("Copper Ring", text(row(grid, 1), R.id.galleryTextView));
        row(grid, 1).performClick();

        DisplayProductDetailsActivity ring = follow(amulets, DisplayProductDetailsActivity.class);
        assertEquals("Copper Ring", text(ring, R.id.productName));
        RecyclerView packs = list(ring, R.id.recyclerViewProductDetails);
        waitFor("packs of Copper Ring", () -> count(packs) == 1);
        assertEquals("Our Price: 800", text(row(packs, 0), R.id.productPrice));
    }

    /** Job 2: a category's title on the home screen opens that category's products. */
    @Test
    public void categoryTitleOnHomeOpensItsProducts() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = list(main, R.id.productListRecyclerView);
        waitFor("categories", () -> count(categories) == 3);
        // Only the title text view is clicked, not the whole row.
        row(categories, 2).findViewById(R.id.textViewProduct).performClick();

        OurProductDisplayingActivity oils = follow(main, OurProductDisplayingActivity.class);
        assertEquals("Oils & Herbs", oils.getTitle().toString());
        RecyclerView grid = list(oils, R.id.recyclerViewOurProducts);
        waitFor("products of Oils & Herbs", () -> count(grid) == 2);
        assertEquals("Rose Attar", text(row(grid, 1), R.id.galleryTextView));
    }

    /**
     * Job 3: a product's packs (normal and offer price lines), description and image; a thumbnail
     * becomes the main image; the image opens the zoom overlay, which closes; share sends the
     * first pack's link.
     */
    @Test
    public void productDetailsShowPricesGalleryZoomAndShare() {
        DisplayProductDetailsActivity details = openFromHome(0, 0);
        assertEquals("Ilm-e-Jafar Part 1", text(details, R.id.productName));
        RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        waitFor("packs", () -> count(packs) == 2);

        View normal = row(packs, 0);
        assertEquals("Our Price: 500", text(normal, R.id.productPrice));
        // The normal pack hides its MRP line; the offer pack shows MRP 1000 struck through next to
        // Our Price 800.
        assertEquals(View.GONE, normal.findViewById(R.id.mrpPrice).getVisibility());
        assertEquals("An introduction to the old sciences, part one.", text(normal, R.id.productDesContent).trim());
        View offer = row(packs, 1);
        TextView mrp = offer.findViewById(R.id.mrpPrice);
        assertEquals(View.VISIBLE, mrp.getVisibility());
        assertEquals("MRP: 1000", mrp.getText().toString());
        // The strike-through is read from the paint flags, since the text alone does not show it.
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Our Price: 800", text(offer, R.id.productPrice));

        ImageView image = normal.findViewById(R.id.productImage);
        waitFor("product image", () -> colourOf(image) == BOOK1);
        RecyclerView thumbnails = normal.findViewById(R.id.recyclerViewImageGallery);
        waitFor("thumbnails", () -> count(thumbnails) == 2);
        assertEquals(View.VISIBLE, thumbnails.getVisibility());
        // Tapping thumbnail 1 swaps the main image from BOOK1 to BOOK2.
        tap(thumbnails, 1);
        waitFor("tapped thumbnail as main image", () -> colourOf(image) == BOOK2);

        View overlay = details.findViewById(R.id.fullScreen);
        assertEquals(View.GONE, overlay.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ImageView zoom = details.findViewById(R.id.zoomingProductDisplay);
        // The zoom is expected to show BOOK1 even though the main image now shows BOOK2.
        waitFor("zoomed image", () -> colourOf(zoom) == BOOK1);
        details.findViewById(R.id.fullScreenClose).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        // shareNews is called directly with null as its argument; it starts a chooser that wraps
        // the share intent holding the link of product 101.
        details.shareNews(null);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:" + backend.port() + "/product/101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 3: a product without an image hides it; a pack without a file offers no soft copy. */
    @Test
    public void productWithoutImageOrFile() {
        // The Books strip's third product has no image but has a file, so its soft copy offer and
        // pay button show.
        View noImage = firstPack(openFromHome(0, 2));
        assertEquals(View.GONE, noImage.findViewById(R.id.productImage).getVisibility());
        assertEquals("For Soft Copy Download Just Pay 80Rs Only.", text(noImage, R.id.productOfferPrice));
        assertEquals(View.VISIBLE, noImage.findViewById(R.id.payNowWithPayU).getVisibility());

        // The second product has an image but no file, so the offer, pay button and download link
        // are all hidden.
        View noFile = firstPack(openFromHome(0, 1));
        assertEquals(View.VISIBLE, noFile.findViewById(R.id.productImage).getVisibility());
        assertEquals(View.GONE, noFile.findViewById(R.id.productOfferPrice).getVisibility());
        assertEquals(View.GONE, noFile.findViewById(R.id.payNowWithPayU).getVisibility());
        assertEquals(View.GONE, noFile.findViewById(R.id.downloadPdf).getVisibility());
        // isShown is checked rather than visibility, since the view counts as hidden when it or
        // any parent is hidden.
        assertFalse(noFile.findViewById(R.id.textViewDownloaded).isShown());
    }

    /** Job 3: an unknown product, or an error reply, shows no packs and keeps the screen. */
    @Test
    public void unknownProductOrErrorReplyShowsNoPacks() {
        DisplayProductDetailsActivity unknown = openProduct("999", "Gone");
        // The unknown product's request is awaited and its reply handled before the empty list is
        // checked.
        waitFor("its reply", () -> backend.requests("productlist") == 1);
        settle();
        assertEquals(0, count(list(unknown, R.id.recyclerViewProductDetails)));
        backend.failRequests("productlist");
        DisplayProductDetailsActivity failing = openProduct("101", "Ilm-e-Jafar Part 1");
        // Request count 2 is this product's failed load on top of the unknown product's one.
        waitFor("its reply", () -> backend.requests("productlist") == 2);
        settle();
        assertEquals(0, count(list(failing, R.id.recyclerViewProductDetails)));
    }

    /**
     * Job 3: a pack row bound again to another pack shows that pack's prices and one thumbnail
     * tap listener; a thumbnail reused for an entry without an image shows none.
     */
    @Test
    public void reusedRowsShowOnlyTheirOwnPackAndThumbnail() {
        DisplayProductDetailsActivity details = openProduct("101", "Ilm-e-Jafar Part 1");
        RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        waitFor("packs", () -> count(packs) == 2);
        View offer = row(packs, 1);
        RecyclerView thumbnails = offer.findViewById(R.id.recyclerViewImageGallery);
        waitFor("thumbnails", () -> count(thumbnails) == 2);
        // The offer row (position 1) is bound to pack 0 by hand, so it must switch to Our Price
        // 500 and hide its MRP.
        packs.getAdapter().bindViewHolder(packs.getChildViewHolder(offer), 0);
        assertEquals("Our Price: 500", text(offer, R.id.productPrice));
        assertEquals(View.GONE, offer.findViewById(R.id.mrpPrice).getVisibility());
        // Three gallery requests: one per pack row on the first load plus one for this rebind.
        waitFor("thumbnails again", () -> backend.requests("productgallery") == 3);
        settle();
        // Reflection reads RecyclerView's private list of item touch listeners; a size of 1 means
        // the rebind replaced the tap listener instead of adding a second one.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(thumbnails, "mOnItemTouchListeners")).size());

        RecyclerView ringPacks = list(openProduct("105", "Copper Ring"), R.id.recyclerViewProductDetails);
        waitFor("pack", () -> count(ringPacks) == 1);
        RecyclerView shots = row(ringPacks, 0).findViewById(R.id.recyclerViewImageGallery);
        waitFor("thumbnails", () -> count(shots) == 3);
        View shot = row(shots, 0);
        // Thumbnail row 0 is bound to position 2, an entry without an image, so any drawable it
        // held before must be gone.
        shots.getAdapter().bindViewHolder(shots.getChildViewHolder(shot), 2);
        assertNull(((ImageView) shot.findViewById(R.id.detImageDisplay)).getDrawable());
    }

    /** Taps a product in a category's strip on the home screen and opens its details. */
    private static DisplayProductDetailsActivity openFromHome(int category, int product) {
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = list(main, R.id.productListRecyclerView);
        waitFor("categories", () -> count(categories) == 3);
        RecyclerView strip = row(categories, category).findViewById(R.id.recyclerViewProduct);
        // A count above the index makes sure the requested product's row exists before it is
        // tapped.
        waitFor("products", () -> count(strip) > product);
        row(strip, product).performClick();
        return follow(main, DisplayProductDetailsActivity.class);
    }

    private static View firstPack(DisplayProductDetailsActivity details) {
        RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        // Waits for at least one pack, then returns the first pack's row view.
        waitFor("packs", () -> count(packs) > 0);
        return row(packs, 0);
    }
}
