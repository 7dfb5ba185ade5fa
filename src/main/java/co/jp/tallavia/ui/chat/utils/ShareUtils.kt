/*
 * Launches the image picker, the camera and a PDF picker through startActivityForResult, then
 * turns the returned result into a Uri posted to a caller's MutableLiveData. A caller first
 * requests the permissions from getPermissionMedia through requestPermission, whose action runs
 * once the grant check passes. The camera path stores its FileProvider Uri in pathUriTmp, because
 * the camera's result Intent is not read for it; onActivityResultMedia reads that field back and
 * then clears it. PDFs are size-checked before posting, and a rejected one surfaces as a thrown
 * Exception that the caller must catch.
 */
package co.jp.tallavia.ui.chat.utils

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.R
import co.jp.tallavia.utils.MediaUtils
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.openPermissionSettings
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ShareUtils {

    val SELECT_MEDIA = 100
    val TAKE_IMAGE_CAPTURE = 101
    val SELECT_PDF = 102

    val TAG: String = ShareUtils::class.java.simpleName
    /**
     * Set by takeImageFromCamera and read on the TAKE_IMAGE_CAPTURE result. It lives in this
     * singleton, so a second capture overwrites the first. onActivityResultMedia resets it to null
     * on every call that does not throw.
     */
    var pathUriTmp: Uri? = null

    fun selectImage(activity: Activity) {
        val intentMoment =
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intentMoment.type = "image/*"
        activity.startActivityForResult(intentMoment, SELECT_MEDIA)
    }

    fun takeImageFromCamera(activity: Activity) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File = createImageFile(activity)
            // The authority must match a FileProvider the app declares, or getUriForFile throws
            // IllegalArgumentException.
            val photoUri: Uri = FileProvider.getUriForFile(
                activity,
                "jp.co.inspire2.app1157",
                photoFile
            )
            // Kept so onActivityResultMedia can post the Uri the camera wrote to through
            // EXTRA_OUTPUT.
            pathUriTmp = photoUri
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            activity.startActivityForResult(takePictureIntent, TAKE_IMAGE_CAPTURE)
        }
    }

    fun selectPDF(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
            // CATEGORY_OPENABLE limits the choices to content that openInputStream can read, which
            // the size count in onActivityResultMedia relies on.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        activity.startActivityForResult(intent, SELECT_PDF)
    }

    /**
     * On Android 14 and up, READ_MEDIA_VISUAL_USER_SELECTED is added so that a partial photo grant
     * can still count. Below Android 13, the older storage permissions take the place of
     * READ_MEDIA_IMAGES. CAMERA is in every branch.
     */
    fun getPermissionMedia(): MutableList<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mutableListOf(
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        } else {
            mutableListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
    }

    fun requestPermission(
        activity: Activity,
        action: () -> Unit,
        permissions: List<String>
    ) {
        Dexter.withActivity(activity)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted (or selected photos only, as MediaUtils counts it)
                    if (MediaUtils.isGranted(report)) {
                        action()
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // Once a permission is permanently denied, the system stops prompting, so
                        // Ok sends the user to the app's settings screen instead.
                        ConfirmDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.permissions_image_location))
                            .setTextOk(activity.getString(R.string.ok))
                            .setOkClick {
                                activity.openPermissionSettings()
                            }
                            .setTextCancel(activity.getString(R.string.cancel))
                            .create()
                            .show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing without a rationale lets the system prompt show again; the
                    // outcome still arrives in onPermissionsChecked.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_" + timeStamp + "_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    @Throws(Exception::class)
    fun onActivityResultMedia(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        pathUri: MutableLiveData<Uri>,
        context: Context
    ) {
        // Any other result code, such as a cancelled picker, posts nothing, but pathUriTmp is
        // still cleared at the end.
        if (resultCode == Activity.RESULT_OK) {
            // The request codes compared here are MediaUtils' constants, not the ones declared in
            // this object.
            if (requestCode == MediaUtils.SELECT_MEDIA) {
                Log.e(TAG, "SELECT_MEDIA: " + data?.data)
                data?.data?.let { pathUri.setValue(it) }
            }
            if (requestCode == MediaUtils.TAKE_IMAGE_CAPTURE) {
                Log.e(TAG, "TAKE_IMAGE_CAPTURE: $pathUriTmp")
                pathUriTmp?.let { pathUri.setValue(it) }
            }
            if (requestCode == MediaUtils.SELECT_PDF) {
                Log.e(TAG, "SELECT_PDF: " + data?.data)
                data?.data?.let {
                    // Built from the Uri text as a starting value; only the file branch reads its
                    // length, after replacing it.
                    var file: File = File("${it}")
                    var fileSize: Long = 0
                    // Any scheme other than content or file leaves fileSize at 0, so the Uri is
                    // rejected below.
                    when (it.scheme) {
                        ContentResolver.SCHEME_CONTENT -> {
                            try {
                                val fileInputStream = context.contentResolver.openInputStream(it)
                                // The size is counted by reading the stream through (available()
                                // tells only what can be read without blocking). If the stream
                                // opens as null, the size stays 0 and the file is rejected below.
                                fileSize = fileInputStream?.copyTo(object : OutputStream() { override fun write(b: Int) {} }) ?: 0
                                fileInputStream?.close()
                            } catch (e: Exception) {
                                // An open or read failure is only logged; fileSize stays 0 and the
                                // check below rejects the file.
                                e.printStackTrace()
                            }
                            Log.e("File Size Length", "${fileSize}")
                        }

                        ContentResolver.SCHEME_FILE -> {
                            // A file Uri without a path throws NullPointerException here, and it
                            // escapes this method.
                            val path = it.path!!
                            try {
                                file = File(path)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // File.length returns 0 for a missing file, so an unreadable path
                            // fails the size check.
                            fileSize = file.length()
                            Log.e("File Size Length", "${fileSize}")
                        }
                    }

                    // Only files larger than 0 bytes and up to 10MB are accepted
                    if (fileSize <= 0 || fileSize > 10485760L) {
                        // For example, 10,485,760 bytes (10 × 1024 × 1024) passes and 10,485,761
                        // throws. Throwing skips the reset of pathUriTmp at the end.
                        throw Exception("10MB\u4ee5\u4e0b\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044")
                    } else {
                        pathUri.setValue(it)
                    }
                }
            }
        }
        pathUriTmp = null
    }
}
