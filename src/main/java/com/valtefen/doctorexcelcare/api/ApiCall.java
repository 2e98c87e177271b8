/*
 * Wraps a Retrofit Call: apiHit enqueues it, and both outcomes go through deliver, which posts
 * onResult to the main looper so the listener can touch views. A successful reply gives (body,
 * null). An HTTP error gives (null, text such as "404 Not Found"). A network failure gives (null,
 * the throwable's message).
 */
package com.valtefen.doctorexcelcare.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call in the background and hands its body, or null and the error text, to
 * the caller's OnApiResult on the main thread.
 */
public class ApiCall<T> {

    public interface OnApiResult<T> {
        void onResult(T result, String error);
    }

    private final OnApiResult<T> onApiResult;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiCall(OnApiResult<T> onApiResult) {
        this.onApiResult = onApiResult;
    }

    public void apiHit(Call<T> call, Context context) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                deliver(response.body(), response.isSuccessful() ? null : response.code() + " " + response.message());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The "" + concatenation turns a null message into the text "null", so error is
                // never null on failure.
                deliver(null, "" + t.getMessage());
            }
        });
    }

    private void deliver(final T result, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onApiResult.onResult(result, error);
            }
        });
    }
}
