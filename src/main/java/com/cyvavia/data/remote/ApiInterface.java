/*
 * Declares the Retrofit endpoints of the app backend: account creation, profile read and update,
 * OAuth token grant, refresh and revoke, messages and call logs, push instance registration, door
 * opening, OTP batches, interphone lookup and account deletion. Each method only builds a Call,
 * which the caller must then execute or enqueue. Relative paths resolve against the base URL of
 * the Retrofit instance that creates this interface. Authenticated endpoints take a @HeaderMap, so
 * the caller attaches the authorization header on every request. The token and password-reset
 * endpoints instead carry fixed headers from annotations and need no header map.
 */
package com.cyvavia.data.remote;

import com.cyvavia.data.model.CallLogResponse;
import com.cyvavia.data.model.InstanceResponse;
import com.cyvavia.data.model.InterphoneIDsResponse;
import com.cyvavia.data.model.InterphoneListDetailsResponse;
import com.cyvavia.data.model.MessageResponse;
import com.cyvavia.data.model.OTPRemoteListResponse;
import com.cyvavia.data.model.OTPRemoteResponse;
import com.cyvavia.data.model.RegisterResponse;
import com.cyvavia.data.model.TokenResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Fixed JSON headers come from the annotation, so the caller passes only the body map, which
     * the converter serializes as a JSON object.
     */
    @POST("api/v1/app/user/create")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisterResponse> registerUser(@Body Map<String, String> param);

    @PUT("api/v1/app/user/self")
    Call<RegisterResponse> updateUserInformation(@Body Map<String, String> body, @HeaderMap Map<String, String> headers);

    @GET("api/v1/app/user/self")
    Call<RegisterResponse> getMyUserInformation(@HeaderMap Map<String, String> headers);

    @POST("api/v1/app/user/self/calls")
    Call<CallLogResponse> getAllCallLogs(@HeaderMap Map<String, String> headers, @Query("page") int number);

    @POST("api/v1/app/user/self/messages/mark/read")
    Call<Object> readMessage(@HeaderMap Map<String, String> headers, @Body String messageId);

    @GET("api/v1/app/user/self/messages")
    Call<MessageResponse> getAllMessages(@HeaderMap Map<String, String> headers);

    /**
     * Uses DELETE on the same oauth/token path that issues tokens; the token to drop is identified
     * only by the headers the caller passes.
     */
    @DELETE("oauth/token")
    Call<RegisterResponse> userLogOut(@HeaderMap Map<String, String> headers);

    @Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json;charset=utf-8", "Cache-Control: max-age=640000"})
    @POST("oauth/token")
    Call<TokenResponse> getTokenByUserPass(@Body Map<String, String> param);

    /**
     * Same request line and headers as getTokenByUserPass; the two differ only in the key-value
     * pairs the caller puts in the body map.
     */
    @Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json;charset=utf-8", "Cache-Control: max-age=640000"})
    @POST("oauth/token")
    Call<TokenResponse> getTokenByRefreshToken(@Body Map<String, String> param);

    @Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json;charset=utf-8", "Cache-Control: max-age=640000"})
    @POST("api/check-state")
    Call<String> checkEmailState(@Body String body);

    @POST("api/v1/app/instance")
    Call<InstanceResponse> updateTokenValue(@HeaderMap Map<String, String> headers, @Body String tokenBody);

    @FormUrlEncoded
    @POST
    Call<String> updateTest(@Url String url,
                            @HeaderMap Map<String, String> headers,
                            @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<String> postTestHTTP(@Url String url,
                              @Field("type") String type,
                              @Field("email") String email,
                              @Field("password") String password,
                              @Field("device_type") String deviceType,
                              @Field("device_id") String deviceId,
                              @Field("push_id") String pushId);

    @POST("api/v1/interphone/{deviceId}/door/{doorNumber}/open")
    Call<RegisterResponse> doorOpen(@HeaderMap Map<String, String> headers, @Path("deviceId") int deviceId, @Path("doorNumber") int doorNumber);

    @POST("api/v1/interphone/{deviceId}/door/{doorNumber}/open")
    Call<RegisterResponse> doorOpen(@HeaderMap Map<String, String> headers, @Path("deviceId") int deviceId, @Path("doorNumber") int doorNumber, @Body String noParams);

    @POST("api/v1/interphone/otp/batch")
    Call<OTPRemoteResponse> createBatchOTP(@HeaderMap Map<String, String> headers, @Body String myUserId);

    @GET("api/v1/app/user/self/otp")
    Call<OTPRemoteListResponse> getAllMyOTPList(@HeaderMap Map<String, String> headers);

    @Headers({"Content-Type: application/json;charset=utf-8", "Accept: application/json;charset=utf-8", "Cache-Control: max-age=640000"})
    @POST("api/v1/app/user/password/reset")
    Call<TokenResponse> resetForgotPassword(@Body Map<String, String> param);

    @GET("api/v1/interphone")
    Call<InterphoneIDsResponse> getInterphoneIds(@HeaderMap Map<String, String> headers);

    /**
     * The ids string fills one path segment and is URL-encoded by Retrofit, so the caller joins
     * the identifiers into a single string first.
     */
    @GET("api/v1/interphone/list/{ids}")
    Call<InterphoneListDetailsResponse> getInterphoneListDetails(@HeaderMap Map<String, String> headers, @Path("ids") String ids);

    @DELETE("api/v1/app/user/delete")
    Call<String> deleteAccount(@HeaderMap Map<String, String> headers);

}
