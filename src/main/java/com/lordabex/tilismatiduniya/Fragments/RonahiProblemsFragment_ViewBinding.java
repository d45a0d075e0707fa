/*
 * Binds the form fragment's view fields to the views of its inflated layout and later releases
 * them, as ButterKnife's Unbinder. The constructor, reached through ButterKnife.bind in
 * onCreateView, assigns each field by id and type, and unbind, called from onDestroyView, sets
 * them back to null. Each @BindView field of the fragment has one assignment and one clearing
 * here, so adding a bound view means changing both.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class RonahiProblemsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RonahiProblemsFragment target;

  @UiThread
  public RonahiProblemsFragment_ViewBinding(RonahiProblemsFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type and throws otherwise,
    // naming the field from the quoted text. A layout without one of these ids therefore fails at
    // bind time instead of at first use.
    target.rohaniName = Utils.findRequiredViewAsType(source, R.id.rohaniName, "field 'rohaniName'", EditText.class);
    target.rohaniFatherName = Utils.findRequiredViewAsType(source, R.id.rohaniFatherName, "field 'rohaniFatherName'", EditText.class);
    target.rohaniMobile = Utils.findRequiredViewAsType(source, R.id.rohaniMobile, "field 'rohaniMobile'", EditText.class);
    target.rohaniEmail = Utils.findRequiredViewAsType(source, R.id.rohaniEmail, "field 'rohaniEmail'", EditText.class);
    target.rohaniUploadAdhar = Utils.findRequiredViewAsType(source, R.id.rohaniUploadAdhar, "field 'rohaniUploadAdhar'", Button.class);
    target.fileAdharLocation = Utils.findRequiredViewAsType(source, R.id.fileAdharLocation, "field 'fileAdharLocation'", ImageView.class);
    target.rohaniPassportNumber = Utils.findRequiredViewAsType(source, R.id.rohaniPassportNumber, "field 'rohaniPassportNumber'", EditText.class);
    target.rohaniAddress = Utils.findRequiredViewAsType(source, R.id.rohaniAddress, "field 'rohaniAddress'", EditText.class);
    target.rohaniPinCode = Utils.findRequiredViewAsType(source, R.id.rohaniPinCode, "field 'rohaniPinCode'", EditText.class);
    target.rohaniQualification = Utils.findRequiredViewAsType(source, R.id.rohaniQualification, "field 'rohaniQualification'", EditText.class);
    target.rohaniBirthDate = Utils.findRequiredViewAsType(source, R.id.rohaniBirthDate, "field 'rohaniBirthDate'", Button.class);
    target.rohaniSpouse = Utils.findRequiredViewAsType(source, R.id.rohaniSpouse, "field 'rohaniSpouse'", TextView.class);
    target.rohaniRadioHusband = Utils.findRequiredViewAsType(source, R.id.rohaniRadioHusband, "field 'rohaniRadioHusband'", RadioButton.class);
    target.rohaniRadioWife = Utils.findRequiredViewAsType(source, R.id.rohaniRadioWife, "field 'rohaniRadioWife'", RadioButton.class);
    target.rohaniSpouseName = Utils.findRequiredViewAsType(source, R.id.rohaniSpouseName, "field 'rohaniSpouseName'", EditText.class);
    target.rohaniDiseaseName = Utils.findRequiredViewAsType(source, R.id.rohaniDiseaseName, "field 'rohaniDiseaseName'", EditText.class);
    target.creatRohaniAccount = Utils.findRequiredViewAsType(source, R.id.creatRohaniAccount, "field 'creatRohaniAccount'", Button.class);
    target.resetRohaniDetails = Utils.findRequiredViewAsType(source, R.id.resetRohaniDetails, "field 'resetRohaniDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RonahiProblemsFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the destroyed view hierarchy; any
    // code running after this sees null fields.
    target.rohaniName = null;
    target.rohaniFatherName = null;
    target.rohaniMobile = null;
    target.rohaniEmail = null;
    target.rohaniUploadAdhar = null;
    target.fileAdharLocation = null;
    target.rohaniPassportNumber = null;
    target.rohaniAddress = null;
    target.rohaniPinCode = null;
    target.rohaniQualification = null;
    target.rohaniBirthDate = null;
    target.rohaniSpouse = null;
    target.rohaniRadioHusband = null;
    target.rohaniRadioWife = null;
    target.rohaniSpouseName = null;
    target.rohaniDiseaseName = null;
    target.creatRohaniAccount = null;
    target.resetRohaniDetails = null;
  }
}
