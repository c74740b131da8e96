/*
 * Creates dynamic interface proxies. The handler forwards each call to a WebMessageDelegate by
 * looking up a method with the same name and parameter types on that class loader.
 */
package app.proxy;

import webmessage.WebMessageDelegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    /**
     * Bridges calls whose interface type may come from a different class loader than the
     * delegate's.
     */
    public static final class DelegatingInvocationHandler implements InvocationHandler {
        public final WebMessageDelegate delegate;

        public DelegatingInvocationHandler(WebMessageDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object invoke(Object obj, Method method, Object[] args) throws Throwable {
            WebMessageDelegate target = this.delegate;
            // The lookup uses the delegate's own class loader, so the class found there can differ
            // from the proxy's interface.
            ClassLoader classLoader = WebMessageDelegate.class.getClassLoader();
            try {
                // Resolve the same method on the delegate's class loader and forward the call.
                return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the delegate's own exception so callers see it rather than the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static <T> T newProxy(Class<T> cls, InvocationHandler invocationHandler) {
        // Returns null instead of a proxy when no handler is given.
        if (invocationHandler == null) {
            return null;
        }
        // Defined with ProxyFactory's class loader, so cls must be visible from that loader.
        return cls.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }
}
