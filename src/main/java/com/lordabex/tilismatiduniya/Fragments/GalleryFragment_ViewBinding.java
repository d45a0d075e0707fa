/*
 * Connects the gallery layout's views to a GalleryFragment and clears them again. These include
 * the zoomable image view and the full-screen overlay with its close button. The constructor fills
 * the five fields from the root view by id. unbind drops the target first and then nulls those
 * same fields; a second unbind throws because the target is already gone.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class GalleryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.recyclerViewGalleryDisplay = Utils.findRequiredViewAsType(source, R.id.recyclerViewGalleryDisplay, "field 'recyclerViewGalleryDisplay'", RecyclerView.class);
    // The zoom view is looked up with the library's ImageViewTouch type, so the layout must hold
    // that class at this id or the lookup fails.
    target.zoomingGalleryDisplay = Utils.findRequiredViewAsType(source, R.id.zoomingGalleryDisplay, "field 'zoomingGalleryDisplay'", ImageViewTouch.class);
    target.fullScreenClose = Utils.findRequiredViewAsType(source, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerViewGalleryDisplay = null;
    target.zoomingGalleryDisplay = null;
    target.fullScreenClose = null;
    target.fullScreen = null;
  }
}
