/*
 * Connects the eighteen views of the health-problem form to the fields of a HealthProblemFragment
 * and releases them again. The constructor runs on the UI thread with the fragment and the root of
 * its inflated layout. It finds each view by id and assigns it after checking it against the
 * field's type. The fragment's listener setup in onCreateView depends on these fields being set
 * first. unbind forgets the target and nulls the same eighteen fields, so a second call throws.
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

public class HealthProblemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which reads it and then clears it.
   */
  private HealthProblemFragment target;

  @UiThread
  public HealthProblemFragment_ViewBinding(HealthProblemFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, stops binding with an
    // error that names the quoted field.
    target.healthName = Utils.findRequiredViewAsType(source, R.id.healthName, "field 'healthName'", EditText.class);
    target.healthFatherName = Utils.findRequiredViewAsType(source, R.id.healthFatherName, "field 'healthFatherName'", EditText.class);
    target.healthMobile = Utils.findRequiredViewAsType(source, R.id.healthMobile, "field 'healthMobile'", EditText.class);
    target.healthEmail = Utils.findRequiredViewAsType(source, R.id.healthEmail, "field 'healthEmail'", EditText.class);
    target.healthUploadAdhar = Utils.findRequiredViewAsType(source, R.id.healthUploadAdhar, "field 'healthUploadAdhar'", Button.class);
    target.fileAdharLocation = Utils.findRequiredViewAsType(source, R.id.fileAdharLocation, "field 'fileAdharLocation'", ImageView.class);
    target.healthPassportNumber = Utils.findRequiredViewAsType(source, R.id.healthPassportNumber, "field 'healthPassportNumber'", EditText.class);
    target.healthAddress = Utils.findRequiredViewAsType(source, R.id.healthAddress, "field 'healthAddress'", EditText.class);
    target.healthPinCode = Utils.findRequiredViewAsType(source, R.id.healthPinCode, "field 'healthPinCode'", EditText.class);
    target.healthQualification = Utils.findRequiredViewAsType(source, R.id.healthQualification, "field 'healthQualification'", EditText.class);
    // The birth date is a Button whose text the fragment sets to the picked date, so this id must
    // name a Button.
    target.healthBirthDate = Utils.findRequiredViewAsType(source, R.id.healthBirthDate, "field 'healthBirthDate'", Button.class);
    target.healthSpouse = Utils.findRequiredViewAsType(source, R.id.healthSpouse, "field 'healthSpouse'", TextView.class);
    // The two radio buttons are bound separately; the fragment's listeners on them keep guardian
    // in step with whichever button is checked.
    target.healthRadioHusband = Utils.findRequiredViewAsType(source, R.id.healthRadioHusband, "field 'healthRadioHusband'", RadioButton.class);
    target.healthRadioWife = Utils.findRequiredViewAsType(source, R.id.healthRadioWife, "field 'healthRadioWife'", RadioButton.class);
    target.healthSpouseName = Utils.findRequiredViewAsType(source, R.id.healthSpouseName, "field 'healthSpouseName'", EditText.class);
    target.healthDiseaseName = Utils.findRequiredViewAsType(source, R.id.healthDiseaseName, "field 'healthDiseaseName'", EditText.class);
    target.creatHealthAccount = Utils.findRequiredViewAsType(source, R.id.creatHealthAccount, "field 'creatHealthAccount'", Button.class);
    target.resetHealthDetails = Utils.findRequiredViewAsType(source, R.id.resetHealthDetails, "field 'resetHealthDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null and throws rather than
    // repeating the work.
    this.target = null;

    // From here on the fragment's form fields are null, so its callbacks must not touch them once
    // its view is destroyed.
    target.healthName = null;
    target.healthFatherName = null;
    target.healthMobile = null;
    target.healthEmail = null;
    target.healthUploadAdhar = null;
    target.fileAdharLocation = null;
    target.healthPassportNumber = null;
    target.healthAddress = null;
    target.healthPinCode = null;
    target.healthQualification = null;
    target.healthBirthDate = null;
    target.healthSpouse = null;
    target.healthRadioHusband = null;
    target.healthRadioWife = null;
    target.healthSpouseName = null;
    target.healthDiseaseName = null;
    target.creatHealthAccount = null;
    target.resetHealthDetails = null;
  }
}
