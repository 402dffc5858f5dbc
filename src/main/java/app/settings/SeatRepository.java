package app.settings;

import jlr.api.incar.model.Seat;
import jlr.common.observable.ObservableValue;

/**
 * The seat that the user sits in, chosen in settings; null until one is chosen.
 */
public interface SeatRepository {
    ObservableValue<Seat> getSelectedSeat();

    void setSelectedSeat(Seat seat);
}
