/*
 * Shows one message passed in as JSON and tells the server it has been read. onCreate parses the
 * MESSAGE_DATA extra into a MessagesItem with the injected Gson. initView then fills the sender,
 * subject, date and body views and sends a readMessage request with that message's id and the
 * stored access token. Both back controls and goBack only finish the activity.
 */
package com.cyvavia.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.cyvavia.data.model.MessagesItem;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.databinding.ActivityMessageDetailsBinding;
import com.cyvavia.utils.ConstantData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MessageDetailsActivity extends Hilt_MessageDetailsActivity {

    @Inject
    Retrofit retrofit;
    @Inject
    protected Gson gson;
    @Inject
    protected AppPreferenceHelper preferenceHelper;

    private ActivityMessageDetailsBinding binding;
    private MessagesItem messagesItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMessageDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent and Gson returns null for null
            // input, so messagesItem stays null and initView then only wires the back buttons.
            messagesItem = gson.fromJson(getIntent().getStringExtra(ConstantData.MESSAGE_DATA), MessagesItem.class);
        }

        initView();
    }

    private void initView() {
        binding.backButton.setOnClickListener(view -> finish());
        binding.deviceName2.setOnClickListener(view -> finish());

        if (messagesItem != null) {
            binding.from.setText(" " + messagesItem.getFrom());
            binding.subject.setText(messagesItem.getSubject());
            binding.timeTV.setText(messagesItem.getFormattedDate());
            binding.content.setText(messagesItem.getMessage());
        }

        // Without a message there is nothing to mark as read
        if (messagesItem == null) {
            return;
        }

        // Request headers declare JSON in both directions; X-Authorization carries the token
        // stored under access_token, the same key MainActivity logs.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");
        headerMap.put("X-Authorization", preferenceHelper.getString("access_token"));

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // The body is a one-element id array; for example, an int id of 42 gives
        // {"message_ids":[42]}.
        jsonArray.put(messagesItem.getId());

        try {
            jsonObject.put("message_ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request runs asynchronously, so the activity can finish before it completes, and
        // neither callback touches the views.
        retrofit.create(ApiInterface.class)
                .readMessage(headerMap, jsonObject.toString())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        response.isSuccessful();
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    public void goBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing the binding lets the view hierarchy be collected after destroy.
        binding = null;
        super.onDestroy();
    }
}
