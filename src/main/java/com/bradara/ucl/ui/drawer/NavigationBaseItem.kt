package com.bradara.ucl.ui.drawer

/**
 * An entry of the more menu's list; MoreMenuAdapter's delegates pick their rows by its subtype
 * (NavigationItemDelegate for the navigation rows).
 */
interface NavigationBaseItem
