/*
 * Stand-in for RevenueCat's paywall launcher (see com/revenuecat/purchases/Purchases.kt). The
 * customer has no entitlement, so launchIfNeeded always shows the paywall, and the paywall ends
 * as Cancelled: the user pays nothing. Only a test's own call sets another outcome, for the next
 * paywall alone.
 */
package com.revenuecat.purchases.ui.revenuecatui.activity

import androidx.activity.ComponentActivity
import com.revenuecat.purchases.CustomerInfo

class PaywallActivityLauncher(activity: ComponentActivity, private val resultHandler: PaywallResultHandler) {

    fun launchIfNeeded(requiredEntitlementIdentifier: String) {
        val result = nextResult
        nextResult = PaywallResult.Cancelled
        resultHandler.onActivityResult(result)
    }

    companion object {
        /** How the next paywall ends. */
        var nextResult: PaywallResult = PaywallResult.Cancelled
    }
}

fun interface PaywallResultHandler {
    fun onActivityResult(result: PaywallResult)
}

sealed class PaywallResult {
    object Cancelled : PaywallResult()
    class Purchased(val customerInfo: CustomerInfo) : PaywallResult()
    class Restored(val customerInfo: CustomerInfo) : PaywallResult()
}
