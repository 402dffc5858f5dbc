package beltavex;

import api.request.ApiRequest;

import app.net.converter.Response;
import app.tls.SocketProvider;

import bb.t0_2;

import db.v_2;

import fa.w_2;

import context.d_2;

import app.function.l_2;

/**
 * Client for the connection to the vehicle.
 */
public interface SeatApi {

    /**
     * Creates the device on the vehicle side.
     */
    Object createDevice(d_2<? super w_2> $completion);

    /**
     * Listens for incoming messages that pass the filter set on the [FilterHolder].
     *
     * @param configure Sets the converter and the filter on the holder.
     * @return A channel emitting the converted responses.
     */
    <T> v_2<Response<T>> listen(l_2<? super FilterHolder<T>, w_2> configure);

    /**
     * Waits for a single response matching the configuration.
     *
     * @param config The converter, filter and timeout to use.
     * @return A deferred holding the converted response.
     */
    <T> Object fetch(SessionConfig<T> config, d_2<? super t0_2<Response<T>>> $completion);

    /**
     * Connects using the given socket provider.
     */
    Object connect(SocketProvider provider, d_2<? super w_2> $completion);

    /**
     * Sends a request without waiting for a response.
     *
     * @param request The request to send.
     */
    Object send(ApiRequest request, d_2<? super w_2> $completion);
}
