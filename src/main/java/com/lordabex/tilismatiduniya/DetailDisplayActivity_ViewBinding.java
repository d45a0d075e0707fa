/*
 * Connects the title, image and content fields of DetailDisplayActivity to views under a root
 * view. unbind sets these fields back to null. No click handlers are bound here.
 */
package com.lordabex.tilismatiduniya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailDisplayActivity_ViewBinding implements Unbinder {
  private DetailDisplayActivity target;

  @UiThread
  public DetailDisplayActivity_ViewBinding(DetailDisplayActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDisplayActivity_ViewBinding(DetailDisplayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.detailDisplayTitle = Utils.findRequiredViewAsType(source, R.id.detailDisplayTitle, "field 'detailDisplayTitle'", TextView.class);
    target.detailDisplayImage = Utils.findRequiredViewAsType(source, R.id.detailDisplayImage, "field 'detailDisplayImage'", ImageView.class);
    target.detailDisplayContent = Utils.findRequiredViewAsType(source, R.id.detailDisplayContent, "field 'detailDisplayContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDisplayActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailDisplayTitle = null;
    target.detailDisplayImage = null;
    target.detailDisplayContent = null;
  }
}
