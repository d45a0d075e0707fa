/*
 * Wires the six views of one address row into a ProfileDisplayAdapter.MyHolder and later clears
 * them. The constructor looks up each view by id in the row's root view and stores it in the
 * holder's matching field. unbind drops those references and may run only once per binding.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class ProfileDisplayAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private ProfileDisplayAdapter.MyHolder target;

  @UiThread
  public ProfileDisplayAdapter$MyHolder_ViewBinding(ProfileDisplayAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the row layout must contain all six ids.
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.userNameView, "field 'userNameView'", TextView.class);
    target.mobileNumberView = Utils.findRequiredViewAsType(source, R.id.mobileNumberView, "field 'mobileNumberView'", TextView.class);
    target.landmarkView = Utils.findRequiredViewAsType(source, R.id.landmarkView, "field 'landmarkView'", TextView.class);
    target.cityPinView = Utils.findRequiredViewAsType(source, R.id.cityPinView, "field 'cityPinView'", TextView.class);
    target.stateCountryView = Utils.findRequiredViewAsType(source, R.id.stateCountryView, "field 'stateCountryView'", TextView.class);
    target.butnDeleteAddress = Utils.findRequiredViewAsType(source, R.id.butnDeleteAddress, "field 'butnDeleteAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDisplayAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.mobileNumberView = null;
    target.landmarkView = null;
    target.cityPinView = null;
    target.stateCountryView = null;
    target.butnDeleteAddress = null;
  }
}
