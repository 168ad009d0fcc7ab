/*
 * Base bottom sheet fragment that inflates its view binding through a constructor-supplied lambda
 * and lets subclasses shape the sheet through small overridable hooks. onCreateDialog builds a
 * themed dialog whose onAttachedToWindow reads those hooks and applies them to the sheet's
 * BottomSheetBehavior. onCreateView inflates the binding with the same theme, the binding is held
 * only until onDestroyView, and onDismiss runs a caller-replaceable callback.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject

internal typealias InflateViewBinding<VB> = (
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean,
) -> VB

open class BaseVBBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: InflateViewBinding<VB>,
) : BottomSheetDialogFragment() {
    @PublishedApi
    internal var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, since _binding is null then.
     */
    val binding: VB
        get() = _binding!!

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * A no-op by default; callers replace it to react to every dismiss.
     */
    var onDismissCallback: () -> Unit = {}

    /**
     * Zero or less keeps the default sheet height; a positive value sets both the sheet height and
     * its peek height.
     */
    open fun getHeight(): Int = 0

    open fun getInitialState(): Int = BottomSheetBehavior.STATE_EXPANDED

    open fun isHideable(): Boolean = true

    open fun isDraggable(): Boolean = false

    open fun skipCollapsed(): Boolean = false

    open fun getThemeResId(): Int = R.style.uclfantasy_FantasyTheme_BottomPopupStyle

    /**
     * The dialog's context is wrapped in the base theme, while getThemeResId supplies the dialog's
     * own style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(
            ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme),
            getThemeResId(),
        ) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // The hooks are applied on attach, when the sheet container exists; if it is not
                // found, none of them take effect.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    val height = getHeight()
                    if (height > 0) {
                        it.setViewHeight(height)
                        behavior.peekHeight = height
                    }

                    behavior.isHideable = isHideable()
                    behavior.isDraggable = isDraggable()
                    behavior.skipCollapsed = skipCollapsed()
                    behavior.state = getInitialState()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflater is cloned with the base theme so the layout inflates with it regardless of
        // the host's theme.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme))
        _binding = inflate.invoke(themedInflater, container, false)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
    }
}
