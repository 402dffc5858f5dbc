package app.devicename;

/**
 * Almacena el nombre del dispositivo localmente.
 */
public interface DeviceNameStorage {

  /**
   * Lee el nombre guardado localmente.
   */
  String getName();

  /**
   * Guarda el nombre localmente.
   */
  void setName(String name);
}
