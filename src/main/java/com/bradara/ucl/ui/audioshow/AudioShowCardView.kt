/*
 * Puts a Compose-drawn audio show card inside a ConstraintLayout so it can be used where a classic
 * View is needed, such as a feed list item. All three constructors inflate the same binding and
 * apply the same layout and foreground setup. bind then fills the embedded Compose view with the
 * themed card and its click handler.
 */
package com.bradara.ucl.ui.audioshow

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bradara.android.core.component.ui.compose.audio.AudioShowCardComponent
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.component.ui.databinding.CardAudioShowViewBinding
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.ucl.R

class AudioShowCardView : ConstraintLayout {

    /**
     * Assigned in every constructor before anything else uses it, and bind depends on its
     * audioCardCompose child.
     */
    private val binding: CardAudioShowViewBinding

    constructor(context: Context) : super(context) {
        binding = CardAudioShowViewBinding.inflate(LayoutInflater.from(context), this)
        // Full width and content height, so the card spans its parent and grows with the composed
        // content.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Views other than FrameLayout can only set a foreground from API 23, so older devices
        // show no brand border selector.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.brand_border_selector)
        }
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardAudioShowViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.brand_border_selector)
        }
    }

    /**
     * Same setup again, and the third argument is passed to ConstraintLayout as its default style.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId) {
        binding = CardAudioShowViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.brand_border_selector)
        }
    }

    /**
     * Each call replaces the previous composition, so a reused view shows only the latest item and
     * click handler.
     */
    fun bind(item: AudioShowData, theme: Theme, onClick: () -> Unit) {
        binding.audioCardCompose.setContent {
            UefaTheme(theme) {
                AudioShowCardComponent(
                    modifier = Modifier.fillMaxWidth().clickable {
                        onClick.invoke()
                    },
                    data = item
                )
            }
        }
    }
}
