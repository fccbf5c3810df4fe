/*
 * Retrofit service for the call-log POST: the caller gives headers, a string map sent as the JSON
 * body, and the full request URL through @Url.
 */
package com.cyvavia.data.remote.calllog;

import com.cyvavia.data.model.CallLogResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CallLogService {

    @POST
    Call<CallLogResponse> getCallLogs(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, String> body,
            @Url String url
    );
}
