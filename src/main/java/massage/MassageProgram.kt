package massage

/**
 * The seat's massage program; [value] is its code on the wire (MassageProgram, 1002) and in the vehicle status.
 */
enum class MassageProgram(val value: Int) {
	Wave(1),
	Pulse(2),
	PulseDuo(3),
	Combination(4),
	HotStone(5);
}
