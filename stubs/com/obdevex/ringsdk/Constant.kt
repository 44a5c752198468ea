// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.EmotionCallback
import com.obdevex.ringsdk.callback.EmotionRawDataCallback
import java.util.concurrent.CopyOnWriteArrayList

object Constant {
    val emotionCallback = CopyOnWriteArrayList<EmotionCallback>()
    val emotionRawDataCallback = CopyOnWriteArrayList<EmotionRawDataCallback>()
}
