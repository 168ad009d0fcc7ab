/*
 * Handles a click in one of two ways, chosen by the integer kind fixed at construction. Kind 0
 * reads a group's JSON SubGroups array and, for each subgroup with HasConsentOptOut true, passes
 * its CustomGroupId and the holder's checkbox state to the owner, then does the same for the
 * parent id; JSON errors are only logged. Kind 1 may recolor the checkbox from two style strings,
 * then adds or removes the group id and name in the owner's map d and assigns that map to the
 * interactor's l.
 */
package ui.actions

import a.a.a.a.a.h_2
import a.a.a.a.b.f.d
import a.a.a.a.b.f.e_2
import a.a.a.a.b.h.g_2
import a.a.a.a.b.i.b_2

import android.graphics.Color
import android.view.View

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

import org.json.JSONException
import org.json.JSONObject

/**
 * The consent SDK's own click handlers (purpose groups and subgroups) that the minifier merged
 * into [ClickHandler]. The SDK builds its own; this copy stays out of the build
 * (build/left-out.txt).
 */
class LibraryClickHandler : View.OnClickListener {

    /**
     * Picks the onClick branch; a value other than 0 or 1 makes a click do nothing.
     */
    private val kind : Int
    private val owner : Any
    private val payload : Any?
    private val tag : Any?
    private val extra : Any?

    // unified constructor
    constructor(owner: Any, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        // The second argument goes to extra and the third to tag, so kind 0 callers pass the
        // holder second and the custom group id third.
        this.payload = first
        this.extra = second
        this.tag = third
    }

    /**
     * Always kind 1, with the id stored in tag and the name in extra to match the casts in that
     * branch.
     */
    constructor(manager: e_2, groupViewHolder: e_2.b_2, groupId: String, groupName: String) {
        this.kind = 1
        this.owner = manager
        this.payload = groupViewHolder
        this.tag = groupId
        this.extra = groupName
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val manager = this.owner as d
                // These casts throw ClassCastException when the arguments do not fit the kind;
                // only JSONException is caught below.
                val jsonObj = this.payload as JSONObject
                val subGroupViewHolder = this.extra as d.a_2
                val customGroupId = this.tag as String
                try {
                    if (jsonObj.has("SubGroups")) {
                        val subGroupsArray = jsonObj.getJSONArray("SubGroups")
                        // Read once, so every opted-out subgroup gets the parent checkbox's state.
                        val isChecked = subGroupViewHolder.d.isChecked

                        for (index in 0 until subGroupsArray.length()) {
                            val currentObject = subGroupsArray.getJSONObject(index)
                            val groupId = currentObject.getString("CustomGroupId")
                            if (currentObject.optBoolean("HasConsentOptOut", false)) {
                                manager.h(groupId, isChecked)
                                manager.c.updatePurposeConsent(groupId, isChecked)
                            }
                        }
                    }
                    // Runs even when SubGroups is absent.
                    manager.h(customGroupId, subGroupViewHolder.d.isChecked)
                } catch (e: JSONException) {
                    val message = "error in setting subgroup consent parent "
                    OTLogger.a(6, "OneTrust", message + e.message)
                }
            }
            1 -> {
                val manager = this.owner as e_2
                val holder = this.payload as e_2.b_2
                val grpId = this.tag as String
                val grpName = this.extra as String
                val isChecked = holder.b.isChecked
                val style = manager.e
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse.
                if (style != null && !h_2.k(style.h) && !h_2.k(style.m.c)) {
                    val checkBoxBgColor = Color.parseColor(style.h)
                    val checkBoxTickColor = Color.parseColor(style.m.c)
                    b_2.d(holder.b, checkBoxBgColor, checkBoxTickColor)
                }
                val uiInteractor = manager.b_4
                if (isChecked) {
                    // A group that is already present returns early, leaving the map and
                    // interactor untouched and logging nothing.
                    if (manager.d.containsKey(grpId)) {
                        return
                    } else {
                        manager.d.put(grpId, grpName)
                        (uiInteractor as g_2).l = manager.d
                    }
                    OTLogger.a(4, "OneTrust", "Purposes Added : $grpId")
                } else {
                    // Removing an absent id still reassigns the map and logs a removal.
                    manager.d.remove(grpId)
                    (uiInteractor as g_2).l = manager.d
                    OTLogger.a(4, "OneTrust", "Purposes Removed : $grpId")
                }
            }
        }
    }
}
