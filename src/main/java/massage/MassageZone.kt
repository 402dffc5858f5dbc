package massage

/**
 * The seat's massage zone; [value] is its code on the wire (MassageZone, 1003) and in the vehicle status.
 */
enum class MassageZone(val value: Int) {
	Rolling(1),
	Up(2),
	Down(3),
	UpperBack(4),
	LowerBack(5);
}
