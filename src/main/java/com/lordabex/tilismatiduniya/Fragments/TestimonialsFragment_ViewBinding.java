/*
 * ButterKnife binding for TestimonialsFragment: it finds the RecyclerView by id on bind and nulls
 * it on unbind.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class TestimonialsFragment_ViewBinding implements Unbinder {
  private TestimonialsFragment target;

  @UiThread
  public TestimonialsFragment_ViewBinding(TestimonialsFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this RecyclerView.
    target.recyclerViewTestimonials = Utils.findRequiredViewAsType(source, R.id.recyclerViewTestimonials, "field 'recyclerViewTestimonials'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestimonialsFragment target = this.target;
    // Guards against unbinding twice, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTestimonials = null;
  }
}
