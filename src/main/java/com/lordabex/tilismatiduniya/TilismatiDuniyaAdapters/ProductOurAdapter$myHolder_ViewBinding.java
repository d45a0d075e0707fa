/*
 * Connects the category name view in a ProductOurAdapter.myHolder row. The constructor finds it by
 * id and stores it, and unbind clears it. ButterKnife.bind locates this class through the holder's
 * binary name plus "_ViewBinding".
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class ProductOurAdapter$myHolder_ViewBinding implements Unbinder {
  private ProductOurAdapter.myHolder target;

  @UiThread
  public ProductOurAdapter$myHolder_ViewBinding(ProductOurAdapter.myHolder target, View source) {
    this.target = target;

    target.textViewOurProduct = Utils.findRequiredViewAsType(source, R.id.textViewOurProduct, "field 'textViewOurProduct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOurAdapter.myHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOurProduct = null;
  }
}
