/*
 * Connects the image and title views in a ProductOurProductAdapter.MyHolder row. The constructor
 * finds both views by id and stores them in the holder, and unbind clears both. ButterKnife.bind
 * finds this class through the holder's binary class name plus "_ViewBinding".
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

public class ProductOurProductAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProductOurProductAdapter.MyHolder target;

  @UiThread
  public ProductOurProductAdapter$MyHolder_ViewBinding(ProductOurProductAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.galleryImage = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'galleryImage'", ImageView.class);
    // Each required view is checked on its own, so a layout that lacks either id fails here with
    // that field's name in the message.
    target.galleryTextView = Utils.findRequiredViewAsType(source, R.id.galleryTextView, "field 'galleryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOurProductAdapter.MyHolder target = this.target;
    // unbind may run only once, because the second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImage = null;
    target.galleryTextView = null;
  }
}
