/*
 * Writes a GamingItemsCardPost into a Parcel and reads it back. The order is a position, the item
 * count or -1, each GameItem through its own wrapper, and then the inherited id and publication
 * date. The shared IdentityCollection lets a post that was already written be sent as its position
 * alone. On read, the post's slot is reserved before its items are read, so a loop back to it is
 * detected. The list field is fetched by name through InjectionUtil, and the inherited fields go
 * through the BasePost package helper, so write and read must keep the same field order.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.os.Parcel
import android.os.Parcelable
import com.bradara.android.core.rest.liveblog.model.`PostsResponse$BasePost$$PackageHelper`
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GamingItemsCardPost$$Parcelable`(private val gamingItemsCardPost: GamingItemsCardPost): Parcelable, ParcelWrapper<GamingItemsCardPost> {

    companion object {

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): GamingItemsCardPost {
            val position = parcel.readInt()
            // A known position means this post was already read from this parcel, so the earlier
            // instance is returned.
            if (identityCollection.containsKey(position)) {
                if (identityCollection.isReserved(position)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<GamingItemsCardPost>(position)
            } else {
                // Reserving first marks the post as under construction while its GameItems are
                // read, so an item pointing back to it hits the reserved check above.
                val newPosition = identityCollection.reserve()
                // A size of -1 is how write marks a null list.
                val size = parcel.readInt()

                val list = if (size < 0) null else ArrayList<GameItem>(size)

                for (index in 0 until size) {
                    val item = `GameItem$$Parcelable`.read(parcel, identityCollection)
                    list!!.add(item)
                }
                // The constructor needs the full list, so the post can only be made after all its
                // items are read.
                val post = GamingItemsCardPost(list!!)
                // Fills the reserved slot now that the post exists.
                identityCollection.put(newPosition, post)
                // The id and publication date come after the items, in the same order write emits
                // them.
                `PostsResponse$BasePost$$PackageHelper`.`accessPostsResponse$BasePost$FS$id`(post, parcel.readString())
                `PostsResponse$BasePost$$PackageHelper`.`accessPostsResponse$BasePost$FS$publicationDate`(post, parcel.readSerializable() as Date?)
                // Also maps the position read from the parcel, so later references carrying that
                // position resolve to this post.
                identityCollection.put(position, post)
                return post
            }
        }

        @JvmStatic
        fun write(gamingItemsCardPost: GamingItemsCardPost, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val existingPosition = identityCollection.getKey(gamingItemsCardPost)
            if (existingPosition != -1) {
                parcel.writeInt(existingPosition)
            } else {
                val position = identityCollection.put(gamingItemsCardPost)
                parcel.writeInt(position)
                // A null list is written as -1 and no items follow it.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<GameItem>>(), GamingItemsCardPost::class.java, gamingItemsCardPost, "gameItemList") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<GameItem>>(), GamingItemsCardPost::class.java, gamingItemsCardPost, "gameItemList").size)

                    InjectionUtil.getField<List<GameItem>>(InjectionUtil.GenericType<List<GameItem>>(), GamingItemsCardPost::class.java, gamingItemsCardPost, "gameItemList")!!.forEach {
                        `GameItem$$Parcelable`.write(it, parcel, flags, identityCollection)
                    }
                }
                // The inherited fields go last, matching the order read expects.
                parcel.writeString(`PostsResponse$BasePost$$PackageHelper`.`accessPostsResponse$BasePost$FG$id`(gamingItemsCardPost))
                parcel.writeSerializable(`PostsResponse$BasePost$$PackageHelper`.`accessPostsResponse$BasePost$FG$publicationDate`(gamingItemsCardPost))
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<`GamingItemsCardPost$$Parcelable`> = object : Parcelable.Creator<`GamingItemsCardPost$$Parcelable`> {
            override fun createFromParcel(source: Parcel?): `GamingItemsCardPost$$Parcelable` {
                return `GamingItemsCardPost$$Parcelable`(read(source!!, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`GamingItemsCardPost$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        write(gamingItemsCardPost, dest!!, flags, IdentityCollection())
    }

    override fun getParcel(): GamingItemsCardPost {
        return this.gamingItemsCardPost
    }

    override fun describeContents(): Int {
        return 0
    }
}
