/*
 * Derives an OkHttp client from the one Retrofit2Manager holds, adds an interceptor that puts a
 * session cookie and a platform header on each request, adds logging in debug, and installs the
 * result back into Retrofit2Manager. AppApi.Api() calls setHeaderInfo before it creates its proxy.
 */
package fendatra.com.networklibrary.network;

import com.calriRio.utils.L;
import com.orhanobut.hawk.Hawk;
import com.dalmenia.baseutilslibrary.network.retrofit.Retrofit2Manager;

import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public class MyHeaderInfoUtil {

    /**
     * The client that setHeaderInfo last installed, and the one it built that client from.
     */
    private static OkHttpClient installed, base;

    /**
     * 设置 请求头信息
     */
    public static void setHeaderInfo() {
        // newBuilder copies the current client's settings and interceptors, and those run before
        // the ones added here. A rerun builds on the client that the last run started from, so
        // the interceptors added here are not added twice.
        OkHttpClient current = Retrofit2Manager
                .getInstance()
                .getOkHttpClient();
        // On the first call installed is null, so the current client becomes the base; if other
        // code has since replaced the client, that replacement becomes the new base.
        if (current != installed) {
            base = current;
        }
        OkHttpClient.Builder builder = base.newBuilder();
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            HttpUrl originalHttpUrl = original.url();

            HttpUrl url = originalHttpUrl.newBuilder()
                    .build();
            // getSid is read on each request, so a sid stored after the client was built is sent
            // without a rebuild. addHeader appends, so a Cookie header already on the request
            // stays beside this one.
            Request.Builder requestBuilder = original.newBuilder()
                    .url(url)
                    // 带cookies登录
                    .addHeader("Cookie", "JSESSIONID=" + getSid())
                    //添加平台，运维接口用
                    .addHeader("plateType", "1");

            Request request = requestBuilder.build();
            if (L.isDebug()) {
                String paramsStr = null;
                // The body is copied into a separate Buffer only for the log. A failure there is
                // printed, and the request still proceeds and is logged with null parameters.
                try {
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        // Defaults to UTF-8 unless the content type names a charset; URL-decoding
                        // then turns form text such as a+b%3D into a b=.
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                        }
                        paramsStr = buffer.readString(charset);
                        paramsStr = URLDecoder.decode(paramsStr, "utf-8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                L.v("发送" + request.method() + "请求:" + request.url() + "\n"
                        + "头部：" + request.headers()
                        + "请求参数：" + paramsStr
                );
            }

            return chain.proceed(request);
        });
        if (L.isDebug()) {
            //打印内容 (BODY为打印所有信息)
            builder.addInterceptor(new HttpLoggingInterceptor()
                    .setLevel(L.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));

            // Passes only lines that start with { to L.i and L.j, so JSON bodies are printed a
            // second time by those methods.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
                // JSON 内容
                if (message.startsWith("{")) {
                    L.i(message);
                    L.j(message);
                }
            });
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        OkHttpClient client = builder.build();
        // Recorded before the client is installed, so the next call knows this client is its own.
        installed = client;
        Retrofit2Manager.getInstance().setOkHttpClient(client);
    }

    private static String getSid(){
        return Hawk.get("hawk_session_sid", "");
    }
}
