package com.lordabex.tilismatiduniya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Binds the name, the details list and the full-screen zoom overlay of
 * DisplayProductDetailsActivity. The share and close handlers are set in the layout.
 */
public class DisplayProductDetailsActivity_ViewBinding implements Unbinder {
  private DisplayProductDetailsActivity target;

  @UiThread
  public DisplayProductDetailsActivity_ViewBinding(DisplayProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayProductDetailsActivity_ViewBinding(DisplayProductDetailsActivity target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.zoomingProductDisplay = Utils.findRequiredViewAsType(source, R.id.zoomingProductDisplay, "field 'zoomingProductDisplay'", ImageViewTouch.class);
    target.fullScreenClose = Utils.findRequiredViewAsType(source, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
    target.recyclerViewProductDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewProductDetails, "field 'recyclerViewProductDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.zoomingProductDisplay = null;
    target.fullScreenClose = null;
    target.fullScreen = null;
    target.recyclerViewProductDetails = null;
  }
}
