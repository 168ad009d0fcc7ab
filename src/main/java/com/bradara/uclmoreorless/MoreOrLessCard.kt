package com.bradara.uclmoreorless

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper

class MoreOrLessCard : FrameLayout, View.OnClickListener {

    private var matchRef = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(context, context.resources.newTheme().apply {
            applyStyle(R.style.morl_GameTheme, true)
        }),
        attrs,
        defStyleAttr
    ) {
        // Uses the wrapped context, so the inflated layout picks up the game style.
        inflate(this.context, R.layout.morl_view_card, this)
        setOnClickListener(this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.morl_card_height))
        // The card and its button share one handler.
        findViewById<View>(R.id.button).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (matchRef.isNotBlank()) {
            // context is the wrapper built in the constructor; it hands the start on through any
            // wrappers the card was given (a themed or fragment context) to the activity.
            context.startActivity(Intent(context, MoreOrLessActivity::class.java).apply {
                putExtra("matchRef", matchRef)
            })
        }
    }

    fun setMatchRefId(matchRef: String){
        this.matchRef = matchRef
    }
}
