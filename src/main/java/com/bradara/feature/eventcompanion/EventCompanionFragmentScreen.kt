package com.bradara.feature.eventcompanion

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.component.ui.compose.fragment.ComposeFragmentContainer

@Composable
fun EventCompanionFragmentScreen(
    fragmentManager: FragmentManager,
    fragment: Fragment?,
    containerId: Int = remember { View.generateViewId() }
) {
    // Nothing is composed without a fragment.
    if (fragment != null) {
        // The fragment is committed with containerId's string as its tag; the default containerId
        // is a view id remembered across recompositions.
        ComposeFragmentContainer(
            modifier = Modifier.fillMaxSize(1f),
            key = containerId,
            fragmentManager = fragmentManager,
            commit = { transaction, containerViewId ->
                // tagged with the container id
                transaction.replace(
                    containerViewId,
                    fragment,
                    containerId.toString()
                )
            }
        )
    }
}
