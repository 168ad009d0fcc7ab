package com.bradara.feature.menu.models

/**
 * A row of the navigation menus.
 */
interface NavigationBaseItem
