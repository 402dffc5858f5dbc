package api.request

import beltavex.SeatCommand
import beltavex.SeatTarget
import jlr.api.incar.model.Seat

/**
 * Immutable once built. The builder block runs exactly once, inside the constructor.
 */
class ApiRequest(actionBlock: ApiRequestBuilder.() -> Unit) {
	val body: RequestBody
	val request: SeatTarget

	// Callers read the target under these names too.
	val header get() = request
	val target get() = request
	val message get() = request

	/** A request with the action, the optional seat and the body 1 of a status request (ActionSeatBlock). */
	constructor(actionBlock: beltavex.ActionSeatBlock) : this({ actionBlock.configure(this) })

	/**
	 * The block fills a fresh builder. Both action and body must be set afterwards, or
	 * construction throws.
	 */
	init {
		val requestBuilder = ApiRequestBuilder()
		requestBuilder.actionBlock()
		// action has no default, so every request must name one.
		val action = requireNotNull(requestBuilder.action) { "Action cannot be null; please specify a request action" }
		// The seat may still be null here, because the builder never requires one.
		request = SeatTarget(action, requestBuilder.seat)
		body = requestBuilder.body
	}

	/**
	 * Mutable and single-use. setAction accepts null, while action() rejects it.
	 */
	class ApiRequestBuilder {
		var action: SeatCommand? = null
		var seat: Seat? = null
		// The default body lets requests without a payload skip setting one.
		var body: RequestBody = EmptyRequestBody.getInstance()

		fun action(action: SeatCommand) = apply { this.action = action }

		fun seat(seat: Seat?) = apply { this.seat = seat }
	}
}

/**
 * The command that a target names, read under the names that callers use for it.
 */
val SeatTarget.body: SeatCommand get() = action
val SeatTarget.commandId: SeatCommand get() = action
