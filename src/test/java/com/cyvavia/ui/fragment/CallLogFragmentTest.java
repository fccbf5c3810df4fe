/*
 * Opens the call log page of MainActivity against a signed-in Backend, with a saved copy of one
 * call stored under "CALL_LOG_DATA". The online test loads a page, scrolls to its end for the next
 * page, refreshes back to the first page and taps a row for its details. The offline tests check
 * that the saved copy and a toast appear, and that a page missed while offline is fetched once,
 * not twice, when scrolling resumes. pullToRefresh is shared with MessageLogFragmentTest.
 */
package com.cyvavia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.ui.activity.CallLogDetailsActivity;
import com.cyvavia.ui.activity.MainActivity;
import com.cyvavia.utils.ConstantData;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallLogFragmentTest {

    /**
     * One call with id 1, which appears only while the server cannot be reached.
     */
    private static final String SAVED = "[{\"id\":1,\"interphone_description\":\"Saved call\","
            + "\"started_at\":\"2024-01-02 03:04:05\",\"duration\":0,\"is_access_allowed\":0}]";

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
        Backend.preferences().setString("CALL_LOG_DATA", SAVED);
    }

    private RecyclerView openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // An already-true condition: the search below depends on the page 1 fragment having been
        // attached by the time this call returns.
        Backend.waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallLogFragment) return f.requireView().findViewById(R.id.callLogList);
        }
        throw new AssertionError("no call log tab");
    }

    @Test
    public void pagesRefreshesAndOpensDetails() throws Exception {
        RecyclerView list = openTab();
        // The first page holds 25 calls.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        // Showing the last row loads the next page. The total of 30 means it held 5 calls, ending
        // with id 5030, and the saved copy is rewritten to include it.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 30);
        assertTrue(Backend.preferences().getString("CALL_LOG_DATA").contains("\"id\":5030"));

        pullToRefresh(list);
        // A refresh starts again from the first page, so the count drops back from 30 to 25.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 25);

        list.scrollToPosition(0);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        shadowOf(main).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CallLogDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row's call goes to the details screen as JSON in the intent; after the
        // refresh, row 0 is the call with id 5001.
        assertTrue(details.getStringExtra(ConstantData.CALL_DATA).contains("\"id\":5001"));
    }

    @Test
    public void offlineShowsSavedCopyAndToast() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Backend.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment shows the saved copy, so the count is 1, the single
        // call in SAVED.
        shadowOf(cm).setActiveNetworkInfo(null);
        RecyclerView list = openTab();
        assertEquals(1, list.getAdapter().getItemCount());
        ShadowToast.reset();
        pullToRefresh(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The toast uses a custom view, so its text is read from tv_msg rather than from the toast
        // itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals(Backend.context().getString(R.string.no_internet_access), toast.getText().toString());
    }

    @Test
    public void aPageMissedOfflineIsLoadedOnceByTheNextScrolls() throws Exception {
        RecyclerView list = openTab();
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 25);
        ConnectivityManager cm = (ConnectivityManager) Backend.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        list.scrollToPosition(24);
        // A toast shows that loading the next page failed while offline.
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        shadowOf(cm).setActiveNetworkInfo(network);
        // scrollToPosition(24) would not scroll again, because the list is already there, so the
        // registered scroll listeners are called directly through RecyclerView's private
        // mScrollListeners field.
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        // Two scroll events arrive after the network returns; each could try to load the missing
        // page.
        for (int i = 0; i < 2; i++) {
            for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) field.get(list)) l.onScrolled(list, 0, 0);
        }
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 30);
        // A further 500 ms gives a second request time to add its rows. The exact count of 30
        // proves the page was added only once.
        long end = System.currentTimeMillis() + 500;
        Backend.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(30, list.getAdapter().getItemCount());
    }

    /** What the swipe gesture ends in: the spinner shows and the fragment's listener runs. */
    static void pullToRefresh(RecyclerView list) throws Exception {
        // Assumes the list's direct parent is the SwipeRefreshLayout. setRefreshing alone does not
        // call the listener, so the private mListener field is read and called.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
