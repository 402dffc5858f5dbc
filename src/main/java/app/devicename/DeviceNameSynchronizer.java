package app.devicename;

import fa.Unit;

import context.Continuation;

import session.Vehicle;

/**
 * Every call is suspending and returns its result through the Continuation. saveIfChanged yields a
 * Boolean.
 */
public interface DeviceNameSynchronizer {

  kotlinx.coroutines.flow.a_2<String> observeName();

  Object sync(Vehicle vehicle, Continuation<? super Unit> continuation);

  Object saveIfChanged(
      Vehicle vehicle,
      DeviceName deviceName,
      Continuation<? super Boolean> continuation);
}
