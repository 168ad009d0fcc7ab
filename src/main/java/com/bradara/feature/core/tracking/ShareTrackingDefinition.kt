/*
 * Describes a share tracking event built from an action and a label alone. The event name is
 * fixed, and sectionReference and shareType copy label and action. The hand-written equals,
 * hashCode and toString include these derived fields, but in effect they depend only on action and
 * label.
 */
package com.bradara.feature.core.tracking

class ShareTrackingDefinition(
    val action: String,
    val label: String
) : BaseEventTrackingDefinition() {
    /**
     * Same for every instance.
     */
    val eventName = "share"
    val sectionReference = label
    val shareType = action

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareTrackingDefinition) return false

        if (eventName != other.eventName) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (sectionReference != other.sectionReference) return false
        if (shareType != other.shareType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + sectionReference.hashCode()
        result = 31 * result + shareType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareTrackingDefinition(eventName=$eventName, action=$action, label=$label, " +
                "sectionReference=$sectionReference, shareType=$shareType)"
    }
}
