package windowinsets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(private val applyTopInset: Boolean) : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(
    v: View,
    compat: WindowInsetsCompat
  ): WindowInsetsCompat {

    // Height of the status bar (the top of the system bars inset)
    val sbHeight = compat.getInsets(WindowInsetsCompat.Type.systemBars()).top

    // When applyTopInset is false, the top padding is set to 0 and any existing top padding is
    // dropped.
    val topInset = if (applyTopInset) sbHeight else 0

    // Apply padding
    val leftInset = v.paddingLeft
    val rightInset = v.paddingRight
    val bottomInset = v.paddingBottom
    // Padding is replaced, not added, so repeated inset dispatches do not grow the top padding.
    v.setPadding(leftInset, topInset, rightInset, bottomInset)

    // Return inset compat
    return compat
  }
}
