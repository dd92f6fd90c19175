/*
 * Binds NewsDialog's commit button and content text by id and sets both back to null on unbind.
 * The one-argument constructor takes the default root from NewsDialog's own window.
 */
package com.talnevo.bus.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevo.bus.R;

public class NewsDialog_ViewBinding implements Unbinder {
  private NewsDialog target;

  public NewsDialog_ViewBinding(NewsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDialog_ViewBinding(NewsDialog target, View source) {
    this.target = target;

    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDialog target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;
    target.tvContent = null;
  }
}
