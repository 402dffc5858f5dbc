package entertainment.valvobex;

import app.core.Action;
import app.valvobex.RearSeatScreen;

import jlr.api.incar.model.Seat;

import kotlin.coroutines.Continuation;

import massage.domain.FeatureSource;

/**
 * Suspending commands for a seat's rear screen, each completing with an Exception-typed result.
 */
public interface BeltaVex extends Action, FeatureSource<RearSeatScreen> {
    Object setSeatLevel(Seat seat, int i, Continuation<? super Exception> continuation);

    Object disableSeat(Seat seat, Continuation<? super Exception> continuation);

    Object enableSeat(Seat seat, Continuation<? super Exception> continuation);
}
