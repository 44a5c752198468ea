// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.emotion

/** One pulse-to-pulse interval: time (ms) and interval (ms), both as text. */
data class PpiItemBean(val time: String, val ppi: String)

/** One result of the mood analysis service. */
data class PpiAlgoResult(
    val stress_level: Int,
    val stress_label: String,
    val valence_level: Int,
    val emotion_label: String
)

/**
 * Sends the intervals to the vendor's mood analysis service. That service is not reachable from
 * here, so there is never a result.
 */
fun ppiResultAction(ppiList: List<PpiItemBean>): List<PpiAlgoResult>? = null

object MoodAlgorithm {
    /** Raw valence -100..100 to the 1..5 scale. */
    fun UpmoodValenceMap(raw: Int): Int = ((raw.coerceIn(-100, 100) + 100) * 4 / 200) + 1

    /** Raw stress 0..100 to the 1..5 scale. */
    fun UpmoodStressMap(raw: Int): Int = (raw.coerceIn(0, 100) * 4 / 100) + 1

    fun emotionLabel2EmotionLevel(label: String?): Int = when (label?.lowercase()) {
        "happy", "excited", "pleased" -> 5
        "relaxed", "calm", "content" -> 4
        "neutral" -> 3
        "tired", "bored", "sad" -> 2
        "angry", "nervous", "stressed", "afraid" -> 1
        else -> 3
    }

    /** High stress and low valence mean more fatigue: 0..100. */
    fun calcuFatigue(stressRaw: Int, valence: Int): Int =
        (stressRaw.coerceIn(0, 100) * 6 / 10 + (5 - valence.coerceIn(1, 5)) * 10).coerceIn(0, 100)

    fun fatigue2FatigueLevel(fatigue: Int): Int = when {
        fatigue < 30 -> 1
        fatigue < 60 -> 2
        else -> 3
    }
}
