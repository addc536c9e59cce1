package com.lanrilia.constructor.api;

import android.util.SparseArray;

import com.lanrilia.constructor.R;
import com.lanrilia.constructor.global.MyApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the Retrofit service for a host type. Host 1 is the address in R.string.api_host, host 3
 * is the same address under "h3/".
 */
public class Api {

    private static final SparseArray<ApiService> services = new SparseArray<>();

    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = services.get(hostType);
        if (service == null) {
            String baseUrl = MyApplication.context.getString(R.string.api_host);
            if (hostType == 3) {
                baseUrl = baseUrl + "h3/";
            }
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(hostType, service);
        }
        return service;
    }

    /**
     * Value of the Cache-Control header every call sends; replies are always fetched fresh.
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
