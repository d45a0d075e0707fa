/*
 * Drives checkout through Robolectric screens against a stubbed backend. A signed-in user fills a
 * cart, picks a saved address, reads the order summary and answers the payment. The tests then
 * read the stored order back through the API. The helpers chain the steps in the order the screen
 * needs them: continue from the e-mail step to load the addresses, select one to load the summary,
 * then press Continue and Pay Now. Each wait polls until the asynchronous reply has filled the
 * list or button the next step reads. The last test makes the backend fail or hold its viewcart
 * replies, to cover the summary's failure and teardown paths.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails.OrderDetailsData;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CheckoutTest extends AppTestBase {

    /**
     * The e-mail registered at login; both the e-mail step and the stored-order lookups expect it.
     */
    private static final String EMAIL = "asha@mail.example";

    @Test
    public void loggedInUserChecksOutToAnUnpaidOrder() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Asha", EMAIL, "secret1");
        saveAddress("Asha Home", "Lucknow");
        saveAddress("Asha Office", "Kanpur");
        addToCart(openProduct("101", "Ilm-e-Jafar Part 1"), 0);
        AddToCartActivity cart = addToCart(openProduct("104", "Silver Amulet"), 1);
        // The two products stay separate lines, so the cart list holds two rows.
        assertEquals(2, count(list(cart, R.id.addToCArtRecyclerView)));

        cart.findViewById(R.id.check_out).performClick();
        OrderProcessActivity order = follow(cart, OrderProcessActivity.class);
        assertEquals(EMAIL, text(order, R.id.emailId));
        // Two addresses were saved, so two rows are awaited; row 1 is the second one saved, the
        // Kanpur address.
        View office = row(toAddresses(order, 2), 1);
        assertEquals("Asha Office", text(office, R.id.userNameView));
        // The city row joins the typed city with the pin code 226001 that saveAddress types for
        // every address.
        assertEquals("Kanpur-226001", text(office, R.id.cityPinView));
        // The state line appends the country to the state that saveAddress types.
        assertEquals("Uttar Pradesh, India.", text(office, R.id.stateCountryView));
        toSummary(order, office);
        RecyclerView lines = list(order, R.id.addToCArtRecyclerView);
        assertEquals(2, count(lines));
        assertEquals("Silver Amulet", text(row(lines, 1), R.id.textTitleCart));
        assertEquals("Quantity 1", text(row(lines, 1), R.id.cart_quantity));
        assertEquals("Items 2", text(order, R.id.itemQuantitySummary));
        // Payable is the total plus shipping, 1499 + 50 = 1549; the saving of 201 is only shown
        // and is not subtracted again.
        assertEquals("Total Amount 1499", text(order, R.id.totalAmountSummary));
        assertEquals("Total Saving 201", text(order, R.id.totalSaving));
        assertEquals("Total Shipping 50", text(order, R.id.totalShipping));
        assertEquals("Amount Payable 1549", text(order, R.id.amountPayable));
        // A row reused for the normal line shows no struck MRP of the offer line.
        View amulet = row(lines, 1);
        // Binding position 0 onto row 1's view holder reuses the same view, so the bind itself has
        // to hide the MRP view rather than leave the state of the earlier bind.
        lines.getAdapter().bindViewHolder(lines.getChildViewHolder(amulet), 0);
        assertEquals(View.GONE, amulet.findViewById(R.id.textMrpCart).getVisibility());
        order.findViewById(R.id.butnContinue).performClick();
        idle();

        // The payment step repeats the payable amount from the summary.
        assertEquals("Amount Payable 1549", text(order, R.id.textViewAmountPay));
        order.findViewById(R.id.butnPayNow).performClick();
        answerPayment(order);
        // The answer given here leaves the payment incomplete, as the status text reports.
        assertEquals("Payment not completed", text(order, R.id.textViewPaymentStatus));

        MyOrderActivity myOrders = launch(MyOrderActivity.class);
        RecyclerView orders = list(myOrders, R.id.recyclerViewMyOrders);
        // The order list loads asynchronously, so the wait lasts until its single row is there.
        waitFor("my orders", () -> count(orders) == 1);
        assertEquals("Status : New", text(row(orders, 0), R.id.textViewStatus));
        // The order number is the row text with its label prefix stripped; it is used to fetch the
        // stored order.
        String odid = text(row(orders, 0), R.id.textViewOrderNumber).replace("Order No : ", "");
        OrderDetailsData stored = storedOrder(odid);
        // Even an incomplete payment leaves an order saved as New and Unpaid, with the chosen
        // shipping name.
        assertEquals("Unpaid", stored.getOrdersummary().getOdpstatus());
        assertEquals("Asha Office", stored.getShippingdetails().getName());
    }

    @Test
    public void guestIsSentToLoginAndEmailStepLogoutReturnsToLogin() {
        launch(MainActivity.class);
        AddToCartActivity cart = addToCart(openProduct("102", "Book of Remedies"), 0);
        cart.findViewById(R.id.check_out).performClick();
        assertLoginForm(follow(cart, RegistrationActivity.class));

        registerAndLogin("Asha", EMAIL, "secret1");
        // Launching the order screen straight after login skips the cart; the e-mail step shows
        // the logged-in address.
        OrderProcessActivity order = launch(OrderProcessActivity.class);
        assertEquals(EMAIL, text(order, R.id.emailId));
        order.findViewById(R.id.butnLogout).performClick();
        // Logout finishes the order screen, opens the login form and removes the sessionId key
        // from the Session preferences.
        assertTrue(order.isFinishing());
        assertLoginForm(follow(order, RegistrationActivity.class));
        assertFalse(context().getSharedPreferences("Session", 0).contains("sessionId"));
    }

    @Test
    public void paidAnswerIsToldAndRecordedOnTheOrder() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Asha", EMAIL, "secret1");
        saveAddress("Asha Home", "Lucknow");
        addToCart(openProduct("107", "Rose Attar"), 0);
        OrderProcessActivity order = launch(OrderProcessActivity.class);
        toSummary(order, row(toAddresses(order, 1), 0));
        order.findViewById(R.id.butnContinue).performClick();
        idle();
        order.findViewById(R.id.butnPayNow).performClick();
        answerPaid(order);
        assertEquals("Payment successful", text(order, R.id.textViewPaymentStatus));
        waitForToast("Payment status updated: Paid");
        // The user has placed only this one order, so the first entry of the order list is the
        // order just paid.
        String odid = api().getOrderDetails("myorders", EMAIL).execute().body().getData().get(0).getOdid();
        assertEquals("Paid", storedOrder(odid).getOrdersummary().getOdpstatus());
    }

    /**
     * Job 6: a failed summary load offers no Continue; a summary left before its reply ignores
     * the reply.
     */
    @Test
    public void failedSummaryOffersNoContinueAndALeftSummaryIgnoresItsReply() {
        launch(MainActivity.class);
        registerAndLogin("Asha", EMAIL, "secret1");
        saveAddress("Asha Home", "Lucknow");
        addToCart(openProduct("107", "Rose Attar"), 0);
        // Every viewcart request now fails, so the summary that loads after an address is selected
        // gets an error.
        backend.failRequests("viewcart");
        OrderProcessActivity order = launch(OrderProcessActivity.class);
        // Counting the viewcart calls beforehand lets the wait below see when the failing call has
        // been made.
        int loads = backend.requests("viewcart");
        row(toAddresses(order, 1), 0).findViewById(R.id.butnSelectAddress).performClick();
        waitFor("the failed summary", () -> backend.requests("viewcart") == loads + 1);
        settle();
        // After the failed load Continue stays hidden, so there is no way on without a summary.
        assertEquals(View.GONE, order.findViewById(R.id.butnContinue).getVisibility());

        backend.answerAllRequests();
        // A second screen is built through a controller so it can be paused, stopped and destroyed
        // while its request is pending.
        ActivityController<OrderProcessActivity> left = Robolectric.buildActivity(OrderProcessActivity.class).setup();
        View address = row(toAddresses(left.get(), 1), 0);
        int asked = backend.requests("viewcart");
        // With replies held, the request is recorded but is answered only after the screen has
        // been destroyed.
        backend.holdReplies();
        address.findViewById(R.id.butnSelectAddress).performClick();
        idle();
        waitFor("the summary's request", () -> backend.requests("viewcart") == asked + 1);
        // The screen is destroyed before the reply is released, so the reply arrives for a screen
        // that is gone. Nothing is asserted; the steps only have to finish without an error.
        left.pause().stop().destroy();
        backend.releaseReplies();
        settle();
    }

    /** Continues from the e-mail step and waits for the saved addresses. */
    private static RecyclerView toAddresses(OrderProcessActivity order, int expected) {
        // The e-mail step's next button starts the address load.
        order.findViewById(R.id.processToNext).performClick();
        idle();
        RecyclerView addresses = list(order, R.id.recyclerShippingAddress);
        // expected is the number of addresses this user saved; waiting for that count avoids
        // reading rows before the reply arrives.
        waitFor("saved addresses", () -> count(addresses) == expected);
        return addresses;
    }

    /** Selects an address row and waits for the order summary to load. */
    private static void toSummary(OrderProcessActivity order, View address) {
        address.findViewById(R.id.butnSelectAddress).performClick();
        idle();
        // Continue may be absent or disabled until the summary reply arrives, so both are checked
        // and the wait ends only once it can be pressed.
        waitFor("order summary", () -> order.findViewById(R.id.butnContinue) != null
                && order.findViewById(R.id.butnContinue).isEnabled());
    }

    private static void assertLoginForm(RegistrationActivity registration) {
        // A visible login layout with a hidden register layout means the screen opened on sign-in
        // rather than sign-up.
        assertEquals(View.VISIBLE, registration.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, registration.findViewById(R.id.registerLayout).getVisibility());
    }

    /** Adds a saved address through the profile screen's add-address form. */
    private void saveAddress(String name, String city) {
        ProfileDisplay profile = launch(ProfileDisplay.class);
        profile.findViewById(R.id.addNewAddressText).performClick();
        View form = profile.findViewById(R.id.addNewAddressLayout);
        type(form, R.id.editName, name);
        type(form, R.id.editMobile, "9876500000");
        type(form, R.id.editPinCode, "226001");
        type(form, R.id.editAddress, "5 Hazrat Ganj");
        type(form, R.id.editLandmark, "Near the mosque");
        type(form, R.id.editCity, city);
        type(form, R.id.editSate, "Uttar Pradesh");
        // Submits by calling the screen's method with the form view. It then waits for the success
        // toast so the address exists before checkout lists it.
        profile.addNewAddress(form);
        waitForToast("Address added successfully");
    }

    /** The order as the backend answers it. */
    private static OrderDetailsData storedOrder(String odid) throws IOException {
        // Asks for the orderdtls action with the test e-mail and the given order number.
        return api().getOrderProductDetails("orderdtls", EMAIL, odid).execute().body().getData();
    }
}
