/*
 * Links EmailLoginFragment's fields and click handler to the views of its inflated layout, and
 * undoes that link on unbind. The constructor finds each required id in source, writes the views
 * into the fragment's fields and sends clicks on butnLogout and processToNext to onViewClicked.
 * The two clicked views are kept here so unbind can detach their listeners.
 */
package com.lordabex.tilismatiduniya.OrderNowProcessFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class EmailLoginFragment_ViewBinding implements Unbinder {
  private EmailLoginFragment target;

  private View view2131230822;

  private View view2131231148;

  @UiThread
  public EmailLoginFragment_ViewBinding(final EmailLoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.butnLogout, "field 'butnLogout' and method 'onViewClicked'");
    target.butnLogout = Utils.castView(view, R.id.butnLogout, "field 'butnLogout'", Button.class);
    view2131230822 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.processToNext, "method 'onViewClicked'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginFragment target = this.target;
    // Because target is cleared on the first call, a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butnLogout = null;
    target.emailId = null;

    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
