/*
 * Connects the eleven view fields of a ProductCartAdapter row holder to their widgets in the row
 * layout, and nulls them all again on unbind. These include the editable quantity box and the
 * update and remove buttons. Each lookup is by resource id inside the given source view and must
 * find a view of the declared type. The result is stored directly into the holder's
 * package-visible fields.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class ProductCartAdapter$myHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private ProductCartAdapter.myHolder target;

  @UiThread
  public ProductCartAdapter$myHolder_ViewBinding(ProductCartAdapter.myHolder target,
      View source) {
    // Target is stored first so that unbind can later reach the same holder.
    this.target = target;

    target.imageCart = Utils.findRequiredViewAsType(source, R.id.imageCart, "field 'imageCart'", ImageView.class);
    target.textTitleCart = Utils.findRequiredViewAsType(source, R.id.textTitleCart, "field 'textTitleCart'", TextView.class);
    target.cartQuantity = Utils.findRequiredViewAsType(source, R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
    // The quantity box is bound as an EditText, not a TextView, so the adapter can read what the
    // user typed in it.
    target.editQuantityCart = Utils.findRequiredViewAsType(source, R.id.editQuantityCart, "field 'editQuantityCart'", EditText.class);
    target.textMrpCart = Utils.findRequiredViewAsType(source, R.id.textMrpCart, "field 'textMrpCart'", TextView.class);
    target.textOurPriceCart = Utils.findRequiredViewAsType(source, R.id.textOurPriceCart, "field 'textOurPriceCart'", TextView.class);
    target.textviewSavings = Utils.findRequiredViewAsType(source, R.id.textview_savings, "field 'textviewSavings'", TextView.class);
    target.textTotalPriceCart = Utils.findRequiredViewAsType(source, R.id.textTotalPriceCart, "field 'textTotalPriceCart'", TextView.class);
    // Both buttons are bound as Button so the adapter can attach click listeners to them.
    target.updateItemCart = Utils.findRequiredViewAsType(source, R.id.updateItemCart, "field 'updateItemCart'", Button.class);
    target.removeItemCart = Utils.findRequiredViewAsType(source, R.id.removeItemCart, "field 'removeItemCart'", Button.class);
    target.textShippingPriceCart = Utils.findRequiredViewAsType(source, R.id.textShippingPriceCart, "field 'textShippingPriceCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCartAdapter.myHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields that the constructor set are nulled, so the holder no longer refers to any
    // widget of its row.
    target.imageCart = null;
    target.textTitleCart = null;
    target.cartQuantity = null;
    target.editQuantityCart = null;
    target.textMrpCart = null;
    target.textOurPriceCart = null;
    target.textviewSavings = null;
    target.textTotalPriceCart = null;
    target.updateItemCart = null;
    target.removeItemCart = null;
    target.textShippingPriceCart = null;
  }
}
