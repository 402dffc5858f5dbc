/*
 * Holds a left and a right vehicle status notification together.
 */
package jlr.api.incar.model.dto

data class VehicleStatuses(
        val left: VehicleStatusNotification,
        val right: VehicleStatusNotification
)
