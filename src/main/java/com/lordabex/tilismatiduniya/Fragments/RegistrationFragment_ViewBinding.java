/*
 * Connects RegistrationFragment's seven view fields, including buttons, labels and clickable
 * layouts, to the views with the same ids in the inflated layout. The constructor looks up each id
 * in source and checks the view's type before assigning it to the fragment, so a missing view or a
 * wrong type fails at bind time rather than on first use. unbind nulls its own target first and
 * then all seven fields in the same order. It can run only once; a second call finds target null
 * and throws.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.tilismatiduniya.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  @UiThread
  public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view is not of the given class.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", ImageButton.class);
    target.textViewLogin = Utils.findRequiredViewAsType(source, R.id.textViewLogin, "field 'textViewLogin'", TextView.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.registerButton, "field 'registerButton'", ImageButton.class);
    target.textViewRegister = Utils.findRequiredViewAsType(source, R.id.textViewRegister, "field 'textViewRegister'", TextView.class);
    target.linearLayoutRegister = Utils.findRequiredViewAsType(source, R.id.linearLayoutRegister, "field 'linearLayoutRegister'", LinearLayout.class);
    target.butnForgotPassword = Utils.findRequiredViewAsType(source, R.id.butnForgotPassword, "field 'butnForgotPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // Guards against unbinding twice, for example if onDestroyView somehow ran again for the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old views so they can be freed
    // while the fragment instance itself survives.
    target.loginButton = null;
    target.textViewLogin = null;
    target.linearLayoutLogin = null;
    target.registerButton = null;
    target.textViewRegister = null;
    target.linearLayoutRegister = null;
    target.butnForgotPassword = null;
  }
}
