@file:JvmName("SeatFeatureModule")

package app.seat

import app.seat.frontseataway.FrontSeatAwayInteractor
import app.seat.frontseataway.FrontSeatAwayRepository
import app.seat.frontseataway.SeatAwayRepository
import app.seat.frontseataway.SeatStateUseCase
import app.seat.movement.SeatMovementController
import app.seat.movement.SeatMovementInteractor
import app.seat.movement.SeatMovementRepository
import app.seat.movement.SeatMovementService
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin declarations of the seat features that the home feed, their sheets and the session manager look up: front
 * seat away (SeatStateUseCase) and rear seat movement (SeatMovementController), one instance each, on the session
 * client. The Application loads it (Java: SeatFeatureModule.getSeatFeatureModule()).
 */
val seatFeatureModule = module {
  single<SeatAwayRepository> { FrontSeatAwayRepository(get(), get(named("SessionClient"))) }
  single<SeatStateUseCase> { FrontSeatAwayInteractor(get(), get(), get()) }
  single<SeatMovementService> { SeatMovementRepository(get(), get(named("SessionClient"))) }
  single<SeatMovementController> { SeatMovementInteractor(get(), get(), get(), get()) }
}
