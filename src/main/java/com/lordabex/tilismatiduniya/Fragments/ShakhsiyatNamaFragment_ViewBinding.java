/*
 * Links ShakhsiyatNamaFragment to its layout for ButterKnife. The constructor finds each of the
 * fifteen bound views by id and writes it into the fragment's matching field, and unbind writes
 * null into all of them.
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

public class ShakhsiyatNamaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private ShakhsiyatNamaFragment target;

  @UiThread
  public ShakhsiyatNamaFragment_ViewBinding(ShakhsiyatNamaFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the exception if this lookup fails.
    target.shakhsiyatName = Utils.findRequiredViewAsType(source, R.id.shakhsiyatName, "field 'shakhsiyatName'", EditText.class);
    target.shakhsiyatAliasName = Utils.findRequiredViewAsType(source, R.id.shakhsiyatAliasName, "field 'shakhsiyatAliasName'", EditText.class);
    target.shakhsiyatMobile = Utils.findRequiredViewAsType(source, R.id.shakhsiyatMobile, "field 'shakhsiyatMobile'", EditText.class);
    target.shakhsiyatWhatsApp = Utils.findRequiredViewAsType(source, R.id.shakhsiyatWhatsApp, "field 'shakhsiyatWhatsApp'", EditText.class);
    target.shakhsiyatEmail = Utils.findRequiredViewAsType(source, R.id.shakhsiyatEmail, "field 'shakhsiyatEmail'", EditText.class);
    target.shakhsiyatBirthDate = Utils.findRequiredViewAsType(source, R.id.shakhsiyatBirthDate, "field 'shakhsiyatBirthDate'", Button.class);
    target.shakhsiyatStatus = Utils.findRequiredViewAsType(source, R.id.shakhsiyatStatus, "field 'shakhsiyatStatus'", TextView.class);
    target.shakhsiyatRadioMarried = Utils.findRequiredViewAsType(source, R.id.shakhsiyatRadioMarried, "field 'shakhsiyatRadioMarried'", RadioButton.class);
    target.shakhsiyatRadioUnmarried = Utils.findRequiredViewAsType(source, R.id.shakhsiyatRadioUnmarried, "field 'shakhsiyatRadioUnmarried'", RadioButton.class);
    target.shakhsiyatFee = Utils.findRequiredViewAsType(source, R.id.shakhsiyatFee, "field 'shakhsiyatFee'", TextView.class);
    target.shakhsiyatRadioIndia = Utils.findRequiredViewAsType(source, R.id.shakhsiyatRadioIndia, "field 'shakhsiyatRadioIndia'", RadioButton.class);
    target.shakhsiyatRadioNonIndia = Utils.findRequiredViewAsType(source, R.id.shakhsiyatRadioNonIndia, "field 'shakhsiyatRadioNonIndia'", RadioButton.class);
    target.shakhsiyatFeeAmount = Utils.findRequiredViewAsType(source, R.id.shakhsiyatFeeAmount, "field 'shakhsiyatFeeAmount'", TextView.class);
    target.creatShakhsiyatAccount = Utils.findRequiredViewAsType(source, R.id.creatShakhsiyatAccount, "field 'creatShakhsiyatAccount'", Button.class);
    target.resetShakhsiyatDetails = Utils.findRequiredViewAsType(source, R.id.resetShakhsiyatDetails, "field 'resetShakhsiyatDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakhsiyatNamaFragment target = this.target;
    // A second unbind without a new bind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.shakhsiyatName = null;
    target.shakhsiyatAliasName = null;
    target.shakhsiyatMobile = null;
    target.shakhsiyatWhatsApp = null;
    target.shakhsiyatEmail = null;
    target.shakhsiyatBirthDate = null;
    target.shakhsiyatStatus = null;
    target.shakhsiyatRadioMarried = null;
    target.shakhsiyatRadioUnmarried = null;
    target.shakhsiyatFee = null;
    target.shakhsiyatRadioIndia = null;
    target.shakhsiyatRadioNonIndia = null;
    target.shakhsiyatFeeAmount = null;
    target.creatShakhsiyatAccount = null;
    target.resetShakhsiyatDetails = null;
  }
}
