/*
 * Shows one order's details and lets the user cancel that order. Each time the screen starts,
 * readJsonProductDetails takes the order id kept in TilismatiStorageClass and the email saved in
 * shared preferences, and asks the server for the order through Retrofit. It then fills the
 * header, shipping, item-table and totals views from the reply. The item table is seven vertical
 * LinearLayout columns whose rows are built by createTextView. The cancel button sends a cancel
 * request for the same order and email, and closes the screen when the server reports success;
 * ButterKnife binds every view field in onCreate before any load touches them.
 */
package com.lordabex.tilismatiduniya;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails.OrderDetailsData;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails.OrderDetailsPogoClass;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails.Orderitem;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OrderSummaryActivity extends AppCompatActivity {
    @BindView(R.id.itemQuantity)
    TextView textViewItemQuantity;
    @BindView(R.id.orderId)
    TextView textViewOrderId;
    @BindView(R.id.orderDate)
    TextView textViewOrderDate;
    @BindView(R.id.amountTotal)
    TextView textViewAmountTotal;
    @BindView(R.id.expDelivery)
    TextView textViewExpDelivery;

    //Shipping details
    @BindView(R.id.shipUserName)
    TextView shipUserName;
    @BindView(R.id.shipMobileNumber)
    TextView shipMobileNumber;
    @BindView(R.id.shipLandmark)
    TextView shipLandmark;
    @BindView(R.id.shipCityPin)
    TextView shipCityPin;
    @BindView(R.id.shipStateCountry)
    TextView shipStateCountry;
    /**
     * Shows the order id again beside the cancel button, filled from the same summary id as
     * textViewOrderId.
     */
    @BindView(R.id.orderIdCancel)
    TextView orderIdCancel;
    /**
     * Enabled or disabled from the order status after each load; its click is routed to
     * onViewClicked.
     */
    @BindView(R.id.butnCancel)
    Button butnCancel;

    /**
     * Header of the products column; createTextView copies its layout params onto every row
     * TextView, so changing this header's params changes how all table rows are sized.
     */
    @BindView(R.id.textViewProducts)
    TextView textViewProducts;
    /**
     * Its first child is the header. The load keeps child 0 and removes the rest, so the header
     * must stay first, and the same holds for the other six column layouts.
     */
    @BindView(R.id.linearLayoutProducts)
    LinearLayout linearLayoutProducts;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.linearLayoutPrice)
    LinearLayout linearLayoutPrice;
    @BindView(R.id.textViewQuantity)
    TextView textViewQuantity;
    @BindView(R.id.linearLayoutQuantity)
    LinearLayout linearLayoutQuantity;
    @BindView(R.id.textViewSubTotal)
    TextView textViewSubTotal;
    @BindView(R.id.linearLayoutSubTotal)
    LinearLayout linearLayoutSubTotal;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.linearLayoutStatus)
    LinearLayout linearLayoutStatus;
    @BindView(R.id.textViewPaymentMode)
    TextView textViewPaymentMode;
    @BindView(R.id.linearLayoutPaymentMode)
    LinearLayout linearLayoutPaymentMode;
    @BindView(R.id.textViewPaymentStatus)
    TextView textViewPaymentStatus;
    @BindView(R.id.linearLayoutPaymentStatus)
    LinearLayout linearLayoutPaymentStatus;

    //Bottom total layout
    @BindView(R.id.subTotalAmount)
    TextView subTotalAmount;
    @BindView(R.id.totalShippingAmount)
    TextView totalShippingAmount;
    @BindView(R.id.totalSavingAmount)
    TextView totalSavingAmount;
    @BindView(R.id.amountPayableTotal)
    TextView amountPayableTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // Binding must follow setContentView because the views are looked up in the inflated
        // content; the load started in onStart relies on these fields.
        ButterKnife.bind(this);
        //Enable logo
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //Add up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Read JSON value
        readJsonProductDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action-bar up arrow behaves like the back key.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the order asynchronously, and nothing is filled in until the reply arrives. When no
     * email is stored, getString returns the default key; the comparison against that key then
     * stops the load, so no request is made and only a toast appears.
     */
    private void readJsonProductDetails(){
        String orderId = TilismatiStorageClass.getOrderId();
        SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), MODE_PRIVATE);
        String emailId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        if(emailId.equals(TilismatiStorageClass.getDefaultKey())){
            Toast.makeText(this, "Sorry unable to read mail Id! Please login again", Toast.LENGTH_SHORT).show();
        } else {
            TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
            // The first argument selects the server action; the email and order id identify whose
            // order is read.
            Call<OrderDetailsPogoClass> call = tilismatiDuniyaInterface.getOrderProductDetails("orderdtls", emailId, orderId);
            call.enqueue(new Callback<OrderDetailsPogoClass>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(@NonNull Call<OrderDetailsPogoClass> call, @NonNull Response<OrderDetailsPogoClass> response) {
                    OrderDetailsPogoClass orderDetailsPogoClass = response.body();
                    // A reply without a body (an HTTP error) is a failed load.
                    if (orderDetailsPogoClass == null) {
                        // Routing through onFailure reuses its toast, which then shows the
                        // exception text built from the HTTP response.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    OrderDetailsData orderDetailsData = orderDetailsPogoClass.getData();
                    //Item count
                    textViewItemQuantity.setText(orderDetailsData.getOrdersummary().getNoi()+" "+getResources().getString(R.string.item_quantity));

                    //Order Id
                    textViewOrderId.setText("Order Id : "+orderDetailsData.getOrdersummary().getOdid());

                    //Order Date
                    textViewOrderDate.setText("Order Date : "+orderDetailsData.getOrdersummary().getOddate());

                    //Order amount
                    textViewAmountTotal.setText("Total : "+orderDetailsData.getOrdersummary().getTotal());

                    //Order Exp. Delivery
                    textViewExpDelivery.setText("Exp Date : "+orderDetailsData.getOrdersummary().getExpdelivery());

                    //Shipping name
                    shipUserName.setText(orderDetailsData.getShippingdetails().getName());

                    //Shipping Landmark
                    shipLandmark.setText(orderDetailsData.getShippingdetails().getLandmark());

                    //Shipping city and state
                    shipCityPin.setText(orderDetailsData.getShippingdetails().getCity()+", "+orderDetailsData.getShippingdetails().getState());

                    //Shipping country and postal code
                    shipStateCountry.setText(orderDetailsData.getShippingdetails().getCountry()+" - "+orderDetailsData.getShippingdetails().getPostalcode());

                    //Shipping mobile number
                    shipMobileNumber.setText(orderDetailsData.getShippingdetails().getMobile());

                    //Order cancel order Id
                    orderIdCancel.setText("Order Id : "+orderDetailsData.getOrdersummary().getOdid());

                    //Disable cancel button is order cancelled or In Process
                    String statusButton = orderDetailsData.getOrdersummary().getOdstatus();
                    // Only three statuses are matched, by exact text: "New" enables cancelling,
                    // while "Cancelled" and "In Process" disable it. Any other non-null status
                    // leaves the button as the layout or the last load left it, and a null status
                    // enables it.
                    if(statusButton!=null) {
                        switch (statusButton) {
                            case "New":
                                butnCancel.setEnabled(true);
                                break;
                            case "Cancelled":
                                butnCancel.setEnabled(false);
                                break;
                            case "In Process":
                                butnCancel.setEnabled(false);
                                break;
                        }
                    } else
                        butnCancel.setEnabled(true);

                    // A reload, on each return to this screen, replaces the rows of the last
                    // one; each column keeps its header.
                    for (LinearLayout column : new LinearLayout[]{linearLayoutProducts, linearLayoutPrice, linearLayoutQuantity,
                            linearLayoutSubTotal, linearLayoutStatus, linearLayoutPaymentMode, linearLayoutPaymentStatus}) {
                        // Example: a column that holds its header and three rows from a previous
                        // load has four children, so removeViews(1, 3) leaves only the header.
                        // Without this step, each onStart would append the items again below the
                        // old ones.
                        column.removeViews(1, column.getChildCount() - 1);
                    }

                    //Order items
                    if(orderDetailsData.getOrderitems().size()!=0){
                        // Each item adds one row to each of the four item columns, so row i of
                        // products, price, quantity and subtotal all describe the same item.
                        for(int i = 0; i < orderDetailsData.getOrderitems().size(); i++) {
                            //Product
                            TextView textViewProducts = createTextView();
                            textViewProducts.setText(orderDetailsData.getOrderitems().get(i).getTitle());
                            linearLayoutProducts.addView(textViewProducts);


                            //Product price
                            TextView textView = createTextView();
                            textView.setText(orderDetailsData.getOrderitems().get(i).getOdprice());
                            linearLayoutPrice.addView(textView);

                            //Product Quantity
                            TextView textViewQuantity = createTextView();
                            textViewQuantity.setText(orderDetailsData.getOrderitems().get(i).getOdqty());
                            linearLayoutQuantity.addView(textViewQuantity);

                            //Sub total
                            TextView textViewSubTotal = createTextView();
                            // Appending an empty string turns the subtotal value into text for
                            // setText.
                            textViewSubTotal.setText(orderDetailsData.getOrderitems().get(i).getSubtotal()+"");
                            linearLayoutSubTotal.addView(textViewSubTotal);

                            //Add Status, Payment mode, Payment status
                            if(i==0){
                                // Status, payment mode and payment status belong to the whole
                                // order, so they are added once, with the first item. These three
                                // columns end up with one row while the item columns have one per
                                // item, and with no items they stay empty.
                                TextView textViewStatus = createTextView();
                                textViewStatus.setText(orderDetailsData.getOrdersummary().getOdstatus());
                                linearLayoutStatus.addView(textViewStatus);

                                //Current fixed payment mode
                                TextView textViewPayment = createTextView();
                                // The payment mode is a fixed string resource, not a value read
                                // from the reply.
                                textViewPayment.setText(getResources().getString(R.string.payumoney));
                                linearLayoutPaymentMode.addView(textViewPayment);

                                //Payment status
                                TextView textViewPaymentStatus = createTextView();
                                textViewPaymentStatus.setText(orderDetailsData.getOrdersummary().getOdpstatus());
                                linearLayoutPaymentStatus.addView(textViewPaymentStatus);
                            }

                        }
                    }

                    //Total amount
                    subTotalAmount.setText(getResources().getString(R.string.total_amount)+" : "+orderDetailsData.getAmounts().getTotal());

                    //Shipping
                    totalShippingAmount.setText(getResources().getString(R.string.total_shipping)+" : "+orderDetailsData.getAmounts().getShipping());

                    //Total savings
                    totalSavingAmount.setText(getResources().getString(R.string.total_saving)+" : "+orderDetailsData.getAmounts().getTotalsavings());

                    //Total amount payable
                    amountPayableTotal.setText(getResources().getString(R.string.amount_payable)+" : "+orderDetailsData.getAmounts().getAmountpayable());
                }

                @Override
                public void onFailure(@NonNull Call<OrderDetailsPogoClass> call, @NonNull Throwable t) {
                    // The toast shows the throwable's toString, its class name and message. The
                    // views keep whatever the layout or the previous load put in them.
                    Toast.makeText(OrderSummaryActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds one table cell with small monospace black text, 3 pixels of padding on each side and
     * the products header's layout params. The caller sets the text and adds the cell to a column.
     */
    private TextView createTextView(){
        TextView textView = new TextView(this);

        textView.setLayoutParams(textViewProducts.getLayoutParams());
        textView.setTypeface(Typeface.MONOSPACE);
        textView.setPadding(3,3,3,3);

        // The text colour is set after the appearance so that it overrides any colour the style
        // brings.
        textView.setTextAppearance(getBaseContext(), R.style.TextAppearance_AppCompat_Small);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        return textView;
    }

    /**
     * Sends a cancel request for the order stored in TilismatiStorageClass, using the same email
     * lookup as the load. The "Please wait" toast appears at once because the reply comes back
     * asynchronously.
     */
    @OnClick(R.id.butnCancel)
    public void onViewClicked() {
        Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
        String orderId = TilismatiStorageClass.getOrderId();
        SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), MODE_PRIVATE);
        String emailId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        if(emailId.equals(TilismatiStorageClass.getDefaultKey())){
            Toast.makeText(this, "Sorry unable to read mail Id! Please login again", Toast.LENGTH_SHORT).show();
        } else {
            TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
            // The reply is parsed as RemoveCart, which supplies the message and status read below.
            Call<RemoveCart> call = tilismatiDuniyaInterface.deleteOrder("cancelorder", emailId, orderId);
            call.enqueue(new Callback<RemoveCart>() {
                @Override
                public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                    RemoveCart cancelReply = response.body();
                    // A reply without a body (an HTTP error) is a failed cancel.
                    if (cancelReply == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    Toast.makeText(OrderSummaryActivity.this, cancelReply.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only the exact status "success" closes the screen. Any other status leaves
                    // it open after the server's message has been shown.
                    if (cancelReply.getStatus().equals("success")) {
                        finish();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                    // The order stays as it was; the user is told why.
                    Toast.makeText(OrderSummaryActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
