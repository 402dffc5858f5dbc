package app.storage;

import android.content.SharedPreferences;

import fa.n_2;
import fa.w_2;

import java.util.List;

import app.function.l_2;

import ra.m_2;
import ra.s_2;

import xb.d_2;

final class StorageModuleConfig extends m_2 implements l_2 {
    public static final StorageModuleConfig INSTANCE = new StorageModuleConfig();

    StorageModuleConfig() {
        super(1);
    }

    /**
     * Registers four singletons in this one module. Both SharedPreferences definitions share a
     * type and are told apart only by the "EncryptedPrefs" qualifier, which also enters their key.
     */
    public final void defineModule(bc.a_2 $this$module) {
        ra.l_2.e($this$module, "$this$module");

        // Single definition for SharedPreferences (default qualifier)
        PlainTextPrefsFactory definition = PlainTextPrefsFactory.INSTANCE;
        d_2 kind = d_2.Singleton;
        ec.c_2.a_2 configuration = ec.c_2.e;
        dc.c_2 scopeQualifier = configuration.a();
        List extraTypes = ga.l_2.d();
        xb.a_2 beanDefinition = new xb.a_2<>(scopeQualifier, s_2.b(SharedPreferences.class), null, definition, kind, extraTypes);
        String key = xb.b_2.a(beanDefinition.b(), null, configuration.a());
        zb.d_2 factory = new zb.d_2<>(beanDefinition);
        bc.a_2.f($this$module, key, factory, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(factory);
        }
        new n_2<>($this$module, factory);

        // Single definition for VehicleRegistry (default qualifier)
        VehicleRegistryFactory registryDefinition = VehicleRegistryFactory.INSTANCE;
        dc.c_2 registryScopeQualifier = configuration.a();
        List registryExtraTypes = ga.l_2.d();
        xb.a_2 registryBeanDefinition = new xb.a_2<>(registryScopeQualifier, s_2.b(VehicleRegistry.class), null, registryDefinition, kind, registryExtraTypes);
        String registryKey = xb.b_2.a(registryBeanDefinition.b(), null, configuration.a());
        zb.d_2 registryFactory = new zb.d_2<>(registryBeanDefinition);
        bc.a_2.f($this$module, registryKey, registryFactory, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(registryFactory);
        }
        new n_2<>($this$module, registryFactory);

        // Single definition for UuidStore (default qualifier)
        ClimateStoreFactory uuidDefinition = ClimateStoreFactory.INSTANCE;
        dc.c_2 uuidScopeQualifier = configuration.a();
        List uuidExtraTypes = ga.l_2.d();
        xb.a_2 uuidBeanDefinition = new xb.a_2<>(uuidScopeQualifier, s_2.b(UuidStore.class), null, uuidDefinition, kind, uuidExtraTypes);
        String uuidKey = xb.b_2.a(uuidBeanDefinition.b(), null, configuration.a());
        zb.d_2 uuidFactory = new zb.d_2<>(uuidBeanDefinition);
        bc.a_2.f($this$module, uuidKey, uuidFactory, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(uuidFactory);
        }
        new n_2<>($this$module, uuidFactory);

        // Single definition for SharedPreferences (named "EncryptedPrefs")
        dc.c_2 stringQualifier = dc.b_2.b("EncryptedPrefs");
        SecurePrefsFactory secureDefinition = SecurePrefsFactory.INSTANCE;
        dc.c_2 secureScopeQualifier = configuration.a();
        List secureExtraTypes = ga.l_2.d();
        xb.a_2 secureBeanDefinition = new xb.a_2<>(secureScopeQualifier, s_2.b(SharedPreferences.class), stringQualifier, secureDefinition, kind, secureExtraTypes);
        String secureKey = xb.b_2.a(secureBeanDefinition.b(), stringQualifier, configuration.a());
        zb.d_2 secureFactory = new zb.d_2<>(secureBeanDefinition);
        bc.a_2.f($this$module, secureKey, secureFactory, false, 4, null);
        if ($this$module.a()) {
            $this$module.b().add(secureFactory);
        }
        new n_2<>($this$module, secureFactory);
    }

    @Override
    public Object m(Object o) {
        defineModule((bc.a_2) o);
        return w_2.a;
    }
}
