package unnamed

/**
 * An entry of the More menu: a category heading or a menu item under it.
 */
sealed class MoreMenuItem
