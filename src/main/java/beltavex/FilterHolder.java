package beltavex;

import app.net.converter.BodyConverter;

import app.function.l_2;

/**
 * Converter and filter used to select the messages of a subscription.
 */
public final class FilterHolder<T> {
    private BodyConverter<T> adapter;
    private l_2<? super SeatTarget, Boolean> filter;

    public final BodyConverter<T> getAdapter() {
        return adapter;
    }

    /**
     * The cast is sound because a filter over a supertype also accepts SeatTarget. It is null
     * until setFilter is called.
     */
    public final l_2<SeatTarget, Boolean> getFilter() {
        return (l_2<SeatTarget, Boolean>) filter;
    }

    public final void setAdapter(BodyConverter<T> adapter) {
        this.adapter = adapter;
    }

    public final void setFilter(l_2<? super SeatTarget, Boolean> filter) {
        this.filter = filter;
    }
}
