/*
 * Builds and caches one Retrofit for the current server address and creates service proxies from
 * it. Each call to of() checks AppSettings.getBaseUrl() under a lock and reuses the cached
 * instance while the address is unchanged. The OkHttp interceptor reads the token again for every
 * request, so a new login takes effect without a rebuild.
 */
package com.dalsazo.pmanagement.net.http;

import android.os.Handler;
import android.os.Looper;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.net.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point of the network layer: API.of(HttpService.class).
 * Every request goes to the server-address setting (AppSettings.getBaseUrl()) and carries the
 * session token as the header "token" and the cookie "token=...".
 */
public class API {
    /**
     * Shared by all callers and written only inside the synchronized getRetrofit, together with
     * retrofitBaseUrl.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static <T> T of(Class<T> service) {
        // Each call returns a new proxy, and a proxy made before an address change keeps using the
        // old Retrofit.
        return getRetrofit().create(service);
    }

    /**
     * Built once per base URL; a changed server address gives a new instance.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = AppSettings.getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                    .create();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String token = AppSettings.getToken();
                        Request request = chain.request().newBuilder()
                                .header("token", token)
                                .header("Cookie", "token=" + token)
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // answers reach the screens on the main thread, as Retrofit does on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
