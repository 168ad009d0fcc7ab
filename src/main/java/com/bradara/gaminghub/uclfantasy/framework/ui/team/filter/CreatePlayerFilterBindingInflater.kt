/*
 * A stateless function object that inflates the player filter fragment's view binding, shaped as
 * (inflater, parent, attachToParent) so it can serve as a binding factory.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

private object CreatePlayerFilterBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, UclfantasyFragmentCreatePlayerFilterBinding> {

    /**
     * Delegates to the generated binding's inflate with the arguments unchanged.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = UclfantasyFragmentCreatePlayerFilterBinding.inflate(inflater, parent, attachToParent)
}
