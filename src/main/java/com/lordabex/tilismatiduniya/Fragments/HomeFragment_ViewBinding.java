/*
 * Links HomeFragment's four annotated view fields to views found by id under a given root, and
 * nulls them again on unbind. Each lookup throws if its view is missing or has the wrong type, and
 * the quoted field name goes into that error message.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;
import com.daimajia.slider.library.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.sliderLayoutMain = Utils.findRequiredViewAsType(source, R.id.sliderLayoutMain, "field 'sliderLayoutMain'", SliderLayout.class);
    target.recyclerRegistration = Utils.findRequiredViewAsType(source, R.id.recyclerRegistration, "field 'recyclerRegistration'", RecyclerView.class);
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
    target.linearLayoutProduct = Utils.findRequiredViewAsType(source, R.id.linearLayoutProduct, "field 'linearLayoutProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first means a second unbind() throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderLayoutMain = null;
    target.recyclerRegistration = null;
    target.productListRecyclerView = null;
    target.linearLayoutProduct = null;
  }
}
