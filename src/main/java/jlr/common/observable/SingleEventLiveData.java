/*
 * MutableLiveData that hands each newly set or posted value to observers at most once. Setting or
 * posting a value raises a pending flag, and the wrapping observer forwards a value only if it can
 * clear that flag.
 */
package jlr.common.observable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // Atomic test-and-clear. With two observers, the first to run consumes the value
                // and the second sees false. An observer attached after delivery gets nothing
                // until the next setValue or postValue.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    @Override
    public void postValue(T t) {
        this.pending.set(true);
        super.postValue(t);
    }
}
