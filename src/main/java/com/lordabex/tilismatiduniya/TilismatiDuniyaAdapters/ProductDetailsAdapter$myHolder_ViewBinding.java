/*
 * Connects the view fields of a ProductDetailsAdapter.myHolder to the child views of one row
 * layout, and later releases them. The constructor looks up each view by id in the source view and
 * stores it, cast to the field's type, in the holder. unbind drops the holder and sets every one
 * of those fields back to null. A binding can be cleared once: a second unbind throws.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;
import com.google.android.gms.ads.AdView;

public class ProductDetailsAdapter$myHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks a binding that is already cleared.
   */
  private ProductDetailsAdapter.myHolder target;

  @UiThread
  public ProductDetailsAdapter$myHolder_ViewBinding(ProductDetailsAdapter.myHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.recyclerViewImageGallery = Utils.findRequiredViewAsType(source, R.id.recyclerViewImageGallery, "field 'recyclerViewImageGallery'", RecyclerView.class);
    target.mrpPrice = Utils.findRequiredViewAsType(source, R.id.mrpPrice, "field 'mrpPrice'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", Button.class);
    target.productOfferPrice = Utils.findRequiredViewAsType(source, R.id.productOfferPrice, "field 'productOfferPrice'", TextView.class);
    target.downloadPdf = Utils.findRequiredViewAsType(source, R.id.downloadPdf, "field 'downloadPdf'", Button.class);
    target.productDesContent = Utils.findRequiredViewAsType(source, R.id.productDesContent, "field 'productDesContent'", TextView.class);
    target.payNowWithPayU = Utils.findRequiredViewAsType(source, R.id.payNowWithPayU, "field 'payNowWithPayU'", Button.class);
    target.textViewDownloaded = Utils.findRequiredViewAsType(source, R.id.textViewDownloaded, "field 'textViewDownloaded'", TextView.class);
    // The field name adViewMiddle differs from the id adViewMiddle; both are used as written.
    target.adViewMiddle = Utils.findRequiredViewAsType(source, R.id.adViewMiddle, "field 'adViewMiddle'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsAdapter.myHolder target = this.target;
    // A second call finds target null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing the row's views after unbind.
    target.productImage = null;
    target.recyclerViewImageGallery = null;
    target.mrpPrice = null;
    target.productPrice = null;
    target.addToCart = null;
    target.productOfferPrice = null;
    target.downloadPdf = null;
    target.productDesContent = null;
    target.payNowWithPayU = null;
    target.textViewDownloaded = null;
    target.adViewMiddle = null;
  }
}
