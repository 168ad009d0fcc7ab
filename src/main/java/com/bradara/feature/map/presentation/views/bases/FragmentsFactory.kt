package com.bradara.feature.map.presentation.views.bases

import androidx.fragment.app.FragmentManager

/**
 * Gives the map's view models the fragment manager that holds the map and its bottom sheet, so
 * they can find those fragments by tag.
 */
class FragmentsFactory(val fragmentManager: FragmentManager)
