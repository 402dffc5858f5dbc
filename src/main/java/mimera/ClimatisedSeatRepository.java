package mimera;

import app.core.Result;
import app.core.SeatFlows;
import fa.Unit;
import context.Continuation;
import jlr.api.incar.model.Seat;

/**
 * Repository over ClimatisedSeat streams. setActive and setFolded take no Seat, while the zone and
 * intensity setters do. Intensity is a raw int here, not a SeatIntensity. Each setter suspends and
 * yields a Result wrapping Unit.
 */
public interface ClimatisedSeatRepository extends SeatFlows<ClimatisedSeat> {
    kotlinx.coroutines.flow.a_2<CentreRest> observeCentreRest();

    Object setActive(boolean active, Continuation<? super Result<Unit>> continuation);

    Object setBackEnabled(Seat seat, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setBottomEnabled(Seat seat, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setCalfEnabled(Seat seat, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setDoorEnabled(Seat seat, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setFolded(boolean folded, Continuation<? super Result<Unit>> continuation);

    Object setFootEnabled(Seat seat, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setIntensity(Seat seat, int intensity, Continuation<? super Result<Unit>> continuation);
}
