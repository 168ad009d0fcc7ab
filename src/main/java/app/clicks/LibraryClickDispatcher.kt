/*
 * Dispatches clicks for many unrelated owners through one listener. arrayType selects the case,
 * and target and payload are cast to the types that case expects. A mismatched type throws. Cases
 * 10 and 11 are the exception: their nullable casts let a null target through, and the listener
 * call is then skipped. Only case 10 reads the clicked view. An arrayType outside 0 to 11 does
 * nothing.
 */
package app.clicks

import a.a.a.a.a.c.u
import a.a.a.a.a.h_2
import a.a.a.a.b.a.i_2
import a.a.a.a.b.e.q
import a.a.a.a.b.f.l_2
import a.a.a.a.b.f.n
import a.a.a.a.b.f.s
import a.a.a.a.b.f.t_2
import a.a.a.a.c.f
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import org.json.JSONArray
import org.json.JSONObject

import android.view.View

/**
 * The libraries' own click handlers (consent SDK, Balloon) that the minifier merged into
 * [ClickDispatcher]. Each library builds its own; this copy stays out of the build
 * (build/left-out.txt).
 */
class LibraryClickDispatcher(val arrayType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (arrayType) {
            0 -> {
                val owner = target as a.a.a.a.a.j.a_2
                val snackbar = payload as Snackbar
                // Cases 0 and 1 differ only in the owner type. Each calls b(3) on the snackbar,
                // then sets the owner's a_4 flag to true if it was still false.
                snackbar.b(3)
                if (!owner.a_4) {
                    owner.a_4 = true
                }
            }
            1 -> {
                val owner = target as a.a.a.a.a.j.b_2
                val snackbar = payload as Snackbar
                snackbar.b(3)
                if (!owner.a_4) {
                    owner.a_4 = true
                }
            }
            2 -> {
                val owner = target as a.a.a.a.b.f.c_2
                val details = payload as JSONObject
                // A new dialog is built on every click. Its arguments carry the same string that
                // show uses as the fragment tag.
                val dialog = a.a.a.a.b.h.d()
                val bundle = Bundle()
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                dialog.arguments = bundle
                dialog.l = owner.a_4
                dialog.p = details
                dialog.g = owner.h
                if (!dialog.isAdded) {
                    // owner.i must be a FragmentActivity, or the cast throws before the dialog is
                    // shown.
                    dialog.show(
                        (owner.i as FragmentActivity).supportFragmentManager,
                        "OT_IAB_ILLUSTRATION_DETAILS_TAG",
                    )
                }
            }
            3 -> {
                val adapter = target as l_2
                val holder = payload as l_2.a_2
                // The previously remembered checkbox d, if any, is unchecked. The clicked holder's
                // b is then checked and becomes the new d, so at most one box stays checked
                // through this path.
                adapter.d?.isChecked = false
                holder.b.isChecked = true
                adapter.d = holder.b
            }
            4 -> {
                val holder = target as n.a_2
                val item = payload as i_2
                // Cases 4 to 6 differ only in the holder type. Each passes the item's a to the
                // holder's callback: e in cases 4 and 6, f in case 5.
                holder.e.invoke(item.a)
            }
            5 -> {
                val holder = target as s.a_2
                val item = payload as i_2
                holder.f.invoke(item.a)
            }
            6 -> {
                val holder = target as t_2.a_2
                val item = payload as i_2
                holder.e.invoke(item.a)
            }
            7 -> {
                val fragment = target as a.a.a.a.b.h.b_2
                val bannerProperty = payload as q
                h_2.j(fragment.requireContext(), bannerProperty.l.b)
            }
            8 -> {
                val fragment = target as a.a.a.a.b.h.h_2
                val binding = payload as f
                // The switch state is read once and applied to every id collected below.
                val checked = binding.f.isChecked
                val viewModel = fragment.H()
                val ids = viewModel.m
                // Both collections are cleared before they are refilled, so ids from an earlier
                // click do not linger.
                ids.clear()
                val idsByKey = viewModel.n
                idsByKey.clear()
                for (item in u.c(viewModel.q) as Iterable<a.a.a.a.b.a.f>) {
                    ids.add(item.a)
                    val key = viewModel.k.c(item.a)
                    // An item whose key lookup returns null is still added to ids but gets no map
                    // entry.
                    if (key != null) {
                        idsByKey.put(key, ids)
                    }
                }
                val sdk = viewModel.c
                // Without sdk the consent update is skipped, but A0 still runs.
                if (sdk != null) {
                    val array = JSONArray()
                    for (id in ids as ArrayList<String>) {
                        array.put(id)
                    }
                    sdk.updateAllSDKConsentStatus(array, checked)
                }
                viewModel.A0()
            }
            9 -> {
                val fragment = target as a.a.a.a.b.h.n
                val binding = payload as a.a.a.a.c.h_2
                val checked = binding.c.isChecked
                val viewModel = fragment.K()
                // A null e skips the update; C0 runs regardless.
                viewModel.e?.updateAllVendorsConsentLocal(u.c(viewModel.h) as String, checked)
                viewModel.C0()
            }
            10 -> {
                val listener = target as OnBalloonClickListener?
                val balloon = payload as Balloon
                // v is dereferenced only when a listener is set, so it must then be non-null.
                // Either way, d() on the balloon runs only when b.U is true.
                listener?.onBalloonClick(v!!)
                if (balloon.b.U) {
                    balloon.d()
                }
            }
            11 -> {
                val listener = target as OnBalloonOverlayClickListener?
                val balloon = payload as Balloon
                // Same pattern as case 10, but there is no view argument and the flag is b.V.
                listener?.onBalloonOverlayClick()
                if (balloon.b.V) {
                    balloon.d()
                }
            }
        }
    }
}
