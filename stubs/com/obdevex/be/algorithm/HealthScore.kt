// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.be.algorithm

data class HealthScore(
    var time: Long = 0,
    var sleepScore: Int? = null,
    var activityScore: Int? = null,
    var healthScore: Int? = null
)
