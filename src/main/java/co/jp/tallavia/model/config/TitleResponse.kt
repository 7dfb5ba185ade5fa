/*
 * Wraps a Title together with a success flag, a message and a status code, and makes the whole
 * response Parcelable by hand. The Title's fields are written inline, first, with no marker before
 * them. createFromParcel therefore reads them back through Title.CREATOR before it reads the
 * remaining three fields, in the same order.
 */
package co.jp.tallavia.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleResponse(
    @SerializedName("data") val data: Title,
    @SerializedName("success")val success: Boolean,
    @SerializedName("message")val message: String,
    @SerializedName("status")val status: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        // The Boolean is stored as an Int: 1 for true, 0 for false. On reading, any nonzero value
        // counts as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(status)
    }

    class Creator: Parcelable.Creator<TitleResponse> {
        override fun createFromParcel(parcel: Parcel): TitleResponse {
            val data = Title.CREATOR.createFromParcel(parcel)
            val success = parcel.readInt() != 0
            val message = parcel.readString()
            val status = parcel.readInt()
            // The !! throws NullPointerException if the message came back null.
            return TitleResponse(data, success, message!!, status)
        }

        override fun newArray(size: Int): Array<TitleResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleResponse> = Creator()
    }
}
