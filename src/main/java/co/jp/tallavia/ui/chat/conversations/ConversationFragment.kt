/*
 * Runs the chat screen between the signed-in user and another user, whose User and optional
 * conversation id come from the fragment arguments. configureViews builds a ConversationViewModel
 * over a new ChatRepository, wires a ConversationAdapter into the list and handles taps on image,
 * location and PDF messages; PDFs are cached in the app's files directory and fetched from
 * Firebase Storage on the first tap. configureViewModel observes the view model's LiveData and
 * pushes new messages, older pages, read state and picked media into the list or into confirmation
 * dialogs. The observers use viewModel and adapter, so they rely on configureViews having run.
 * Attachments flow from attachmentDialog through a permission request and the bottom dialog to a
 * ShareUtils picker; onActivityResult then sets selectedMediaType and hands the result to
 * ShareUtils, which fills selectedMediaPath.
 */
package co.jp.tallavia.ui.chat.conversations

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.ActionbarUserBinding
import co.jp.tallavia.databinding.FragmentConversationBinding
import co.jp.tallavia.ui.chat.model.Message
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.ui.chat.preview.PreviewImageDialogFragment
import co.jp.tallavia.ui.chat.preview.PreviewImageSendingDialogFragment
import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.ui.chat.utils.AttachmentBottomDialog
import co.jp.tallavia.ui.chat.utils.PaginationListener
import co.jp.tallavia.ui.chat.utils.ShareUtils
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.ui.chat.utils.setSupportsChangeAnimations
import co.jp.tallavia.utils.LARGE_TITLE_COLOR
import co.jp.tallavia.utils.MediaUtils
import co.jp.tallavia.utils.custom.OnItemClickListener
import co.jp.tallavia.utils.extensions.hideKeyboard
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File
import java.net.URLEncoder
import java.util.Date

class ConversationFragment : BaseFragment(R.layout.fragment_conversation) {
    /**
     * Built directly in configureViews rather than obtained from a provider, so each call of
     * configureViews replaces it with a fresh instance.
     */
    lateinit var viewModel: ConversationViewModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var pdfResultLauncher: ActivityResultLauncher<Intent>

