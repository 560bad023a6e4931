/*
 * Coroutine exception handler that, on API 26 and 27 only, forwards each exception to the thread's
 * uncaught-exception pre-handler. It finds Thread.getUncaughtExceptionPreHandler by reflection on
 * first use and caches the Method, or null, in preHandler. Each later call reuses that cache,
 * invokes the method statically and hands the exception to the result if that result is an
 * UncaughtExceptionHandler. On other API levels it does nothing.
 */
package app.coroutine;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

public final class PreHandlerExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    @Nullable
    private volatile Object preHandler;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        // The instance itself marks "not looked up yet"; after the first lookup the field holds
        // the Method or null, so later calls skip reflection.
        this.preHandler = this;
    }

    @Override // CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
            Method method;
            int sdkInt = Build.VERSION.SDK_INT;
            // The uncaught-exception pre-handler is only consulted on API 26 and 27.
            if (26 <= sdkInt && sdkInt < 28) {
                Object target = this.preHandler;

                if(target != this){
                    method = (Method) target;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // The method is invoked with a null receiver, so a non-public or
                        // non-static match is treated as absent.
                        if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                            method = null;
                        }
                    } catch (Throwable unused) {
                        method = null;
                    }

                    // Null is cached too, so a failed lookup is not retried on later exceptions.
                    preHandler = method;
                }

                Object invoke = method != null ? method.invoke(null) : null;
                if(invoke instanceof Thread.UncaughtExceptionHandler){
                    uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
                } else {
                    uncaughtExceptionHandler = null;
                }

                if(uncaughtExceptionHandler != null){
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, from reflection or from the pre-handler itself, leaves handleException
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
