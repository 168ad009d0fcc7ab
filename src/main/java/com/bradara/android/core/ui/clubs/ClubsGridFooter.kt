package com.bradara.android.core.ui.clubs

/**
 * Data-less marker item. FooterAdapterDelegate matches it by type, and instances compare by
 * identity.
 */
class ClubsGridFooter : ClubsGridItem
