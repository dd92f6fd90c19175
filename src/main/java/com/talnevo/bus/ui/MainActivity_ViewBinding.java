/*
 * Binds MainActivity's view fields by id and clears them again. The constructor fills seven fields
 * from the given root view, and unbind sets them back to null exactly once. Each lookup fails if
 * its id is missing or has the wrong view type, and the message names the field.
 */
package com.talnevo.bus.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.framework.widget.CatchableViewPager;
import com.talnevo.bus.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the search runs over the window's decor view, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", CatchableViewPager.class);
    target.mainFooter = Utils.findRequiredViewAsType(source, R.id.main_footer, "field 'mainFooter'", LinearLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbChange = Utils.findRequiredViewAsType(source, R.id.rb_change, "field 'rbChange'", RadioButton.class);
    target.rbMade = Utils.findRequiredViewAsType(source, R.id.rb_made, "field 'rbMade'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references that the activity holds.
    target.mainViewpager = null;
    target.mainFooter = null;
    target.rbHome = null;
    target.rbChange = null;
    target.rbMade = null;
    target.rbMine = null;
    target.rgGroup = null;
  }
}
