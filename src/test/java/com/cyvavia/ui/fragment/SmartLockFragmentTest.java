/*
 * Exercises the smart-lock list on MainActivity's first page against a Backend reset without
 * sign-in. openListed signs in and waits for three interphones, while open alone leaves the load
 * refused. The tests check the listed names, a long-press drag whose order is kept for the next
 * MainActivity, the empty state with retry by refresh, the door dialog, and a details dialog for a
 * device without access control. touch sends single MotionEvents at the list's horizontal centre,
 * and toast reads the custom toast's tv_msg text.
 */
package com.cyvavia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmartLockFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // No sign-in here: only tests that call openListed or signIn themselves get a server that
        // accepts the load.
        Backend.fresh();
    }

    private RecyclerView open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The smart-lock list is on the page shown at start, so it is found without moving the
        // pager.
        return main.findViewById(R.id.smart_lock_rv);
    }

    private RecyclerView openListed() throws Exception {
        Backend.signIn();
        RecyclerView list = open();
        // The child count must also reach 3, because the drag and the holder lookups need laid-out
        // rows, not just adapter items.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return list;
    }

    private static String name(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.device_name)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * Each event uses the same down and event time. x is the view's centre, and y is in pixels
     * from the top of the view.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void listsTheUsersInterphones() throws Exception {
        RecyclerView list = openListed();
        assertEquals("Main entrance", name(list, 0));
        assertEquals("Garage gate", name(list, 1));
        assertEquals("Concierge desk", name(list, 2));
        assertEquals(View.GONE, main.findViewById(R.id.no_device_layout).getVisibility());
    }

    @Test
    public void aDragReordersAndTheOrderIsKeptForTheNextLoad() throws Exception {
        RecyclerView list = openListed();
        int row = list.getChildAt(0).getHeight();
        // Presses at the middle of the first row, at half a row's height.
        touch(list, MotionEvent.ACTION_DOWN, row / 2f);
        // Holding past the long-press timeout, plus 100 ms, starts the drag before any move is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(list, MotionEvent.ACTION_MOVE, row * 1.5f);
        // 2.7 row heights lies inside the third row, so the first row is dropped below the other
        // two.
        touch(list, MotionEvent.ACTION_MOVE, row * 2.7f);
        touch(list, MotionEvent.ACTION_UP, row * 2.7f);
        // A new MainActivity loads the list again, and the new order must come back in place of
        // the server's original order.
        RecyclerView next = open();
        Backend.waitUntil(() -> next.getChildCount() == 3);
        assertEquals("Garage gate", name(next, 0));
        assertEquals("Concierge desk", name(next, 1));
        assertEquals("Main entrance", name(next, 2));
    }

    @Test
    public void aRefusedLoadShowsTheEmptyStateAndPullToRefreshLoadsAgain() throws Exception {
        RecyclerView list = open();
        // Without sign-in the load is refused, which shows the generic error toast and the
        // no-device layout.
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.something_went_wrong), toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_device_layout).getVisibility());
        Backend.signIn();
        // Robolectric does not run the spinner animation at whose end a pull calls the listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // Calling the listener directly repeats the load, now signed in, and the three devices
        // hide the empty state.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.no_device_layout).getVisibility());
    }

    @Test
    public void theDoorDialogOpensTheChosenDoor() throws Exception {
        RecyclerView list = openListed();
        // The first device's dialog shows a second door button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.door2).getVisibility());
        PrintStream out = System.out;
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        // The Backend server writes its log to standard output, so output is captured while the
        // door is opened and restored in finally even if the wait fails.
        System.setOut(new PrintStream(serverLog, true));
        try {
            dialog.findViewById(R.id.door2).performClick();
            Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        } finally {
            System.setOut(out);
        }
        assertEquals("Success", toast());
        // The log line confirms the server received door 2 of interphone 1, not only that a
        // success toast appeared.
        assertTrue(serverLog.toString().contains("opened door 2 of interphone 1"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView2).performClick();
        // The second device's dialog hides the door 2 button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.door2).getVisibility());
    }

    @Test
    public void aDeviceWithoutAccessControlShowsItsDetails() throws Exception {
        RecyclerView list = openListed();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView2).performClick();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.main_text)).getText().toString();
        // The details text must include the device name, its IP-0003 code, its telephone and C1.
        assertTrue(details.contains("Concierge desk") && details.contains("IP-0003") && details.contains("+15550103") && details.contains("C1"));
    }
}
