/*
 * Receives vehicle status messages, builds seat and centre arm rest states from them and pushes
 * each into the repository's state flows.
 */
package mimera

import jlr.api.incar.model.dto.VehicleStatuses
import kotlinx.coroutines.flow.FlowCollector

class ClimatisedSeatStateCollector(
		private val repository: ClimatisedSeatRepositoryImpl
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// Any value that is not a VehicleStatuses, null included, makes this cast throw.
		getDataFromSocketMsg(value as VehicleStatuses)
	}

	private suspend fun getDataFromSocketMsg(r: VehicleStatuses) {
		// Heating counts as active if either side reports 1; deployment is read from the left arm
		// rest position only.
		val c = CentreRest(
				r.left.centreArmRestTemperatureActive == 1 ||
						r.right.centreArmRestTemperatureActive == 1,
				ArmRestPosition.fromValue(r.left.armRestPosition) == ArmRestPosition.Deployed
		)
		// Emits left seat, then right seat, then centre rest state.
		repository.leftSeatState.emit(repository.notificationToSeatState(r.left))
		repository.rightSeatState.emit(repository.notificationToSeatState(r.right))
		repository.centreArmRestState.emit(c)
	}
}
