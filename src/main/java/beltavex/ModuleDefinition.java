package beltavex;

import fa.n_2;
import fa.w_2;

import java.util.List;

import app.function.l_2;

import ra.m_2;
import ra.s_2;

/**
 * Registers one [SeatApi] singleton for each of the "AuthClient", "SessionClient" and "AnyClient" qualifiers.
 */
final class ModuleDefinition extends m_2 implements l_2 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * The three registrations repeat the same steps and differ only in qualifier and factory.
     * Type, kind and scope are shared, so the qualifier string alone tells them apart, and the
     * three names must stay distinct.
     */
    public final void define(bc.a_2 $this$module) {
        ra.l_2.e($this$module, "$this$module");
        dc.c_2 authQualifier = dc.b_2.b("AuthClient");
        AuthClientFactory authFactory = AuthClientFactory.INSTANCE;
        xb.d_2 kind = xb.d_2.Singleton;
        ec.c_2.a_2 scopeRegistry = ec.c_2.e;
        dc.c_2 scopeQualifier = scopeRegistry.a();
        List secondaryTypes = ga.l_2.d();
        xb.a_2 authDefinition = new xb.a_2<>(scopeQualifier, s_2.b(SeatApi.class), authQualifier, authFactory, kind, secondaryTypes);
        // The key is built from the same type, qualifier and scope values given to the definition,
        // so it must be recomputed if any of them changes.
        String key = xb.b_2.a(authDefinition.b(), authQualifier, scopeRegistry.a());
        zb.d_2 _definition = new zb.d_2<>(authDefinition);
        bc.a_2.f($this$module, key, _definition, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(_definition);
        }
        new n_2<>($this$module, _definition);
        // This second registration copies the first step for step. Keep all three blocks in step
        // when changing one.
        dc.c_2 sessionQualifier = dc.b_2.b("SessionClient");
        SessionClientFactory sessionFactory = SessionClientFactory.INSTANCE;
        dc.c_2 scopeQualifier2 = scopeRegistry.a();
        List secondaryTypes2 = ga.l_2.d();
        xb.a_2 sessionDefinition = new xb.a_2<>(scopeQualifier2, s_2.b(SeatApi.class), sessionQualifier, sessionFactory, kind, secondaryTypes2);
        String key2 = xb.b_2.a(sessionDefinition.b(), sessionQualifier, scopeRegistry.a());
        zb.d_2 _definition2 = new zb.d_2<>(sessionDefinition);
        bc.a_2.f($this$module, key2, _definition2, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(_definition2);
        }
        new n_2<>($this$module, _definition2);
        // Third and last registration. Its factory builds the same client type as the other two.
        dc.c_2 anyQualifier = dc.b_2.b("AnyClient");
        AnyClientFactory anyFactory = AnyClientFactory.INSTANCE;
        dc.c_2 scopeQualifier3 = scopeRegistry.a();
        List secondaryTypes3 = ga.l_2.d();
        xb.a_2 anyDefinition = new xb.a_2<>(scopeQualifier3, s_2.b(SeatApi.class), anyQualifier, anyFactory, kind, secondaryTypes3);
        String key3 = xb.b_2.a(anyDefinition.b(), anyQualifier, scopeRegistry.a());
        zb.d_2 _definition3 = new zb.d_2<>(anyDefinition);
        bc.a_2.f($this$module, key3, _definition3, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(_definition3);
        }
        new n_2<>($this$module, _definition3);
    }

    @Override
    public Object m(Object o) {
        define((bc.a_2) o);
        return w_2.a;
    }
}
