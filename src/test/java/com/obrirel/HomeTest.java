package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obrirel.app.R;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.fragment.ViewPagerNewsFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The servers page with its news bar, and the full-screen news viewer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HttpServer mServer;
    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        // Frames follow the clock, so that animations run over time as on a device.
        ShadowChoreographer.setPaused(true);
        mServer = Host.startServer(Host.serverData());
        mHome = Host.startHome();
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private View item(int listId, int position) {
        RecyclerView list = mHome.findViewById(listId);
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether the view has a size and lies wholly inside its window. */
    private static boolean insideWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    private static Intent nextIntent() {
        Host.idle(200);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void serverListShowsTheOnlineApiServersBonusesBandsAndPlayersToday() {
        // The bundled list shows first; the players-today count comes with the Online API's answer.
        View page = mHome.getWindow().getDecorView();
        Host.waitUntil(() -> MyTextUtils.formatNumber(1520).equals(text(page, R.id.fragment_our_server_todayPlayersText)));
        View florida = item(R.id.fragment_our_server_servers, 1);
        assertEquals("Florida", text(florida, R.id.item_server_nameText));
        assertEquals("X2", text(florida, R.id.item_server_bonusText));
        assertEquals(mHome.getString(R.string.item_server_online_medium), text(florida, R.id.item_server_onlineText));
        View texas = item(R.id.fragment_our_server_servers, 0);
        assertEquals(View.INVISIBLE, texas.findViewById(R.id.item_server_bonusText).getVisibility());
        assertEquals(mHome.getString(R.string.item_server_online_low), text(texas, R.id.item_server_onlineText));
        assertEquals(mHome.getString(R.string.item_server_online_high), text(item(R.id.fragment_our_server_servers, 2), R.id.item_server_onlineText));

        assertEquals(1520, SharedPrefs.get(mHome).getInt("players_today"));
    }

    @Test
    public void newsBarCollapsesAndExpandsAndKeepsItsState() {
        View news = mHome.findViewById(R.id.rvNews);
        assertEquals(View.VISIBLE, news.getVisibility());

        mHome.findViewById(R.id.llNews).performClick();
        Host.waitUntil(() -> news.getVisibility() == View.GONE);
        assertFalse(SharedPrefs.get(mHome).getBoolean("show_news"));

        mHome.findViewById(R.id.llNews).performClick();
        assertEquals(View.VISIBLE, news.getVisibility());
        int height = (int) mHome.getResources().getDimension(R.dimen.news_bar_height);
        Host.waitUntil(() -> news.getLayoutParams().height == height);
        assertTrue(SharedPrefs.get(mHome).getBoolean("show_news"));

        mHome.findViewById(R.id.ivSocialVk).performClick();
        assertEquals("http://127.0.0.1:8750/links/vk", nextIntent().getDataString());
    }

    @Test
    public void newsViewerOpensAtTheTappedItemAdvancesPausesAndCloses() {
        item(R.id.rvNews, 1).findViewById(R.id.item_news_image).performClick();
        Host.waitUntil(() -> ViewPagerNewsFragment.findFragment(mHome.getSupportFragmentManager()) != null
                && mHome.findViewById(R.id.fragment_view_pager_news_pager) != null);
        ViewPager2 pager = mHome.findViewById(R.id.fragment_view_pager_news_pager);
        assertEquals(1, pager.getCurrentItem());

        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        Host.waitUntil(() -> pages.findViewHolderForAdapterPosition(1) != null
                && pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fragment_preview_news_text) != null);
        assertTrue(insideWindow(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fragment_preview_news_text)));
        assertTrue(insideWindow(mHome.findViewById(R.id.fragment_view_pager_news_storyTabLayout)));
        long now = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Host.idle(8000);
        assertEquals(1, pager.getCurrentItem());
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.waitUntil(() -> pager.getCurrentItem() == 2);

        mHome.findViewById(R.id.fragment_view_pager_news_close).performClick();
        Host.idle(100);
        assertNull(ViewPagerNewsFragment.findFragment(mHome.getSupportFragmentManager()));
    }

    @Test
    public void newsItemButtonOpensItsUrl() {
        item(R.id.rvNews, 0).findViewById(R.id.item_news_image).performClick();
        Host.waitUntil(() -> mHome.findViewById(R.id.fragment_preview_news_button) != null
                && mHome.findViewById(R.id.fragment_preview_news_button).getVisibility() == View.VISIBLE);
        mHome.findViewById(R.id.fragment_preview_news_button).performClick();
        assertEquals("http://127.0.0.1:8750/links/news/1", nextIntent().getDataString());
    }
}
