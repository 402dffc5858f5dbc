package beltavex;

import fa.w_2;

import app.function.l_2;

import ra.m_2;

/**
 * Builder block that leaves the configuration unchanged.
 */
public final class NoOpBuilderAction extends m_2 implements l_2 {
    public static final NoOpBuilderAction INSTANCE = new NoOpBuilderAction();

    public NoOpBuilderAction() {
        super(1);
    }

    /**
     * Leaves every builder field untouched, so the config keeps the five-second timeout with
     * adapter and filter unset.
     */
    public final void configure(SessionConfig.Builder builder) {
        ra.l_2.e(builder, "$this$null");
    }

    @Override
    public Object m(Object o) {
        configure((SessionConfig.Builder) o);
        return w_2.a;
    }
}
