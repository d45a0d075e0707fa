/*
 * Connects AddToCartActivity's @BindView fields and its check_out click handler to views found
 * under a root view, and undoes this in unbind. The constructor looks up each view and fails at
 * once if one is missing or has the wrong type. unbind clears the fields and the click listener,
 * so the views no longer reach the activity through them.
 */
package com.lordabex.tilismatiduniya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddToCartActivity_ViewBinding implements Unbinder {
  private AddToCartActivity target;

  /**
   * Holds the check_out view so unbind can detach its listener later.
   */
  private View view7f080084;

  @UiThread
  public AddToCartActivity_ViewBinding(AddToCartActivity target) {
    // When only the activity is given, the search for views starts at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToCartActivity_ViewBinding(final AddToCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.addToCArtRecyclerView = Utils.findRequiredViewAsType(source, R.id.addToCArtRecyclerView, "field 'addToCArtRecyclerView'", RecyclerView.class);
    target.textViewCart = Utils.findRequiredViewAsType(source, R.id.textViewCart, "field 'textViewCart'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.totalSaving = Utils.findRequiredViewAsType(source, R.id.totalSaving, "field 'totalSaving'", TextView.class);
    target.totalShipping = Utils.findRequiredViewAsType(source, R.id.totalShipping, "field 'totalShipping'", TextView.class);
    target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amountPayable, "field 'amountPayable'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_out, "method 'onViewClicked'");
    view7f080084 = view;
    // The debouncing listener filters rapid repeated taps and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToCartActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.addToCArtRecyclerView = null;
    target.textViewCart = null;
    target.totalAmount = null;
    target.totalSaving = null;
    target.totalShipping = null;
    target.amountPayable = null;
    target.linearLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
