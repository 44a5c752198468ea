// What ARouter's register plugin (arouter-register) writes into LogisticsCenter.loadRouterMap: the
// generated route roots, provider and interceptor groups of the modules, loaded into ARouter's
// Warehouse before ARouter starts. Without the plugin ARouter finds them by scanning the dex, which
// finds nothing on a plain JVM, so the app calls registerAll() before it starts ARouter.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

public final class RouteRegister {
    private static final String[] GENERATED = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moudleaccess",
    };

    private RouteRegister() {
    }

    public static synchronized void registerAll() {
        for (String className : GENERATED) {
            try {
                Object obj = Class.forName(className).getConstructor().newInstance();
                if (obj instanceof IRouteRoot) {
                    ((IRouteRoot) obj).loadInto(Warehouse.groupsIndex);
                } else if (obj instanceof IProviderGroup) {
                    ((IProviderGroup) obj).loadInto(Warehouse.providersIndex);
                } else if (obj instanceof IInterceptorGroup) {
                    ((IInterceptorGroup) obj).loadInto(Warehouse.interceptorsIndex);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter route class missing: " + className, e);
            }
        }
    }
}
