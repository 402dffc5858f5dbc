package beltavex;

import app.socket.WifiVehicleClient;
import app.storage.ClimateDataSource;
import app.tls.TcpConnection;

import bb.m0_2;

import app.function.p_2;

import ra.l_2;
import ra.m_2;
import ra.s_2;

final class AnyClientFactory extends m_2<SeatApi> implements p_2<fc.a_2, cc.a_2, SeatApi> {
    public static final AnyClientFactory INSTANCE = new AnyClientFactory();

    AnyClientFactory() {
        super(2);
    }

    @Override
    public final SeatApi k(fc.a_2 $this$single, cc.a_2 it) {
        l_2.e($this$single, "$this$single");
        l_2.e(it, "it");
        // Built exactly as in AuthClientFactory and SessionClientFactory. Only the qualifier it is
        // registered under in ModuleDefinition sets this client apart.
        return new WifiVehicleClient(
                (m0_2) $this$single.c(s_2.b(m0_2.class), null, null),
                (TcpConnection) $this$single.c(s_2.b(TcpConnection.class), null, null),
                (ClimateDataSource) $this$single.c(s_2.b(ClimateDataSource.class), null, null)
        );
    }
}
