/*
 * Turns each BaseEntity reply into onSuccessful or onFailed. A status code of 200 is success, any
 * other code is a failure carrying the server's code and message, and 84512 also posts a
 * NoLoginBean on the EventBus. Transport errors also end in onFailed, with a fixed code and
 * message.
 */
package fendatra.com.networklibrary.network;

import com.calriRio.mvp.base.NoLoginBean;
import com.calriRio.utils.L;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class MyHttpObserver<T extends BaseEntity> implements Observer<T>, RxHelper.OnLoadingListener {


    /**
     * HttpException, ConnectException and SocketException report code -1 with the network message;
     * any other throwable reports -- with the busy message.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        L.d(e.getMessage());
        //处理Retrofit抛出的异常
        if (e instanceof HttpException) {
            onFailed("-1", "网络连接异常,请稍后重试！");
        }
        //处理连接异常
        else if(e instanceof ConnectException) {
            onFailed("-1", "网络连接异常,请稍后重试！");
        }else if(e instanceof SocketException){
            onFailed("-1", "网络连接异常,请稍后重试！");
        }
        //其他异常
        else {
            onFailed("--", "系统繁忙，请稍后重试！");
        }
    }

    @Override
    public void onNext(T t) {
        // A null status code makes code.equals throw, and an exception from onSuccessful or
        // onFailed is caught as well; either case ends in onFailed with code --.
        try {
            String code = t.getStatusCode();
            String cause = t.getMsg();
            boolean isNotLogin = code.equals("84512");
            if("200".equals(code)){
                onSuccessful(t);
            }else if(isNotLogin){
                //设置异常码84512为未登入
                onFailed(code, cause);
                EventBus.getDefault().post(new NoLoginBean());
            } else{
                onFailed(code, cause);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("异常信息：" + e.getMessage());
            onFailed("--", "系统繁忙，请稍后重试！");
        }
    }

    /**
     * 成功方法
     */
    protected abstract void onSuccessful(T t);

    /**
     * 错误方法
     * @param code 返回code
     * @param cause 错误原因
     */
    protected abstract void onFailed(String code, String cause);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
    }
}
