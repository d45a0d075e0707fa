/*
 * Ties a CustomerReviewAdapter.myHolder to its row's image and title views. The constructor finds
 * each view by id and stores it in the holder, and unbind nulls both fields so the holder no
 * longer refers to the row.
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

public class CustomerReviewAdapter$myHolder_ViewBinding implements Unbinder {
  private CustomerReviewAdapter.myHolder target;

  @UiThread
  public CustomerReviewAdapter$myHolder_ViewBinding(CustomerReviewAdapter.myHolder target,
      View source) {
    this.target = target;

    target.imageViewTestimonials = Utils.findRequiredViewAsType(source, R.id.imageViewTestimonials, "field 'imageViewTestimonials'", ImageView.class);
    target.textViewTitleTestimonials = Utils.findRequiredViewAsType(source, R.id.textViewTitleTestimonials, "field 'textViewTitleTestimonials'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerReviewAdapter.myHolder target = this.target;
    // A null target means unbind already ran. Because target is cleared before the fields, each
    // binding unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTestimonials = null;
    target.textViewTitleTestimonials = null;
  }
}
