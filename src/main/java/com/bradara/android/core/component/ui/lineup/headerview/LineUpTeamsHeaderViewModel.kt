package com.bradara.android.core.component.ui.lineup.headerview

/**
 * The header above a lineup with both teams. The header view reads the implementation's members;
 * this type marks the models that can fill it.
 */
interface LineUpTeamsHeaderViewModel
