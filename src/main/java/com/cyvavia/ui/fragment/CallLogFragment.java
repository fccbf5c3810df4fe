/*
 * Shows the user's call history as a paged list, first from a JSON copy kept in preferences and
 * then from the remote calls endpoint. onCreateView builds the list, replays the saved copy
 * through setLocalData and requests page 1. Pull-to-refresh and onResume restart from page 1, and
 * scrolling to the last row requests the next page while the server still reports a next page URL.
 * Each successful page is appended to callData, passed to the adapter and written back to
 * preferences, so the saved copy holds every page loaded since the last page-1 request. Tapping a
 * row opens the details screen with that item serialized as JSON.
 */
package com.cyvavia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.reflect.TypeToken;
import com.cyvavia.R;
import com.cyvavia.data.listener.DataListener;
import com.cyvavia.data.model.CallItem;
import com.cyvavia.data.model.CallLogResponse;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.calllog.CallLogService;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.ui.activity.CallLogDetailsActivity;
import com.cyvavia.ui.adapter.CallLogAdapter;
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

/**
 * Implementation of {@link Fragment} that shows call logs data.
 */
@AndroidEntryPoint
public class CallLogFragment extends Hilt_CallLogFragment implements DataListener {

    /**
     * Injected Context used for the layout manager, string lookups, the network check and the
     * details intent.
     */
    @Inject
    protected Context context;
    private RecyclerView callLogList;
    private TextView no_call_log;
    /**
     * Set to this fragment in onAttach, before onCreateView hands it to the adapter, so row taps
     * come back to onClickMessage.
     */
    private DataListener<CallItem> listener;
    private CallLogAdapter adapter;
    /**
     * Next page link from the last data response; while it is null or empty, scrolling loads
     * nothing more, and it is blanked when a response has no calls or no data.
     */
    private String next_page_url;
    /**
     * Every row loaded since the last page-1 request: page 1 clears it and later pages append to
     * it, and its size is what the scroll listener compares against the last visible position.
     */
    private List<CallItem> callData;
    /**
     * Captured in onCreate and read only as the host activity for the offline toast.
     */
    private WeakReference<Activity> activityRef;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page most recently loaded: starts at 1, goes up by one when the page a scroll asked for
     * arrives, and is reset to 1 on refresh and on resume.
     */
    private int pageNumberCount = 1;
    /**
     * True while a request is on its way, so scrolling asks for no further page until it answers.
     */
    private boolean isLoading;
    @Inject
    protected ToastMessage toastMessage;
    @Inject
    protected Gson gson;

