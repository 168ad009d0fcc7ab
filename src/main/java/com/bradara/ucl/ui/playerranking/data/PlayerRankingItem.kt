package com.bradara.ucl.ui.playerranking.data

// Models needed by the UI components

// Union of all items displayed in the Player ranking List
interface PlayerRankingItem
