/*
 * Loads lists of definition registries into one owned InstanceRegistry. Callers get an instance
 * from companion.create(), may set a logger, then call loadModules. Both calls return the same
 * instance, so they can be chained. When the registry's logger is at INFO, loadModules times the
 * registration and logs the result; otherwise it registers directly. Both paths pass
 * allowOverride, which is always true.
 */
package app.koin;

import app.base.Unit;
import app.function.NullaryFunction;
import app.log.LogLevel;
import app.log.Logger;
import app.registry.DefinitionRegistry;
import app.time.Timer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Loads definition modules into an instance registry, timing the load when info logging is enabled.
 */
public final class KoinApplication {
    /**
     * Shared factory; create() is the public way to get an instance, since the no-argument
     * constructor is private.
     */
    public static final Companion companion = new Companion(null);

    private final InstanceRegistry instanceRegistry = new InstanceRegistry();
    private boolean allowOverride = true;

    private KoinApplication() {
    }

    public KoinApplication(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Static bridge that lets the local LoadAction class reach the private registerModules;
     * modules arrives as a raw List.
     */
    public static final void loadModulesWith(KoinApplication application, List modules) {
        application.registerModules(modules);
    }

    private final void registerModules(List<DefinitionRegistry> modules) {
        instanceRegistry.registerModules(modules, allowOverride);
    }

    public final InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }

    public final KoinApplication setLogger(Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.instanceRegistry.setLogger(logger);
        return this;
    }

    public final KoinApplication loadModules(final List<DefinitionRegistry> modules) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        // The logger check picks the path, so the timing and the extra log line happen only when
        // INFO output would be shown.
        if (instanceRegistry.getLogger().isAt(LogLevel.INFO)) {

            // Wraps the registration as a zero-argument function so that Timer.measureMillis can
            // run it and measure it.
            final class LoadAction extends Lambda implements NullaryFunction {
                public final void load() {

                    loadModulesWith(KoinApplication.this, modules);

                }

                @Override
                public Object get() {
                    this.load();
                    return Unit.INSTANCE;
                }

                LoadAction() {
                    super(0);
                }
            }

            double duration = Timer.measureMillis(new LoadAction());
            // Read after the timed load, so the logged count is the registry's size including the
            // modules just registered.
            int scopeCount = instanceRegistry.getDefinitionRegistry().size();
            instanceRegistry.getLogger().info("loaded " + scopeCount + " definitions - " + duration + " ms");

        } else {
            registerModules(modules);
        }


        // Returning this lets a call such as create().setLogger(l).loadModules(m) run as one
        // chain.
        return this;
    }

    /**
     * Companion that creates instances.
     */
    public static final class Companion {
        public final KoinApplication create() {
            return new KoinApplication(null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
