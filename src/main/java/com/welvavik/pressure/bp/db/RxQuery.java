package com.welvavik.pressure.bp.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Live Rx streams over Room queries, as Room's Observable queries give them (room-rxjava2 is not
 * on the class path). A stream runs its query when subscribed and again after every write to the
 * tables it names, until it is disposed; a query that finds no row emits nothing. The queries run
 * on Room's query executor, whatever thread subscribes.
 */
final class RxQuery {

    private RxQuery() {
    }

    static <T> Observable<T> live(RoomDatabase db, Callable<T> query, String... tables) {
        Observable<Object> changes = Observable.create(source -> {
            ObservableEmitter<Object> emitter = source.serialize();
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(@NonNull Set<String> changedTables) {
                    emitter.onNext(changedTables);
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tables);
        });
        // Like Room's own streams, the observer and the queries run on Room's query executor.
        Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
        return changes.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(change -> Maybe.fromCallable(query));
    }
}
