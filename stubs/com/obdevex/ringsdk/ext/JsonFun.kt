// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.ext

import com.google.gson.Gson

fun toJsonString(any: Any?): String = Gson().toJson(any)
