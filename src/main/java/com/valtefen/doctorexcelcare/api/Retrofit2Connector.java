/*
 * Every init method funnels into build. build makes a new OkHttpClient with the shared timeout and
 * a bearer-token interceptor, then a Retrofit whose base URL is the chosen address, possibly
 * redirected by serverAddress. Bodies pass through ScalarsConverterFactory as plain strings.
 */
package com.valtefen.doctorexcelcare.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.common_functions.Common_Strings;

/**
 * Builds the Retrofit clients of each server address in Common_Strings. The setting
 * doctorexcelcare.server (a system property such as http://127.0.0.1:8888), when set, takes the
 * place of the scheme, host and port of every address.
 */
public class Retrofit2Connector {

    public static final String SERVER_SETTING = "doctorexcelcare.server";

    public static Retrofit initRetrofitWithAuth() {
        return build(Common_Strings.token);
    }

    public static Retrofit initRetrofit(String api) {
        // Any value other than "doctor", including null, selects webbaseUrl.
        return build("doctor".equals(api) ? Common_Strings.webbaseUrlSandeep : Common_Strings.webbaseUrl);
    }

    public static Retrofit initRetrofitUpdate(String api) {
        return build(Common_Strings.webbaseUrlGetversionStatus);
    }

    public static Retrofit initRetrofitfido(String api) {
        return build(Common_Strings.webbaseUrlFeedo);
    }

    public static Retrofit initRetrofitSchedule(String api) {
        return build(Common_Strings.webbaseUrlSchedule);
    }

    public static Retrofit initRetrofitWrite(String api) {
        return build(Common_Strings.webbaseUrlWriteas);
    }

    public static Retrofit initRetrofitGraph(String api) {
        return build(Common_Strings.webbaseUrl);
    }

    public static Retrofit initRetrofitPendingTest(String api) {
        return build(Common_Strings.webbaseUrlPending);
    }

    private static Retrofit build(String address) {
        // Common_Strings.timeout is read as milliseconds for connect, read and write alike. Each
        // call builds a fresh client, so a changed timeout applies only to clients built
        // afterwards.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Common_Strings.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(Common_Strings.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(Common_Strings.timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // The header is built per request from Common_Strings.new_token_id, so a
                        // token refreshed after this client was built is still used on its next
                        // call.
                        Request request = chain.request().newBuilder()
                                .header("Authorization", "Bearer " + Common_Strings.new_token_id).build();
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(serverAddress(address))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    private static HttpUrl serverAddress(String address) {
        HttpUrl url = HttpUrl.get(address);
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
