package com.bradara.android.core.helper

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import com.bradara.uel.R

class SideloadingDetector {
    /**
     * Because it is nested, its binary name is SideloadingDetector$SideloadingWarningActivity.
     */
    class SideloadingWarningActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_sideloading_warning)

            findViewById<Button>(R.id.sideloading_play_store_button)
                ?.setOnClickListener {
                    // Only closes this screen and launches nothing.
                    finish()
                }
        }

        companion object {
            const val defaultFlag = 0
        }
    }
}
