/*
 * Connects BecomeStudentFragment's view fields to the views of its inflated layout and later
 * clears them. The constructor looks up each view by resource id in the given root and stores it
 * in the matching field. unbind nulls every field and drops the fragment. The fragment gets this
 * object from ButterKnife.bind in onCreateView and calls unbind from onDestroyView; a second
 * unbind throws.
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

public class BecomeStudentFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private BecomeStudentFragment target;

  /**
   * Each lookup raises an exception if the id is absent or the view has another type, and the
   * quoted field name goes into that error, so a layout mismatch shows up as soon as the view is
   * created.
   */
  @UiThread
  public BecomeStudentFragment_ViewBinding(BecomeStudentFragment target, View source) {
    this.target = target;

    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", EditText.class);
    target.studentFatherName = Utils.findRequiredViewAsType(source, R.id.studentFatherName, "field 'studentFatherName'", EditText.class);
    target.studentMobile = Utils.findRequiredViewAsType(source, R.id.studentMobile, "field 'studentMobile'", EditText.class);
    target.studentWhatsappNumber = Utils.findRequiredViewAsType(source, R.id.studentWhatsappNumber, "field 'studentWhatsappNumber'", EditText.class);
    target.studentEmail = Utils.findRequiredViewAsType(source, R.id.studentEmail, "field 'studentEmail'", EditText.class);
    target.studentPassportNumber = Utils.findRequiredViewAsType(source, R.id.studentPassportNumber, "field 'studentPassportNumber'", EditText.class);
    target.studentAddress = Utils.findRequiredViewAsType(source, R.id.studentAddress, "field 'studentAddress'", EditText.class);
    target.studentPinCode = Utils.findRequiredViewAsType(source, R.id.studentPinCode, "field 'studentPinCode'", EditText.class);
    target.studentQualification = Utils.findRequiredViewAsType(source, R.id.studentQualification, "field 'studentQualification'", EditText.class);
    target.studentBirthDate = Utils.findRequiredViewAsType(source, R.id.studentBirthDate, "field 'studentBirthDate'", Button.class);
    target.studentUploadAdhar = Utils.findRequiredViewAsType(source, R.id.studentUploadAdhar, "field 'studentUploadAdhar'", Button.class);
    target.fileAdharLocation = Utils.findRequiredViewAsType(source, R.id.fileAdharLocation, "field 'fileAdharLocation'", ImageView.class);
    target.studentUploadPhoto = Utils.findRequiredViewAsType(source, R.id.studentUploadPhoto, "field 'studentUploadPhoto'", Button.class);
    target.filePhotoLocation = Utils.findRequiredViewAsType(source, R.id.filePhotoLocation, "field 'filePhotoLocation'", ImageView.class);
    target.studentRadioIndia = Utils.findRequiredViewAsType(source, R.id.studentRadioIndia, "field 'studentRadioIndia'", RadioButton.class);
    target.studentRadioNonIndia = Utils.findRequiredViewAsType(source, R.id.studentRadioNonIndia, "field 'studentRadioNonIndia'", RadioButton.class);
    target.studentFee = Utils.findRequiredViewAsType(source, R.id.studentFee, "field 'studentFee'", TextView.class);
    target.creatStudentAccount = Utils.findRequiredViewAsType(source, R.id.creatStudentAccount, "field 'creatStudentAccount'", Button.class);
    target.resetStudentDetails = Utils.findRequiredViewAsType(source, R.id.resetStudentDetails, "field 'resetStudentDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeStudentFragment target = this.target;
    // A second call fails loudly instead of silently nulling fields of a fragment that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    // Every bound field is nulled, buttons included, so code that touches a view after
    // onDestroyView meets a null field.
    target.studentName = null;
    target.studentFatherName = null;
    target.studentMobile = null;
    target.studentWhatsappNumber = null;
    target.studentEmail = null;
    target.studentPassportNumber = null;
    target.studentAddress = null;
    target.studentPinCode = null;
    target.studentQualification = null;
    target.studentBirthDate = null;
    target.studentUploadAdhar = null;
    target.fileAdharLocation = null;
    target.studentUploadPhoto = null;
    target.filePhotoLocation = null;
    target.studentRadioIndia = null;
    target.studentRadioNonIndia = null;
    target.studentFee = null;
    target.creatStudentAccount = null;
    target.resetStudentDetails = null;
  }
}
