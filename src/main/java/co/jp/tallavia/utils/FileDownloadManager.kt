package co.jp.tallavia.utils

import android.content.Context
import android.os.StrictMode
import android.util.Base64

import androidx.fragment.app.FragmentManager

import co.jp.tallavia.ui.event.EventBasicAuthDialog

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a URL into context.filesDir. It first probes the URL with any stored Basic auth
 * credentials, and opens a login dialog if the probe is not answered with 200.
 */
class FileDownloadManager(private val context: Context) {

    val client = OkHttpClient()

    companion object {

        // Each call builds a new manager with its own OkHttpClient; no instance is shared between
        // callers.
        fun getInstance(context: Context) = FileDownloadManager(context)

    }

    /**
     * [block] receives the bare Base64 of "user:pass", without the "Basic " prefix, or null. It is
     * always called on the main thread.
     */
    private fun checkBasicAuth(fragmentManager: FragmentManager, url: String, block: (String?) -> Unit) {
        val basicAuthUsername = AppPreference.getInstance(context).getString("__BASIC_AUTH_USERNAME__", null)
        val basicAuthPassword = AppPreference.getInstance(context).getString("__BASIC_AUTH_PASSWORD__", null)
        val requestBuilder = Request.Builder().url(url)
        if (basicAuthUsername != null && basicAuthPassword != null) {
            val encoded = Base64.encodeToString(
                (basicAuthUsername + ":" + basicAuthPassword).toByteArray(),
                Base64.NO_WRAP
            )
            requestBuilder.addHeader("Authorization", "Basic ${encoded}")
        }
        val request = requestBuilder.build()
        val call = client.newCall(request)
        // The check goes over the network off the main thread; its answer and the dialog come back
        // on the main thread. An unreachable server gives no file.
        CoroutineScope(Dispatchers.IO).launch {
            // -1 stands for any exception, since no HTTP status is negative. use closes the
            // response body.
            val code = try { call.execute().use { it.code } } catch (e: Exception) { -1 }
            call.cancel()
            withContext(Dispatchers.Main) {
                if (code == -1) {
                    block(null)
                } else if (code == 200) {
                    // Without stored credentials the download goes without an Authorization header.
                    block(if (basicAuthUsername == null || basicAuthPassword == null) null
                          else Base64.encodeToString((basicAuthUsername + ":" + basicAuthPassword).toByteArray(), Base64.NO_WRAP))
                } else {
                    // Any status other than 200, not only 401, opens the dialog. Credentials typed
                    // there are not saved to AppPreference here.
                    val dialog =
                        EventBasicAuthDialog(object : EventBasicAuthDialog.HandlerAction {
                            override fun onCancel(dialog: EventBasicAuthDialog) {
                                block(null)
                                dialog.dismiss()
                            }

                            override fun onLogin(
                                dialog: EventBasicAuthDialog,
                                username: String,
                                password: String
                            ) {
                                dialog.dismiss()
                                // The typed credentials go straight into the download. A wrong
                                // password yields an unsuccessful response and a null File.
                                block(Base64.encodeToString((username + ":" + password).toByteArray(), Base64.NO_WRAP))
                            }
                        })
                    dialog.show(fragmentManager, EventBasicAuthDialog.TAG)
                }
            }
        }
    }

    /**
     * Download file into app's internal storage (context.filesDir) and pass the local file to [block]
     *
     * [block] receives the downloaded [File], or null if the download fails
     * @param [fragmentManager] is used in check when using basic auth
     * @param [url] is the full url location of the file
     * @param [filename] is the file name which the file will be stored in internal storage
     */
    fun download(
        fragmentManager: FragmentManager,
        url: String,
        filename: String,
        block: (File?) -> Unit
    ) {
        // The probe's callback arrives on the main thread; the download itself moves to
        // Dispatchers.Default.
        checkBasicAuth(fragmentManager, url) { basicAuthToken ->
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    //Create request
                    val requestBuilder = Request.Builder().url(url)

                    if (basicAuthToken != null) {
                        // Prefix added here because checkBasicAuth hands over the token without
                        // it.
                        requestBuilder.addHeader("Authorization", "Basic $basicAuthToken")
                    }

                    val request = requestBuilder.build()

                    val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                    StrictMode.setThreadPolicy(policy)

                    //Make new http call
                    val response = client.newCall(request).execute()
                    // An error status brings the server's page, not the file.
                    if (!response.isSuccessful) {
                        // Closing releases the connection before the early return.
                        response.close()
                        block(null)
                        return@launch
                    }

                    //Create or refresh file
                    val file = fileFor(filename)

                    //Write content of file into local file
                    response.body?.byteStream()
                        .use { inputStream ->
                            file.outputStream().use { outputStream ->
                                inputStream?.copyTo(outputStream)
                            }
                        }

                    // A null body leaves inputStream null, so copyTo is skipped but outputStream
                    // still creates an empty file, which is passed on. block runs on a background
                    // thread, not main.
                    if (file.isFile) block(file)
                    else block(null)

                } catch (e: Exception) {
                    // block is called exactly once on every path. A write that throws partway
                    // leaves the partly written file on disk.
                    block(null)
                }

            }

        }
    }

    /**
     * Get the local downloaded file of a given [filename] if it exists
     *
     * @return [File] if file exists, [null] if file does not exist
     * @param [filename] is the file name which the file will be stored in internal storage
     */
    fun downloadedFilePathFor(filename: String): File? {
        // Only presence is checked, so an empty or partly written file is also returned.
        val file = fileFor(filename)
        if (file.isFile) return file
        return null
    }

    /**
     * Get the expected file [File] of a given [fileName] which may or may not already exist
     *
     * @return [File] in internal storage for the given name
     * @param [fileName] is the file name of file in internal storage
     */
    private fun fileFor(fileName: String) = File(context.filesDir, fileName)

}
