/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which needs the Play Store.
 * It connects at once and answers unpaid: no products, no purchase history, and a billing flow
 * that ends USER_CANCELED. Only a test's own call fills products or purchaseHistory, or approves
 * the next flow. Answers come synchronously.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    var isReady = false
        private set

    /**
     * This stub never calls onBillingServiceDisconnected, and setup never fails.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val found = products.filter { it.sku in params.skusList }.toMutableList()
        responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found)
    }

    /**
     * The real library returns here only whether the flow could launch, and sends a cancellation
     * to the purchases listener. This stub returns the flow's outcome directly. It also ignores
     * the params, so any product can be bought, listed or not.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val approved = approveNextPurchase
        approveNextPurchase = false
        val result = BillingResult(if (approved) BillingResponseCode.OK else BillingResponseCode.USER_CANCELED)
        val purchase = Purchase(UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED)
        listener?.onPurchasesUpdated(result, if (approved) mutableListOf(purchase) else null)
        return result
    }

    /**
     * skuType is ignored, so every recorded history entry is returned whatever type is asked for.
     */
    fun queryPurchaseHistoryAsync(skuType: String, historyListener: PurchaseHistoryResponseListener) {
        historyListener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), purchaseHistory.toMutableList())
    }

    /**
     * Acknowledgement always answers OK and records nothing.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, ackListener: AcknowledgePurchaseResponseListener) {
        ackListener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    companion object {
        /** The store's side: what is for sale, what this user bought before, and whether the next flow is paid. */
        val products = mutableListOf<SkuDetails>()
        val purchaseHistory = mutableListOf<PurchaseHistoryRecord>()
        var approveNextPurchase = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class SkuDetails(val sku: String, val price: String)

class Purchase(val purchaseToken: String, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class PurchaseHistoryRecord(val skus: ArrayList<String>)

class SkuDetailsParams private constructor(val skusList: List<String>) {
    class Builder internal constructor() {
        private var skus = listOf<String>()
        fun setSkusList(skusList: List<String>) = apply { skus = skusList }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setSkuDetails(skuDetails: SkuDetails) = this
        fun build() = BillingFlowParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor() {
    class Builder internal constructor() {
        fun setPurchaseToken(purchaseToken: String) = this
        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
