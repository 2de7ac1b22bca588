package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The one process-wide event bus: SDK init, consent and native-ad events are posted and observed
 * here. get(), getDefault() and getInstance() are the same instance; observe(), toObservable() and
 * ofType() are the same stream of one event type.
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /** Delivers the event to every current subscriber of its type. */
    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> ofType(Class<T> type) {
        return toObservable(type);
    }
}
