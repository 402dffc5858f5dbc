package climate.seat;

import hc.b_2;

public final class SeatModuleHolder {
    /**
     * Created once when the class loads, so every caller of getSeatModule gets this same module.
     */
    private static final bc.a_2 seatModule = b_2.b(false, SeatModuleConfig.INSTANCE, 1, null);

    public static final bc.a_2 getSeatModule() {
        return seatModule;
    }
}