    /**
     * Untyped DataListener callback; it casts to CallItem and forwards to the typed overload
     * further down.
     */
    @Override
    public void onClickMessage(int position, Object data) {
        onClickMessage(position, (CallItem) data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the scroll listener has a list to measure before the first response
        // arrives.
        callData = new ArrayList<>();
        activityRef = new WeakReference<>(getActivity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = this;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_log, container, false);
        callLogList = view.findViewById(R.id.callLogList);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        no_call_log = view.findViewById(R.id.no_call_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        callLogList.setLayoutManager(linearLayoutManager);
        // The adapter must exist before setLocalData runs so the saved rows have somewhere to go,
        // and listener must already have been set by onAttach.
        adapter = new CallLogAdapter(listener);
        callLogList.setAdapter(adapter);
        // The saved rows are shown first, and the page-1 network request follows immediately.
        setLocalData();
        getAllCallLogs(1);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the response arrives, and paging
                // restarts at 1 so the response clears callData before adding rows.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    pageNumberCount = 1;
                    getAllCallLogs(pageNumberCount);
                }
            }
        });
        callLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Pages only when the last fully visible row is the last loaded row, a next page URL
                // exists and no request is pending. For example, with 25 rows loaded, reaching
                // position 24 while next_page_url is set requests page 2, and pageNumberCount
                // becomes 2 when it arrives.
                if (layoutManager != null && (layoutManager.findLastCompletelyVisibleItemPosition() == callData.size() - 1) && !TextUtils.isEmpty(next_page_url) && !isLoading) {
                    getAllCallLogs(pageNumberCount + 1);
                }

            }
        });
        return view;
    }

    /**
     * When offline, shows a toast and returns without touching the list. Otherwise it sends the
     * auth headers plus a body holding the app user id, a page size of 25 and the token, with the
     * page number in the query string.
     */
    private void getAllCallLogs(int pagedNumber) {
        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(),
                    context.getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        isLoading = true;
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        // The same access token goes both into the X-Authorization header and into the body's
        // token field.
        headers.put("X-Authorization", preferenceHelper.getString("access_token"));
        HashMap<String, String> postData = new HashMap<>();
        postData.put("app_user_id", preferenceHelper.getString("app_id"));
        postData.put("per_page", "25");
        postData.put("token", preferenceHelper.getString("access_token"));
        String URL = ApiClient.getBaseUrl() + "api/v1/app/user/self/calls?page=" + pagedNumber;
        ApiClient.getApiClient().create(CallLogService.class).getCallLogs(headers, postData, URL)
                .enqueue(new Callback<CallLogResponse>() {
                    @Override
                    public void onResponse(Call<CallLogResponse> call, Response<CallLogResponse> response) {
                        isLoading = false;
                        // Only a successful response with non-null calls and data changes the
                        // list. A null body, null calls or null data only blanks next_page_url,
                        // which stops scroll paging and leaves the shown rows as they are.
                        if (response.isSuccessful()) {
                            CallLogResponse callLogResponse = response.body();
                            if (callLogResponse != null && callLogResponse.getCalls() != null) {
                                if (callLogResponse.getCalls().getData() != null) {
                                    no_call_log.setVisibility(View.GONE);
                                    callLogList.setVisibility(View.VISIBLE);
                                    next_page_url = callLogResponse.getCalls().getNextPageUrl();
                                    if (callData == null)
                                        callData = new ArrayList<>();
                                    // Page 1 restarts the list, so a refresh or a resume does not
                                    // duplicate rows that were already loaded.
                                    if (pagedNumber == 1)
                                        callData.clear();
                                    callData.addAll(callLogResponse.getCalls().getData());
                                    pageNumberCount = pagedNumber;
                                    // Checked after appending, so an empty later page keeps the
                                    // list visible; the empty-state text appears only when the
                                    // whole accumulated list is empty.
                                    if (callData.size() < 1) {
                                        no_call_log.setVisibility(View.VISIBLE);
                                        callLogList.setVisibility(View.GONE);
                                    }
                                    // The whole accumulated list, not just this page, goes to the
                                    // adapter and is saved under CALL_LOG_DATA for setLocalData.
                                    adapter.addData(callData);
                                    preferenceHelper.setString("CALL_LOG_DATA",
                                            gson.toJson(callData));
                                } else {
                                    next_page_url = "";
                                }
                            } else {
                                next_page_url = "";
                            }
                        } else {
                            // An HTTP error response, like a transport failure below, hides the
                            // list and shows the empty-state text even when rows were already
                            // loaded; next_page_url keeps its previous value.
                            no_call_log.setVisibility(View.VISIBLE);
                            callLogList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallLogResponse> call, Throwable t) {
                        isLoading = false;
                        no_call_log.setVisibility(View.VISIBLE);
                        callLogList.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Parses the saved JSON under CALL_LOG_DATA into CallItem objects and hands them to the
     * adapter, and does nothing when nothing is stored. It does not fill callData, so scroll
     * paging waits for the first network response.
     */
    private void setLocalData(){
        if (!TextUtils.isEmpty(preferenceHelper.getString("CALL_LOG_DATA"))){
            List<CallItem> savedCalls = gson.fromJson(preferenceHelper
                    .getString("CALL_LOG_DATA"), new TypeToken<List<CallItem>>() {}.getType());
            adapter.addData(savedCalls);
        }
    }

    /**
     * Starts CallLogDetailsActivity with the tapped item serialized to JSON under
     * ConstantData.CALL_DATA; the position argument is not used.
     */
    public void onClickMessage(int position, CallItem data) {
        Intent i = new Intent(context, CallLogDetailsActivity.class);
        i.putExtra(ConstantData.CALL_DATA, gson.toJson(data));
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The CALL_LOG_RESUME flag is cleared before reloading, so each time the flag is set it
        // causes exactly one page-1 reload.
        if (preferenceHelper.getBoolean("CALL_LOG_RESUME")) {
            Log.e("TAG", "onResume: CAll log ");
            preferenceHelper.setBoolean("CALL_LOG_RESUME", false);
            pageNumberCount = 1;
            getAllCallLogs(pageNumberCount);
        }
    }

    @Override
    public void onDestroy() {
        // adapter is null if onCreateView never ran.
        if (adapter != null)
            adapter.destroy();
        super.onDestroy();
    }
}
