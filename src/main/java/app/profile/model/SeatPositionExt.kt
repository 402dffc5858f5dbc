@file:JvmName("SeatPositionExtKt")

package app.profile.model

/** The Kotlin form of [SeatPositionKt.toSeat]: the rear seats map to a Seat, the others to null. */
fun SeatPosition.toSeat() = SeatPositionKt.toSeat(this)
