/*
 * Connects the views of a contact form layout to the fields of a ContactUSFragment and releases
 * them later. The constructor finds each view by id under the given root and stores it after
 * checking it against the field's type. unbind forgets the target and sets each of those fields to
 * null, so the fragment stops holding views once its layout is gone.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class ContactUSFragment_ViewBinding implements Unbinder {
  private ContactUSFragment target;

  @UiThread
  public ContactUSFragment_ViewBinding(ContactUSFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type at that id, raises an error that names the quoted
    // field.
    target.recyclerViewContactUs = Utils.findRequiredViewAsType(source, R.id.recyclerViewContactUs, "field 'recyclerViewContactUs'", RecyclerView.class);
    target.feedName = Utils.findRequiredViewAsType(source, R.id.feedName, "field 'feedName'", EditText.class);
    target.feedEmail = Utils.findRequiredViewAsType(source, R.id.feedEmail, "field 'feedEmail'", EditText.class);
    target.feedMobile = Utils.findRequiredViewAsType(source, R.id.feedMobile, "field 'feedMobile'", EditText.class);
    target.feedMessage = Utils.findRequiredViewAsType(source, R.id.feedMessage, "field 'feedMessage'", EditText.class);
    target.submitFeedback = Utils.findRequiredViewAsType(source, R.id.submitFeedback, "field 'submitFeedback'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUSFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContactUs = null;
    target.feedName = null;
    target.feedEmail = null;
    target.feedMobile = null;
    target.feedMessage = null;
    target.submitFeedback = null;
  }
}
