package com.dalmenia.baseutilslibrary.network.provider;

public abstract class JApiConfigProvider$$CC {
    /**
     * Static twin of getApiBaseUrl. Both must build the same string.
     */
    public static String getApiBaseUrl(JApiConfigProvider provider) {
        boolean isDebug = provider.isDebug();
        return (isDebug ? provider.getDebugHost() : provider.getReleaseHost()) + provider.getApiRelativePath();
    }
}
