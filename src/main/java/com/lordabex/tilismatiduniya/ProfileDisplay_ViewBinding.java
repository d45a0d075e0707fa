/*
 * Binds the views of a ProfileDisplay screen to its fields and later releases them, under
 * ButterKnife's Unbinder contract. The two-argument constructor looks up each view by resource ID
 * under a source view and assigns it to the matching field of the target. The one-argument
 * constructor feeds it the activity window's decor view. unbind() nulls those same fields, and it
 * may run only once per binding.
 */
package com.lordabex.tilismatiduniya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileDisplay_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the fields; it becomes null inside unbind(), which is how a
   * second call is detected.
   */
  private ProfileDisplay target;

  @UiThread
  public ProfileDisplay_ViewBinding(ProfileDisplay target) {
    // Searches from the whole window's decor view, so any view in the activity's content can be
    // found; the content layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileDisplay_ViewBinding(ProfileDisplay target, View source) {
    // Stored before the lookups, so unbind() clears the same target that these assignments fill.
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the given class; a missing or
    // wrongly typed view makes the call throw, and the quoted field name is what that error
    // reports.
    target.profileInfoText = Utils.findRequiredViewAsType(source, R.id.profileInfoText, "field 'profileInfoText'", TextView.class);
    target.userFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'userFirstName'", EditText.class);
    target.userLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'userLastName'", EditText.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'userMobile'", EditText.class);
    target.userLandLine = Utils.findRequiredViewAsType(source, R.id.userLandLine, "field 'userLandLine'", EditText.class);
    target.userGenderMale = Utils.findRequiredViewAsType(source, R.id.userGenderMale, "field 'userGenderMale'", RadioButton.class);
    target.userGenderFemale = Utils.findRequiredViewAsType(source, R.id.userGenderFemale, "field 'userGenderFemale'", RadioButton.class);
    target.profileInfoLayout = Utils.findRequiredViewAsType(source, R.id.profileInfoLayout, "field 'profileInfoLayout'", LinearLayout.class);
    target.changePasswordText = Utils.findRequiredViewAsType(source, R.id.changePasswordText, "field 'changePasswordText'", TextView.class);
    target.displayMailID = Utils.findRequiredViewAsType(source, R.id.displayMailID, "field 'displayMailID'", TextView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    target.changePasswordLayout = Utils.findRequiredViewAsType(source, R.id.changePasswordLayout, "field 'changePasswordLayout'", LinearLayout.class);
    target.addNewAddressText = Utils.findRequiredViewAsType(source, R.id.addNewAddressText, "field 'addNewAddressText'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.editPinCode = Utils.findRequiredViewAsType(source, R.id.editPinCode, "field 'editPinCode'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.editLandmark = Utils.findRequiredViewAsType(source, R.id.editLandmark, "field 'editLandmark'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.editCity, "field 'editCity'", EditText.class);
    target.editSate = Utils.findRequiredViewAsType(source, R.id.editSate, "field 'editSate'", EditText.class);
    // The country field is declared as TextView, unlike the EditText fields around it, so this
    // lookup accepts any TextView in the layout.
    target.editCountry = Utils.findRequiredViewAsType(source, R.id.editCountry, "field 'editCountry'", TextView.class);
    target.addNewAddressLayout = Utils.findRequiredViewAsType(source, R.id.addNewAddressLayout, "field 'addNewAddressLayout'", LinearLayout.class);
    target.recyclerProfileView = Utils.findRequiredViewAsType(source, R.id.recyclerProfileView, "field 'recyclerProfileView'", RecyclerView.class);
    target.textViewNoContent = Utils.findRequiredViewAsType(source, R.id.textViewNoContent, "field 'textViewNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared on the next line; the null check makes a
    // second unbind() throw instead of doing nothing.
    ProfileDisplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to its views, so views of a finished
    // screen are not kept alive through it; this list matches the constructor's 26 assignments one
    // for one, and a new field must be added to both.
    target.profileInfoText = null;
    target.userFirstName = null;
    target.userLastName = null;
    target.userMobile = null;
    target.userLandLine = null;
    target.userGenderMale = null;
    target.userGenderFemale = null;
    target.profileInfoLayout = null;
    target.changePasswordText = null;
    target.displayMailID = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.changePasswordLayout = null;
    target.addNewAddressText = null;
    target.editName = null;
    target.editMobile = null;
    target.editPinCode = null;
    target.editAddress = null;
    target.editLandmark = null;
    target.editCity = null;
    target.editSate = null;
    target.editCountry = null;
    target.addNewAddressLayout = null;
    target.recyclerProfileView = null;
    target.textViewNoContent = null;
  }
}
