package fendatra.com.networklibrary.network;

import com.calriRio.mvp.base.NoLoginBean;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyHttpObserverTest {

    private static final String NET = "网络连接异常,请稍后重试！", BUSY = "系统繁忙，请稍后重试！";

    /** What the observer and the NoLoginBean subscriber saw, in order. */
    private final List<String> seen = new ArrayList<>();

    private final MyHttpObserver<BaseEntity<String>> observer = new MyHttpObserver<BaseEntity<String>>() {
        @Override
        protected void onSuccessful(BaseEntity<String> entity) {
            seen.add("ok " + entity.getData());
        }

        @Override
        protected void onFailed(String code, String cause) {
            seen.add(code + " " + cause);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }
    };

    @Subscribe
    public void onNoLogin(NoLoginBean bean) {
        seen.add("NoLoginBean");
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static BaseEntity<String> answer(String code, String msg, String data) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.setStatusCode(code);
        entity.setMsg(msg);
        entity.setData(data);
        return entity;
    }

    @Test
    public void answersGoBy200And84512AndOtherCodes() {
        observer.onNext(answer("200", "操作成功", "data"));
        observer.onNext(answer("84512", "登录已失效", null));
        observer.onNext(answer("400", "密码错误", null));
        assertEquals(Arrays.asList("ok data", "84512 登录已失效", "NoLoginBean", "400 密码错误"), seen);
    }

    @Test
    public void httpAndConnectionErrorsAreMinusOneAndTheRestDashes() {
        observer.onError(new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "error"))));
        observer.onError(new ConnectException("refused"));
        observer.onError(new SocketException("reset"));
        observer.onError(new IOException("timeout"));
        observer.onError(new IllegalStateException("bad json"));
        assertEquals(Arrays.asList("-1 " + NET, "-1 " + NET, "-1 " + NET, "-- " + BUSY, "-- " + BUSY), seen);
    }
}
