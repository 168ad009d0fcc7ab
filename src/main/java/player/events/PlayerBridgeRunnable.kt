/*
 * Runs, when posted, one of three fixed calls on a YouTubePlayerBridge chosen by eventType: 0 and
 * 1 call different methods on every listener held by bridge.a, passing its instance.
 */
package player.events

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

class PlayerBridgeRunnable(
    val bridge : YouTubePlayerBridge,
    val eventType : Int
) : Runnable {

    override fun run() {
        when (eventType) {
            0 -> {
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.d(callbacks.instance)
                }
            }
            1 -> {
                val callbacks = bridge.a
                for (listener in callbacks.listeners) {
                    listener.b(callbacks.instance)
                }
            }
            else -> {
                // Any other eventType, negative ones included, lands here.
                bridge.a.a()
            }
        }
    }
}
