/*
 * Ties a GalleryAdapter.MyHolder to its row's image, caption and progress bar. The constructor
 * looks each one up by id with its required type and stores it in the holder, and unbind clears
 * target and then the three fields.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class GalleryAdapter$MyHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.MyHolder target;

  @UiThread
  public GalleryAdapter$MyHolder_ViewBinding(GalleryAdapter.MyHolder target, View source) {
    this.target = target;

    target.galleryImage = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'galleryImage'", ImageView.class);
    target.galleryTextView = Utils.findRequiredViewAsType(source, R.id.galleryTextView, "field 'galleryTextView'", TextView.class);
    // The progress bar must exist in the inflated row as well, so a row without it fails here
    // rather than at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImage = null;
    target.galleryTextView = null;
    target.progressBar = null;
  }
}
