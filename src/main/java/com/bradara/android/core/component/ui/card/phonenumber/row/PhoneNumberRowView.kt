/*
 * Draws one contact row with a label, a phone number and an optional divider, and opens the dialer
 * for that number when tapped. bind copies the model's values into the views and sets a new click
 * listener each time, so a reused row dials only its latest number.
 */
package com.bradara.android.core.component.ui.card.phonenumber.row

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.CardPhoneNumberViewBinding

class PhoneNumberRowView : ConstraintLayout {

    private val binding: CardPhoneNumberViewBinding
    private var item: PhoneNumberRowViewModel? = null

    constructor(context: Context) : super(context) {
        binding = CardPhoneNumberViewBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardPhoneNumberViewBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = CardPhoneNumberViewBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(item: PhoneNumberRowViewModel) {
        this.item = item

        binding.titleView.text = item.text()
        binding.phoneNumberView.text = item.phoneNumber()
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        binding.dividerView.visibility = if (item.showDivider()) VISIBLE else GONE
        binding.root.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The number is put into the tel: URI as given, so "555 0100" becomes "tel:555 0100".
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phoneNumber()}"))
            it.context.startActivity(intent)
        }
    }

}
