package com.bradara.ucl.ui.viewmodel

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Follows the GoogleTagManager logcat output and reports whether a container was loaded
internal suspend fun GtmTestViewModel.readGtmLogcat(): Unit = coroutineScope {
    // Without -d, logcat keeps streaming, so this reads new lines until the process ends.
    val process = Runtime.getRuntime().exec("logcat -s GoogleTagManager")
    // The blocking read ignores cancellation, so a child that ends when the scope is cancelled
    // destroys the process, which ends the read.
    val watcher = launch { awaitCancellation() }
    watcher.invokeOnCompletion { process.destroy() }
    process.inputStream.bufferedReader().use { reader ->
        reader.lineSequence()
            .filter { line ->
                line.contains("Tag Manager's event handler WILL NOT be installed (no container loaded)") ||
                    line.contains("Tag Manager event handler installed")
            }
            .forEach { line ->
                when {
                    // Each matching line overwrites the status, so the newest one decides.
                    line.contains("Tag Manager's event handler WILL NOT be installed (no container loaded)") ->
                        gtmStatus.setNoContainer(true)
                    line.contains("Tag Manager event handler installed") -> gtmStatus.setNoContainer(false)
                }
            }
    }
    watcher.cancel()
}
