/*
 * Holds the API base URL setting and one shared Retrofit on it, for code that is not injected. The
 * base URL is the system property api.base.url when set, else AllURL.BASE_URL; it must end in /.
 */
package com.cyvavia.data.remote;

import com.cyvavia.utils.AllURL;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty("api.base.url", AllURL.BASE_URL);
    }

    public static synchronized Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
