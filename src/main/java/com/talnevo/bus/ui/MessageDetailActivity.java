/*
 * Shows one message passed by LaunchUtils.launchMessageDetail. Its title goes into the head bar
 * and its content into the text view.
 */
package com.talnevo.bus.ui;

import android.widget.TextView;

import com.talnevo.bus.R;
import com.talnevo.bus.base.HeadActivity;
import com.talnevo.bus.model.MessageClassifyBean;

/**
 * 消息详情: the title and content of the "message" extra.
 */
public class MessageDetailActivity extends HeadActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void configView() {
        // The "message" extra is required: without it the cast yields null and getTitle throws.
        MessageClassifyBean message = (MessageClassifyBean) getIntent().getSerializableExtra("message");
        setTitle(message.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(message.getContent());
    }

    @Override
    public void requestData() {

    }
}
