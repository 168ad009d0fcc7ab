/*
 * Runnable that, by eventType, notifies every listener in a YouTubePlayerBridge's callback holder
 * through one of three methods, or else treats target as a two-argument callback and calls it with
 * a fixed 3000 and value.
 */
package player.events

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

class PlayerEventRunnable(
    val target : Any,
    val value : Float,
    val eventType : Int
) : Runnable {

    override fun run() {
        when (eventType) {
            0 -> {
                // For eventType 0 to 2, target must be a YouTubePlayerBridge, or the cast throws
                // ClassCastException when the runnable runs.
                val bridge = target as YouTubePlayerBridge
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.f(callbacks.instance)
                }
            }
            1 -> {
                val bridge = target as YouTubePlayerBridge
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    // Only this branch and the callback branch use value.
                    listener.g(callbacks.instance, value)
                }
            }
            2 -> {
                val bridge = target as YouTubePlayerBridge
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.e(callbacks.instance)
                }
            }
            else -> {
                // hides after 3000 ms with the given value
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Long, Float) -> Unit
                callback.invoke(3000L, value)
            }
        }
    }
}
