/*
 * Creates one Gson Retrofit on the first call and returns the same one afterwards; synchronized
 * stops two threads from creating two. Unlike MConnectApiService, it adds no RxJava call adapter.
 */
package com.mibeza.mconnect.events.network;

import com.mibeza.mconnect.core.util.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for MIDemoApi, on the same backend as MConnectApi.
 */
public class MIDemoService {

    private static Retrofit sRetrofit;

    public static synchronized Retrofit getClient() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(Constants.MCONNECT_API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
