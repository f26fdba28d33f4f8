/*
 * An activity that sells one in-app product through the Play Billing Library and records a
 * purchase both in Global.purchased and in a Realm record. onCreate opens the Realm file, loads
 * the DbVersion records, sets the status from Global.purchased, then connects a BillingClient.
 * Once connected, loadAllSKUs fetches the product details, shows the price and wires the buy
 * button to start the purchase flow. Results of that flow arrive at onPurchasesUpdated, while the
 * Restore button reads purchase history through restore; UI changes from these callbacks are
 * posted to the main looper.
 */
package com.dordelia.chemquiz

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dordelia.chemquiz.databinding.ActivityUpgradeBinding
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class Upgrade : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var bindingUpgrade: ActivityUpgradeBinding
    private lateinit var billingClient: BillingClient
    /**
     * The only product id requested; the same literal is compared again in loadAllSKUs and
     * restore, so a new id must be changed in all three places.
     */
    private val skuList = listOf("chem_question_pack")
    lateinit var realm: Realm
    /**
     * Live results of every DbVersion record; restore and updatePurchased both write to the record
     * at index 0.
     */
    lateinit var dbVersion: RealmResults<DbVersion>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingUpgrade = ActivityUpgradeBinding.inflate(layoutInflater)
        val view = bindingUpgrade.root
        setContentView(view)

        supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        Realm.init(this)
        val config =
            RealmConfiguration.Builder().name("QuestionC.realm").schemaVersion(0)
                .allowWritesOnUiThread(true)
                .build()
        // Writes on the UI thread must be allowed because restore runs its transaction inside a
        // block posted to the main looper.
        realm = Realm.getInstance(config)

        //get instance to realm io database
        val realmProvider: RealmResults<DbVersion> = realm                      // get instance to Realm
            .where(DbVersion::class.java)                       // query DbVersion
            .findAll()                                          // get all records

        dbVersion = realmProvider                               // initialize dbVersion instance

        // set UI from the purchased state
        if (Global.purchased) {
            // Dimming and disabling the buy button keeps a second purchase from being started when
            // the flag is already set.
            bindingUpgrade.status.text = "Already purchased"
            bindingUpgrade.buttonBuyProduct.alpha = 0.6f
            bindingUpgrade.buttonBuyProduct.isEnabled = false
        } else {
            bindingUpgrade.status.text = "Available for purchase"
        }

        // This activity is the PurchasesUpdatedListener, so every purchase result is delivered to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // Products load only after setup reports OK; on any other code or a disconnect nothing is
        // retried, so the price stays blank and the buy button gets no listener.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    val tag = "billing"
                    Log.i(tag, "startConnection")
                    loadAllSKUs()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })


        // Only in-app purchases are queried; the history result is handled by restore.
        bindingUpgrade.Restore.setOnClickListener {
            billingClient.queryPurchaseHistoryAsync(
                BillingClient.SkuType.INAPP,
                restore
            )
        }

    }

    /**
     * Expression body: both branches yield Unit, and when the client is not ready the call only
     * prints a message.
     */
    private fun loadAllSKUs() = if (billingClient.isReady) {
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            // Process the result.
            if (skuDetailsList != null) {
                if ((billingResult.responseCode  == BillingClient.BillingResponseCode.OK) && skuDetailsList.isNotEmpty()) {
                    for (skuDetails in skuDetailsList) {
                        val sku = skuDetails.sku
                        // For the matching product, the price is posted to the UI thread and the
                        // buy button is bound to these details; the launch result only says
                        // whether the flow opened, while the outcome arrives at
                        // onPurchasesUpdated.
                        if (sku == "chem_question_pack") {
                            findUiHandler().post {
                                val price = skuDetails.price
                                bindingUpgrade.price.text = "price:  $price"
                            }
                            bindingUpgrade.buttonBuyProduct.setOnClickListener {
                                val billingFlowParams =
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(skuDetails)
                                        .build()
                                val responseCode =
                                    billingClient.launchBillingFlow(
                                        this,
                                        billingFlowParams
                                    ).responseCode
                            }
                        }
                    }
                }
            }
            // Logged on every callback, including failures and a null list.
            val localResultCode = billingResult.responseCode
            Log.i("billingflow code", localResultCode.toString())
        }
    } else {
        println("Billing Client not ready")
    }

    private val restore = PurchaseHistoryResponseListener { billingResult, purchaseRecordList ->
        Log.i("PHResponseListener", "started")
        Log.i("purchaseHist", purchaseRecordList.toString())

        // check to make sure purchase exists
        val temp = purchaseRecordList?.firstOrNull()?.skus
        // temp is the product list of the first history record, so a record holding only this
        // product prints as "[chem_question_pack]" and matches; an empty or null history prints
        // "null" and nothing happens.
        if (temp.toString() == "[chem_question_pack]") {
            findUiHandler().post {
                realm.executeTransaction {
                    // Setting winStreak to 1 on the first record is done together with setting
                    // Global.purchased in both purchase paths.
                    val getter =
                        dbVersion.get(0) ?: return@executeTransaction
                    getter.winStreak = 1
                }
                Global.purchased = true                           // set purchase variable
                bindingUpgrade.status.text = "purchase restored"
                Log.i("PHResponseListener", "completed")
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val tag = "new"
        Log.i(tag, billingResult.debugMessage.toString())

        when {
            // Only an OK result with a list is processed; items in any state other than PURCHASED,
            // such as pending, are skipped, so they are neither acknowledged nor recorded by this
            // call.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        continue
                    }
                    val token = purchase.purchaseToken
                    acknowledgePurchase(token)
                    // Runs once per purchased item, so two items write the same values twice.
                    updatePurchased()
                }
            }
            // Cancellation and other errors are only logged; the status text is left as it was.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                val tag = "sku"
                Log.i(tag, "User Cancelled")
            }
            else -> {
                val tag = "sku"
                Log.i(tag, billingResult.debugMessage.toString())
            }
        }
    }

    private fun acknowledgePurchase(token: String) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(token)
                .build()
        // The callback does not check the response code, so the status reads "purchase made"
        // whatever the acknowledgement result.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            val debugMessge = billingResult.debugMessage
            val tag = "sku"
            Log.i(tag, "purchase made")
            findUiHandler().post {
                bindingUpgrade.status.text = "purchase made"
            }
        }
    }

    /**
     * Called straight from onPurchasesUpdated without posting to the main looper, and it leaves
     * the status text to acknowledgePurchase.
     */
    private fun updatePurchased() {
        realm.executeTransaction {
            val getter =                                        // get first record from realm.io
                dbVersion.get(0) ?: return@executeTransaction
            getter.winStreak = 1                                // set winStreak to 1
        }

        Global.purchased = true
        val tag = "sku"
        Log.i(tag, "purchase saved")
    }

    /**
     * Each call makes a new Handler tied to the main looper, so posted blocks run on the UI
     * thread.
     */
    private fun findUiHandler() =
        Handler(Looper.getMainLooper())

    /**
     * The up arrow enabled in onCreate closes this screen and returns to the previous one.
     */
    override fun onSupportNavigateUp(): Boolean{
        finish()
        return true
    }
}
