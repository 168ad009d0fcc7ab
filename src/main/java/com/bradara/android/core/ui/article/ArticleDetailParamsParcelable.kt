/*
 * Writes an ArticleDetailParams into an Android Parcel and rebuilds it, wrapping the instance so
 * it can travel as a Parcelable. write and read share an IdentityCollection that maps integer keys
 * to instances already handled, so an instance met twice in one pass is stored once and read back
 * as one object. writeToParcel and CREATOR each start with a fresh collection, and the nested
 * Article goes through Article$$Parcelable with that same collection. Parcel data carries no field
 * names, so read must take fields in exactly the order write puts them.
 */
package com.bradara.android.core.ui.article

import android.os.Parcel
import android.os.Parcelable

import com.bradara.android.core.rest.model.article.Article
import com.bradara.android.core.rest.model.article.`Article$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ArticleDetailParams$$Parcelable`(private var articleDetailParams: ArticleDetailParams) :
    Parcelable,
    ParcelWrapper<ArticleDetailParams> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(articleDetailParams, dest, flags, IdentityCollection())
    }

    override fun getParcel(): ArticleDetailParams {
        return articleDetailParams
    }

    /**
     * Zero reports no special contents such as file descriptors in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<`ArticleDetailParams$$Parcelable`> = object :
            Parcelable.Creator<`ArticleDetailParams$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ArticleDetailParams$$Parcelable` {
                return `ArticleDetailParams$$Parcelable`(
                    read(
                        source,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`ArticleDetailParams$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(
            source: Parcel,
            identityCollection: IdentityCollection
        ): ArticleDetailParams {
            // The leading int is the key that write stored; a key already known means this
            // instance was rebuilt earlier in the same read.
            val hashCode = source.readInt()
            if (identityCollection.containsKey(hashCode)) {
                // A reserved but unfilled key means the instance is still being built further up
                // the call chain, so deserialization stops instead of returning an incomplete
                // object.
                if (identityCollection.isReserved(hashCode)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization " +
                            "cannot continue.  This error is most likely due to using " +
                            "@ParcelConstructor or @ParcelFactory."
                    )
                }
                return identityCollection[hashCode] as ArticleDetailParams
            }
            // Reserving a slot before reading fields marks this instance as in progress for the
            // loop check above.
            val `object_pos$_2` = identityCollection.reserve()
            val articleId = source.readString()
            val competitionId = source.readString()
            val article: Article? = `Article$$Parcelable`.read(source, identityCollection)
            val tag = source.readString()
            // Booleans travel as ints: 1 becomes true and any other value false.
            val displayPublicationDate = 1 == source.readInt()
            val hideBanner = 1 == source.readInt()
            val showSharingIcon = 1 == source.readInt()
            val showHeader = 1 == source.readInt()
            val fromDeepLink = 1 == source.readInt()
            val competitionCode = source.readString()
            val details = ArticleDetailParams(
                articleId,
                competitionId,
                article,
                tag,
                displayPublicationDate,
                hideBanner,
                showSharingIcon,
                showHeader,
                fromDeepLink,
                competitionCode
            )
            // Stores the finished instance under both the reserved slot and the key read from the
            // parcel, so later references resolve to it.
            identityCollection.put(`object_pos$_2`, details)
            identityCollection.put(hashCode, details)
            return details
        }

        @JvmStatic
        fun write(
            articleDetailParams: ArticleDetailParams,
            dest: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey gives -1 for an instance not yet written; otherwise only its key goes out,
            // and the reader resolves it from its own collection.
            val `object_pos$_1` = identityCollection.getKey(articleDetailParams)
            if (`object_pos$_1` != -1) {
                dest.writeInt(`object_pos$_1`)
                return
            } else {
                val `object_pos$_2` = identityCollection.put(articleDetailParams)
                dest.writeInt(`object_pos$_2`)
                dest.writeString(articleDetailParams.articleId)
                dest.writeString(articleDetailParams.competitionId)
                // The Article sits between competitionId and tag, and read consumes it at that
                // same point.
                `Article$$Parcelable`.write(articleDetailParams.article, dest, flags, identityCollection)
                dest.writeString(articleDetailParams.tag)
                dest.writeInt(if (articleDetailParams.displayPublicationDate) 1 else 0)
                dest.writeInt(if (articleDetailParams.hideBanner) 1 else 0)
                dest.writeInt(if (articleDetailParams.showSharingIcon) 1 else 0)
                dest.writeInt(if (articleDetailParams.showHeader) 1 else 0)
                dest.writeInt(if (articleDetailParams.fromDeepLink) 1 else 0)
                dest.writeString(articleDetailParams.competitionCode)
            }
        }
    }
}
