/*
 * Loads the signed-in user's call history a page at a time for the Paging library. Each load posts
 * LOADING, builds auth headers and a JSON body from stored preferences, and POSTs asynchronously
 * to a calls URL carrying the page number. On success it posts LOADED and hands the page's items
 * to the paging callback along with the next key. Keys are 1-based page numbers: the first load
 * fetches page 1 and names 2 as next, and every later load fetches params.key and names key + 1.
 */
package com.cyvavia.data.remote.calllog;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.cyvavia.data.model.CallItem;
import com.cyvavia.data.model.CallLogResponse;
import com.cyvavia.data.model.NetworkState;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLogDataSource extends PageKeyedDataSource<Long, CallItem> {

    /**
     * Holds NetworkState values; the factory hands this source out, and CallLogNetwork switches to
     * this LiveData to expose load state.
     */
    private final MutableLiveData networkState;
    private Application application;
    private AppPreferenceHelper preferenceHelper;

    /**
     * A ReplaySubject keeps every item emitted into it and replays all of them to each new
     * subscriber; the factory exposes this same instance.
     */
    private ReplaySubject<CallItem> callLogs;

    public CallLogDataSource(Application application) {
        this.application = application;
        networkState = new MutableLiveData();
        preferenceHelper = new AppPreferenceHelper(application);
        callLogs = ReplaySubject.create();
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public ReplaySubject<CallItem> getCallLogs() {
        return callLogs;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Long> params, @NonNull final LoadInitialCallback<Long, CallItem> callback) {

        // postValue rather than setValue, because paging runs loads on the fetch executor, not the
        // main thread.
        networkState.postValue(NetworkState.LOADING);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");
        // The access token is read from preferences on every load, so a token stored after
        // construction is used on the next page.
        headerMap.put("X-Authorization", preferenceHelper.getString("access_token"));

        String baseUri = ApiClient.getBaseUrl() + "api/v1/app/user/self/calls?page=1";


        HashMap<String, String> body = new HashMap<>();
        body.put("app_user_id", preferenceHelper.getString("app_id"));
        // Page size goes as the string 25, matching CallLogNetwork.LOADING_PAGE_SIZE;
        // params.requestedLoadSize is not consulted.
        body.put("per_page", "25");
        body.put("token", preferenceHelper.getString("access_token"));

        // enqueue returns at once and the callback fires later on Retrofit's callback thread; the
        // Paging library accepts a result delivered asynchronously.
        ApiClient.getApiClient().create(CallLogService.class)
                .getCallLogs(headerMap, body, baseUri)
                .enqueue(new Callback<CallLogResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CallLogResponse> call, @NonNull Response<CallLogResponse> response) {

                        // Only a 2xx reply reaches the paging callback; any other status posts
                        // FAILED with its code and reason, as a failed call does.
                        if (response.isSuccessful()) {
                            networkState.postValue(NetworkState.LOADED);
                            Log.e("Load initial..", "onResponse: " + response.toString());
                            CallLogResponse callLogResponse = response.body();
                            if (callLogResponse != null) {
                                if (callLogResponse.getCalls() != null) {
                                    // A null previous key tells the Paging library there is
                                    // nothing before page 1, and 2 becomes params.key for the
                                    // first loadAfter.
                                    callback.onResult(callLogResponse.getCalls().getData(), null, (long) 2);
                                }
                            }
                        } else {
                            networkState.postValue(new NetworkState(NetworkState.Status.FAILED, response.code() + " " + response.message()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CallLogResponse> call, @NonNull Throwable t) {
                        // Throwable.getMessage can be null, so a fixed text keeps the FAILED state
                        // carrying a message.
                        String errorMessage = t.getMessage() == null ? "unknown error" : t.getMessage();
                        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, errorMessage));
                    }
                });
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Long> params, @NonNull final LoadCallback<Long, CallItem> callback) {

        networkState.postValue(NetworkState.LOADING);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");
        headerMap.put("X-Authorization", preferenceHelper.getString("access_token"));
        String baseUri = ApiClient.getBaseUrl() + "api/v1/app/user/self/calls?page=" + params.key;

        HashMap<String, String> body = new HashMap<>();
        body.put("app_user_id", preferenceHelper.getString("app_id"));
        body.put("per_page", "25");
        body.put("token", preferenceHelper.getString("access_token"));

        ApiClient.getApiClient().create(CallLogService.class)
                .getCallLogs(headerMap, body, baseUri)
                .enqueue(new Callback<CallLogResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CallLogResponse> call, @NonNull Response<CallLogResponse> response) {

                        if (response.isSuccessful()) {
                            networkState.postValue(NetworkState.LOADED);
                            CallLogResponse callLogResponse = response.body();
                            if (callLogResponse != null) {
                                if (callLogResponse.getCalls() != null) {
                                    // Example: params.key 2 fetched page=2, so 3 is passed on and
                                    // the next loadAfter requests page=3.
                                    callback.onResult(callLogResponse.getCalls().getData(), (params.key) + 1);
                                }
                            }
                        } else {
                            networkState.postValue(new NetworkState(NetworkState.Status.FAILED, response.code() + " " + response.message()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CallLogResponse> call, @NonNull Throwable t) {
                        String errorMessage = t.getMessage() == null ? "unknown error" : t.getMessage();
                        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, errorMessage));
                    }
                });
    }

    /**
     * Left empty: loadInitial returns a null previous key, so the Paging library never asks for
     * earlier pages.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Long> params, @NonNull LoadCallback<Long, CallItem> callback) {

    }
}
