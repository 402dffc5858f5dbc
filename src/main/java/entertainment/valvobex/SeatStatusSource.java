package entertainment.valvobex;

import app.valvobex.RearSeatScreenFeature;

import jlr.api.incar.model.Seat;

import kotlin.coroutines.Continuation;

import massage.domain.FeatureSource;

/**
 * Read side for rear seat screens. isSupported is a plain check that does not suspend.
 */
public interface SeatStatusSource extends FeatureSource<RearSeatScreenFeature> {
    Object readSeatLevel(Seat seat, int i, Continuation<? super Exception> continuation);

    Object fetchSeatStatus(Seat seat, Continuation<? super Exception> continuation);

    Object refreshSeat(Seat seat, Continuation<? super Exception> continuation);

    boolean isSupported();
}
