/*
 * Backs a debug screen. The toolbar close icon, tinted with the theme's on-surface colour or
 * white, finishes the host activity. The analytics switch is bound both ways to the view model.
 * The log button copies the log file to a timestamped file off the main thread, turns it into a
 * content URI and grants access to every activity that can handle the email intent. It then opens
 * a chooser, or shows a toast if the copy or the URI fails. A last button crashes the app on
 * purpose.
 */
package com.prireto.incar.controller.demo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.DemoBinding
import com.prireto.landrover.incar.controller.R
import files.FileProviderHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.base.ThemeUtilsKt
import utils.LoggingUtils
import extensions.fragmentViewBinding
import viewmodel.DemoViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class DemoFragment : Fragment(R.layout.fragment_demo) {

    private val viewModel: DemoViewModel by viewModel()
    private val binding by fragmentViewBinding(DemoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_close_white_24dp
        )?.let { ThemeUtilsKt.tint(it,
            ThemeUtilsKt.getAttributeColor(requireContext(),
                R.attr.themeOnSurface,
                Color.WHITE
            )
        ) }

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        // Setting isChecked to a different value also fires the listener below.
        viewModel.analyticsEnabled().observe(viewLifecycleOwner) {
            binding.analytics.isChecked = it
        }

        binding.analytics.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateAnalyticsEnabled(isChecked)
        }

        binding.sendLogs.setOnClickListener {
            lifecycleScope.launch {

                // Saving Logs To Temporary File
                // Getting Log File
                // Sending Intent off
                // Query, Resolve, Iterate and Find Out Which Activities Will Launch
                // Grant Access
                // Pop Intent!


                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    type = "text/plain"
                    // The mailto data makes the intent resolve only to apps that handle that
                    // scheme.
                    data = Uri.parse("mailto:demo.logs@mail.example")
                    putExtra(Intent.EXTRA_SUBJECT, "BYOD Android - Demo Screen Logs")
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "BYOD Android Debug Logs\nBrand: northwind - Version v1.0.1 (3946)\n\nAdditional Notes:\n\n"
                    )
                }

                // If the fragment is detached, the coroutine ends silently without a toast.
                val context = context ?: return@launch

                val sourceLogFile = LoggingUtils.getLoggingFile(context)
                val destinationFolder = LoggingUtils.getLoggingDirectory(context)

                // This suspends while the copy runs on the IO dispatcher, so the main thread is
                // not blocked.
                val fileCopy = createFileCopy(sourceLogFile, destinationFolder)

                if (fileCopy != null) {
                    FileProviderHelper.getUriFromFile(fileCopy, context)
                        ?.let { uri ->
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            // The chooser's pick is not known in advance, so every candidate
                            // package gets access before launch.
                            context.grantUriPermissionToActivities(intent, uri)
                            startActivity((Intent.createChooser(intent, getString(R.string.demo_select_email_client))))
                            return@launch
                        }
                }

                // This is reached when the copy returns null or no URI could be made for it.
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }

        binding.crashApp.setOnClickListener {
            // The exception is not caught, so tapping this ends the process.
            throw RuntimeException("Force app crash from Demo Screen")
        }

    }

    /**
     * The permission covers read and write for each activity that matches the intent with
     * MATCH_DEFAULT_ONLY. If none match, nothing is granted.
     */
    private fun Context.grantUriPermissionToActivities(intent: Intent, uri: Uri) {
        val activities =
            packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY)

        activities.forEach {
            val activityPackage = it.activityInfo.packageName
            grantUriPermission(
                activityPackage,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    private suspend fun createFileCopy(
        sourceLogFile: File,
        destinationFolder: File
    ): File? = withContext(Dispatchers.IO) {

        // The name has minute precision, so two copies in the same minute share a name and the
        // second overwrites the first.
        val timeStamp = SimpleDateFormat("dd-MM-yyyy_HH-mm", Locale.ENGLISH)
            .format(System.currentTimeMillis())

        val fileNameWithTimestamp = timeStamp + ".txt"
        val destinationFile = File(destinationFolder, fileNameWithTimestamp)

        return@withContext try {
            FileInputStream(sourceLogFile).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    inputStream.copyTo(outputStream, 1024)
                }
            }
            destinationFile
        } catch (e: IOException) {
            println("IO Exception Copying Files " + e.localizedMessage)
            // Only an IOException is turned into null, which the caller reports as a failure.
            null
        }
    }

}
