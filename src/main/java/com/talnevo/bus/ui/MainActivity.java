/*
 * Home screen that shows four tab fragments in a ViewPager driven by a radio group, and pops up
 * the first message of a fixed message list in a dialog. configView builds the pages and keeps tab
 * and page in step in both directions through the rbs array, whose index matches the page index.
 * requestData fetches the messages; activity results go to every page, and the back key sends the
 * app to the home screen instead of closing it.
 */
package com.talnevo.bus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.framework.widget.CatchableViewPager;
import com.talnevo.bus.R;
import com.talnevo.bus.api.Api;
import com.talnevo.bus.base.BaseActivity;
import com.talnevo.bus.manager.UserManager;
import com.talnevo.bus.model.BaseModel;
import com.talnevo.bus.model.MessageClassifyBean;
import com.talnevo.bus.ui.homepage.CustomFragment;
import com.talnevo.bus.ui.homepage.MineFragment;
import com.talnevo.bus.ui.homepage.RealBusFragment;
import com.talnevo.bus.ui.homepage.Service1Fragment;
import com.talnevo.bus.ui.homepage.ServiceFragment;
import com.talnevo.bus.ui.homepage.TransferFragment;
import com.talnevo.bus.utils.map.GDLocationUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
  @BindView(R.id.main_viewpager)
  CatchableViewPager mainViewpager;
  @BindView(R.id.main_footer)
  LinearLayout mainFooter;
  @BindView(R.id.rb_home)
  RadioButton rbHome;
  @BindView(R.id.rb_change)
  RadioButton rbChange;
  @BindView(R.id.rb_made)
  RadioButton rbMade;
  @BindView(R.id.rb_mine)
  RadioButton rbMine;
  @BindView(R.id.rg_group)
  RadioGroup rgGroup;
  /**
   * Index i here must match page i in viewList: rb_home is page 0, rb_change 1, rb_made 2 and
   * rb_mine 3, so reordering one requires reordering the other.
   */
  private int[] rbs = new int[]{R.id.rb_home, R.id.rb_change,R.id.rb_made, R.id.rb_mine};
  private ArrayList<Fragment> viewList;
  private RealBusFragment realBusFragment;
  private CustomFragment customFragment;
  private TransferFragment transferFragment;
  private MineFragment mineFragment;

  private ServiceFragment serviceFragment;
  private Service1Fragment service1Fragment;

  private List<MessageClassifyBean> mDatas;
  private NewsDialog newsDialog;
  private String TAG="MainActivity";
  @Override
  public int getLayoutId() {
    return R.layout.main_activity;
  }

  @Override
  public void initData() {
    CrashReport.setUserId(UserManager.getInstance().getUserId());
  }

  @Override
  public void configView() {
    viewList = new ArrayList<>();
    realBusFragment = new RealBusFragment();
    customFragment = new CustomFragment();
    transferFragment = new TransferFragment();
    mineFragment = new MineFragment();
    serviceFragment = new ServiceFragment();
    service1Fragment = new Service1Fragment();


    // The order of these adds fixes the page indexes 0 to 3 that rbs relies on.
    viewList.add(realBusFragment);
    viewList.add(transferFragment);
    viewList.add(serviceFragment);
    viewList.add(mineFragment);

    mainViewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), viewList));
    mainViewpager.setCurrentItem(0);
    // A limit of 3 with 4 pages keeps every other page alive, so switching tabs never destroys a
    // fragment's view.
    mainViewpager.setOffscreenPageLimit(3);
    rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps the checked button id to its position in rbs and shows that page; an id not in rbs
        // changes nothing.
        for (int j = 0; j < rbs.length; j++) {
          if (rbs[j] == checkedId) {
            mainViewpager.setCurrentItem(j);
          }
        }
      }
    });
    mainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        rgGroup.check(rbs[position]);
      }
    });
    // Checking the first button fires the listener above, which selects page 0.
    rgGroup.check(rbs[0]);
  }

  @Override
  public void requestData() {
    // Uses a fixed message-type id rather than one passed in.
    Call<BaseModel<List<MessageClassifyBean>>> messageList=Api.getInstance().service.getMessageList("7a434536-a51e-4c1a-b464-68b1fe46c82f");
    messageList.enqueue(new Callback<BaseModel<List<MessageClassifyBean>>>() {
      @Override
      public void onResponse(Call<BaseModel<List<MessageClassifyBean>>> call, Response<BaseModel<List<MessageClassifyBean>>> response) {
        BaseModel model = response.body();
        Log.d(TAG, "requestData成功=---"+response.toString());
        // Needs both an HTTP success status and a parsed body; after that only code "00" leads to
        // the dialog, and every other outcome is only logged.
        if (response.isSuccessful()&&model!=null) {
          if(TextUtils.equals(model.responseCode,"00")){
            mDatas = (List<MessageClassifyBean>) model.responseData;
            if(mDatas!=null&&mDatas.size()>0) {
              // The dialog is built once and reused, and later replies only replace its content.
              // Only the first message is shown, with 消息内容 when its content is null.
              if(newsDialog==null){
                newsDialog=new NewsDialog(mContext,mDatas.get(0).getContent()!=null?mDatas.get(0).getContent():"消息内容");
              }else{
                newsDialog.setContent(mDatas.get(0).getContent()!=null?mDatas.get(0).getContent():"消息内容");
              }
              newsDialog.show();
            }
          }else{
            Log.d(TAG, "getMessageList"+model.responseMessage);
          }
        }else{
          Log.d(TAG, "getMessageList未查询到消息");
        }
      }
      @Override
      public void onFailure(Call<BaseModel<List<MessageClassifyBean>>> call, Throwable t) {
        Log.d(TAG, "requestData报错--"+t.toString());
      }
    });
    putCall(messageList);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every page receives every result, so each fragment must ignore request codes it did not
    // start.
    for (int i = 0; i < viewList.size(); i++) {
      viewList.get(i).onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
  @Override
  protected void onDestroy() {
    // Tears down GDLocationUtil before the base class cleanup runs.
    GDLocationUtil.destroy();
    super.onDestroy();
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the key, so the default back handling, which would finish this
    // activity, never runs.
    if (KeyEvent.KEYCODE_BACK == keyCode) {// 返回键按 home 键处理，回到桌面
      Intent i = new Intent(Intent.ACTION_MAIN);
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      i.addCategory(Intent.CATEGORY_HOME);
      startActivity(i);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
