/*
 * Connects the two views in a ProductHomeAdapter.myHolder row. The constructor finds each view by
 * id in the row and stores it in the holder's fields, and unbind clears those fields.
 * ButterKnife.bind in the holder finds this class by the holder's binary class name plus
 * "_ViewBinding", so the class name has to keep that form.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class ProductHomeAdapter$myHolder_ViewBinding implements Unbinder {
  private ProductHomeAdapter.myHolder target;

  @UiThread
  public ProductHomeAdapter$myHolder_ViewBinding(ProductHomeAdapter.myHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the row layout
    // or is not of the given type. The quoted field name is used only in that message.
    target.textViewProduct = Utils.findRequiredViewAsType(source, R.id.textViewProduct, "field 'textViewProduct'", TextView.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerViewProduct, "field 'recyclerViewProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHomeAdapter.myHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProduct = null;
    target.recyclerViewProduct = null;
  }
}
