/*
 * Draws a card with a title and a vertical list of phone-number rows, filled from a
 * SpectatorPhoneNumbersCardViewModel. bind sets the title on every call, but it rebuilds the rows
 * only when the contact list differs from the last bound model's list or the container is empty.
 * It then keeps the model for the next comparison. unbind empties the container, so the next bind
 * rebuilds the rows even for the same model.
 */
package com.bradara.android.core.component.ui.card.phonenumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.phonenumber.row.PhoneNumberRowView
import com.bradara.android.core.component.ui.databinding.SpectatorPhoneNumbersCardViewBinding

class SpectatorPhoneNumbersCardView : ConstraintLayout {

    private val binding: SpectatorPhoneNumbersCardViewBinding
    private var model: SpectatorPhoneNumbersCardViewModel? = null

    constructor(context: Context) : super(context) {
        // Inflating with the card as root attaches the layout's views straight to this
        // ConstraintLayout, and binding keeps references to them.
        binding = SpectatorPhoneNumbersCardViewBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SpectatorPhoneNumbersCardViewBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = SpectatorPhoneNumbersCardViewBinding.inflate(LayoutInflater.from(getContext()), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    fun bind(model: SpectatorPhoneNumbersCardViewModel) {

        binding.cardTitleView.bind(model.cardTitle())

        // Rebuild the rows only when the contacts changed or no rows are shown
        if (this.model?.contacts() != model.contacts() || binding.contactsView.childCount == 0) {
            binding.contactsView.removeAllViews()

            for (contact in model.contacts()) {
                // Each contact gets a new row built with the card's context, and rows are added in
                // list order.
                PhoneNumberRowView(context).run {
                    bind(contact)
                    binding.contactsView.addView(this)
                }
            }
        }

        // The model is stored after any rebuild so the next bind compares against it. The
        // comparison uses List equality, so a new list with equal elements counts as unchanged.
        this.model = model
    }

    fun unbind() {
        // The stored model is kept, but the empty container makes the childCount check force a
        // rebuild on the next bind.
        binding.contactsView.removeAllViews()
    }

}
