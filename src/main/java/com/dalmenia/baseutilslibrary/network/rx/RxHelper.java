package com.dalmenia.baseutilslibrary.network.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Does the request on the io thread and delivers its results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls onStart when subscribed (on the subscribing thread, before the request runs) and
     * onFinish once the stream has ended or been disposed (after the observer's onComplete or
     * onError). Composed after io_main, both run on the main thread.
     */
    public static <T> ObservableTransformer<T, T> start_finish(final OnLoadingListener listener) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> listener.onStart())
                .doFinally(listener::onFinish);
    }

    public interface OnLoadingListener {
        void onStart();

        void onFinish();
    }
}
