/*
 * Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a purchase service that
 * cannot be reached here. Configuring it does nothing; the customer it knows has no entitlement.
 */
package com.revenuecat.purchases

import android.content.Context

class Purchases private constructor() {
    companion object {
        var logLevel = LogLevel.DEBUG

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration) = Purchases()
    }
}

enum class LogLevel { DEBUG }

class PurchasesConfiguration private constructor() {
    class Builder(context: Context, apiKey: String) {
        fun build() = PurchasesConfiguration()
    }
}

/** What a paywall result tells of the customer: their entitlements by identifier. */
class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val isActive: Boolean)
