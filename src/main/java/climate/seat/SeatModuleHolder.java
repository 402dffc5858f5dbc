/*
 * Builds the seat module once at class load; every getSeatModule call returns that instance.
 */
package climate.seat;

import org.koin.core.module.Module;

public final class SeatModuleHolder {
    private static final Module seatModule = SeatViewModels.getSeatViewModels();

    public static final Module getSeatModule() {
        return seatModule;
    }
}
