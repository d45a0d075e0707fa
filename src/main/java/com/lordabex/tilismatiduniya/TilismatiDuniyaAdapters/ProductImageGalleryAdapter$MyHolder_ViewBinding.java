/*
 * Connects the single image view in a ProductImageGalleryAdapter.MyHolder row. The constructor
 * stores the view in the holder's field, and unbind clears it again. ButterKnife.bind finds this
 * class by the holder's binary class name plus "_ViewBinding".
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class ProductImageGalleryAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProductImageGalleryAdapter.MyHolder target;

  @UiThread
  public ProductImageGalleryAdapter$MyHolder_ViewBinding(ProductImageGalleryAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if detImageDisplay is absent from the layout or is not an
    // ImageView.
    target.detImageDisplay = Utils.findRequiredViewAsType(source, R.id.detImageDisplay, "field 'detImageDisplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageGalleryAdapter.MyHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detImageDisplay = null;
  }
}
