package com.calriRio.utils;

public class StringUtil {

    private StringUtil() {
    }

    /**
     * null becomes ""; any other string comes back unchanged.
     */
    public static String ifNullReplace(String str) {
        return str == null ? "" : str;
    }
}
