/*
 * One click listener that serves several owner types: switchId picks the case, and owner is cast
 * to the type that case needs before its action runs. An owner of the wrong type makes the cast
 * throw ClassCastException. A switchId outside 0 to 6 does nothing.
 */
package app.audio.observers

import android.view.View
import com.facebook.internal.WebDialog
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

/**
 * The libraries' own click handlers (consent SDK, Facebook login and dialogs, Material date
 * picker) that the minifier merged into [MultiTargetClickListener]. Each library builds its own;
 * this copy stays out of the build (build/left-out.txt).
 */
class LibraryMultiTargetClickListener(
    val owner: Any,
    val switchId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (switchId) {
            0 -> {
                val fragment = owner as a.a.a.a.b.h.c_2
                // The checked state of k is read again for the consent call, for the G/D choice
                // and for the event, so all three see the same value.
                fragment.i.updateVendorConsent(
                    "general",
                    fragment.o,
                    fragment.k.isChecked
                )
                if (fragment.k.isChecked) fragment.G(fragment.k)
                else fragment.D(fragment.k)
                val vendorJson = fragment.j
                // optString returns a default instead of throwing when VendorCustomId is missing.
                val customId = vendorJson.optString(
                    "VendorCustomId"
                )
                val event = a.a.a.a.a.b.b_2(15)
                event.b = customId
                // Checked gives 1, unchecked gives 0.
                event.c = if (fragment.k.isChecked) 1 else 0
                event.e = "general"
                // X can be null, for example after the activity is recreated. In that case the
                // event is dropped and only the error is logged.
                val listener = fragment.X
                if (listener != null) {
                    listener.a(event)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
            1 -> (owner as a.a.a.a.b.h.l_2).dismiss()
            2 -> {
                val fragment = owner as a.a.a.a.b.h.m_2
                fragment.dismiss()
                // dismiss runs first. The safe call then skips the call on k when k is null.
                fragment.k?.a(6)
            }
            3 -> (owner as WebDialog).cancel()
            4 -> (owner as DeviceAuthDialog).G()
            5 -> {
                val popup = owner as ToolTipPopup
                // The body runs only while CrashShieldHandler.b returns false for ToolTipPopup.
                // Any Throwable from a() goes to CrashShieldHandler.a and does not propagate.
                if (!CrashShieldHandler.b(ToolTipPopup::class.java)) {
                    try { popup.a() } catch (t: Throwable) { CrashShieldHandler.a(ToolTipPopup::class.java, t) }
                }
            }
            6 -> {
                val picker = owner as MaterialDatePicker<*>
                // The order is: set L's enabled state, toggle C, flip n, then run H with C and
                // finally G, all after n has changed.
                picker.L.setEnabled(picker.C().R1())
                picker.C.toggle()
                // 1 becomes 0; any other value becomes 1.
                picker.n = if (picker.n == 1) 0 else 1
                picker.H(picker.C)
                picker.G()
            }
        }
    }
}
