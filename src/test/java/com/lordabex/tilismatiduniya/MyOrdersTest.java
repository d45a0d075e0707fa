/*
 * Tests the order list, order details and cancel flow for a user registered and logged in through
 * the test base. Orders are placed straight through the app's web service interface by placeOrder,
 * not through the screens. Afterwards the backend's state is read back through the same interface
 * to check whether a cancel took effect. The cases are the normal path, a session whose stored
 * e-mail was removed, rows and details bound or loaded twice, and error replies to the details and
 * cancel calls.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyOrdersTest extends AppTestBase {

    /**
     * Shared by registerAndLogin and every direct api() call, so the orders placed here belong to
     * the logged-in user.
     */
    private static final String EMAIL = "imran@mail.example";

    @Test
    public void ordersListDetailsAndCancel() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Imran", EMAIL, "secret1");
        // The first order holds two items (product 101 pack 1, product 106 pack 9) and the second
        // one item (107 pack 10). The returned transaction id is what the screens show as the
        // order number.
        String first = placeOrder("101", "1", "106", "9");
        placeOrder("107", "10");

        // The orders screen is reached from the profile menu rather than launched, so the menu's
        // start of MyOrderActivity is exercised.
        ProfileDisplay profile = launch(ProfileDisplay.class);
        clickMenu(profile, R.id.cart_profile_id);
        MyOrderActivity myOrders = followWhenStarted(profile, MyOrderActivity.class);
        RecyclerView orders = list(myOrders, R.id.recyclerViewMyOrders);
        waitFor("my orders", () -> count(orders) == 2);
        // Row 0 is expected to be the second order placed and row 1 the first, as the order number
        // check below confirms.
        assertEquals("Rose Attar", text(row(orders, 0), R.id.textViewProductName));
        View order = row(orders, 1);
        assertEquals("Order No : " + first, text(order, R.id.textViewOrderNumber));
        // The row lists one text view per product in this layout, read in order by texts.
        assertEquals("[Ilm-e-Jafar Part 1, Herbal Oil]", texts(order.findViewById(R.id.linearLayoutName)).toString());
        assertEquals("Total Amount : 750", text(order, R.id.textViewAmount));
        assertEquals("Status : New", text(order, R.id.textViewStatus));
        assertTrue(order.findViewById(R.id.butnPayNow).isEnabled());

        order.findViewById(R.id.butnViewDetails).performClick();
        OrderSummaryActivity details = follow(myOrders, OrderSummaryActivity.class);
        // The details load asynchronously, so the order id text is awaited before the other fields
        // are read.
        waitFor("order details", () -> text(details, R.id.orderId).equals("Order Id : " + first));
        assertEquals("2 Items", text(details, R.id.itemQuantity));
        assertEquals("Total : 750", text(details, R.id.amountTotal));
        assertEquals("Imran Home", text(details, R.id.shipUserName));
        assertEquals("Lucknow, Uttar Pradesh", text(details, R.id.shipCityPin));
        assertEquals("India - 226001", text(details, R.id.shipStateCountry));
        // Each column's first child is its heading, so each list is the header followed by one
        // entry per product, in the same order in every column.
        assertEquals("[Products, Ilm-e-Jafar Part 1, Herbal Oil]", texts(details.findViewById(R.id.linearLayoutProducts)).toString());
        assertEquals("[Price, 500, 250]", texts(details.findViewById(R.id.linearLayoutPrice)).toString());
        assertEquals("[Quantity, 1, 1]", texts(details.findViewById(R.id.linearLayoutQuantity)).toString());
        assertEquals("[Sub Total, 500, 250]", texts(details.findViewById(R.id.linearLayoutSubTotal)).toString());
        assertEquals("[Status, New]", texts(details.findViewById(R.id.linearLayoutStatus)).toString());
        assertEquals("[Payment Status, Unpaid]", texts(details.findViewById(R.id.linearLayoutPaymentStatus)).toString());
        // Worked totals: 500 + 250 = 750 for the items, plus 110 shipping gives 750 + 110 = 860
        // payable; the saving of 50 is shown on its own and not taken off.
        assertEquals("Total Amount : 750", text(details, R.id.subTotalAmount));
        assertEquals("Total Shipping : 110", text(details, R.id.totalShippingAmount));
        assertEquals("Total Saving : 50", text(details, R.id.totalSavingAmount));
        assertEquals("Amount Payable : 860", text(details, R.id.amountPayableTotal));
        assertTrue(details.findViewById(R.id.butnCancel).isEnabled());

        // A successful cancel shows its toast and then finishes the details screen.
        details.findViewById(R.id.butnCancel).performClick();
        waitForToast("Order cancelled successfully");
        assertTrue(details.isFinishing());

        // A fresh activity reloads the list from the backend, so the status shows what the server
        // stored, not what the old views held.
        MyOrderActivity again = launch(MyOrderActivity.class);
        RecyclerView reloaded = list(again, R.id.recyclerViewMyOrders);
        waitFor("my orders", () -> count(reloaded) == 2);
        assertEquals("Status : Cancelled", text(row(reloaded, 1), R.id.textViewStatus));
        // Only the cancelled order loses its Pay Now button; the other order stays payable.
        assertFalse(row(reloaded, 1).findViewById(R.id.butnPayNow).isEnabled());
        assertTrue(row(reloaded, 0).findViewById(R.id.butnPayNow).isEnabled());
        // No order id is set before this launch, yet the screen is expected to show the first
        // order again, the one picked by the earlier View Details click.
        OrderSummaryActivity cancelled = launch(OrderSummaryActivity.class);
        waitFor("order details", () -> text(cancelled, R.id.orderId).equals("Order Id : " + first));
        assertFalse(cancelled.findViewById(R.id.butnCancel).isEnabled());
    }

    @Test
    public void withoutSessionDetailsAndCancelToastAndSendNothing() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Imran", EMAIL, "secret1");
        String odid = placeOrder("105", "7");
        // Removing the stored e-mail entry from the shared preferences leaves the app without a
        // session, while the backend still holds the order.
        context().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), 0).edit()
                .remove(TilismatiStorageClass.getStringKey()).commit();

        // The order id is still stored, so only the missing e-mail stops the screen from loading.
        TilismatiStorageClass.setOrderId(odid);
        OrderSummaryActivity details = launch(OrderSummaryActivity.class);
        assertEquals("Sorry unable to read mail Id! Please login again", latestToast());
        // Clearing the launch toast makes the next assertion prove that the cancel click shows its
        // own toast.
        ShadowToast.reset();
        details.findViewById(R.id.butnCancel).performClick();
        assertEquals("Sorry unable to read mail Id! Please login again", latestToast());
        idle();
        // The id view keeps its plain "Order No" text, so no details were loaded; the status read
        // from the backend confirms nothing was cancelled.
        assertEquals("Order No", text(details, R.id.orderId));
        assertFalse(details.isFinishing());
        assertEquals("New", api().getOrderDetails("myorders", EMAIL).execute().body().getData().get(0).getStatus());
    }

    /**
     * Job 7: an order row bound again lists each product once; details reloaded on return show
     * each row once; failed loads and cancels change nothing.
     */
    @Test
    public void reboundRowsAndReloadedDetailsShowEachItemOnceAndFailedCallsChangeNothing() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Imran", EMAIL, "secret1");
        String odid = placeOrder("101", "1", "106", "9");
        RecyclerView orders = list(launch(MyOrderActivity.class), R.id.recyclerViewMyOrders);
        waitFor("my orders", () -> count(orders) == 1);
        // Rebinding every row must still list the order's two products, not two more appended
        // after them.
        orders.getAdapter().notifyDataSetChanged();
        assertEquals("[Ilm-e-Jafar Part 1, Herbal Oil]", texts(row(orders, 0).findViewById(R.id.linearLayoutName)).toString());

        TilismatiStorageClass.setOrderId(odid);
        ActivityController<OrderSummaryActivity> screen = Robolectric.buildActivity(OrderSummaryActivity.class).setup();
        OrderSummaryActivity details = screen.get();
        // Waits for exactly one details request and for the id text to end with this order's id.
        waitFor("order details", () -> backend.requests("orderdtls") == 1 && text(details, R.id.orderId).endsWith(odid));
        // Leaving and returning reloads the details; the columns must still hold a header plus two
        // rows, so a reload replaces the rows rather than adding to them.
        leaveAndReturn(screen);
        waitFor("order details again", () -> backend.requests("orderdtls") >= 2);
        settle();
        assertEquals("[Products, Ilm-e-Jafar Part 1, Herbal Oil]", texts(details.findViewById(R.id.linearLayoutProducts)).toString());
        assertEquals("[Status, New]", texts(details.findViewById(R.id.linearLayoutStatus)).toString());

        // Both the details load and the cancel now get error replies.
        backend.failRequests("orderdtls", "cancelorder");
        OrderSummaryActivity failing = launch(OrderSummaryActivity.class);
        failing.findViewById(R.id.butnCancel).performClick();
        // Three details requests in all: the two loads of the earlier screen plus this launch's
        // one, and a single cancel attempt.
        waitFor("the failed calls", () -> backend.requests("orderdtls") == 3 && backend.requests("cancelorder") == 1);
        settle();
        // A failed cancel keeps the screen open, and the order's status on the backend stays New.
        assertFalse(failing.isFinishing());
        assertEquals("New", api().getOrderDetails("myorders", EMAIL).execute().body().getData().get(0).getStatus());
    }

    /** Places an order of the given product/pack ids through the app's web service calls. */
    private static String placeOrder(String... pidPackIds) throws IOException {
        // Ids come in pairs: for i = 0 and 2 with ("101", "1", "106", "9"), product 101 goes in
        // with pack 1, then 106 with pack 9, each with quantity "1".
        for (int i = 0; i < pidPackIds.length; i += 2) {
            api().addProductToCart("addtocart", EMAIL, pidPackIds[i], pidPackIds[i + 1], "1").execute();
        }
        api().addNewAddress("addaddresses", EMAIL, "Imran Home", "226001", "5 Hazrat Ganj", "Near the mosque",
                "9876500000", "Lucknow", "Uttar Pradesh", "India").execute();
        // The shipping id is taken from the first saved address the backend returns.
        String shippingId = api().viewProfile("savedaddresses", EMAIL).execute().body().getData().get(0).getId();
        // The order is placed for whatever the cart holds, and its transaction id is returned as
        // the order's number.
        return api().placeOrder("placeorder", EMAIL, shippingId).execute().body().getUserdetails().getTxnid();
    }

    /**
     * Reads each child's text in order; every child is cast to TextView, headings included.
     */
    private static List<String> texts(LinearLayout layout) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            out.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return out;
    }
}
