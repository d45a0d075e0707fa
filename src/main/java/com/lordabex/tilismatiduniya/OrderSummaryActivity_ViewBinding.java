/*
 * Connects OrderSummaryActivity's annotated fields to the views in its layout, and wires the
 * cancel button's click to onViewClicked through ButterKnife's helper classes. Construction finds
 * every view by id and assigns it to the matching field. unbind reverses this, clearing each field
 * and the click listener. The activity calls ButterKnife.bind after setContentView, so every
 * looked-up id must already exist in the inflated layout.
 */
package com.lordabex.tilismatiduniya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it is null after unbind.
   */
  private OrderSummaryActivity target;

  /**
   * Kept apart from target.butnCancel so that unbind can still remove the click listener after
   * that field has been cleared.
   */
  private View butnCancelView;

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    // Uses the window's decor view as the root for the id lookups, so the fields are searched for
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // given class; the quoted text names the field in that error.
    target.textViewItemQuantity = Utils.findRequiredViewAsType(source, R.id.itemQuantity, "field 'textViewItemQuantity'", TextView.class);
    target.textViewOrderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'textViewOrderId'", TextView.class);
    target.textViewOrderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'textViewOrderDate'", TextView.class);
    target.textViewAmountTotal = Utils.findRequiredViewAsType(source, R.id.amountTotal, "field 'textViewAmountTotal'", TextView.class);
    target.textViewExpDelivery = Utils.findRequiredViewAsType(source, R.id.expDelivery, "field 'textViewExpDelivery'", TextView.class);
    target.shipUserName = Utils.findRequiredViewAsType(source, R.id.shipUserName, "field 'shipUserName'", TextView.class);
    target.shipMobileNumber = Utils.findRequiredViewAsType(source, R.id.shipMobileNumber, "field 'shipMobileNumber'", TextView.class);
    target.shipLandmark = Utils.findRequiredViewAsType(source, R.id.shipLandmark, "field 'shipLandmark'", TextView.class);
    target.shipCityPin = Utils.findRequiredViewAsType(source, R.id.shipCityPin, "field 'shipCityPin'", TextView.class);
    target.shipStateCountry = Utils.findRequiredViewAsType(source, R.id.shipStateCountry, "field 'shipStateCountry'", TextView.class);
    target.orderIdCancel = Utils.findRequiredViewAsType(source, R.id.orderIdCancel, "field 'orderIdCancel'", TextView.class);
    // The cancel button is first found as a plain View because it serves two bindings, the field
    // and the click method, and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.butnCancel, "field 'butnCancel' and method 'onViewClicked'");
    target.butnCancel = Utils.castView(view, R.id.butnCancel, "field 'butnCancel'", Button.class);
    butnCancelView = view;
    // The debouncing listener lets one click through and ignores further clicks until its posted
    // reset runs, so a quick double tap sends one cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewProducts = Utils.findRequiredViewAsType(source, R.id.textViewProducts, "field 'textViewProducts'", TextView.class);
    target.linearLayoutProducts = Utils.findRequiredViewAsType(source, R.id.linearLayoutProducts, "field 'linearLayoutProducts'", LinearLayout.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.linearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.linearLayoutPrice, "field 'linearLayoutPrice'", LinearLayout.class);
    target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textViewQuantity, "field 'textViewQuantity'", TextView.class);
    target.linearLayoutQuantity = Utils.findRequiredViewAsType(source, R.id.linearLayoutQuantity, "field 'linearLayoutQuantity'", LinearLayout.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.textViewSubTotal, "field 'textViewSubTotal'", TextView.class);
    target.linearLayoutSubTotal = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubTotal, "field 'linearLayoutSubTotal'", LinearLayout.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.linearLayoutStatus = Utils.findRequiredViewAsType(source, R.id.linearLayoutStatus, "field 'linearLayoutStatus'", LinearLayout.class);
    target.textViewPaymentMode = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMode, "field 'textViewPaymentMode'", TextView.class);
    target.linearLayoutPaymentMode = Utils.findRequiredViewAsType(source, R.id.linearLayoutPaymentMode, "field 'linearLayoutPaymentMode'", LinearLayout.class);
    target.textViewPaymentStatus = Utils.findRequiredViewAsType(source, R.id.textViewPaymentStatus, "field 'textViewPaymentStatus'", TextView.class);
    target.linearLayoutPaymentStatus = Utils.findRequiredViewAsType(source, R.id.linearLayoutPaymentStatus, "field 'linearLayoutPaymentStatus'", LinearLayout.class);
    target.subTotalAmount = Utils.findRequiredViewAsType(source, R.id.subTotalAmount, "field 'subTotalAmount'", TextView.class);
    target.totalShippingAmount = Utils.findRequiredViewAsType(source, R.id.totalShippingAmount, "field 'totalShippingAmount'", TextView.class);
    target.totalSavingAmount = Utils.findRequiredViewAsType(source, R.id.totalSavingAmount, "field 'totalSavingAmount'", TextView.class);
    target.amountPayableTotal = Utils.findRequiredViewAsType(source, R.id.amountPayableTotal, "field 'amountPayableTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // A second call fails here instead of working on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above stops any later call.
    this.target = null;

    target.textViewItemQuantity = null;
    target.textViewOrderId = null;
    target.textViewOrderDate = null;
    target.textViewAmountTotal = null;
    target.textViewExpDelivery = null;
    target.shipUserName = null;
    target.shipMobileNumber = null;
    target.shipLandmark = null;
    target.shipCityPin = null;
    target.shipStateCountry = null;
    target.orderIdCancel = null;
    target.butnCancel = null;
    target.textViewProducts = null;
    target.linearLayoutProducts = null;
    target.textViewPrice = null;
    target.linearLayoutPrice = null;
    target.textViewQuantity = null;
    target.linearLayoutQuantity = null;
    target.textViewSubTotal = null;
    target.linearLayoutSubTotal = null;
    target.textViewStatus = null;
    target.linearLayoutStatus = null;
    target.textViewPaymentMode = null;
    target.linearLayoutPaymentMode = null;
    target.textViewPaymentStatus = null;
    target.linearLayoutPaymentStatus = null;
    target.subTotalAmount = null;
    target.totalShippingAmount = null;
    target.totalSavingAmount = null;
    target.amountPayableTotal = null;

    // Removing the listener drops the reference to the activity that the button would otherwise
    // keep holding.
    butnCancelView.setOnClickListener(null);
    butnCancelView = null;
  }
}
