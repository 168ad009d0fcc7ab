package com.bradara.gaminghub.uclfantasy.framework.ui.team

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.google.android.material.snackbar.Snackbar

/** A short message shown at the bottom of a game screen; [type] picks its colour. */
data class MessageData(
    val message: String,
    val type: MessageType
) {
    enum class MessageType(val colorRes: Int) {
        SUCCESS(R.color.uclfantasy_message_success),
        WARNING(R.color.uclfantasy_message_warning)
    }

    companion object {
        fun success(message: String) = MessageData(message, MessageType.SUCCESS)
        fun warning(message: String) = MessageData(message, MessageType.WARNING)
    }
}

/**
 * Shows [data] over this view's screen, lifted above [anchorView]'s bottom inset (the system
 * bar or the screen's own bottom controls). [onDismiss] runs once the message has gone.
 */
fun View.showMessage(data: MessageData, anchorView: FantasyInset? = null, onDismiss: (() -> Unit)? = null) {
    val snackbar = Snackbar.make(this, data.message, Snackbar.LENGTH_SHORT)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(context, data.type.colorRes))
    anchorView?.let { inset ->
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin += inset.bottom
            snackbar.view.layoutParams = params
        }
    }
    onDismiss?.let { dismissed ->
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = dismissed()
        })
    }
    snackbar.show()
}

/** [View.showMessage] on this fragment's view; nothing happens once the view is gone. */
fun Fragment.showMessage(data: MessageData, anchorView: FantasyInset? = null, onDismiss: (() -> Unit)? = null) {
    view?.showMessage(data, anchorView, onDismiss)
}
