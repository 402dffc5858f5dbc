package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Content Uris for the app's own files, served by the manifest's FileProviderUtil (its paths: res/xml/file_paths). */
object FileProviderHelper {
	/** The Uri of [file], or null when it lies outside the provider's paths. */
	fun getUriFromFile(file: File, context: Context): Uri? =
		try {
			FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
		} catch (e: IllegalArgumentException) {
			null
		}
}
