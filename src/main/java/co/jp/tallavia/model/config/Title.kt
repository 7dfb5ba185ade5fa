/*
 * Holds six strings and two string-to-string maps, filled by Gson through the SerializedName keys,
 * and makes them Parcelable by hand. writeToParcel writes the fields in declaration order, and
 * each map as its size followed by alternating key and value strings. Creator.createFromParcel
 * must read them back in exactly that order, or every later field shifts. CREATOR exposes that
 * reader to the Android framework.
 */
package co.jp.tallavia.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("news") val news: String,
    @SerializedName("functions") val functions: HashMap<String, String>,
    @SerializedName("webviews") val webviews: String,
    @SerializedName("chat") val chat: String,
    @SerializedName("stamp") val stamp: String,
    @SerializedName("user") val user: String,
    @SerializedName("content") val content: HashMap<String, String>,
    @SerializedName("html") val html: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(news)
        // The size goes first so that the reader knows how many key/value pairs follow; an empty
        // map writes just 0 and no pairs.
        parcel.writeInt(functions.size)
        for ((key, value) in functions) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(webviews)
        parcel.writeString(chat)
        parcel.writeString(stamp)
        parcel.writeString(user)
        parcel.writeInt(content.size)
        for ((key, value) in content) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(html)
    }

    class Creator: Parcelable.Creator<Title> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Title {
            // Every read here mirrors one write in writeToParcel, in the same position.
            val news = parcel.readString()
            val functionsSize = parcel.readInt()
            // The map is typed nullable because readString returns String?; the unchecked casts in
            // the Title call then treat its keys and values as non-null.
            val functions = HashMap<String?, String?>(functionsSize)
            repeat(functionsSize) {
                functions[parcel.readString()] = parcel.readString()
            }
            val webviews = parcel.readString()
            val chat = parcel.readString()
            val stamp = parcel.readString()
            val user = parcel.readString()
            val contentSize = parcel.readInt()
            val content = HashMap<String?, String?>(contentSize)
            repeat(contentSize) {
                content[parcel.readString()] = parcel.readString()
            }
            val html = parcel.readString()
            // Each !! throws NullPointerException if the matching string came back null.
            return Title(news!!, functions as HashMap<String, String>, webviews!!, chat!!, stamp!!, user!!,
                content as HashMap<String, String>, html!!)
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Title> = Creator()
    }
}