    internal lateinit var binding: FragmentConversationBinding
    internal lateinit var adapter: ConversationAdapter

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }
    override fun onViewCreated(dataBinding: ViewDataBinding) {
        this.binding = dataBinding as FragmentConversationBinding
        configureViews()
    }

    /**
     * The cast throws if the arguments hold no User under OTHER_USER_KEY.
     */
    override fun configureActionBar() {
        showActionbarUser(arguments?.getSerializable(OTHER_USER_KEY) as User)
    }

    private fun configureViews() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val otherUser = arguments?.getSerializable(OTHER_USER_KEY) as User
        val chatRepository = ChatRepository()
        this.viewModel = ConversationViewModel(chatRepository)
        this.viewModel.otherId = otherUser.id
        // Stays null when the arguments carry no conversation id.
        this.viewModel.conversationId = arguments?.getString(CONVERSATION_ID_KEY)
        this.binding.viewModel = viewModel
        // The results do not come back here; they arrive through the chatLog observer in
        // configureViewModel.
        viewModel.fetchChatLog()
        adapter = ConversationAdapter(this.viewModel.userID(), otherUser)
        binding.listChats.setSupportsChangeAnimations(false)
        binding.listChats.adapter = adapter
        adapter.addOnItemClick(OnItemClickListener { _, position ->
            val data = adapter.getItem(position)
            // Content type codes: 1 is an image, 2 a location and 3 a PDF; taps on any other type
            // do nothing.
            when (data.contentType) {
                // image
                1 -> {
                    PreviewImageDialogFragment.newInstance(data)
                        .show(childFragmentManager, "PreviewImageDialogFragment")
                }
                // location, stored as "lat:long"
                2 -> {
                    // For example "35.68:139.76" yields lat 35.68 and long 139.76. A text with
                    // fewer than two parts makes the tap do nothing, and any extra parts are
                    // ignored.
                    val parts = data.message.split(":")
                    if (parts.size >= 2) {
                        val lat = parts[0]
                        val long = parts[1]
                        val gmmIntentUri =
                            Uri.parse("http://maps.google.com/maps?q=loc:$lat,$long")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Restricted to the Maps app package, so no chooser is shown.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        startActivity(mapIntent)
                    }
                }
                // PDF document
                3 -> {
                    // The failure listener below sets isDeleted, so once a download has failed,
                    // later taps on the same row are ignored.
                    data.metadata?.let { metadata ->
                        if (metadata.isDeleted) {
                            return@OnItemClickListener
                        }
                    }
                    // The progress state is reset on each path below, except when the screen was
                    // left before the download finished.
                    this.viewModel.loading.value = true
                    // Messages without a filename all share this one cached file name.
                    val fileName = data.filename ?: "k_document.pdf"
                    var file: File
                    try {
                        file = File(requireContext().filesDir, fileName)
                    } catch (exception: Exception) {
                        file =
                            File(requireContext().filesDir, URLEncoder.encode(fileName, "utf-8"))
                    }
                    // The trailing separator keeps a sibling directory whose name only begins with
                    // the same text from passing. A name like "../x.pdf" resolves outside the
                    // files directory and is refused.
                    val baseDirPath = requireContext().filesDir.canonicalPath + File.separator
                    if (!file.canonicalPath.startsWith(baseDirPath)) {
                        this.viewModel.loading.value = false
                        return@OnItemClickListener
                    }
                    // The file name acts as the cache key: an existing copy is opened without
                    // downloading it again.
                    if (file.exists()) {
                        // Other apps cannot open a raw private file path, so the file is exposed
                        // through a content URI. The authority must match the FileProvider
                        // declared for the app.
                        val contentUri = FileProvider.getUriForFile(
                            requireContext(),
                            "jp.co.inspire2.app1157",
                            file
                        )
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(contentUri, "application/pdf")
                            // The read grant lets the chosen viewer open the content URI.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        // A device with no PDF viewer opens nothing.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                        this.viewModel.loading.value = false
                    } else {
                        var storage = Firebase.storage
                        // The message text holds the object path inside the bucket. The limit is
                        // 104857600 bytes (100 MiB); a larger file fails and takes the failure
                        // branch.
                        storage.getReferenceFromUrl("gs://chat-files.example/${data.message}")
                            .getBytes(104857600L)
                            .addOnSuccessListener {
                                // Written before the context check, so the copy is saved even when
                                // the screen has gone.
                                file.writeBytes(it)
                                // The screen was left meanwhile: the file stays for the next tap.
                                if (context == null) return@addOnSuccessListener
                                val uri = Uri.parse(file.path)
                                requireContext().grantUriPermission("jp.co.inspire2.app1157", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                val contentUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "jp.co.inspire2.app1157",
                                    file
                                )
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    setDataAndType(contentUri, "application/pdf")
                                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                }
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                }
                                this.viewModel.loading.value = false
                            }.addOnFailureListener {
                                // Marks the message as deleted, with size 0 and the current time,
                                // and redraws its row; the isDeleted check above then blocks
                                // further taps.
                                data.metadata = Message.Metadata(
                                    filesize = 0, createdAt = Date(), isDeleted = true
                                )
                                this.viewModel.loading.value = false
                                adapter.notifyItemChanged(position)
                            }
                    }
                }
                else -> {}
            }
        })
        // Pull-to-refresh is turned off; the indicator only shows progress while older messages
        // load.
        binding.swiperefresh.isEnabled = false
        binding.swiperefresh.setColorSchemeColors(Color.RED, Color.RED, Color.RED)
        binding.listChats.addOnScrollListener(object :
            PaginationListener(binding.listChats.layoutManager as LinearLayoutManager) {
            // While this is true the listener requests no further pages, which avoids overlapping
            // load-more calls.
            override fun isLoading(): Boolean {
                return adapter.isLoading
            }

            // Set by the loadmore observer once a load returns nothing, which stops further
            // paging.
            override fun isLastPage(): Boolean {
                return adapter.isLastPage
            }

            override fun loadMoreItems() {
                adapter.isLoading = true
                binding.swiperefresh.isRefreshing = true
                // The timestamp of the last item in the adapter is the cursor for the next older
                // page; the result arrives through the loadmore observer.
                viewModel.loadmoreChatLog(adapter.getLastItem().timestamp)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        requireContext().hideKeyboard(binding.etChat)
    }

    override fun onDisport() {

    }

    override fun configureViewModel() {
        // The send button is enabled only while the input text is non-empty.
        this.viewModel.inputMessage.observe(this, {
            binding.btnSendChat.isEnabled = it.isNotEmpty()
        })
        // Each incoming document goes to the adapter, and the list jumps to position 0.
        this.viewModel.chatLog.observe(this, { document ->
            adapter.changeItem(document)
            binding.listChats.scrollToPosition(0)
            // Messages are marked read only when the newest one came from the other user. The cast
            // assumes that document.data is a Message.
            val isOnwer = (document.data as Message).ownerID == viewModel.userID()
            if (!isOnwer) {
                viewModel.readAllMessage()
            }
            adapter.isLoading = false
            binding.swiperefresh.isRefreshing = false
        })
        this.viewModel.loadmore.observe(this, { document ->
            adapter.isLoading = false
            binding.swiperefresh.isRefreshing = false
            // A null document means there are no older messages, so paging ends here.
            if (document == null) {
                adapter.isLastPage = true
            } else {
                adapter.addMoreItem(document.data as Message)
            }
        })
        this.viewModel.clear.observe(this, {
            binding.etChat.setText("")
        })
        this.viewModel.attachmentDialog.observe(this, {
            // The bottom dialog opens only after ShareUtils has obtained the media permissions.
            if (it) {
                ShareUtils.requestPermission(
                    requireActivity(),
                    { this.showPopupAttachment() },
                    ShareUtils.getPermissionMedia()
                )
            }
        })
        this.viewModel.selectedMediaPath.observe(this, {
            it?.let {
                // onActivityResult sets selectedMediaType before ShareUtils fills this path, so
                // type 3 routes to the PDF flow and every other type to the image flow.
                if (this.viewModel.selectedMediaType == 3) {
                    sendPDF(it)
                } else {
                    sendImage(it)
                }
            }
        })
        this.viewModel.isReadMessage.observe(this, {
            // The read flag lives on the adapter, and only row 0 is redrawn to show it.
            adapter.isReadMessage = it
            adapter.notifyItemChanged(0)
        })
    }

    private fun sendPDF(uri: Uri) {
        var fileName: String? = null
        // Reads the display name the content provider reports for the picked document.
        val returnCursor = requireActivity().applicationContext.contentResolver.query(uri, null, null, null, null, null)
        if (returnCursor != null) {
            returnCursor.use { cursor ->
                if (cursor.moveToFirst()) {
                    // fileName stays null when the provider returns no row; null is then used in
                    // the confirmation text and passed to viewModel.sendPDF.
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(requireContext().getString(R.string.chat_send_pdf_confirm, fileName))
            .setCancelable(true)
            .setNegativeButton(requireContext().getString(R.string.cancel), { dialog, _ ->
                dialog.dismiss()
            })
            .setPositiveButton(requireContext().getString(R.string.send), { dialog, _ ->
                dialog.dismiss()
                viewModel.sendPDF(uri, fileName)
            })
        val alert = builder.create()
        alert.show()
        // getButton returns the button only after show(), so the colour is applied here, after the
        // dialog is shown.
        val bPositive: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        bPositive.setTextColor(Color.parseColor("#$LARGE_TITLE_COLOR"))
    }

    private fun sendImage(fileUri: Uri?) {
        fileUri?.let {
            // Sending is deferred: the preview dialog calls this lambda only if the user confirms.
            val handle = {
                this.viewModel.sendImage(it)
            }
            PreviewImageSendingDialogFragment.newInstance(it, handle)
                .show(childFragmentManager, "previewImageSendingDialogFragment")
        }
    }

    /**
     * Replaces the action bar's custom view with the other user's header; the back arrow delegates
     * to the activity's back handling.
     */
    fun showActionbarUser(user: User) {
        val mInflater = LayoutInflater.from(requireContext())
        val view: ActionbarUserBinding = DataBindingUtil.inflate(layoutInflater, R.layout.actionbar_user, null, false)
        view.item = user
        view.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        view.toolbarTitle.setLargeTitleColor()
        view.ivBack.setLargeTitleColor()
        getSupportActionbar()?.customView = view.root
    }

    private fun showPopupAttachment() {
        requireActivity().hideKeyboard(binding.root)
        val dialog = AttachmentBottomDialog.Builder(requireActivity()).create()
        dialog.setActionImage {
            dialog.dismiss()
            selectImage()
        }
        dialog.setActionCamera {
            dialog.dismiss()
            takeImage()
        }
        dialog.setActionLocation{
            dialog.dismiss()
            context?.let {
                // The location is sent only if fine or coarse location permission is already
                // granted; otherwise the tap does nothing, and no permission is requested here.
                if (ActivityCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The last known location may be null, and it is passed on unchanged to
                    // sendLocation.
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location : Location? ->
                            // Last known location; can be null.
                            this.viewModel.sendLocation(location)
                        }
                    dialog.dismiss()

                }
            }
        }
        dialog.setActionPDF {
            dialog.dismiss()
            selectPDF()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The media type is recorded only for a successful result; gallery and camera both count
        // as images (type 1) and PDFs as type 3.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MediaUtils.SELECT_MEDIA) {
                this.viewModel.selectedMediaType = 1
            }
            if (requestCode == MediaUtils.TAKE_IMAGE_CAPTURE) {
                this.viewModel.selectedMediaType = 1
            }
            if (requestCode == MediaUtils.SELECT_PDF) {
                this.viewModel.selectedMediaType = 3
            }
        }
        // ShareUtils receives every result, whatever the result code. Any exception it throws is
        // shown to the user as a toast instead of crashing the screen.
        try {
            ShareUtils.onActivityResultMedia(
                requestCode,
                resultCode,
                data,
                viewModel.selectedMediaPath,
                requireContext()
            )
        } catch (ex: Exception) {
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun selectImage() {
        ShareUtils.selectImage(requireActivity())
    }

    fun takeImage() {
        ShareUtils.takeImageFromCamera(requireActivity())
    }

    fun selectPDF() {
        ShareUtils.selectPDF(requireActivity())
    }

    /**
     * Argument keys: the caller must put a User under OTHER_USER_KEY; CONVERSATION_ID_KEY may be
     * omitted.
     */
    companion object {
        const val CONVERSATION_ID_KEY = "conversation_id_key"
        const val OTHER_USER_KEY = "other_user_key"
    }
}
