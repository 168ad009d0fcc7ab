/*
 * Sends a click on a consent banner control down one of several paths, chosen by switchId and run
 * against owner. Ids 0 and 4 save a consent label through owner.H().b_4.saveConsent, call
 * a.a.a.a.b.b.f.j with a per-case value and owner.c, and then pass the same label to F. Id 3 opens
 * owner.e under the tag OT_VENDOR_LIST. Every other id calls J or G.
 */
package app.audio.observers

import android.view.View
import androidx.core.os.bundleOf

/**
 * switchId is fixed when the listener is built, so every click on the view it is attached to takes
 * the same branch.
 */
class ConsentBannerClickListener(
    val owner: a.a.a.a.b.h.b_2,
    val switchId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (switchId) {
            0 -> {
                // The label given to saveConsent is passed unchanged to F two lines later, so the
                // two calls always get identical text.
                owner.H().b_4.saveConsent("Banner - Allow All")
                a.a.a.a.b.b.f.j(a.a.a.a.a.b.b_2(3), owner.c)
                owner.F("Banner - Allow All")
            }
            // Ids 1 and 2 run the same code, so either one can be attached to a control that
            // should call J.
            1 -> {
                owner.J()
            }
            2 -> {
                owner.J()
            }
            3 -> {
                // The isAdded check keeps show from being called again while e is already
                // attached. The activity null check matters because requireActivity throws
                // IllegalStateException when the owner has no activity.
                if (!owner.e.isAdded && owner.activity != null) {
                    // The arguments are replaced before each show, so the flag always reads false
                    // and no earlier arguments on e carry over.
                    owner.e.arguments = bundleOf(
                        "IS_FILTERED_VENDOR_LIST" to false
                    )
                    owner.e.show(
                        owner.requireActivity().supportFragmentManager,
                        "OT_VENDOR_LIST"
                    )
                    a.a.a.a.b.b.f.j(a.a.a.a.a.b.b_2(12), owner.c)
                }
            }
            4 -> {
                owner.H().b_4.saveConsent("Banner - Reject All")
                a.a.a.a.b.b.f.j(a.a.a.a.a.b.b_2(4), owner.c)
                owner.F("Banner - Reject All")
            }
            // Ids 5 and 6 both send the close label, and id 7 and every unlisted id both send the
            // continue label. Every call to G passes true, so only the label changes.
            5 -> {
                owner.G(
                    "Banner - Close",
                    true
                )
            }
            6 -> {
                owner.G(
                    "Banner - Close",
                    true
                )
            }
            7 -> {
                owner.G(
                    "Banner - Continue Without Accepting",
                    true
                )
            }
            else -> {
                owner.G(
                    "Banner - Continue Without Accepting",
                    true
                )
            }
        }
    }
}
