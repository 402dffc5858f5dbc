package feature.seatmovement

/** The analytics events of seat movement, under the name that the view model uses for them. */
val SeatMovementEvent: SeatMovementCommands get() = SeatMovementCommands.INSTANCE
