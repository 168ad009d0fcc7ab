/*
 * Installs a process-wide ViewPump pipeline for inflated views. A text appearance interceptor is
 * added first, then a Calligraphy interceptor whose default font is Roboto regular, used for text
 * that names no font of its own.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context

import androidx.startup.Initializer

import com.bradara.feature.core.panenka.TextAppearanceInterceptor
import com.bradara.android.core.theme.Font

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class CaligraphyInitializer : Initializer<Unit> {

    override fun create(applicationContext: Context) {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(TextAppearanceInterceptor())
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(
                                applicationContext.getString(Font.ROBOTO_REGULAR.fontPath)
                            )
                            .build()
                    )
                )
                .build()
        )
    }

    /**
     * With no dependencies, this initializer has no ordering constraint against the others.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
