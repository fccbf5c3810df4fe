/*
 * Opens the messages page of MainActivity against a signed-in Backend and reads the saved copy
 * that MessageLogFragment keeps under "message_log". One test loads four messages, taps the first,
 * and checks that it is marked read in the saved copy and sent to the details screen as JSON. The
 * others check that an offline refresh after a failed request shows the saved copy, and that a
 * load merges only new messages into what was saved before.
 */
package com.cyvavia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.model.MessageResponse;
import com.cyvavia.data.model.MessagesItem;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.ui.activity.MainActivity;
import com.cyvavia.ui.activity.MessageDetailsActivity;
import com.cyvavia.utils.ConstantData;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageLogFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
    }

    private RecyclerView openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        Backend.waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The messages page reuses the view id callLogList for its list.
            if (f instanceof MessageLogFragment) return f.requireView().findViewById(R.id.callLogList);
        }
        throw new AssertionError("no messages tab");
    }

    private static MessageResponse saved() {
        // The fragment stores the message list as JSON in preferences; this parses it back so
        // tests can check ids and unread flags.
        return new Gson().fromJson(Backend.preferences().getString("message_log"), MessageResponse.class);
    }

    @Test
    public void listsMessagesAndTapMarksReadAndOpensDetails() {
        RecyclerView list = openTab();
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Before the tap, the newest message is saved as unread (1).
        assertEquals(1, saved().getMessages().get(0).isUnread());

        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        shadowOf(main).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap rewrites the saved copy at once, setting the first message's unread flag to 0.
        assertEquals(0, saved().getMessages().get(0).isUnread());
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessagesItem shown = new Gson().fromJson(details.getStringExtra(ConstantData.MESSAGE_DATA), MessagesItem.class);
        assertEquals("Water shut-off on Friday", shown.getSubject());
    }

    @Test
    public void offlineRefreshShowsTheSavedCopyAfterAFailedRequest() throws Exception {
        Backend.preferences().setString("message_log", "{\"messages\":[{\"id\":1,\"subject\":\"Kept\",\"unread\":0}]}");
        // The server rejects the token "expired", so the first load fails and hides the list even
        // though a saved copy exists.
        Backend.preferences().setString(AppConstant.ACCESS_TOKEN, "expired");
        RecyclerView list = openTab();
        Backend.waitUntil(() -> list.getVisibility() == View.GONE);
        ConnectivityManager cm = (ConnectivityManager) Backend.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        CallLogFragmentTest.pullToRefresh(list);
        // Only the offline refresh shows the saved copy: the list becomes visible again, with the
        // single "Kept" message.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void mergesOnlyNewMessagesIntoSavedCopy() {
        // The saved copy holds message 1, already read; the server's reply holds messages 2, 3 and
        // 4, plus, it seems, message 1 too.
        Backend.preferences().setString("message_log", "{\"messages\":[{\"id\":1,\"subject\":\"Kept\",\"unread\":0}]}");
        RecyclerView list = openTab();
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        MessageResponse merged = saved();
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) ids[i] = merged.getMessages().get(i).getId();
        // New messages go first in the server's order, and the saved message goes last: ids [2, 3,
        // 4, 1].
        assertEquals("[2, 3, 4, 1]", Arrays.toString(ids));
        assertEquals("Kept", merged.getMessages().get(3).getSubject());
        // The saved message keeps its saved subject and read flag rather than taking the server's,
        // while a new message arrives unread.
        assertEquals(0, merged.getMessages().get(3).isUnread());
        assertEquals(1, merged.getMessages().get(0).isUnread());
    }
}
