/*
 * Shows the user's messages and keeps a merged copy of every message received so far as JSON in
 * preferences under message_log. onCreateView shows that saved copy at once, while onViewCreated
 * and pull-to-refresh call getAllMessages. Each successful response is merged into messageResponse
 * by id, saved back and shown through a new adapter. When offline, getAllMessages rebinds the
 * saved copy and shows a toast instead of calling the server. Tapping a message marks it read in
 * the saved copy before the details screen opens.
 */
package com.cyvavia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.listener.DataListener;
import com.cyvavia.data.model.MessageResponse;
import com.cyvavia.data.model.MessagesItem;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.ui.activity.MessageDetailsActivity;
import com.cyvavia.ui.adapter.MessageLogAdapter;
import com.cyvavia.utils.ConstantData;
import com.cyvavia.utils.NetInfo;
import com.cyvavia.utils.ToastMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implementation of {@link Fragment} that shows message logs data.
 */
@AndroidEntryPoint
public class MessageLogFragment extends Hilt_MessageLogFragment implements DataListener {


    private MessageLogAdapter adapter;
    /**
     * The merged message set: loaded from the saved copy in onCreateView and grown by
     * getAllMessages. It is the list that isExist searches and that onClickMessage updates by
     * position.
     */
    private MessageResponse messageResponse;
    private RecyclerView callLogList;
    private TextView no_call_log;
    /**
     * Set to this fragment in onAttach, before any adapter is created, so taps reach
     * onClickMessage.
     */
    private DataListener<MessagesItem> listener;
    @Inject
    protected Context context;
    /**
     * Injected Retrofit instance, used to build the ApiInterface for every request.
     */
    @Inject
    Retrofit retrofit;
    private WeakReference<Activity> activityRef;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    protected ToastMessage toastMessage;
    @Inject
    protected Gson gson;


    @Override
    public void onClickMessage(int position, Object data) {
        onClickMessage(position, (MessagesItem) data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = this;
        // Captured in onAttach and read only as the host activity for toasts.
        activityRef = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_log, container, false);
        no_call_log = view.findViewById(R.id.no_call_log);
        callLogList = view.findViewById(R.id.callLogList);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        callLogList.setLayoutManager(linearLayoutManager);
        // An adapter is made here only when a saved copy exists; otherwise the list stays unbound
        // until the first response.
        if (!TextUtils.isEmpty(preferenceHelper.getString("message_log"))) {
            messageResponse = gson.fromJson(preferenceHelper
                            .getString("message_log"),
                    MessageResponse.class);
            List<MessagesItem> messageItemList = messageResponse.getMessages();
            adapter = new MessageLogAdapter(context, messageItemList, listener);
            callLogList.setAdapter(adapter);
        }
        // The spinner is stopped at once, and the request runs whatever the refreshing state was.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            getAllMessages();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after onCreateView has already bound the saved copy.
        getAllMessages();
    }

    /**
     * When offline, rebinds the saved copy without changing messageResponse, shows the list or the
     * empty-state text by its count, and shows a toast.
     * When online, sends the auth headers; on success it merges the reply into messageResponse,
     * saves it and rebinds the list.
     */
    private void getAllMessages() {
        if (!NetInfo.isOnline(context)) {
            if (!TextUtils.isEmpty(preferenceHelper.getString("message_log"))) {
                List<MessagesItem> messageItemList = gson.fromJson(preferenceHelper
                                .getString("message_log"),
                        MessageResponse.class).getMessages();
                adapter = new MessageLogAdapter(context, messageItemList, listener);
                callLogList.setAdapter(adapter);
                // An earlier failed request may have hidden the list.
                if (adapter.getAllItems().size() > 0) {
                    no_call_log.setVisibility(View.GONE);
                    callLogList.setVisibility(View.VISIBLE);
                } else {
                    no_call_log.setVisibility(View.VISIBLE);
                    callLogList.setVisibility(View.GONE);
                }
            }
            toastMessage.showLongCustomToast(activityRef.get(),
                    context.getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("X-Authorization", preferenceHelper.getString("access_token"));
        retrofit.create(ApiInterface.class).getAllMessages(headers).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (response.isSuccessful()) {
                    MessageResponse mResponse = response.body();
                    // With no saved copy, the reply's messages are copied into a new
                    // MessageResponse. Otherwise only messages whose id is not yet present are
                    // added, so saved changes to known messages survive. For example, saved ids 1
                    // and 2 plus a reply with 2 and 3 adds only 3.
                    if (messageResponse == null) {
                        messageResponse = new MessageResponse();
                        for (MessagesItem messageItem : mResponse.getMessages()) {
                            messageResponse.addMessage(messageItem);
                        }
                    } else {
                        List<MessagesItem> newMessages = new ArrayList<>();
                        for (MessagesItem messageItem : mResponse.getMessages()) {
                            if (!isExist(messageItem)) {
                                newMessages.add(messageItem);
                            }
                        }
                        messageResponse.addAllNewMessage(newMessages);
                    }
                    // Saved before rebinding, so the next offline call or view creation sees the
                    // merged set.
                    preferenceHelper.setString("message_log", gson.toJson(messageResponse));
                    List<MessagesItem> messageItemList = messageResponse.getMessages();
                    // A new adapter is bound for every response, and the empty-state text follows
                    // its item count.
                    adapter = new MessageLogAdapter(context, messageItemList, listener);
                    callLogList.setAdapter(adapter);
                    if (adapter.getAllItems().size() > 0) {
                        no_call_log.setVisibility(View.GONE);
                        callLogList.setVisibility(View.VISIBLE);
                    } else {
                        no_call_log.setVisibility(View.VISIBLE);
                        callLogList.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error hides the list without a toast; a transport failure does the
                    // same and also shows a toast.
                    no_call_log.setVisibility(View.VISIBLE);
                    callLogList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                no_call_log.setVisibility(View.VISIBLE);
                callLogList.setVisibility(View.GONE);
                toastMessage.showLongCustomToast(activityRef.get(),
                        "Request failed, please try again.", R.drawable.border_round_gray_bg);
            }
        });
    }

    /**
     * Sets unread to 0 on the item at the tapped position in messageResponse and saves the whole
     * set, so the read state survives the next merge. It then opens MessageDetailsActivity with
     * the tapped item as JSON.
     */
    public void onClickMessage(int position, MessagesItem data) {
        messageResponse.getMessages().get(position).setUnread(0);
        preferenceHelper.setString("message_log", gson.toJson(messageResponse));
        Intent i = new Intent(context, MessageDetailsActivity.class);
        i.putExtra(ConstantData.MESSAGE_DATA, gson.toJson(data));
        startActivity(i);
    }

    /**
     * Linear search of messageResponse by id that returns false when it holds no list; it requires
     * messageResponse to be non-null.
     */
    public boolean isExist(MessagesItem mItem) {
        if (messageResponse.getMessages() != null) {
            for (MessagesItem iItem : messageResponse.getMessages()) {
                if (iItem.getId() == mItem.getId()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onDestroy() {
        // Only the adapter currently held is destroyed; it is null when no saved copy existed and
        // no response ever arrived.
        if (adapter != null)
            adapter.destroy();
        super.onDestroy();
    }
}
