/*
 * Looks up the hardware service and its setFlashlightEnabled method by reflection, once, when the
 * class loads. Any failure leaves both fields null. invoke calls a reflected method and returns
 * null on any throwable, including when the method itself is null.
 */
package camera;

import java.lang.reflect.Method;

/**
 * The old hidden flash switch (android.os.IHardwareService). Where the platform has none,
 * hardwareService stays null and nothing is switched.
 */
public final class FlashlightManager {
    public static final Object hardwareService;
    public static final Method setFlashEnabledMethod;

    static {
        Object service = null;
        Method method = null;
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Object binder = serviceManager.getMethod("getService", String.class).invoke(null, "hardware");
            Class<?> stub = Class.forName("android.os.IHardwareService$Stub");
            service = stub.getMethod("asInterface", android.os.IBinder.class).invoke(null, binder);
            // The method is looked up on the service's runtime class, which asInterface returned.
            method = service.getClass().getMethod("setFlashlightEnabled", boolean.class);
        } catch (Throwable e) {
            service = null;
            method = null;
        }
        hardwareService = service;
        setFlashEnabledMethod = method;
    }

    private FlashlightManager() {}

    public static Object invoke(Object target, Method method, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
