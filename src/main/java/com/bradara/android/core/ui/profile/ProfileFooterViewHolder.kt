/*
 * Row holder for the profile footer, exposing its footer view.
 */
package com.bradara.android.core.ui.profile

import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.view.MadeWithLoveFooterView

class ProfileFooterViewHolder(val view: MadeWithLoveFooterView) : BaseViewHolder(view)
