package com.bradara.android.core.ui.profile

import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.profile.models.ProfileFooterUiModel
import com.bradara.android.core.ui.view.MadeWithLoveFooterView
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import com.bradara.uel.R
import timber.log.Timber
import java.util.Calendar

class ProfileFooterAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<ProfileFooterUiModel, Any, ProfileFooterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ProfileFooterViewHolder {
        val footerView = MadeWithLoveFooterView(parent.context)
        return ProfileFooterViewHolder(footerView)
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ProfileFooterUiModel
    }

    override fun onBindViewHolder(
            item: ProfileFooterUiModel,
            holder: ProfileFooterViewHolder,
            payloads: List<Any>
    ) {
        holder.view.apply {
            theme.colors.let {
                // The year comes from the device clock at bind time, so it is recomputed on every
                // rebind.
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val copyright = context.getString(R.string.core_lib_footer_copyright, year)
                // If the package lookup throws or yields a null versionName, the name falls back
                // to an empty string and the version label is still formatted.
                val versionName = try {
                    val context = context
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e("An error occurred while trying to get versionName and versionCode.")
                    null
                } ?: ""

                val versionCode = PackageInfoHelper.versionCode(context).toString()
                val appVersion = context.getString(
                        R.string.core_lib_profile_app_version,
                        versionName,
                        versionCode
                )

                this@apply.binding.profileMadeWithLove.setTextColor(it.neutrals.text01.toArgb())
                this@apply.binding.footerCopyright.setTextColor(it.neutrals.text02.toArgb())
                this@apply.binding.footerCopyright.text = "$copyright - $appVersion"
            }
        }
    }
}
