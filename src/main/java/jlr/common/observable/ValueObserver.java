/*
 * Observer contract for ObservableValue: onChanged receives the value once at subscription. Each
 * later notification reaches update, whose default forwards the observable's current value to
 * onReplay.
 */
package jlr.common.observable;

import java.util.Observable;
import java.util.Observer;

public interface ValueObserver<T> extends Observer {

    public final class ValueObserverDefaults {
        public static <T> void onChangedDefault(ValueObserver<T> valueObserver, T t) {
        }

        public static <T> void onUpdateDefault(ValueObserver<T> valueObserver, Observable observable, Object obj) {
            Object obj2;
            // Only ObservableValue sources are handled and the notify argument is ignored. A null
            // current value is skipped, so onReplay never sees null from this path.
            if (observable instanceof ObservableValue) {
                Object value = ((ObservableValue) observable).getValue();
                if (value instanceof Object) {
                    obj2 = value;
                } else {
                    obj2 = null;
                }
                if (obj2 != null) {
                    valueObserver.onReplay((T) obj2);
                }
            }
        }
    }

    default void onChanged(T t) {
        ValueObserverDefaults.onChangedDefault(this, t);
    }

    @Override
    default void update(Observable observable, Object obj) {
        ValueObserverDefaults.onUpdateDefault(this, observable, obj);
    }

    void onReplay(T t);
}
