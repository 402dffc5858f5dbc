package beltavex

/**
 * The default settings block for a reply session, as Kotlin callers pass it to `apply`: the same
 * as [NoOpBuilderAction].
 */
object SessionDefaults : (SessionConfig.Builder<*>) -> Unit {
	override fun invoke(builder: SessionConfig.Builder<*>) {
		NoOpBuilderAction.INSTANCE.configure(builder)
	}
}
