package com.bradara.android.core.ui.clubs

/**
 * An item of the clubs grid: a club tile, a section header or the footer.
 */
interface ClubsGridItem
