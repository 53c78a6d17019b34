package com.syrenor.mmtradmart.Util.api_helper;

import android.os.Handler;
import android.os.Looper;

import com.syrenor.mmtradmart.Util.Constant;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit over the shop API. The base URL is the system property api.url when it is
 * set, else Constant.URL. Callbacks are posted to the main thread, as the interactors expect.
 */
public class RetrofitInstance {

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", Constant.URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
