/*
 * Id 0 calls a on owner. Any other id shows owner.i under the tag OT_SDK_FILTER, but only when i
 * is not already added, so repeated clicks never attach it twice.
 */
package app.audio.observers

import android.view.View

class SdkFilterClickListener(
    val owner: a.a.a.a.b.h.h_2,
    val switchId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (switchId) {
            0 -> owner.a()
            else -> {
                val f = owner
                if (!f.i.isAdded) {
                    f.i.show(
                        f.requireActivity().supportFragmentManager,
                        "OT_SDK_FILTER"
                    )
                }
            }
        }
    }
}
