/*
 * Binds OurProductsFragment's list field to its view and clears it again. The constructor looks up
 * the view by id in the inflated layout and checks its type. unbind nulls both the field and its
 * own target, so it works once and throws if called a second time.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class OurProductsFragment_ViewBinding implements Unbinder {
  private OurProductsFragment target;

  @UiThread
  public OurProductsFragment_ViewBinding(OurProductsFragment target, View source) {
    this.target = target;

    target.ourProducts = Utils.findRequiredViewAsType(source, R.id.ourProducts, "field 'ourProducts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OurProductsFragment target = this.target;
    // Clearing target before the field makes a repeat call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ourProducts = null;
  }
}
