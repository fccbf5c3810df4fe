/*
 * Checks how CallItem turns its raw duration, access flag and start time into the bell icon, the
 * shown date and the duration text, building each item through the call helper.
 */
package com.cyvavia.data.model;

import static org.junit.Assert.assertEquals;

import com.cyvavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallItemTest {

    /**
     * Builds a bare item with only the two fields that decide the bell and duration text; the
     * start time stays unset until a test sets it.
     */
    private static CallItem call(int duration, int accessAllowed) {
        CallItem item = new CallItem();
        item.setDuration(duration);
        item.setIsAccessAllowed(accessAllowed);
        return item;
    }

    @Test
    public void bellFollowsDurationThenAccess() {
        // Any nonzero duration gives green whatever the access flag; with zero duration, -1 gives
        // red and 1 gives grey.
        assertEquals(R.drawable.bell_green, call(5, -1).getBell());
        assertEquals(R.drawable.bell_red, call(0, -1).getBell());
        assertEquals(R.drawable.bell_grey, call(0, 1).getBell());
    }

    @Test
    public void dateIsDayFirstOnTwelveHourClock() {
        CallItem item = call(0, 0);
        // Without a start time the date is empty; a "yyyy-MM-dd HH:mm:ss" time becomes day-first
        // on a 12-hour clock (14:05 shows as 02:05 PM), while a value in another layout comes back
        // as given.
        assertEquals("", item.getFormattedDate());
        item.setStartedAt("2024-05-30 14:05:09");
        assertEquals("30-05-2024 02:05 PM", item.getFormattedDate());
        item.setStartedAt("2024-05-30T14:05:09Z");
        assertEquals("2024-05-30T14:05:09Z", item.getFormattedDate());
    }

    @Test
    public void durationSpellsMinutesAndSeconds() {
        // Seconds are split by 60, and the plural s appears only above one: 61 gives 1 min, 1 sec
        // and 125 gives 2 mins, 5 secs, while zero reads sec, not secs.
        String[][] cases = {{"0", "0 min, 0 sec"}, {"1", "0 min, 1 sec"}, {"45", "0 min, 45 secs"},
                {"61", "1 min, 1 sec"}, {"90", "1 min, 30 secs"}, {"120", "2 mins, 0 sec"}, {"125", "2 mins, 5 secs"}};
        for (String[] c : cases) {
            assertEquals(c[1], call(Integer.parseInt(c[0]), 0).getFormattedDuration());
        }
    }
}
