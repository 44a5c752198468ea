/*
 * Picks one Rx2Dnssd implementation for the process, based on isAtLeastSKt().
 */
package com.drabevan.module.smart_connect.model.ap

import com.github.druk.rx2dnssd.Rx2Dnssd
import com.github.druk.rx2dnssd.Rx2DnssdBindable
import com.github.druk.rx2dnssd.Rx2DnssdEmbedded
import com.drabevan.arms.lifecycle.delegate.app
import com.drabevan.module.permission.utils.isAtLeastSKt

object Dnssd {
    private val rx2DnssdEmbedded: Rx2DnssdEmbedded by lazy { Rx2DnssdEmbedded(app) }
    private val rx2DnssdBindable: Rx2DnssdBindable by lazy { Rx2DnssdBindable(app) }
    /**
     * Evaluated eagerly when Dnssd is first touched, so only the chosen lazy instance is ever
     * built, using app as context.
     */
    val rxDnssd: Rx2Dnssd = if (isAtLeastSKt()) {
        rx2DnssdEmbedded
    } else {
        rx2DnssdBindable
    }
}
