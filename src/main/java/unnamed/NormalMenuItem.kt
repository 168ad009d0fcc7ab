/*
 * Menu item with a title, icon, menu entry, live indicator and optional right icon, compared by
 * value over all of them plus competitionId.
 */
package unnamed

import com.bradara.feature.common.datamodels.general.MenuEntry

class NormalMenuItem(
    val title: String,
    val icon: Int,
    val rsEntry: MenuEntry,
    val hasLiveIndicator: Boolean,
    val rightIcon: Int?,
) : MoreMenuItem() {

    /**
     * Always null here, so it never makes two items unequal and never changes the hash.
     */
    val competitionId: String? = null

    override fun toString(): String {
        return "NormalMenuItem(title=$title, icon=$icon, rsEntry=$rsEntry, hasLiveIndicator=$hasLiveIndicator, rightIcon=$rightIcon, competitionId=$competitionId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalMenuItem) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (rsEntry != other.rsEntry) return false
        if (hasLiveIndicator != other.hasLiveIndicator) return false
        if (rightIcon != other.rightIcon) return false
        if (competitionId != other.competitionId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with nulls counting as 0, in
        // the same field order that equals uses.
        var result = title.hashCode()
        result = 31 * result + icon
        result = 31 * result + rsEntry.hashCode()
        // 1231 and 1237 are the hashes Java's Boolean gives true and false.
        result = 31 * result + (if (hasLiveIndicator) 1231 else 1237)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (competitionId?.hashCode() ?: 0)
        return result
    }
}
