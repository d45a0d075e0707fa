/*
 * Connects each view field of an OrderSummaryAdapter row holder to its widget in the row layout,
 * and clears those fields again later. The constructor finds eight views by resource id inside the
 * given source view and stores them directly in the holder's fields. Unbind nulls the same eight
 * fields.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class OrderSummaryAdapter$myHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderSummaryAdapter.myHolder target;

  @UiThread
  public OrderSummaryAdapter$myHolder_ViewBinding(OrderSummaryAdapter.myHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source and fails with an error that names the quoted field
    // if the id is missing or the view is not of the given class. No field is left silently null.
    target.textShippingPriceCart = Utils.findRequiredViewAsType(source, R.id.textShippingPriceCart, "field 'textShippingPriceCart'", TextView.class);
    target.imageCart = Utils.findRequiredViewAsType(source, R.id.imageCart, "field 'imageCart'", ImageView.class);
    target.textTitleCart = Utils.findRequiredViewAsType(source, R.id.textTitleCart, "field 'textTitleCart'", TextView.class);
    target.cartQuantity = Utils.findRequiredViewAsType(source, R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
    target.textMrpCart = Utils.findRequiredViewAsType(source, R.id.textMrpCart, "field 'textMrpCart'", TextView.class);
    target.textOurPriceCart = Utils.findRequiredViewAsType(source, R.id.textOurPriceCart, "field 'textOurPriceCart'", TextView.class);
    target.textviewSavings = Utils.findRequiredViewAsType(source, R.id.textview_savings, "field 'textviewSavings'", TextView.class);
    target.textTotalPriceCart = Utils.findRequiredViewAsType(source, R.id.textTotalPriceCart, "field 'textTotalPriceCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryAdapter.myHolder target = this.target;
    // The first unbind nulls target, so any later unbind call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShippingPriceCart = null;
    target.imageCart = null;
    target.textTitleCart = null;
    target.cartQuantity = null;
    target.textMrpCart = null;
    target.textOurPriceCart = null;
    target.textviewSavings = null;
    target.textTotalPriceCart = null;
  }
}
