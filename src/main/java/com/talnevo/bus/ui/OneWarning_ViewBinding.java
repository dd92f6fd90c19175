/*
 * Connects OneWarning's two call buttons to its onViewClicked handler, and can disconnect them
 * again. The constructor finds each button in the source view, which is the window's decor view
 * when only the activity is given. It keeps the button in a field and attaches a
 * DebouncingOnClickListener that drops a tap arriving straight after another. unbind removes both
 * listeners and can run only once.
 */
package com.talnevo.bus.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevo.bus.R;

public class OneWarning_ViewBinding implements Unbinder {
  private OneWarning target;

  private View viewCallTransportation;

  private View viewCallYcbus;

  public OneWarning_ViewBinding(OneWarning target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneWarning_ViewBinding(final OneWarning target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.call_transportation, "method 'onViewClicked'");
    viewCallTransportation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_ycbus, "method 'onViewClicked'");
    viewCallYcbus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets the buttons drop their reference to this binding and, through
    // it, to the activity.
    viewCallTransportation.setOnClickListener(null);
    viewCallTransportation = null;
    viewCallYcbus.setOnClickListener(null);
    viewCallYcbus = null;
  }
}
