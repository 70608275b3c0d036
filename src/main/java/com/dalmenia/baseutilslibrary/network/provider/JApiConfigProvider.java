package com.dalmenia.baseutilslibrary.network.provider;

public interface JApiConfigProvider {

    /**
     * 是否debug模式
     * @return boolean
     */
    boolean isDebug();

    /**
     * 获取 调式域名
     * @return String
     */
    String getDebugHost();

    /**
     * 获取 正式域名
     * @return String
     */
    String getReleaseHost();

    /**
     * 获取 接口相对路径
     * @return String
     */
    String getApiRelativePath();

    /**
     *  获取 完整api路径
     *  例如路径是 http://www.example.com/api/v1/
     * @return String
     */
    default String getApiBaseUrl(){
        return (isDebug()? getDebugHost() : getReleaseHost())+getApiRelativePath();
    }
}
