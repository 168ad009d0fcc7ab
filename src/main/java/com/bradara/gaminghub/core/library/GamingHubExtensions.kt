package com.bradara.gaminghub.core.library

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.pm.PackageInfoCompat
import kotlin.math.roundToInt

/**
 * Finds and returns the parent Activity of a given context.
 *
 * This extension function attempts to find an [AppCompatActivity] by first checking if the current context
 * is an [AppCompatActivity] itself. If not, it walks through the context's wrapper chain until it finds
 * an [AppCompatActivity].
 *
 * @receiver [Context] The context from which to retrieve the [AppCompatActivity].
 * @return [AppCompatActivity]? The [AppCompatActivity] associated with the current context, or null if not found.
 *
 * This function is helpful for scenarios where you need to access the parent activity from a UI component,
 * such as a Composable function or a custom view.
 *
 * Example usage:
 * ```
 * @Composable
 * fun SamplePage() {
 *     val activity = LocalContext.current.activityContext()
 *     // Use the 'activity' object as needed
 * }
 * ```
 */
fun Context.activityContext(): AppCompatActivity? {
    // The wrapper chain is walked recursively through baseContext; the log fires only once the
    // chain ends without an AppCompatActivity.
    return when {
        this is AppCompatActivity -> this
        this is ContextWrapper -> baseContext.activityContext()
        else -> {
            GamingHubUtil.log("AppCompatActivity not found!")
            null
        }
    }
}

fun Context.canResolveActivity(intent: Intent): Boolean {
    // API 33 replaced the int-flag overload with ResolveInfoFlags; both branches pass no flags.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0)) != null
    } else {
        @Suppress("DEPRECATION")
        packageManager.resolveActivity(intent, 0) != null
    }
}

@Composable
fun getMultiplierRatio(): Int {
    val ctx = LocalContext.current
    val dens = ctx.resources.displayMetrics.density
    // Density is rounded, then clamped to 1..3: 0.75 gives 1, 2.625 gives 3, 4.0 gives 3. NaN
    // falls back to 1.
    return if (dens.isNaN()) 1 else {
        val rounded = dens.roundToInt()
        (rounded.coerceAtLeast(1).coerceAtMost(3))
    }
}

fun Context.getPackageInfo(packageName: String = this.packageName, flags: Int = 0): PackageInfo {
    // The same API 33 split as canResolveActivity, with flags widened to Long for
    // PackageInfoFlags. NameNotFoundException reaches the caller.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        return packageManager.getPackageInfo(packageName, flags)
    }
}

fun Context.getUserAgent(bundleId: String? = null): String {
    val brand = GamingHubConstants.config["client_id"] as String?
    var packageName = ""
    var versionName = ""
    var versionCode = 0L
    try {
        val packageInfo = getPackageInfo()
        packageName = packageInfo.packageName
        versionName = packageInfo.versionName
        versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
    } catch (e: PackageManager.NameNotFoundException) {
        // Keep the empty defaults when the package info is unavailable
    }
    // Index 2 places bundleId between versionCode and the OS release, e.g. "brand/1.2 (com.app;
    // 42; com.bundle; Android 14)".
    val converted = mutableListOf<Any>(packageName, versionCode, "Android ${Build.VERSION.RELEASE}")
    if (bundleId != null) {
        converted.add(2, bundleId)
    }
    return "${brand}/$versionName (${converted.joinToString("; ")})"
}
