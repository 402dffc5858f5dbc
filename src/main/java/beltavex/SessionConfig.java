package beltavex;

import java.util.concurrent.TimeUnit;

import app.net.converter.BodyConverter;

import kotlin.jvm.functions.Function1;

/**
 * Configuration for a single request that waits for one matching response.
 *
 * @param <T> The data type of the response content.
 */
public final class SessionConfig<T> {
    /**
     * Converter for the body of the matching response.
     */
    private BodyConverter<T> adapter;

    /**
     * Filter that selects the incoming messages by their [SeatTarget].
     */
    private Function1<? super SeatTarget, Boolean> filter;

    /**
     * Timeout in milliseconds.
     */
    private long timeout;

    private SessionConfig(
            Function1<? super SeatTarget, Boolean> filter,
            BodyConverter<T> adapter,
            long timeout,
            String tag
    ) {
        this.filter = filter;
        this.adapter = adapter;
        this.timeout = timeout;
    }

    public final BodyConverter<T> getAdapter() {
        return adapter;
    }

    /**
     * The unchecked cast holds because the filter accepts any supertype of SeatTarget, so it also
     * accepts SeatTarget itself.
     */
    public final Function1<SeatTarget, Boolean> getFilter() {
        return (Function1<SeatTarget, Boolean>) filter;
    }

    public final long getTimeout() {
        return timeout;
    }

    /**
     * Builder for [SessionConfig]; the timeout defaults to five seconds.
     *
     * @param <T> The data type of the response content.
     */
    public static final class Builder<T> {
        private BodyConverter<T> adapter;
        private Function1<? super SeatTarget, Boolean> filter;
        /**
         * The default is 5000 ms. The builder has no timeout setter, so every built config waits
         * five seconds.
         */
        private long timeout = TimeUnit.SECONDS.toMillis(5L);
        private String tag;

        public final BodyConverter<T> getAdapter() {
            return adapter;
        }

        public final void setAdapter(BodyConverter<T> adapter) {
            this.adapter = adapter;
        }

        public final Builder<T> adapter(BodyConverter<T> adapter) {
            this.adapter = adapter;
            return this;
        }

        public final void responseType(BodyConverter<T> adapter) {
            this.adapter = adapter;
        }

        public final void matcher(Function1<? super SeatTarget, Boolean> filter) {
            this.filter = filter;
        }

        public final void setMatcher(Function1<? super SeatTarget, Boolean> filter) {
            this.filter = filter;
        }

        public final void id(String tag) {
            this.tag = tag;
        }

        public final void setId(String tag) {
            this.tag = tag;
        }

        /**
         * Nothing is validated here, so adapter and filter stay null if they were never set.
         */
        public final SessionConfig<T> build() {
            return new SessionConfig<>(filter, adapter, timeout, tag);
        }

        /**
         * filter and setFilter write the same field, so the last call wins.
         */
        public final Builder<T> filter(Function1<? super SeatTarget, Boolean> filter) {
            this.filter = filter;
            return this;
        }

        public final void setFilter(Function1<? super SeatTarget, Boolean> filter) {
            this.filter = filter;
        }

        public final Builder<T> tag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
