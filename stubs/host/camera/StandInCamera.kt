// Stand-in for the phone's camera (a device that Robolectric lacks): a QR text goes to the scanner view as a decoded frame.
package camera

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Stand-in for the phone's camera, which Robolectric lacks. The scanner view (ZXingScannerView) decodes the camera's
 * frames and hands one result per resumeCameraPreview to its result handler, on the main thread: it takes the handler,
 * forgets it, stops the preview and calls it. [decode] does the same with a given text, as a frame that shows a QR code
 * with that text would. While the app has not armed the view (no handler), a frame is ignored, as the view ignores it.
 */
object StandInCamera {
	private val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }

	/** Hands [text] to the view's result handler; false when the view had none (the frame is ignored). */
	fun decode(view: ZXingScannerView, text: String): Boolean {
		val armed = handler.get(view) as ZXingScannerView.ResultHandler? ?: return false
		handler.set(view, null)
		view.stopCameraPreview()
		armed.handleResult(Result(text, text.toByteArray(), null, BarcodeFormat.QR_CODE))
		return true
	}
}
