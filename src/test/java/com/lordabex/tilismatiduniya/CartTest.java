/*
 * Checks the cart against the test backend: adding packs from the details screen, the per-line and
 * total prices, quantity updates, removals and server errors. Adding, updating and removing go
 * through the real buttons. Screens the cart starts are opened with followWhenStarted. Each check
 * waits for the totals layout to show, since the cart loads over the network.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends AppTestBase {

    @Test
    public void guestAddsProductFromDetailsAndSeesCartWithTotals() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = list(main, R.id.productListRecyclerView);
        // The main screen lists three categories; row 0 holds a nested list of three books.
        waitFor("categories", () -> count(categories) == 3);
        RecyclerView books = row(categories, 0).findViewById(R.id.recyclerViewProduct);
        waitFor("books", () -> count(books) == 3);
        row(books, 0).performClick();
        DisplayProductDetailsActivity details = followWhenStarted(main, DisplayProductDetailsActivity.class);

        // Pack row 1 of the details screen is the one added here.
        AddToCartActivity cart = addToCart(details, 1);

        RecyclerView lines = list(cart, R.id.addToCArtRecyclerView);
        assertEquals(1, count(lines));
        View line = row(lines, 0);
        assertEquals("Ilm-e-Jafar Part 1", text(line, R.id.textTitleCart));
        assertEquals("1", text(line, R.id.editQuantityCart));
        assertEquals("MRP: 1000", text(line, R.id.textMrpCart));
        assertEquals("Our Price: 800", text(line, R.id.textOurPriceCart));
        // Quantity 1 at our price 800 gives total 800, and MRP 1000 minus 800 gives saving 200.
        assertEquals("Total Price: 800", text(line, R.id.textTotalPriceCart));
        assertEquals("Saving: 200", text(line, R.id.textview_savings));
        assertEquals("Shipping Price : 60", text(line, R.id.textShippingPriceCart));
        assertEquals("Total Amount 800", text(cart, R.id.totalAmount));
        assertEquals("Total Saving 200", text(cart, R.id.totalSaving));
        assertEquals("Total Shipping 60", text(cart, R.id.totalShipping));
        // Amount payable adds shipping to the total: 800 + 60 = 860.
        assertEquals("Amount Payable 860", text(cart, R.id.amountPayable));

        // The main screen's cart icon opens another cart screen. It shows the same line, so the
        // cart is kept by the backend, not by the screen.
        clickMenu(main, R.id.cart_id);
        AddToCartActivity fromIcon = follow(main, AddToCartActivity.class);
        waitFor("cart totals", () -> text(fromIcon, R.id.amountPayable).equals("Amount Payable 860"));
        assertEquals(1, count(list(fromIcon, R.id.addToCArtRecyclerView)));
    }

    @Test
    public void changedQuantityUpdatesTheLineAndTotalsZeroIsRefusedRemoveDeletes() {
        launch(MainActivity.class);
        addToCart(openProduct("106", "Herbal Oil"), 1);
        AddToCartActivity cart = addToCart(openProduct("103", "Notes on the Stars"), 0);
        RecyclerView lines = list(cart, R.id.addToCArtRecyclerView);
        assertEquals(2, count(lines));
        assertEquals(View.VISIBLE, row(lines, 0).findViewById(R.id.imageCart).getVisibility());
        // The oil line shows its image and the second line hides it.
        assertEquals(View.GONE, row(lines, 1).findViewById(R.id.imageCart).getVisibility());

        View oil = row(lines, 0);
        type(oil, R.id.editQuantityCart, "0");
        oil.findViewById(R.id.updateItemCart).performClick();
        // A zero quantity is refused and asks the user to use the delete button instead.
        assertEquals("Please Enter Correct Quantity or Press Delete Button", latestToast());
        type(oil, R.id.editQuantityCart, "");
        oil.findViewById(R.id.updateItemCart).performClick();
        // An empty quantity gets a different message, and the cart stays open.
        waitForToast("Please enter a valid quantity");
        assertFalse(cart.isFinishing());

        type(oil, R.id.editQuantityCart, "3");
        oil.findViewById(R.id.updateItemCart).performClick();
        waitForToast("Cart updated successfully");
        // A successful update finishes the cart and starts a fresh one; reloaded opens that one.
        assertTrue(cart.isFinishing());
        cart = reloaded(cart);
        lines = list(cart, R.id.addToCArtRecyclerView);
        oil = row(lines, 0);
        assertEquals("3", text(oil, R.id.editQuantityCart));
        // Three of the oil pack give total 750 and saving 150, so each unit costs 250 and saves
        // 50.
        assertEquals("Total Price: 750", text(oil, R.id.textTotalPriceCart));
        assertEquals("Saving: 150", text(oil, R.id.textview_savings));
        // Total amount 950 is 750 for oil plus 200 for the other line. All of the 150 saving comes
        // from oil.
        assertEquals("Total Amount 950", text(cart, R.id.totalAmount));
        assertEquals("Total Saving 150", text(cart, R.id.totalSaving));
        assertEquals("Total Shipping 90", text(cart, R.id.totalShipping));
        // 950 + 90 shipping = 1040.
        assertEquals("Amount Payable 1040", text(cart, R.id.amountPayable));

        row(lines, 1).findViewById(R.id.removeItemCart).performClick();
        waitForToast("Product removed from cart");
        cart = reloaded(cart);
        lines = list(cart, R.id.addToCArtRecyclerView);
        assertEquals(1, count(lines));
        assertEquals("Herbal Oil", text(row(lines, 0), R.id.textTitleCart));
        // With the second line gone, 810 is oil's 750 plus its 60 shipping, so the removed line
        // carried 30 of the shipping.
        assertEquals("Amount Payable 810", text(cart, R.id.amountPayable));
    }

    /**
     * Jobs 4-5: a failed load shows the empty-cart notice and the cart shows on return; failed
     * updates and removes are told and keep the screen; a reused row shows only its line's prices.
     */
    @Test
    public void errorRepliesAreToldAndTheCartShowsAgainOnReturn() {
        launch(MainActivity.class);
        addToCart(openProduct("106", "Herbal Oil"), 1);
        addToCart(openProduct("103", "Notes on the Stars"), 0);
        // The backend now fails every cart load, so the screen must show the empty-cart notice and
        // hide the totals.
        backend.failRequests("viewcart");
        ActivityController<AddToCartActivity> screen = Robolectric.buildActivity(AddToCartActivity.class).setup();
        AddToCartActivity cart = screen.get();
        waitFor("the failed load", () -> cart.findViewById(R.id.textViewCart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.linearLayout).getVisibility());

        backend.answerAllRequests();
        // Restarting the screen must load the cart again, and now the load succeeds.
        leaveAndReturn(screen);
        waitFor("cart totals", () -> cart.findViewById(R.id.linearLayout).getVisibility() == View.VISIBLE);

        backend.failRequests("updatecart", "deletecart");
        RecyclerView lines = list(cart, R.id.addToCArtRecyclerView);
        View oil = row(lines, 0);
        type(oil, R.id.editQuantityCart, "2");
        oil.findViewById(R.id.updateItemCart).performClick();
        waitForErrorToast();
        // Clears the update's error toast, so the next wait sees the remove's own error.
        ShadowToast.reset();
        oil.findViewById(R.id.removeItemCart).performClick();
        waitForErrorToast();
        assertFalse(cart.isFinishing());

        RecyclerView.ViewHolder reused = lines.getChildViewHolder(oil);
        lines.getAdapter().bindViewHolder(reused, 1);
        assertEquals("Notes on the Stars", text(oil, R.id.textTitleCart));
        assertEquals(View.GONE, oil.findViewById(R.id.textMrpCart).getVisibility());
    }

    /**
     * Follows the cart screen that an update or remove starts, and waits until its totals have
     * loaded.
     */
    private static AddToCartActivity reloaded(AddToCartActivity cart) {
        AddToCartActivity next = followWhenStarted(cart, AddToCartActivity.class);
        waitFor("cart totals", () -> next.findViewById(R.id.linearLayout).getVisibility() == View.VISIBLE);
        return next;
    }
}
