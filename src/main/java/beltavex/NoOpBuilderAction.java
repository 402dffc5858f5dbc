package beltavex;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Builder block that leaves the configuration unchanged.
 */
public final class NoOpBuilderAction extends Lambda implements Function1 {
    public static final NoOpBuilderAction INSTANCE = new NoOpBuilderAction();

    public NoOpBuilderAction() {
        super(1);
    }

    /**
     * Applies the block to a builder at once, as the callers' default configuration step.
     */
    public NoOpBuilderAction(SessionConfig.Builder builder) {
        this();
        configure(builder);
    }

    /**
     * Leaves every builder field untouched, so the config keeps the five-second timeout with
     * adapter and filter unset.
     */
    public final void configure(SessionConfig.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$null");
    }

    @Override
    public Object invoke(Object o) {
        configure((SessionConfig.Builder) o);
        return Unit.INSTANCE;
    }
}
