/*
 * ButterKnife binding for TermsOfUseFragment: it finds the RecyclerView by id on bind and nulls it
 * on unbind.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class TermsOfUseFragment_ViewBinding implements Unbinder {
  private TermsOfUseFragment target;

  @UiThread
  public TermsOfUseFragment_ViewBinding(TermsOfUseFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no RecyclerView with this id.
    target.recyclerViewTermsOfUse = Utils.findRequiredViewAsType(source, R.id.recyclerViewTermsOfUse, "field 'recyclerViewTermsOfUse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfUseFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTermsOfUse = null;
  }
}
