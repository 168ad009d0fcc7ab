/*
 * Menu item that holds only a title. Two items are equal exactly when their titles match, and the
 * hash is the title's hash, which keeps it consistent with equals.
 */
package unnamed

class CategoryMenuItem(
    val title: String
) : MoreMenuItem() {

    override fun toString(): String {
        return "CategoryMenuItem(title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryMenuItem) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
