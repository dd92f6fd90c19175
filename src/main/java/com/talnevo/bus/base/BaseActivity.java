/*
 * Gives every screen one start-up order and ties two things to the screen's life: the event-bus
 * registration and the Retrofit calls handed to putCall. Both are released in onDestroy.
 */
package com.talnevo.bus.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of every screen. onCreate sets the layout, binds the views, registers with the event bus,
 * then runs initData, configView and requestData in that order.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    /**
     * Grows with every putCall and is not pruned before onDestroy, so finished calls stay here as
     * well.
     */
    private final List<Call> calls = new ArrayList<>();

    public abstract int getLayoutId();

    public void initData() {
    }

    public abstract void configView();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        // Registered before the init hooks run, so events posted while they run already reach this
        // screen.
        EventBus.getDefault().register(this);
        initData();
        configView();
        requestData();
    }

    /**
     * Keeps a request so that it is cancelled when the screen closes.
     */
    public void putCall(Call call) {
        calls.add(call);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so bus events stop reaching the screen before its calls are
        // cancelled and it is torn down.
        EventBus.getDefault().unregister(this);
        for (Call call : calls) {
            call.cancel();
        }
        super.onDestroy();
    }
}
