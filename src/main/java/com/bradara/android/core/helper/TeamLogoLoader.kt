/*
 * Loads a team's logo with Picasso into an ImageView, into a bitmap target or into the cache only.
 * Each path tries the large, medium and small URLs in that order. It moves down a level when a URL
 * is empty, and the ImageView and fetch paths also move down when a request fails. Options set
 * through the fluent methods (size, placeholder, fade, fit) are stored on the instance and are
 * read when into or fetch runs. Non-empty URLs are rewritten through ClubLogoUrlBuilder using the
 * competition id and country code. The companion's settings must be set before a loader is built.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.android.core.helper.logoloader.TeamLogoTarget
import com.bradara.android.core.picasso.PicassoErrorCallback
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.feature.core.loader.picasso.PicassoSuccessCallback
import com.bradara.android.core.rest.settings.SettingsHelperV2
import org.parceler.Parcel

/**
 * The constructor is private, so instances come only from the companion's load and create.
 */
class TeamLogoLoader private constructor(
    val teamLogoHolder: TeamLogoHolder?,
    val settings: SettingsHelperV2,
    val contextCompetitionId: String
) : ImageLoader, com.bradara.feature.core.loader.ImageLoader {
    override fun loadInto(view: ImageView) {
        into(view, null)
    }

    /*
     * OPTIONAL PARAMETERS
     */

    private var noFade: Boolean = false
    /**
     * When true, each request is fitted to the view and centred inside it.
     */
    private var useFit = true
    /**
     * -1 means no placeholder. placeholder() ignores -1, so once a placeholder is set it cannot be
     * cleared.
     */
    @DrawableRes private var placeholderResId = -1
    /**
     * Sets the level where the fallback chain starts. SMALL, the default, is the last level and
     * has no further fallback.
     */
    var size: Size = Size.SMALL

    /**
     * A null view is ignored, and no callback fires.
     */
    @JvmOverloads
    fun into(imageView: ImageView?, callback: PicassoSuccessCallback? = null) {
        if (imageView != null) {
            load(imageView, size, callback)
        }
    }

    fun noFade(): TeamLogoLoader {
        this.noFade = true
        return this
    }

    fun noFit(): TeamLogoLoader {
        useFit = false
        return this
    }

    /**
     * Calling noFit here turns off fit for every later call on this loader, including later
     * into(ImageView) calls. This is needed because fit() measures a view, and Picasso rejects fit
     * with a Target.
     */
    fun into(context: Context?, teamLogoTargetCallback: TeamLogoTargetCallback?) {
        if (context != null && teamLogoTargetCallback != null) {
            noFit()
            load(context, teamLogoTargetCallback, size)
        }
    }

    /**
     * Returns this for chaining, as do noFade, noFit and withSize. A null size passed to withSize
     * keeps the current one.
     */
    fun placeholder(@DrawableRes placeholderResId: Int): TeamLogoLoader {
        if (placeholderResId != -1) {
            this.placeholderResId = placeholderResId
        }
        return this
    }

    fun withSize(size: Size?): TeamLogoLoader {
        if (size != null) {
            this.size = size
        }
        return this
    }

    fun fetch(context: Context?) {
        if (context != null) {
            fetch(context, size)
        }
    }

    /**
     * Warms Picasso's cache without a view. For example, starting at LARGE with an empty big URL
     * goes straight to MEDIUM. If the medium request then fails, the error callback fetches the
     * SMALL URL. A null holder does nothing.
     */
    private fun fetch(context: Context, size: Size) {
        if (teamLogoHolder != null) {
            when (size) {
                Size.LARGE -> if (!TextUtils.isEmpty(teamLogoHolder.bigLogoUrl)) {
                    PicassoProvider
                        .with(context)
                        .load(teamLogoHolder.bigLogoUrl)
                        .fetch(object : PicassoErrorCallback() {
                            override fun onError(e: Exception) {
                                fetch(context, Size.MEDIUM)
                            }
                        })
                } else {
                    fetch(context, Size.MEDIUM)
                }
                Size.MEDIUM -> if (!TextUtils.isEmpty(teamLogoHolder.mediumLogoUrl)) {
                    PicassoProvider
                        .with(context)
                        .load(teamLogoHolder.mediumLogoUrl)
                        .fetch(object : PicassoErrorCallback() {
                            override fun onError(e: Exception) {
                                fetch(context, Size.SMALL)
                            }
                        })
                } else {
                    fetch(context, Size.SMALL)
                }
                Size.SMALL -> {
                    // An empty URL becomes null because Picasso treats a null path as "no request"
                    // but throws on an empty one.
                    val logoUrl = if (TextUtils.isEmpty(teamLogoHolder.logoUrl)) null else teamLogoHolder.logoUrl
                    PicassoProvider
                        .with(context)
                        .load(logoUrl)
                        .fetch()
                }
            }
        }
    }

    /**
     * Each level either starts a request whose error callback retries one level smaller, or falls
     * through at once when its URL is empty. The caller's onSuccess runs from whichever level
     * succeeds. For example, with LARGE requested, a big URL that fails and a medium URL that
     * loads, onSuccess is reported once, from MEDIUM.
     */
    internal fun load(imageView: ImageView, size: Size, callback: PicassoSuccessCallback?) {
        if (teamLogoHolder != null && imageView.context != null) {
            when (size) {
                Size.LARGE -> if (!TextUtils.isEmpty(teamLogoHolder.bigLogoUrl)) {
                    picassoRequest(imageView.context, teamLogoHolder.bigLogoUrl, teamLogoHolder.countryCode).into(imageView, object : Callback {
                        override fun onSuccess() {
                            callback?.onSuccess()
                        }

                        override fun onError(e: Exception) {
                            load(imageView, Size.MEDIUM, callback)
                        }
                    })
                } else {
                    load(imageView, Size.MEDIUM, callback)
                }
                Size.MEDIUM -> if (!TextUtils.isEmpty(teamLogoHolder.mediumLogoUrl)) {
                    picassoRequest(imageView.context, teamLogoHolder.mediumLogoUrl, teamLogoHolder.countryCode).into(imageView, object : Callback {
                        override fun onSuccess() {
                            callback?.onSuccess()
                        }

                        override fun onError(e: Exception) {
                            load(imageView, Size.SMALL, callback)
                        }
                    })
                } else {
                    load(imageView, Size.SMALL, callback)
                }
                Size.SMALL -> {
                    val logoUrl = if (TextUtils.isEmpty(teamLogoHolder.logoUrl)) null else teamLogoHolder.logoUrl
                    picassoRequest(imageView.context, logoUrl, teamLogoHolder.countryCode).into(imageView, object : PicassoSuccessCallback() {
                        override fun onSuccess() {
                            callback?.onSuccess()
                        }
                    })
                }
            }
        }
    }

    /**
     * Only empty URLs fall through to a smaller size in this method. A request that starts and
     * then fails is left to the TeamLogoTarget, which receives this loader, the callback and the
     * size.
     */
    internal fun load(
        context: Context,
        teamLogoTargetCallback: TeamLogoTargetCallback,
        size: Size
    ) {
        // The target is built before the holder check and for the size of this call. A
        // fall-through call builds its own target for the smaller size.
        val target = TeamLogoTarget(context, this, teamLogoTargetCallback, size)
        if (teamLogoHolder != null) {
            when (size) {
                Size.LARGE ->
                    if (!TextUtils.isEmpty(teamLogoHolder.bigLogoUrl)) {
                        picassoRequest(context, teamLogoHolder.bigLogoUrl, teamLogoHolder.countryCode)
                            .into(target)
                    } else {
                        load(context, teamLogoTargetCallback, Size.MEDIUM)
                    }
                Size.MEDIUM ->
                    if (!TextUtils.isEmpty(teamLogoHolder.mediumLogoUrl)) {
                        picassoRequest(context, teamLogoHolder.mediumLogoUrl, teamLogoHolder.countryCode)
                            .into(target)
                    } else {
                        load(context, teamLogoTargetCallback, Size.SMALL)
                    }
                Size.SMALL -> {
                    val logoUrl = if (TextUtils.isEmpty(teamLogoHolder.logoUrl)) null else teamLogoHolder.logoUrl
                    picassoRequest(context, logoUrl, teamLogoHolder.countryCode)
                        .into(target)
                }
            }
        }
    }

    /**
     * A null or empty URL is passed through unchanged, so it reaches Picasso as-is. The options
     * are applied to the RequestCreator after load, and the same creator is returned for into or
     * fetch.
     */
    private fun picassoRequest(context: Context, imageUrl: String?, countryCode: String?): RequestCreator {
        var newUrl = imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            newUrl = ClubLogoUrlBuilder.getLogoUrl(SettingsHelperV2(context), contextCompetitionId, imageUrl, countryCode)
        }
        val creator = PicassoProvider.with(context).load(newUrl)
        if (useFit) {
            creator.fit().centerInside()
        }
        if (placeholderResId != -1) {
            creator.placeholder(placeholderResId)
        }
        if (noFade) {
            creator.noFade()
        }
        return creator
    }

    /*
     * ENUM
     */

    @Parcel
    enum class Size {
        SMALL,
        MEDIUM,
        LARGE
    }

    /**
     * Callback receiving the loaded team logo bitmap
     */
    interface TeamLogoTargetCallback {
        fun onSuccessTeamLogoLoaded(bitmap: Bitmap?)
    }

    /**
     * load(holder, id) uses the configured competition id when the id is null or empty. It reads
     * the lateinit settings, so it throws if setSettings has not run first.
     */
    companion object {
        /*
        * HELPER
        */
        @JvmStatic
        fun load(teamLogoHolder: TeamLogoHolder, contextCompetitionId: String?) =
            TeamLogoLoader(teamLogoHolder, settings,
                if (contextCompetitionId.isNullOrEmpty())
                    UefaCoreConfiguration.get().competitionId
                else
                    contextCompetitionId)

        /**
         * A loader for a team given by its logo parts; the plain logo stands in for a missing
         * small one. The country code fills the logo URL templates of clubs and national teams
         * alike, so [isNationalTeam] changes nothing here.
         */
        @JvmStatic
        fun create(
            contextCompetitionId: String?,
            countryCode: String?,
            logoUrl: String?,
            logoUrlSmall: String?,
            logoUrlMedium: String?,
            logoUrlLarge: String?,
            @Suppress("UNUSED_PARAMETER") isNationalTeam: Boolean,
        ) = load(object : TeamLogoHolder {
            override val countryCode: String? = countryCode
            override val logoUrl: String? = logoUrlSmall ?: logoUrl
            override val mediumLogoUrl: String? = logoUrlMedium
            override val bigLogoUrl: String? = logoUrlLarge
        }, contextCompetitionId)

        /** Loads the logo of a prepared [loader] (its size and options) into [imageView]. */
        @JvmStatic
        fun load(loader: TeamLogoLoader, imageView: ImageView?) = loader.into(imageView)

        /*
         * SETTINGS
         */
        private lateinit var settings: SettingsHelperV2

        /**
         * Must be called before any loader is built through load or create.
         */
        fun setSettings(settings: SettingsHelperV2) {
            this.settings = settings
        }
    }

    /**
     * Cancelling first keeps a late result, including one from a fallback level, from landing in a
     * view that has been reused. The bitmap is then cleared.
     */
    override fun cleanup(view: ImageView) {
        PicassoProvider.with(view.context).cancelRequest(view)
        view.setImageBitmap(null)
    }

    /** Loads the logo into the view, as [loadInto]. */
    override fun showPlaceholder(view: ImageView) = loadInto(view)

    /**
     * clear behaves exactly like cleanup.
     */
    override fun clear(view: ImageView) = cleanup(view)

}
