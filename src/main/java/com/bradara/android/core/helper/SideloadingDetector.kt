/*
 * Holds a nested Activity that shows the sideloading warning layout and attaches a
 * MultiTargetClickListener, built with this activity and 9, to its store button.
 */
package com.bradara.android.core.helper

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import app.audio.observers.MultiTargetClickListener
import com.bradara.uel.R

class SideloadingDetector {
    class SideloadingWarningActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_sideloading_warning)

            // The safe call skips wiring when the layout has no button with this id.
            findViewById<Button>(R.id.sideloading_play_store_button)
                ?.setOnClickListener(MultiTargetClickListener(this, 9))
        }

        companion object {
            const val defaultFlag = 0
        }
    }
}
