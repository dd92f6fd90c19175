/*
 * Extends BaseActivity for screens that include the shared title bar. Every setter looks its view
 * up by id in the current layout, so they work only after setContentView and throw if layout_head
 * is missing.
 */
package com.talnevo.bus.base;

import android.view.View;
import android.widget.TextView;

import com.talnevo.bus.R;

/**
 * A screen whose layout includes the title bar (layout_head): back arrow, title and right label.
 * The back arrow finishes the screen unless a screen sets its own listener.
 */
public abstract class HeadActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This is reinstalled on every setContentView. A screen's own back listener must therefore
        // be set afterwards, for example in configView, or it is replaced.
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.head_title)).setText(title);
    }

    public void setRightLabel(String label) {
        TextView right = findViewById(R.id.head_right);
        right.setText(label);
        right.setVisibility(View.VISIBLE);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.head_right).setOnClickListener(listener);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.head_left).setOnClickListener(listener);
    }
}
