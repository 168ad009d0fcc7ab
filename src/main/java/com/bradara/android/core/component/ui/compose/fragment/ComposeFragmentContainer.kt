/*
 * Embeds a Fragment's view in Compose by hosting it in an AndroidView. A container id is generated
 * once per key and saved across recomposition and state restoration. The factory uses it to find a
 * fragment already attached to that id and re-parent its view. Only when none exists does it
 * create a FragmentContainerView and let the caller's commit lambda add a fragment.
 */
package com.bradara.android.core.component.ui.compose.fragment

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Container that inserts a Fragment's View into a Compose UI.
 * Wraps the Fragment into [AndroidView].
 */
@Composable
fun ComposeFragmentContainer(
    modifier: Modifier = Modifier,
    key: Any,
    fragmentManager: FragmentManager,
    applyInsets: Boolean = false,
    commit: (FragmentTransaction, Int) -> Unit,
) {
    // A new key discards the saved id, so a fresh container and transaction follow.
    key(key) {
        val containerId = rememberSaveable {
            mutableStateOf(View.generateViewId())
        }

        AndroidView(
            factory = { context ->
                // reuse the view of the existing Fragment
                val fragmentView =
                    fragmentManager.findFragmentById(containerId.value)?.view?.apply {
                        (parent as? ViewGroup)?.removeView(this)
                    }

                // null if the Fragment or its view does not exist yet
                fragmentView ?: FragmentContainerView(context).apply {
                    id = containerId.value
                    fragmentManager.beginTransaction().apply {
                        // The caller adds the fragment to the transaction against this container
                        // id.
                        commit(this, id)
                    }.commit()

                    // Insets are requested on creation and again on each update so the fragment's
                    // views receive them.
                    if (applyInsets) {
                        ViewCompat.requestApplyInsets(this)
                    }
                }
            },
            modifier = modifier,
            update = { view ->
                if (applyInsets) {
                    ViewCompat.requestApplyInsets(view)
                }
            },
        )
    }
}
