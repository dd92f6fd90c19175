/*
 * Checks the main screen's popup notice, its pager and bottom radio buttons and the back key, then
 * the message list and detail screens, against messages served by the loopback server. Each test
 * starts the server first because the popup, the list rows and the server's error arrive as
 * replies, and Helpers.waitFor runs the main looper until they land. The list screen is opened
 * with a type title and a type id as extras; the row text, icon and detail text then come from the
 * reply for that id.
 */
package com.talnevo.bus;

import static com.talnevo.bus.Helpers.nextStarted;
import static com.talnevo.bus.Helpers.server;
import static com.talnevo.bus.Helpers.tap;
import static com.talnevo.bus.Helpers.text;
import static com.talnevo.bus.Helpers.waitFor;
import static com.talnevo.bus.Helpers.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnevo.bus.ui.MainActivity;
import com.talnevo.bus.ui.MessageActivity;
import com.talnevo.bus.ui.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Builds the list screen with the title and type id extras. A null id puts a null String
     * extra, and the last test expects the same toast for it as for an empty id.
     */
    private static MessageActivity open(String type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("message_type", type).putExtra("message_id", id);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    @Test
    public void mainShowsThePopupMessageAndKeepsPagesAndButtonsInStep() throws Exception {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup comes with a server reply, so it is awaited rather than checked at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog news = ShadowDialog.getLatestDialog();
        assertEquals("春节期间各线路首末班时间不变，请乘客合理安排出行。",
                ((TextView) news.findViewById(R.id.tv_content)).getText().toString());
        news.findViewById(R.id.commit).performClick();
        assertFalse(news.isShowing());

        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Tapping the fourth button moves the pager to index 3, and paging to index 1 checks
        // rb_change, so pager and buttons are kept in step both ways.
        tap(main, R.id.rb_mine);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_change)).isChecked());

        // Back on the main screen is consumed and starts the home screen with an ACTION_MAIN /
        // CATEGORY_HOME intent, while the activity itself is not finished.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void messageListShowsRowsWithTheTypesIconAndOpensTheDetail() throws Exception {
        server();
        MessageActivity list = open("失物招领", "lost-found");
        assertEquals("失物招领", text(list, R.id.head_title));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        // An explicit measure and layout at 480 by 800 makes the RecyclerView create and bind its
        // first rows, so getChildAt(0) is a bound row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View row = rows.getChildAt(0);
        assertEquals("失物招领：黑色背包", ((TextView) row.findViewById(R.id.message_Name)).getText().toString());
        // The icon is checked by the drawable resource it was created from, which ties this
        // message type to notice_zhaoling.
        assertEquals(R.drawable.notice_zhaoling,
                shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // A row click starts MessageDetailActivity. Building that activity from the recorded
        // intent shows that the extras it carries are enough to render the title and content.
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity screen = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("失物招领：黑色背包", text(screen, R.id.head_title));
        assertEquals("12路车上拾到黑色背包一个，请失主到公交总站认领。", text(screen, R.id.tv_content));
    }

    @Test
    public void messageListToastsAnEmptyIdAndTheServersError() throws Exception {
        server();
        // An empty or null id gives the app's own toast. The unknown id "no-such-type" instead
        // gives the failure message that messageList sends when it has no list for that id.
        open("公告", "");
        waitForToast("获取的消息类型id为空");
        open("公告", "no-such-type");
        waitForToast("消息类型不存在");
        open("公告", null);
        waitForToast("获取的消息类型id为空");
    }
}
