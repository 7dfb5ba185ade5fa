package co.jp.tallavia

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox

/**
 * Runs the app's tests under Robolectric with the host's part ready before the Application starts:
 * [Host.start] runs inside each sandbox first, and each test's app is stopped after it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Host is loaded through the sandbox's class loader, so its state is the copy the app
        // sees. It starts before super.beforeTest creates the Application.
        sandbox.bootstrappedClass<Any>(Host::class.java).getMethod("start").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // Loading Host by name from the test's class loader reaches the same sandboxed copy that
        // start used.
        bootstrappedMethod.declaringClass.classLoader.loadClass(Host::class.java.name).getMethod("stopApp").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}
