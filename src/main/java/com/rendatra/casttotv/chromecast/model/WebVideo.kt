/*
 * Immutable description of a web stream, parcelled field by field so it can cross Android
 * component boundaries. The secondary constructor reads the ten strings and three flags in the
 * same order that writeToParcel writes them. The companion object is the CREATOR that Android
 * looks up.
 */
package com.rendatra.casttotv.chromecast.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A video or audio stream found on a web page. size is its content length, type its content type
 * (or file extension) and link the URL a TV plays it from.
 */
data class WebVideo(
    val size: String,
    val type: String,
    val link: String,
    val name: String,
    val page: String,
    val website: String,
    val itag: String,
    val isDash: Boolean,
    val isYouTube: Boolean,
    val isMuxed: Boolean,
    val fps: String,
    val height: String,
    // Java callers read this as getThumbnail_url()
    @get:JvmName("getThumbnail_url") val thumbnailUrl: String
) : Parcelable {

    /**
     * Null strings read back as empty ones, so that the non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(), parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeString(type)
        parcel.writeString(link)
        parcel.writeString(name)
        parcel.writeString(page)
        parcel.writeString(website)
        parcel.writeString(itag)
        // Each boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (isDash) 1 else 0)
        parcel.writeByte(if (isYouTube) 1 else 0)
        parcel.writeByte(if (isMuxed) 1 else 0)
        parcel.writeString(fps)
        parcel.writeString(height)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives Java and the Parcelable machinery the static CREATOR
     * field they look for.
     */
    companion object CREATOR : Parcelable.Creator<WebVideo> {
        override fun createFromParcel(parcel: Parcel): WebVideo = WebVideo(parcel)

        override fun newArray(size: Int): Array<WebVideo?> = arrayOfNulls(size)
    }
}
