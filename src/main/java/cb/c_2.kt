/*
 * Builds a Handler on a given Looper that, when asked for and supported, is asynchronous. On API
 * 28 and up it calls Handler.createAsync by reflection, and below that the hidden three-argument
 * constructor, falling back to a plain Handler. The companion initializer does this once for the
 * main looper when the class loads, passes the result to a_2 and swallows any failure.
 */
package cb

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

class c_2 {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Wraps an async handler for the main looper; any failure is ignored.
        init {
            runCatching {
                a_2(a(Looper.getMainLooper(), true))
            }.getOrNull()
        }

        @JvmStatic
        fun a(looper: Looper, async: Boolean): Handler {
            // Async is honoured only from JELLY_BEAN up; otherwise a plain handler is returned.
            return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // createAsync is static, so it is invoked with a null receiver.
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
                } else {
                    try {
                        // The arguments are the looper, a null callback and true for async.
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        // Hidden constructor absent. Fall back to non-async constructor.
                        Handler(looper)
                    }
                }
            } else {
                Handler(looper)
            }
        }
    }
}
