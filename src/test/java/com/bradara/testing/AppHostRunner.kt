package com.bradara.testing

import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as Android's host for the program's start: as Android does, it creates the
 * manifest's content providers (androidx.startup's InitializationProvider, which runs the app's
 * initializers) before Application.onCreate. Robolectric has the step but leaves it off. The
 * replacement servers start first, since the initializers fetch from them. Each run of the class (surefire's rerun of
 * a failed test too) gets a new sandbox, as a new JVM would: the libraries' statics of an earlier run's sandbox (Compose's
 * main dispatcher waits for a message that the looper's reset dropped) would stall the screens.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        val manager = RobolectricTestRunner::class.java.getDeclaredField("sandboxManager").apply { isAccessible = true }.get(this)
        (manager.javaClass.getDeclaredField("sandboxesByKey").apply { isAccessible = true }.get(manager) as MutableMap<*, *>).clear()
        super.run(notifier)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        StubServer.start()
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
