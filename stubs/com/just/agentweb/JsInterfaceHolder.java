// Stand-in for AgentWeb's JsInterfaceHolder (io.github.justson:agentweb-core, not served for this API):
// adds a Java object to the page's JavaScript under a name.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object o);
}
