/*
 * Looks up the image and text views of one registration row by id and stores them in a
 * RegistrationListAdapter.MyHolder, throwing if either is missing or of another type. unbind
 * clears both fields and throws IllegalStateException if called a second time, because target is
 * already null by then.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class RegistrationListAdapter$MyHolder_ViewBinding implements Unbinder {
  private RegistrationListAdapter.MyHolder target;

  @UiThread
  public RegistrationListAdapter$MyHolder_ViewBinding(RegistrationListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.registerImage = Utils.findRequiredViewAsType(source, R.id.registerImage, "field 'registerImage'", ImageView.class);
    target.registerTextView = Utils.findRequiredViewAsType(source, R.id.registerTextView, "field 'registerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the holder's fields are reset.
    this.target = null;

    target.registerImage = null;
    target.registerTextView = null;
  }
}
