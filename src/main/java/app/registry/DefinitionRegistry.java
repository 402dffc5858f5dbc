/*
 * Keeps factories keyed by mapping string, plus observer and pending sets that this class only
 * creates and exposes. register refuses a mapping that is already present unless its override
 * argument is true, calling DefinitionErrors.throwDuplicate, which throws, so the map is left
 * unchanged. The $default and mask-taking forms fill in false for a flag whose mask bit is set.
 */
package app.registry;

import java.util.HashMap;
import java.util.HashSet;

import dc.a_2;
import ra.DefaultConstructorMarker;
import ra.Intrinsics;

import zb.c_2;
import zb.d_2;

public final class DefinitionRegistry {
    private final HashSet<a_2> observers;
    private HashSet<d_2<?>> pending;
    private final HashMap<String, c_2<?>> factories;
    private final boolean allowOverride;

    public DefinitionRegistry(boolean allowOverride) {
        super();
        this.allowOverride = allowOverride;
        this.pending = new HashSet<d_2<?>>();
        this.factories = new HashMap<String, c_2<?>>();
        this.observers = new HashSet<a_2>();
    }

    // Applies the default for the override flag when bit 4 of the mask is set.
    public static void register$default(DefinitionRegistry registry, String mapping, c_2 factory, boolean override, int mask, Object marker) {
        // Bit 4 marks override as omitted: register$default(r, m, f, true, 4, null) still
        // registers with override false, so an existing m throws.
        if ((mask & 4) != 0) {
            override = false;
        }

        registry.register(mapping, factory, override);
    }

    public final boolean isAllowOverride() {
        return this.allowOverride;
    }

    public final HashSet<d_2<?>> getPending() {
        return this.pending;
    }

    /**
     * Returns the live map, not a copy, so changes made through it bypass the duplicate check in
     * register.
     */
    public final HashMap<String, c_2<?>> getFactories() {
        return this.factories;
    }

    public final HashSet<a_2> getObservers() {
        return this.observers;
    }

    public final void register(String mapping,
        c_2<?> factory, boolean override) {
        Intrinsics.e(mapping, "mapping");
        Intrinsics.e(factory, "factory");
        if (!override && this.factories.containsKey(mapping)) {
            DefinitionErrors.throwDuplicate(factory, mapping);
        }

        this.factories.put(mapping, factory);
    }

    // Applies the default for allowOverride when bit 1 of the mask is set.
    public DefinitionRegistry(boolean allowOverride, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : allowOverride);
    }

    public DefinitionRegistry() {
        this(false, 1, (DefaultConstructorMarker)null);
    }
}
