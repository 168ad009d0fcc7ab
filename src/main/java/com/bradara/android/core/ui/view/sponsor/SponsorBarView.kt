package com.bradara.android.core.ui.view.sponsor

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import com.bradara.android.core.R2
import com.bradara.android.core.picasso.PicassoProvider

/**
 * The "presented by" bar: a title in the sponsor's colour beside the sponsor's logo. Its children
 * come from sponsor_bar_layout, inflated into the view itself.
 */
open class SponsorBarView : LinearLayout {

    @BindView(R2.id.sponsor_bar_logo)
    lateinit var logo: ImageView

    @BindView(R2.id.sponsor_bar_logo_layout)
    lateinit var logoLayout: LinearLayout

    @BindView(R2.id.sponsor_bar_text)
    lateinit var sponsorBarText: TextView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Inflating comes first: the bound views only exist once the layout is in this view.
        SponsorBarBindingInflater(this).invoke()
        ButterKnife.bind(this)
    }

    fun setSponsor(viewModel: SponsorBarViewModel) {
        PicassoProvider.with(context).load(viewModel.logoUrl).fit().centerInside().into(logo)
        sponsorBarText.text = viewModel.title
        sponsorBarText.setTextColor(viewModel.titleColor)
        setBackgroundColor(viewModel.backgroundColor)
        isVisible = true
    }
}
