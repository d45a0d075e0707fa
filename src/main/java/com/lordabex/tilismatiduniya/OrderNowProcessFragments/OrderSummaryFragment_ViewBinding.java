/*
 * Links the twelve view fields of OrderSummaryFragment to views in its inflated layout and clears
 * them again on unbind. The constructor fetches each id from source with a type check, so a
 * missing id or a view of the wrong class fails at bind time, not later on use. No click listeners
 * are set here: the fragment attaches the continue button's listener itself after the cart loads.
 */
package com.lordabex.tilismatiduniya.OrderNowProcessFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class OrderSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private OrderSummaryFragment target;

  @UiThread
  public OrderSummaryFragment_ViewBinding(OrderSummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the given class; the string names the field in the error
    // raised if the id is missing or the type does not match.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.addToCArtRecyclerView = Utils.findRequiredViewAsType(source, R.id.addToCArtRecyclerView, "field 'addToCArtRecyclerView'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.totalSaving = Utils.findRequiredViewAsType(source, R.id.totalSaving, "field 'totalSaving'", TextView.class);
    target.totalShipping = Utils.findRequiredViewAsType(source, R.id.totalShipping, "field 'totalShipping'", TextView.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amountPayable, "field 'amountPayable'", TextView.class);
    target.butnContinue = Utils.findRequiredViewAsType(source, R.id.butnContinue, "field 'butnContinue'", Button.class);
    target.itemQuantitySummary = Utils.findRequiredViewAsType(source, R.id.itemQuantitySummary, "field 'itemQuantitySummary'", TextView.class);
    target.totalAmountSummary = Utils.findRequiredViewAsType(source, R.id.totalAmountSummary, "field 'totalAmountSummary'", TextView.class);
    target.totalShippingSummary = Utils.findRequiredViewAsType(source, R.id.totalShippingSummary, "field 'totalShippingSummary'", TextView.class);
    target.totalSavingSummary = Utils.findRequiredViewAsType(source, R.id.totalSavingSummary, "field 'totalSavingSummary'", TextView.class);
    target.amountPayableSummary = Utils.findRequiredViewAsType(source, R.id.amountPayableSummary, "field 'amountPayableSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the exception above.
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree, so a later
    // access throws NullPointerException instead of touching stale views.
    target.textViewTitle = null;
    target.addToCArtRecyclerView = null;
    target.totalAmount = null;
    target.totalSaving = null;
    target.totalShipping = null;
    target.amountPayable = null;
    target.butnContinue = null;
    target.itemQuantitySummary = null;
    target.totalAmountSummary = null;
    target.totalShippingSummary = null;
    target.totalSavingSummary = null;
    target.amountPayableSummary = null;
  }
}
