/*
 * Lazily creates one Retrofit-backed MConnectApi with Gson conversion and RxJava call adapters,
 * and hands the same instance to every caller.
 */
package com.mibeza.mconnect.network;

import com.mibeza.mconnect.core.util.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one MConnectApi of the app.
 */
public class MConnectApiService {

    private static MConnectApiService sInstance;

    private final MConnectApi mApi;

    /**
     * Private so that getInstance is the only way in; the API object is built once here and never
     * replaced.
     */
    private MConnectApiService() {
        mApi = new Retrofit.Builder()
                .baseUrl(Constants.MCONNECT_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MConnectApi.class);
    }

    /**
     * synchronized so that two threads cannot both see null and build two instances.
     */
    public static synchronized MConnectApiService getInstance() {
        if (sInstance == null) {
            sInstance = new MConnectApiService();
        }
        return sInstance;
    }

    public MConnectApi getApi() {
        return mApi;
    }
}
