/*
 * Data-binding adapters that let layout XML load images with Glide, show HTML in a WebView, toggle
 * visibility, label gender codes, fill a list of answers and open links inside text. Each image
 * adapter loads through the application context of the view's parent activity and does nothing
 * when no activity is found. Answer taps leave this file through the default EventBus, and link
 * taps leave through the view's navigation controller.
 */
package co.jp.tallavia.utils.custom

import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import co.jp.tallavia.R
import co.jp.tallavia.adapter.GenericAdapter
import co.jp.tallavia.evenbus.AnswerEvent
import co.jp.tallavia.model.support.Answer
import co.jp.tallavia.utils.Gender
import co.jp.tallavia.utils.extensions.getPx
import co.jp.tallavia.utils.extensions.parentActivity
import co.jp.tallavia.utils.extensions.isNormal
import co.jp.tallavia.utils.extensions.setTextWithLinkSupport

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.EventBus

/**
 * With a null or empty URL, Glide gets nothing to load and no placeholder is set here.
 */
@BindingAdapter("loadImage")
fun loadImage(view: ImageView, imageUrl: String? = "") {
    view.parentActivity?.let {
        Glide.with(it.applicationContext).load(imageUrl).into(view)
    }
}

@BindingAdapter("loadImageCenterCrop")
fun loadImageCenterCrop(view: ImageView, imageUrl: String? = "") {
    view.parentActivity?.let {
        Glide.with(it.applicationContext).asBitmap().load(imageUrl).centerCrop()
            .into(view)
    }
}

/**
 * The corner radius is 12 passed through getPx, and the image is decoded as a bitmap before it is
 * rounded.
 */
@BindingAdapter("loadImageRounded")
fun loadImageRounded(view: ImageView, imageUrl: String? = "") {
    view.parentActivity?.let {
        Glide.with(it.applicationContext).asBitmap().load(imageUrl).transform(
            RoundedCorners(12.getPx())
        ).into(view)
    }
}

/**
 * A null or empty URL shows the ic_noimage drawable instead of clearing the view.
 */
@BindingAdapter("loadImageWithPlaceHoder")
fun loadImageWithPlaceHoder(view: ImageView, imageUrl: String? = "") {
    view.parentActivity?.let {
        if (!imageUrl.isNullOrEmpty())
            Glide.with(it.applicationContext).load(imageUrl).into(view)
        else
            Glide.with(it.applicationContext).load(R.drawable.ic_noimage)
                .into(view)
    }
}

@BindingAdapter("loadImageCircle")
fun loadImageCircle(view: ImageView, imageUrl: String? = "") {
    view.parentActivity?.let {
        Glide.with(it.applicationContext).load(imageUrl).apply(
            RequestOptions().circleCrop()
        ).into(view)
    }
}

/**
 * Crops to a circle and shows ic_avatar while the request is still loading.
 */
@BindingAdapter("loadAvatar")
fun loadAvatar(view: ImageView, imageUrl: String? = "") {
    view.parentActivity?.let {
        Glide.with(it.applicationContext).load(imageUrl).apply(
            RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.ic_avatar)
        ).into(view)
    }
}

@BindingAdapter("loadImageCircleUri")
fun loadImageCircleUri(view: ImageView, uri: Uri?) {
    view.parentActivity?.let {
        Glide.with(it.applicationContext).load(uri).apply(
            RequestOptions()
                .circleCrop()
        ).into(view)
    }
}

/**
 * JavaScript is enabled and zoom is turned off for every call, whatever the content.
 */
@BindingAdapter("loadHtmlData")
fun loadHtmlData(webView: WebView, htmlData: String? = "") {
    webView.settings.javaScriptEnabled = true
    webView.settings.setSupportZoom(false)
    // Non-empty HTML is loaded against the API base URL, so its relative links and resources
    // resolve there. Empty or null HTML loads blank content under about:blank.
    if (!htmlData.isNullOrEmpty())
        webView.loadDataWithBaseURL(
            "https://api-host.example/api/",
            htmlData ?: "",
            "text/html",
            "UTF-8",
            ""
        )
    else webView.loadDataWithBaseURL(
        "about:blank", htmlData ?: "", "text/html", "UTF-8", ""
    )
    webView.webChromeClient = WebChromeClient()

}

/**
 * GONE is used rather than INVISIBLE, so a hidden view takes no space in the layout.
 */
@BindingAdapter("isShow")
fun isShow(view: View, isShow: Boolean) {
    if (isShow)
        view.visibility = View.VISIBLE
    else
        view.visibility = View.GONE
}

/**
 * A null or unknown code clears the text, so a reused view never keeps an earlier label.
 */
@BindingAdapter("textGender")
fun textGender(view: TextView, gender: Int?) {

    when (gender) {
        Gender.MALE -> {
            view.text = view.context.getString(R.string.male)
        }
        Gender.FEMALE -> {
            view.text = view.context.getString(R.string.female)
        }
        Gender.NO_ANSWER -> {
            view.text = view.context.getString(R.string.no_answer)
        }
        else -> {
            view.text = ""
        }
    }
}

/**
 * With requireAll set to false, the adapter runs even when only one attribute is bound. A missing
 * id then arrives as 0, and a missing list as null.
 */
@BindingAdapter(requireAll = false, value = ["id", "listAnswer"])
fun setApdater(recyclerView: RecyclerView, id: Int, listAnswer: List<Answer>?) {
    // Every time the binding runs, it builds a new adapter and replaces the RecyclerView's current
    // one.
    val adapter = GenericAdapter<Answer>(R.layout.item_answer).apply {
        setData(listAnswer?.toMutableList())
    }
    recyclerView.adapter = adapter
    // A tap posts the list's id together with the tapped Answer, so subscribers can tell which
    // list the tap came from.
    adapter.addOnItemClick(object : OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val item = adapter.getItem(position)
            EventBus.getDefault().post(AnswerEvent(id, item))
        }
    })
}

@BindingAdapter("setTextWithUrlClicks")
fun setTextWithUrlClicks(view: TextView, text: String) {
    // Only URLs that pass both URLUtil.isValidUrl and isNormal navigate to the event detail
    // screen, with the URL passed as child_url. Any other link tap is ignored.
    val myLinkListener = fun(url: String) {
        if (URLUtil.isValidUrl(url)) {
            val uri = url.toUri()
            if(uri.isNormal(true, view.context)){
                view.findNavController().navigate(
                    R.id.action_fragment_to_eventDetailFragment,
                    bundleOf("child_url" to url)
                )
            }

        }
    }
    view.setTextWithLinkSupport(text, myLinkListener)
}
