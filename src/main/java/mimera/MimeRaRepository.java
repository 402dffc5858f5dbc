package mimera;

import app.core.Result;
import app.core.SeatFlows;
import fa.Unit;
import context.Continuation;
import jlr.api.incar.model.Feature;
import jlr.api.incar.model.Seat;

/**
 * Per-seat climate operations over MimeRaState streams. Only setIntensity takes a value; the
 * other seat setters take just the Seat. turnOn and turnOff take no seat, and isActive answers
 * without suspending. Setters yield a Result wrapping Unit.
 */
public interface MimeRaRepository extends SeatFlows<MimeRaState> {
    boolean isActive();

    kotlinx.coroutines.flow.a_2<Feature> observeFeature();

    Object setBackCushion(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setBottomCushion(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setCalfCushion(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setDoorCushion(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setFootRest(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setIntensity(Seat seat, SeatIntensity intensity, Continuation<? super Result<Unit>> continuation);

    Object setSeatCooling(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setSeatEnable(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setSeatFolded(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setSeatHeating(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setSeatOff(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setSeatPosition(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object setSeatVentilation(Seat seat, Continuation<? super Result<Unit>> continuation);

    Object turnOff(Continuation<? super Result<Unit>> continuation);

    Object turnOn(Continuation<? super Result<Unit>> continuation);
}
