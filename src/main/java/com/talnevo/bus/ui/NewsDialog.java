/*
 * Shows a message in a dialog styled with CustomDialog, and its commit button closes the dialog.
 * The constructor only stores the text. onCreate sets the layout, binds the views with ButterKnife
 * and then copies the text into tvContent, so the views exist only from onCreate on.
 */
package com.talnevo.bus.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnevo.bus.R;

public class NewsDialog extends Dialog {
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context context;
    private String content = "";

    public NewsDialog(Context context, String content) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_news);
        // Binding has to follow setContentView, because the annotated ids are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        initView();
        initClick();
    }

    private void initView() {
        tvContent.setText(content);
    }

    private void initClick() {
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Writes straight into the bound TextView, unlike the constructor, so it takes effect only
     * after onCreate has run.
     */
    public void setContent(String content) {
        this.tvContent.setText(content);
    }
}
