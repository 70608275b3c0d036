package com.dalmenia.baseutilslibrary.network.retrofit;

import com.dalmenia.baseutilslibrary.network.provider.JApiConfigProvider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the OkHttpClient and builds the Retrofit Apis on it.
 */
public class Retrofit2Manager {

    private static final Retrofit2Manager INSTANCE = new Retrofit2Manager();

    private OkHttpClient okHttpClient = new OkHttpClient();
    private JApiConfigProvider apiConfigProvider;

    private Retrofit2Manager() {
    }

    public static Retrofit2Manager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Apis created after this call use the given client; those created before keep theirs.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * The app hands in where the Api lives; createApi reads its base URL.
     */
    public void setApiConfigProvider(JApiConfigProvider apiConfigProvider) {
        this.apiConfigProvider = apiConfigProvider;
    }

    public <T> T createApi(Class<T> apiClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiConfigProvider.getApiBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(apiClass);
    }
}
