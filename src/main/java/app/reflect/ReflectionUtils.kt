/*
 * Wraps class lookup, method lookup and method invocation so that failures return null instead of
 * throwing. Each call returns null at once when CrashGuard marks this object as crashing. Expected
 * misses return null quietly, and any other Throwable goes to CrashGuard.handleThrowable before
 * null is returned, so a null result can mean a miss, a failure or the disabled state.
 */
package app.reflect

import android.content.Context
import app.crashguard.CrashGuard
import java.lang.reflect.Method

object ReflectionUtils {
    @JvmStatic
    fun classForName(className: String): Class<*>? {
        if (CrashGuard.isObjectCrashing(ReflectionUtils::class.java)) {
            return null

        }
        return try {
            // Class.forName also initializes the class, so errors from its static initializer
            // reach the Throwable branch.
            Class.forName(className)

        } catch (e: ClassNotFoundException) {
            null

        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun loadClass2(context: Context, className: String): Class<*>? {
        if (CrashGuard.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // Loads through the context's class loader and does not initialize the class.
            context.getClassLoader().loadClass(className)

        } catch (e: ClassNotFoundException) {
            null

        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashGuard.isObjectCrashing(ReflectionUtils::class.java)) {
            return null

        }
        return try {
            // Finds methods of any visibility declared on clazz itself, but not inherited ones.
            clazz.getDeclaredMethod(methodName, *args)

        } catch (e: NoSuchMethodException) {
            null

        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun getMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashGuard.isObjectCrashing(ReflectionUtils::class.java)) {
            return null

        }
        return try {
            // Finds only public methods, including inherited ones.
            clazz.getMethod(methodName, *args)

        } catch (e: NoSuchMethodException) {
            null

        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethodSafe(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?
    ): Any? {
        if (CrashGuard.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // A null obj is passed through for static methods, while a receiver of the wrong type
            // throws ClassCastException, which goes to CrashGuard. Exceptions from the invoked
            // method arrive wrapped in InvocationTargetException and fall into the quiet branch.
            method.invoke(obj?.let { clazz.cast(it) }, *args)

        } catch (e: ReflectiveOperationException) {
            null

        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }
}
