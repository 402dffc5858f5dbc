package data

import app.valvobex.RearSeatScreen
import jlr.api.incar.model.dto.ValvoBexNotification

/**
 * Maps a rear-seat screen status notification (RseStatus 2201) to the screen's state. The screen is ready
 * when its ecuState is "READY"; a missing flag counts as false and a missing brightness as 0.
 */
object NotificationMapper {
	const val READY = "READY"

	fun map(notification: ValvoBexNotification) = RearSeatScreen(
		notification.ecuState == READY,
		notification.screen?.enabled == true,
		notification.locked == true,
		notification.screen?.brightness ?: 0,
	)
}
