package app.devicename;

import app.core.Result;

import fa.Unit;

import context.Continuation;

/**
 * Coroutine-based. saveName takes a Continuation and hands back its outcome wrapped in Result.
 */
public interface DeviceNameRepository {

  /**
   * Observa el nombre del dispositivo.
   */
  kotlinx.coroutines.flow.a_2<String> observeName();

  /**
   * Guarda el nombre del dispositivo.
   */
  Object saveName(String name, Continuation<? super Result<Unit>> continuation);
}
