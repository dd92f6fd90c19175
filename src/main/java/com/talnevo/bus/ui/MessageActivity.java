/*
 * Lists the messages of one message type, named and identified by the message_type and message_id
 * extras. initData reads both extras and uses the type as the title; configView sets up a vertical
 * RecyclerView and starts the request. A reply with code "00" fills the list through
 * MessageTypeListAdapter, whose rows show each title with an icon chosen by the type and open the
 * message detail when tapped.
 */
package com.talnevo.bus.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cr.framework.utils.ToastUtils;
import com.cr.framework.widget.recyclerview.CommonAdapter;
import com.cr.framework.widget.recyclerview.base.ViewHolder;
import com.talnevo.bus.R;
import com.talnevo.bus.api.Api;
import com.talnevo.bus.base.HeadActivity;
import com.talnevo.bus.model.BaseModel;
import com.talnevo.bus.model.MessageClassifyBean;
import com.talnevo.bus.utils.LaunchUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息
 */

public class MessageActivity extends HeadActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MessageTypeListAdapter mAdapter;
    private List<MessageClassifyBean> mDatas;
    private String TAG="MessageActivity";
    /**
     * Both start empty, but initData replaces them with the intent extras, which may be null.
     */
    String messageType="";
    String messageId="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }


    @Override
    public void configView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is off, so the list does not take part in a parent's nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        initRecycleData();
    }
    private void initRecycleData() {
        // Relies on initData having set messageId before configView runs. An empty or missing id
        // shows a toast and sends no request.
        if(TextUtils.isEmpty(messageId)){
            ToastUtils.showToast(mContext,"获取的消息类型id为空");
            return;
        }
        // The request carries messageId as given; the type name only affects the title and icons.
        Call<BaseModel<List<MessageClassifyBean>>> messageList=Api.getInstance().service.getMessageList(messageId);
        messageList.enqueue(new Callback<BaseModel<List<MessageClassifyBean>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<MessageClassifyBean>>> call, Response<BaseModel<List<MessageClassifyBean>>> response) {
                BaseModel model = response.body();
                Log.d(TAG, "getMessageList成功=---"+response.toString());
                // A failed HTTP status or an empty body shows 暂无数据; a parsed reply with any code
                // other than "00" shows the server's message.
                if (response.isSuccessful()&&model!=null) {
                    if(TextUtils.equals(model.responseCode,"00")){
                        mDatas = (List<MessageClassifyBean>) model.responseData;
                        // The first successful reply creates the adapter with this list and
                        // attaches it; later replies go to notifyDataSetChanged instead.
                        if(mAdapter==null){
                            mAdapter=new MessageTypeListAdapter(mContext,mDatas);
                            mRecyclerView.setAdapter(mAdapter);
                        }else{
                            mAdapter.notifyDataSetChanged();
                        }
                    }else{
                        ToastUtils.showToast(mContext, model.responseMessage);
                    }
                }else{
                    ToastUtils.showToast(mContext, "暂无数据");
                }
            }
            @Override
            public void onFailure(Call<BaseModel<List<MessageClassifyBean>>> call, Throwable t) {
                Log.d(TAG, "getMessageList报错--"+t.toString());
                ToastUtils.showToast(mContext,"消息类型列表请求失败");
            }
        });
        putCall(messageList);
    }

    @Override
    public void initData() {
        messageType=getIntent().getStringExtra("message_type");
        setTitle(messageType);
        messageId=getIntent().getStringExtra("message_id");
    }

    @Override
    public void requestData() {

    }



    /**
     * Row adapter whose icon choice reads the enclosing activity's messageType, so every row on
     * one screen gets the same icon.
     */
    private class MessageTypeListAdapter extends CommonAdapter<MessageClassifyBean> {

        public MessageTypeListAdapter(Context context, List<MessageClassifyBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.messagetype_item;
        }

        @Override
        protected void convert(ViewHolder holder, final MessageClassifyBean messageClassifyBean, int position) {
            // A null title is shown as an empty string.
            holder.setText(R.id.message_Name,messageClassifyBean.getTitle()!=null?messageClassifyBean.getTitle():"");
            // When messageType is null, no icon is set, leaving whatever the layout or a recycled
            // row shows. 改道信息 and 弹出提示 share the notice_gaidao icon, 失物招领 uses notice_zhaoling,
            // and any other type uses notice_gonggao.
            if(messageType!=null){
                switch (messageType) {
                    case "改道信息":
                        holder.setImageResource(R.id.image, R.drawable.notice_gaidao);
                        break;
                    case "失物招领":
                        holder.setImageResource(R.id.image, R.drawable.notice_zhaoling);
                        break;
                    case "弹出提示":
                        holder.setImageResource(R.id.image, R.drawable.notice_gaidao);
                        break;
                    default:
                        holder.setImageResource(R.id.image,R.drawable.notice_gonggao);
                        break;
                }
            }
            // Tapping anywhere on lin_item opens the detail screen for the row's own
            // MessageClassifyBean, captured as a final parameter.
            holder.setOnClickListener(R.id.lin_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LaunchUtils.launchMessageDetail(mContext,messageClassifyBean);
                }
            });
        }
    }
}
