/*
 * Holds a body converter and a SeatTarget filter for a subscription. adapter, responseType and
 * setAdapter all write the same adapter field, and filter and setFilter write the same filter
 * field, so the last call wins.
 */
package beltavex;

import app.net.converter.BodyConverter;

import kotlin.jvm.functions.Function1;

/**
 * Converter and filter used to select the messages of a subscription.
 */
public final class FilterHolder<T> {
    private BodyConverter<T> adapter;
    private Function1<? super SeatTarget, Boolean> filter;

    public final BodyConverter<T> getAdapter() {
        return adapter;
    }

    /**
     * Casts the stored wildcard function to the exact SeatTarget type. Both fields stay null until
     * they are set.
     */
    public final Function1<SeatTarget, Boolean> getFilter() {
        return (Function1<SeatTarget, Boolean>) filter;
    }

    public final void setAdapter(BodyConverter<T> adapter) {
        this.adapter = adapter;
    }

    public final void adapter(BodyConverter<T> adapter) {
        this.adapter = adapter;
    }

    public final void responseType(BodyConverter<T> adapter) {
        this.adapter = adapter;
    }

    public final void filter(Function1<? super SeatTarget, Boolean> filter) {
        this.filter = filter;
    }

    public final void setFilter(Function1<? super SeatTarget, Boolean> filter) {
        this.filter = filter;
    }
}
