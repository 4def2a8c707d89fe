/*
 * Wraps a greenDAO DAO in RxJava types so that subclasses get load, insert, update and delete as
 * deferred operations. Each method returns a Maybe, Completable or Observable whose DAO work runs
 * only when subscribed, on whatever thread subscribes, so callers choose the scheduler. Inserts
 * use insertOrReplace, so an entity with an existing key overwrites the stored row. The varargs
 * and Iterable forms run as one DAO transaction.
 */
package com.dorlelor.ddup.model.db;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;

public abstract class BaseDBModel<E, K, R extends AbstractDao<E, K>> {
    /**
     * Logging tag taken from the runtime subclass, for example "MessageModel" for a MessageModel.
     */
    public final String TAG = getClass().getSimpleName();

    @NonNull
    private final R dao;

    public BaseDBModel(@NonNull R dao) {
        // Fails at construction with NullPointerException rather than on the first query.
        this.dao = Objects.requireNonNull(dao);
    }

    @NonNull
    public R getDao() {
        return dao;
    }

    public Maybe<E> get(K key) {
        // fromCallable completes empty when load returns null, so a missing key gives an empty
        // Maybe rather than an error.
        return Maybe.fromCallable(() -> getDao().load(key));
    }

    public Completable insert(E e) {
        return Completable.fromAction(() -> getDao().insertOrReplace(e));
    }

    @SafeVarargs
    public final Completable insert(E... es) {
        return Completable.fromAction(() -> getDao().insertOrReplaceInTx(es));
    }

    public Completable insert(Iterable<E> es) {
        return Completable.fromAction(() -> getDao().insertOrReplaceInTx(es));
    }

    public Completable update(E e) {
        return Completable.fromAction(() -> getDao().update(e));
    }

    @SafeVarargs
    public final Completable update(E... es) {
        return Completable.fromAction(() -> getDao().updateInTx(es));
    }

    public Completable update(Iterable<E> es) {
        return Completable.fromAction(() -> getDao().updateInTx(es));
    }


    public Completable delete(E e) {
        return Completable.fromAction(() -> getDao().delete(e));
    }

    @SafeVarargs
    public final Completable delete(E... es) {
        return Completable.fromAction(() -> getDao().deleteInTx(es));
    }

    public Completable delete(Iterable<E> es) {
        return Completable.fromAction(() -> getDao().deleteInTx(es));
    }

    public Completable deleteByKey(K key) {
        return Completable.fromAction(() -> getDao().deleteByKey(key));
    }

    @SafeVarargs
    public final Completable deleteByKeys(K... keys) {
        return Completable.fromAction(() -> getDao().deleteByKeyInTx(keys));
    }

    public Completable deleteByKeys(Iterable<K> keys) {
        return Completable.fromAction(() -> getDao().deleteByKeyInTx(keys));
    }

    public Completable deleteAll() {
        return Completable.fromAction(() -> getDao().deleteAll());
    }

    public Observable<E> getAll() {
        // A null list from loadAll is treated as no rows. Otherwise each entity is emitted in load
        // order, and then the stream completes.
        return Observable.create(emitter -> {
            List<E> list = getDao().loadAll();
            if (list != null) {
                for (E e : list) {
                    emitter.onNext(e);
                }
            }
            emitter.onComplete();
        });
    }
}
