package app.devicename;

import app.registry.Module;

/**
 * Dependency definitions for the device name feature.
 */
public final class DeviceNameModuleKt {
  /**
   * Built once at class load from ModuleDefinition. Every call returns this same Module instance.
   */
  private static final Module module =
      hc.b_2.b(
          false,
          ModuleDefinition.INSTANCE,
          1,
          null);

  public static final Module getModule() {
    return module;
  }
}
