/*
 * Robolectric tests for the profile editor with a signed-in user. The stored telephone is seeded
 * before the screen is built, so the editor starts from a known number. One test saves a new
 * number and checks both the local preference and the server's copy through a direct API call.
 * Another expires the token and destroys the screen before the response arrives, and the last
 * checks the empty-field message.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /**
     * Kept so a test can drive the lifecycle past setup, as the rejected-update case does.
     */
    private ActivityController<EditProfileActivity> controller;
    private EditProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
        Backend.preferences().setString(AppConstant.TELEPHONE, "+15550100");
        controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void aTelephoneUpdateReachesTheServer() throws Exception {
        ((EditText) activity.findViewById(R.id.phone_id_tv)).setText("+15550199");
        activity.saveProfile(null);
        Backend.waitUntil(activity::isFinishing);
        assertEquals("+15550199", Backend.preferences().getString(AppConstant.TELEPHONE));
        // The user-information call authenticates with the stored access token in an
        // X-Authorization header.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Authorization", Backend.preferences().getString(AppConstant.ACCESS_TOKEN));
        assertEquals("+15550199", ApiClient.getApiClient().create(ApiInterface.class)
                .getMyUserInformation(headers).execute().body().getTelephone());
    }

    @Test
    public void aRejectedUpdateAfterTheScreenClosedIsDropped() {
        // An access token the server does not accept makes the save fail.
        Backend.preferences().setString(AppConstant.ACCESS_TOKEN, "expired");
        activity.saveProfile(null);
        // The screen is destroyed before the response arrives, so the rejection is handled after
        // the screen has closed.
        controller.pause().stop().destroy();
        // Polling until one second has passed gives the late response time to be processed before
        // the preference is checked.
        long end = System.currentTimeMillis() + 1000;
        Backend.waitUntil(() -> System.currentTimeMillis() > end);
        // The preference must still hold the number seeded in setUp.
        assertEquals("+15550100", Backend.preferences().getString(AppConstant.TELEPHONE));
    }

    @Test
    public void anEmptyTelephoneShowsTheMessage() {
        ((EditText) activity.findViewById(R.id.phone_id_tv)).setText("");
        activity.saveProfile(null);
        assertEquals(activity.getString(R.string.please_fill_in_all_required_fields),
                ((TextView) activity.findViewById(R.id.errorMessageTV)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
