/*
 * Fills the seven view fields of RegisterOrResetPasswordActivity and routes five ids to its
 * onViewClicked, and unbind undoes both. Views are looked up in the source root, which is the
 * window's decor view when only the activity is passed. A missing id or a view of the wrong type
 * raises an exception whose message names the field or method. count_down, submit and
 * register_check are both fields and click targets, so each is looked up once and used for both.
 * The two document links are click-only and kept only in this class.
 */
package com.talnevo.bus.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevo.bus.R;
import com.talnevo.bus.widget.CountDownView.CountDownView;

public class RegisterOrResetPasswordActivity_ViewBinding implements Unbinder {
  private RegisterOrResetPasswordActivity target;

  private View viewCountDown;

  private View viewSubmit;

  private View viewRegisterCheck;

  private View viewRegisterProtocol;

  private View viewPrivacyProtocol;

  public RegisterOrResetPasswordActivity_ViewBinding(RegisterOrResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOrResetPasswordActivity_ViewBinding(final RegisterOrResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // The three text inputs are bound as fields only; no listener is attached to them.
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCode'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDownView' and method 'onViewClicked'");
    target.countDownView = Utils.castView(view, R.id.count_down, "field 'countDownView'", CountDownView.class);
    viewCountDown = view;
    // The debouncing listener drops a tap that comes in right after another, until the main thread
    // enables clicks again, and then calls the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.protocol = Utils.findRequiredViewAsType(source, R.id.layout_protocol, "field 'protocol'", LinearLayout.class);
    // register_check gets a click listener even though onViewClicked has no case for it; its
    // check-change listener is set separately in configView.
    view = Utils.findRequiredView(source, R.id.register_check, "field 'registerCheck' and method 'onViewClicked'");
    target.registerCheck = Utils.castView(view, R.id.register_check, "field 'registerCheck'", CheckBox.class);
    viewRegisterCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol, "method 'onViewClicked'");
    viewRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol, "method 'onViewClicked'");
    viewPrivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local variable so the activity's fields can still be cleared after this.target
    // is set to null.
    RegisterOrResetPasswordActivity target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null.
    target.registerPhone = null;
    target.checkCode = null;
    target.loginPassword = null;
    target.countDownView = null;
    target.submit = null;
    target.protocol = null;
    target.registerCheck = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to this binding.
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRegisterCheck.setOnClickListener(null);
    viewRegisterCheck = null;
    viewRegisterProtocol.setOnClickListener(null);
    viewRegisterProtocol = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
  }
}
