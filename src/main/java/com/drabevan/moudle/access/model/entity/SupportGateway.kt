package com.drabevan.moudle.access.model.entity

/**
 * 接入网关
 * @property gateways List<SupportGatewayInfo>?
 * @constructor
 */
data class SupportGateway (val gateways: List<SupportGatewayInfo>? = null)
