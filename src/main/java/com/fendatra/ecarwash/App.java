package com.fendatra.ecarwash;

import android.app.Application;

import com.dalmenia.baseutilslibrary.network.provider.JApiConfigProvider;
import com.dalmenia.baseutilslibrary.network.retrofit.Retrofit2Manager;
import com.orhanobut.hawk.Hawk;

import fendatra.com.networklibrary.network.AppApi;

/**
 * The app's start: initialises Hawk and hands Retrofit2Manager the API's base URL. The release
 * host is AppApi.getBaseUrl(); the system property {@link #API_HOST} (a setting, set by runs and
 * tests to the stub server on this machine) switches to that host instead.
 */
public class App extends Application implements JApiConfigProvider {

    public static final String API_HOST = "ecarwash.api.host";

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Retrofit2Manager.getInstance().setApiConfigProvider(this);
    }

    @Override
    public boolean isDebug() {
        return System.getProperty(API_HOST) != null;
    }

    @Override
    public String getDebugHost() {
        return System.getProperty(API_HOST);
    }

    @Override
    public String getReleaseHost() {
        return AppApi.getBaseUrl();
    }

    @Override
    public String getApiRelativePath() {
        return "/";
    }
}
