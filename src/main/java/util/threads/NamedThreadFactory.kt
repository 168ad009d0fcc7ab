/*
 * Creates threads that all share one fixed name and daemon flag, given at construction.
 */
package util.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    @JvmField val threadName: String,
    @JvmField val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable) = Thread(runnable, threadName).apply {
        isDaemon = daemon
    }
}
