package com.jallero.weidianhui.module.http.model;

import android.content.Context;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.APIService;
import com.jallero.weidianhui.product.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIService client. The base URL is the value "base_url" stored in the preferences
 * file "settings" when set (a logout's flush keeps it), else the string resource base_url.
 */
public class RetrofitUtil {

    /** Numbers stay as they came: 12 is re-written as 12, not 12.0. */
    public static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static APIService sService;

    public static synchronized APIService getService() {
        if (sService == null) {
            Context context = MyApplication.mContext;
            String baseUrl = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("base_url", "");
            if (baseUrl.length() == 0) {
                baseUrl = context.getString(R.string.base_url);
            }
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return sService;
    }

    /** Drops the client; the next call builds it again with the current base URL. */
    public static synchronized void reset() {
        sService = null;
    }
}
