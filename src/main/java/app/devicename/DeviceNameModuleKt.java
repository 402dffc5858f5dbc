package app.devicename;

import org.koin.core.module.Module;

/**
 * Dependency definitions for the device name feature.
 */
public final class DeviceNameModuleKt {
  /**
   * Built once at class load from ModuleDefinition. Every call returns this same Module instance.
   */
  private static final Module module =
      org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

  public static final Module getModule() {
    return module;
  }
}
