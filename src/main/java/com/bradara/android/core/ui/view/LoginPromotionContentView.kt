/*
 * A ConstraintLayout that inflates a login-promotion layout into itself and, once bind is called
 * with a Theme, styles the title, description and two buttons from that theme's typography and
 * colors. Each constructor inflates the binding and sets full-width, wrap-content layout params,
 * so bind has to come after construction. Both buttons first record a card-tracking click when the
 * tracking factory returns a model, then open the login screen through the configured login
 * manager, using the LOGIN or SIGNUP page type.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.databinding.LoginPromotionContentBinding
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.LoginManagerProvider.LoginPageType
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.theme.compose.Theme

class LoginPromotionContentView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated layout straight to this view; binding
        // has to be assigned in every constructor because it is a non-null val with no
        // initializer.
        binding = LoginPromotionContentBinding.inflate(LayoutInflater.from(context),this)
        // These params apply only until a parent adds the view with its own params, which replace
        // them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0){
        binding = LoginPromotionContentBinding.inflate(LayoutInflater.from(context),this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        binding = LoginPromotionContentBinding.inflate(LayoutInflater.from(context),this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding: LoginPromotionContentBinding

    /**
     * Navigation happens only when the context resolves to a base activity; with no activity the
     * click does nothing beyond tracking.
     */
    private fun openLoginRegisterScreen(context: Context, pageType: LoginPageType){
        val activity = ContextHelper.getBaseActivity(context)
        UefaCoreConfiguration.get().loginManagerProvider.let {
            activity?.let { baseActivity ->
                it.openLoginScreen(baseActivity, pageType)
            }
        }
    }

    /**
     * The textSize setter reads the converted size as sp, and the text01 neutral color is shared
     * with the description.
     */
    private fun setTitleStyle(title: TextView, theme: Theme) = title.apply {
        val titleTextStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.xl_110_SystemSemi)
        typeface = titleTextStyle.typeFace
        textSize = titleTextStyle.textSize.toFloat()
        setTextColor(theme.colors.neutrals.text01.toArgb())
    }

    private fun setDescriptionStyle(description: TextView, theme: Theme) = description.apply {
        val descriptionTextStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.m_150_System)
        typeface = descriptionTextStyle.typeFace
        textSize = descriptionTextStyle.textSize.toFloat()
        setTextColor(theme.colors.neutrals.text01.toArgb())
    }

    /**
     * Outlined look: the interaction color is used for both the text and the stroke, and the
     * corner radius is the theme's xl spacing converted from dp to pixels and truncated to Int.
     */
    private fun setLoginButtonStyle(loginButton: MaterialButton, theme: Theme) = loginButton.apply {
        val loginTextStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.s_110_SystemSemi)
        typeface = loginTextStyle.typeFace
        textSize = loginTextStyle.textSize.toFloat()
        setTextColor(theme.colors.brand.interaction.toArgb())
        strokeColor = ColorStateList.valueOf(theme.colors.brand.interaction.toArgb())
        cornerRadius = UiHelper.dpToPx(theme.sizes.spacing.xl.value).toInt()
    }

    /**
     * Filled counterpart of the login button, with an interaction background, interactionCompl
     * text and the same corner radius, so both buttons share one shape.
     */
    private fun setCreateAcctounButtonStyle(createAccountButton: MaterialButton, theme: Theme) = createAccountButton.apply {
        val createAccountTextStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.s_110_SystemSemi)
        typeface = createAccountTextStyle.typeFace
        textSize = createAccountTextStyle.textSize.toFloat()
        setBackgroundColor(theme.colors.brand.interaction.toArgb())
        setTextColor(theme.colors.brand.interactionCompl.toArgb())
        cornerRadius = UiHelper.dpToPx(theme.sizes.spacing.xl.value).toInt()
    }

    /**
     * Can be called again with another theme; the styles are reapplied and the click listeners
     * replaced rather than stacked.
     */
    fun bind(theme: Theme) = binding.run {

        // Inside binding.run this call goes to the view itself, not to a child.
        setBackgroundColor(theme.colors.elevation.elevation01.toArgb())

        setTitleStyle(loginPromotionTitle, theme)

        setDescriptionStyle(loginPromotionDescription, theme)

        setLoginButtonStyle(loginBtn, theme)
        loginBtn.setOnClickListener {
            // When the factory returns null, tracking is skipped but the login screen still opens.
            CardTrackingModelFactory.forLoginOnSignUpCard()?.let { it1 ->
                CardTracker.trackCardClick(it.context,
                    it1
                )
            }
            openLoginRegisterScreen(it.context,LoginPageType.LOGIN)
        }

        setCreateAcctounButtonStyle(createAccountBtn, theme)
        createAccountBtn.setOnClickListener {
            CardTrackingModelFactory.forCreateAccountOnSignUpCard()?.let { it1 ->
                CardTracker.trackCardClick(it.context,
                    it1
                )
            }
            // Same flow as the login button, but it opens the sign-up page.
            openLoginRegisterScreen(it.context,LoginPageType.SIGNUP)
        }
    }

}
