package com.bradara.testing

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the replacement backends (stubs/server/server.py) once per test JVM. The app reaches them
 * in its TEST environment (Base.port(TEST) on Api.defaultHost); surefire's argLine reads the
 * server's hosts file and trust store from target/stub-server. A test may name other data for it
 * (system property stub.data) before it starts.
 */
object StubServer {
    private val dir = File("target/stub-server")
    private var process: Process? = null

    /**
     * Robolectric loads this object again in each sandbox's class loader; the system property is
     * the one flag that all of them see.
     */
    @Synchronized
    fun start() {
        if (System.getProperty("stub.server.started") == null) {
            File(dir, "ready").delete()
            process = ProcessBuilder("python3", "stubs/server/server.py", "--trust-dir", dir.path,
                "--data", System.getProperty("stub.data", "stubs/server/data"))
                .redirectErrorStream(true).redirectOutput(File(dir.apply { mkdirs() }, "server.log")).start()
            Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
            val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60)
            while (!File(dir, "ready").exists()) {
                check(process!!.isAlive && System.nanoTime() < deadline) { File(dir, "server.log").readText() }
                Thread.sleep(100)
            }
            System.setProperty("stub.server.started", "true")
        }
    }
}
