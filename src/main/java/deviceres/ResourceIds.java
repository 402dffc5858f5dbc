/*
 * Three public int constants; as compile-time constants, their values are inlined into any code
 * that references them.
 */
package deviceres;

public final class ResourceIds {
  public static final int labelDeviceName = 2131951773;
  public static final int labelBluetoothName = 2131951965;
  public static final int labelLockScreenInfo = 2131951966;
}
