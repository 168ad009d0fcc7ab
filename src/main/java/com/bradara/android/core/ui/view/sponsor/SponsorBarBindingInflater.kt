/*
 * Inflates the sponsor bar layout into a SponsorBarView and builds its SponsorBarLayoutBinding, as
 * a function object that the view can call. The logo image, the logo container and the text view
 * are looked up in turn, and each lookup runs only after the previous one succeeds; the first
 * missing id is named in the thrown exception.
 */
package com.bradara.android.core.ui.view.sponsor

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.databinding.SponsorBarLayoutBinding
import com.bradara.uel.R

internal class SponsorBarBindingInflater(private val view: SponsorBarView) :
    () -> SponsorBarLayoutBinding {

    override fun invoke(): SponsorBarLayoutBinding {
        // The view is passed as the root, so the layout's children are attached to it before the
        // lookups below run.
        LayoutInflater.from(view.context).inflate(R.layout.sponsor_bar_layout, view)
        // Id of the view currently looked up, reported when that view is missing
        var checkField = R.id.sponsor_bar_logo
        return ViewBindings.findChildViewById<ImageView>(view, R.id.sponsor_bar_logo)?.let { sponsor_bar_logo ->
            checkField = R.id.sponsor_bar_logo_layout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.sponsor_bar_logo_layout)
                ?.let { sponsor_bar_logo_layout ->
                    checkField = R.id.sponsor_bar_text
                    ViewBindings.findChildViewById<TextView>(view, R.id.sponsor_bar_text)
                        ?.let { sponsor_bar_text ->
                            SponsorBarLayoutBinding(
                                view,
                                sponsor_bar_logo,
                                sponsor_bar_text
                            )
                        }
                }
        } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(checkField)}")
    }
}
