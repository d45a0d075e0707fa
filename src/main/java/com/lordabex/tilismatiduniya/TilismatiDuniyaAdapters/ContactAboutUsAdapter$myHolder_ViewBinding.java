/*
 * Connects a ContactAboutUsAdapter.myHolder to its row. The constructor finds the image view and
 * the two text views by id and stores them in the holder's fields, and unbind sets them back to
 * null. ButterKnife.bind in the holder's constructor creates this object.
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

public class ContactAboutUsAdapter$myHolder_ViewBinding implements Unbinder {
  private ContactAboutUsAdapter.myHolder target;

  @UiThread
  public ContactAboutUsAdapter$myHolder_ViewBinding(ContactAboutUsAdapter.myHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or names a view of another type,
    // and the quoted field name goes into that error.
    target.imageViewContacts = Utils.findRequiredViewAsType(source, R.id.imageViewContacts, "field 'imageViewContacts'", ImageView.class);
    target.textViewTitleContacts = Utils.findRequiredViewAsType(source, R.id.textViewTitleContacts, "field 'textViewTitleContacts'", TextView.class);
    target.textViewContentContacts = Utils.findRequiredViewAsType(source, R.id.textViewContentContacts, "field 'textViewContentContacts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAboutUsAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewContacts = null;
    target.textViewTitleContacts = null;
    target.textViewContentContacts = null;
  }
}
