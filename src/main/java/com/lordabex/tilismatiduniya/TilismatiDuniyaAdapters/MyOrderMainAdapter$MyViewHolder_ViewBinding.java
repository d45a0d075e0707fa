/*
 * Ties a MyOrderMainAdapter.MyViewHolder to the seven views of its order row: four text views, two
 * buttons and the layout that holds the product names. It finds each view by id and stores it in
 * the holder. unbind reverses this: it clears target first, so a second call throws, then nulls
 * every field.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class MyOrderMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyOrderMainAdapter.MyViewHolder target;

  @UiThread
  public MyOrderMainAdapter$MyViewHolder_ViewBinding(MyOrderMainAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row with the stated type and throws otherwise,
    // with the quoted field name in the message. The lookups run in field order, so the first
    // missing view is the one reported.
    target.textViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.textViewOrderNumber, "field 'textViewOrderNumber'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.textViewProductName, "field 'textViewProductName'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.butnViewDetails = Utils.findRequiredViewAsType(source, R.id.butnViewDetails, "field 'butnViewDetails'", Button.class);
    target.butnPayNow = Utils.findRequiredViewAsType(source, R.id.butnPayNow, "field 'butnPayNow'", Button.class);
    target.linearLayoutName = Utils.findRequiredViewAsType(source, R.id.linearLayoutName, "field 'linearLayoutName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderMainAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderNumber = null;
    target.textViewProductName = null;
    target.textViewAmount = null;
    target.textViewStatus = null;
    target.butnViewDetails = null;
    target.butnPayNow = null;
    target.linearLayoutName = null;
  }
}
