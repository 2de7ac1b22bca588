package schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Thread switching for Observables: work on the io pool, results on the main thread. */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /** Subscribes on the io pool and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The same as {@link #ioToMain()}. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return ioToMain();
    }

    /** Delivers on the main thread, leaving the subscribing thread as it is. */
    public static <T> ObservableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
