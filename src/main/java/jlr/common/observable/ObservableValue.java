/*
 * Holds one value on top of java.util.Observable and notifies registered ValueObservers whenever
 * it is set or notifyChanged is called. subscribe registers an observer and hands it the current
 * value at once.
 */
package jlr.common.observable;

import java.util.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableValue<T> extends Observable {
    private T value;

    public ObservableValue() {
        this(null, 1, null);
    }

    public ObservableValue(T t) {
        this.value = t;
    }

    public ObservableValue(Object obj, int i, DefaultConstructorMarker marker) {
        this((T) ((i & 1) != 0 ? null : obj));
    }

    /**
     * Bit 2 of the mask selects the default replay flag, false.
     */
    public static void subscribe$default(ObservableValue observableValue, ValueObserver valueObserver, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        observableValue.subscribe(valueObserver, z);
    }

    public final T getValue() {
        return this.value;
    }

    public final void notifyChanged() {
        // Observable only notifies while its changed flag is set, so setChanged must come first.
        // notifyObservers passes no argument, so observers read getValue instead.
        setChanged();
        notifyObservers();
    }

    public final void setValue(T t) {
        this.value = t;
        notifyChanged();
    }

    public final void subscribe(ValueObserver<T> valueObserver, boolean z) {
        Intrinsics.checkNotNullParameter(valueObserver, "observer");
        super.addObserver(valueObserver);
        valueObserver.onChanged(this.value);
        if (z) {
            T t = this.value;
            if (t != null) {
                valueObserver.onReplay(t);
            }
        }
    }
}
