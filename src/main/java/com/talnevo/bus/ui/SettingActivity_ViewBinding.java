/*
 * Wires SettingActivity's seven clickable rows to its single onViewClicked handler and binds the
 * loginOut and version text fields. Each row's View is kept in a field so that unbind can detach
 * its listener. The listeners are debouncing ones, so a quick second tap is dropped. Unbind clears
 * the two activity fields, removes every listener and then forgets the views.
 */
package com.talnevo.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevo.bus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Row views are held only so that unbind can remove their listeners.
   */
  private View viewSettingAboutUs;

  private View viewSettingPrivacy;

  private View viewSettingProtocol;

  private View viewSettingFeedback;

  private View viewSettingOfflineMap;

  private View viewLoginOut;

  private View viewOneWarning;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it directly rather than reading
   * this.target.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onViewClicked'");
    viewSettingAboutUs = view;
    // Every row shares onViewClicked, so the handler must tell the rows apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onViewClicked'");
    viewSettingPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_protocol, "method 'onViewClicked'");
    viewSettingProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClicked'");
    viewSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_offline_map, "method 'onViewClicked'");
    viewSettingOfflineMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The only row that is both a field and a click target. castView checks that it is a TextView
    // after the plain lookup.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_wraning, "method 'onViewClicked'");
    viewOneWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A field only, with no click handler attached.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. Then each saved row loses its listener, so it no longer holds
    // the activity through the captured target.
    target.loginOut = null;
    target.version = null;

    viewSettingAboutUs.setOnClickListener(null);
    viewSettingAboutUs = null;
    viewSettingPrivacy.setOnClickListener(null);
    viewSettingPrivacy = null;
    viewSettingProtocol.setOnClickListener(null);
    viewSettingProtocol = null;
    viewSettingFeedback.setOnClickListener(null);
    viewSettingFeedback = null;
    viewSettingOfflineMap.setOnClickListener(null);
    viewSettingOfflineMap = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewOneWarning.setOnClickListener(null);
    viewOneWarning = null;
  }
}
