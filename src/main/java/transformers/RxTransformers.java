package transformers;

import io.reactivex.ObservableTransformer;
import schedulers.RxSchedulers;

/** Shared Observable transformers; each one runs the work on the io pool and delivers on main. */
public final class RxTransformers {

    private RxTransformers() {
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return RxSchedulers.ioToMain();
    }

    /** The same as {@link #ioToMain()}. */
    public static <T> ObservableTransformer<T, T> transformer() {
        return ioToMain();
    }

    /** The same as {@link #ioToMain()}. */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return ioToMain();
    }

    /** The same as {@link #ioToMain()}. */
    public static <T> ObservableTransformer<T, T> applyTransformer() {
        return ioToMain();
    }
}
