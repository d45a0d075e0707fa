/*
 * Binds PrivacyPolicyFragment's RecyclerView field to the view with the matching id in the
 * inflated layout, checking that the view has the right type. unbind later sets that field and its
 * own target to null; because it clears target, a second call throws instead of running again.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  private PrivacyPolicyFragment target;

  @UiThread
  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the layout has no view with this id or the view is
    // not a RecyclerView.
    target.recyclerViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.recyclerViewPrivacyPolicy, "field 'recyclerViewPrivacyPolicy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // target is null only after an earlier unbind, so this catches double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPrivacyPolicy = null;
  }
}
