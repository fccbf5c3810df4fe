/*
 * Robolectric test that opens the message details screen with a JSON message as an intent extra,
 * checks the displayed fields and confirms the screen marks the message read on the server.
 * unreadOnServer queries the message list directly through the API client with the stored access
 * token. It reports the unread value of the first message.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.utils.ConstantData;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
    }

    /**
     * Only the first message is read, so the test relies on the seeded message being first in the
     * list.
     */
    private static int unreadOnServer() {
        try {
            return ApiClient.getApiClient().create(ApiInterface.class)
                    .getAllMessages(Collections.singletonMap("X-Authorization",
                            Backend.preferences().getString(AppConstant.ACCESS_TOKEN)))
                    .execute().body().getMessages().get(0).isUnread();
        } catch (Exception e) {
            // Any failure is rethrown as an AssertionError, so it fails the test even when raised
            // inside a polling lambda.
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsMessageAndMarksItReadOnServer() {
        Intent intent = new Intent(Backend.context(), MessageDetailsActivity.class)
                .putExtra(ConstantData.MESSAGE_DATA, "{\"id\":1,\"from\":\"Building management\",\"subject\":"
                        + "\"Water shut-off on Friday\",\"message\":\"Water will be off.\",\"unread\":0,"
                        + "\"created_at\":\"2024-05-30 09:15:00\"}");
        // The server must report the message unread before the screen opens, so the later change
        // can come only from the screen.
        assertEquals(1, unreadOnServer());
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        // The sender is expected with a leading space.
        assertEquals(" Building management", ((TextView) details.findViewById(R.id.from)).getText().toString());
        assertEquals("Water shut-off on Friday", ((TextView) details.findViewById(R.id.subject)).getText().toString());
        // 09:15 is expected as 09:15 AM, with the date in day-month-year order.
        assertEquals("30-05-2024 09:15 AM", ((TextView) details.findViewById(R.id.timeTV)).getText().toString());
        assertEquals("Water will be off.", ((TextView) details.findViewById(R.id.content)).getText().toString());
        // The read flag is updated asynchronously, so the server is polled until it reports 0.
        Backend.waitUntil(() -> unreadOnServer() == 0);
    }
}
