/*
 * Starts gallery picking and camera capture for images, asks for the media permissions they need,
 * and turns the returned activity result into a Uri held in LiveData. A caller passes
 * getPermissionMedia to requestPermission with an action that launches selectImage or
 * takeImageFromCamera, then routes onActivityResult to onActivityResultMedia. The request codes
 * tie each launched intent to its branch in the handler. For capture, the Uri returned by
 * takeImageFromCamera must be stored in the LiveData before the result arrives, since the handler
 * reads it back from there.
 */
package co.jp.tallavia.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.R
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.openPermissionSettings
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtils {
    val TAG: String = MediaUtils::class.java.simpleName
    /**
     * onActivityResultMedia compares the returned requestCode with these values to tell a gallery
     * pick from a camera capture.
     */
    val SELECT_MEDIA = 100
    val TAKE_IMAGE_CAPTURE = 101
    val SELECT_PDF = 102


    fun selectImage(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity.startActivityForResult(intent, SELECT_MEDIA)
    }


    fun takeImageFromCamera(activity: Activity): Uri? {
        var capturedImageUri: Uri? = null
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app handles ACTION_IMAGE_CAPTURE, nothing is launched and null is returned.
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // The camera app writes the photo into this empty file through the FileProvider Uri
            // passed as EXTRA_OUTPUT; an IOException from createImageFile propagates to the
            // caller.
            val photoFile: File = createImageFile()
            photoFile.let {
                capturedImageUri = FileProvider.getUriForFile(activity, "jp.co.inspire2.app1157", photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                activity.startActivityForResult(takePictureIntent, TAKE_IMAGE_CAPTURE)
            }
        }
        return capturedImageUri
    }

    /**
     * Levels are checked newest first, so API 34 and up also asks for
     * READ_MEDIA_VISUAL_USER_SELECTED, which isGranted accepts in place of full image access;
     * every set includes CAMERA.
     */
    fun getPermissionMedia(): MutableCollection<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                mutableListOf(
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                mutableListOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            }

            else -> mutableListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * Every asked permission is granted, or only READ_MEDIA_IMAGES is denied while the user's
     * selected photos are allowed: access to selected photos only (API 34) counts as granted.
     */
    fun isGranted(report: MultiplePermissionsReport) = report.areAllPermissionsGranted() ||
        report.deniedPermissionResponses.all { it.permissionName == Manifest.permission.READ_MEDIA_IMAGES } &&
        report.grantedPermissionResponses.any { it.permissionName == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED }

    /**
     * The grant check and the permanent-denial check are separate, so on API 34 a selected-photos
     * grant with READ_MEDIA_IMAGES permanently denied runs action and also shows the settings
     * dialog.
     */
    fun requestPermission(
        activity: Activity,
        action: () -> Unit,
        permissions: Collection<String>
    ) {
        Dexter.withActivity(activity)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (isGranted(report)) {
                        action()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        ConfirmDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.permissions_media))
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
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // No rationale is shown; the request just continues to the system prompt.
                    token.continuePermissionRequest()
                }

            })
            .check()
    }

    /**
     * createTempFile inserts its own random part between the timestamp prefix and .jpg, so two
     * calls in the same second still get distinct files in the public Pictures directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault()
        ).format(Date())
        val imageFileName = "IMG_${timeStamp}_"
        return File.createTempFile(
            imageFileName, ".jpg",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        )
    }

    fun onActivityResultMedia(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        pathUri: MutableLiveData<Uri?>,
    ) {
        // For a capture this holds the Uri the caller stored before launching the camera.
        var capturedImageUri: Uri? = pathUri.value
        // Any other resultCode clears pathUri, so a cancelled capture drops the stored camera Uri
        // too.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_MEDIA) {
                // With RESULT_OK and SELECT_MEDIA the Intent must be non-null or the !! throws; a
                // null data Uri leaves pathUri unchanged.
                val selectedImage: Uri? = data!!.data
                Log.e(TAG, "SELECT_MEDIA: $selectedImage")
                if (selectedImage != null) {
                    capturedImageUri = selectedImage
                    pathUri.value = selectedImage
                }
            }
            if (requestCode == TAKE_IMAGE_CAPTURE) {
                Log.e(TAG, "TAKE_IMAGE_CAPTURE: $capturedImageUri")
                // This writes back the value pathUri already held, which still dispatches it to
                // observers.
                if (capturedImageUri != null) {
                    pathUri.value = capturedImageUri
                }
            }
        } else {
            pathUri.value = null
        }
    }
}
