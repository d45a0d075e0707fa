/*
 * Links MakeZaichaFragment's fifteen annotated view fields to views found by id under a given
 * root, and nulls every one of them on unbind. The constructor does all the lookups at once, so
 * any missing id or mismatched view type fails as soon as the fragment binds. The fragment must
 * not use these fields before this constructor runs or after unbind() returns, because each one is
 * null outside that window.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class MakeZaichaFragment_ViewBinding implements Unbinder {
  private MakeZaichaFragment target;

  @UiThread
  public MakeZaichaFragment_ViewBinding(MakeZaichaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the root or the view is not of the
    // given class. The quoted field name appears in that error.
    target.zaichaName = Utils.findRequiredViewAsType(source, R.id.zaichaName, "field 'zaichaName'", EditText.class);
    target.zaichaAliasName = Utils.findRequiredViewAsType(source, R.id.zaichaAliasName, "field 'zaichaAliasName'", EditText.class);
    target.zaichaMobile = Utils.findRequiredViewAsType(source, R.id.zaichaMobile, "field 'zaichaMobile'", EditText.class);
    target.zaichaWhatsApp = Utils.findRequiredViewAsType(source, R.id.zaichaWhatsApp, "field 'zaichaWhatsApp'", EditText.class);
    target.zaichaEmail = Utils.findRequiredViewAsType(source, R.id.zaichaEmail, "field 'zaichaEmail'", EditText.class);
    target.zaichaBirthDate = Utils.findRequiredViewAsType(source, R.id.zaichaBirthDate, "field 'zaichaBirthDate'", Button.class);
    target.rohaniSpouse = Utils.findRequiredViewAsType(source, R.id.rohaniSpouse, "field 'rohaniSpouse'", TextView.class);
    target.zaichaRadioMarried = Utils.findRequiredViewAsType(source, R.id.zaichaRadioMarried, "field 'zaichaRadioMarried'", RadioButton.class);
    target.zaichaRadioUnmarried = Utils.findRequiredViewAsType(source, R.id.zaichaRadioUnmarried, "field 'zaichaRadioUnmarried'", RadioButton.class);
    target.zaichaFee = Utils.findRequiredViewAsType(source, R.id.zaichaFee, "field 'zaichaFee'", TextView.class);
    target.zaichaRadioIndia = Utils.findRequiredViewAsType(source, R.id.zaichaRadioIndia, "field 'zaichaRadioIndia'", RadioButton.class);
    target.zaichaRadioNonIndia = Utils.findRequiredViewAsType(source, R.id.zaichaRadioNonIndia, "field 'zaichaRadioNonIndia'", RadioButton.class);
    target.zaichaFeeAmount = Utils.findRequiredViewAsType(source, R.id.zaichaFeeAmount, "field 'zaichaFeeAmount'", TextView.class);
    target.creatZaichaAccount = Utils.findRequiredViewAsType(source, R.id.creatZaichaAccount, "field 'creatZaichaAccount'", Button.class);
    target.resetZaichaDetails = Utils.findRequiredViewAsType(source, R.id.resetZaichaDetails, "field 'resetZaichaDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeZaichaFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind() fails here and leaves the
    // fragment untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields include rohaniSpouse and zaichaFee, which the fragment binds but its shown
    // methods never read.
    target.zaichaName = null;
    target.zaichaAliasName = null;
    target.zaichaMobile = null;
    target.zaichaWhatsApp = null;
    target.zaichaEmail = null;
    target.zaichaBirthDate = null;
    target.rohaniSpouse = null;
    target.zaichaRadioMarried = null;
    target.zaichaRadioUnmarried = null;
    target.zaichaFee = null;
    target.zaichaRadioIndia = null;
    target.zaichaRadioNonIndia = null;
    target.zaichaFeeAmount = null;
    target.creatZaichaAccount = null;
    target.resetZaichaDetails = null;
  }
}
