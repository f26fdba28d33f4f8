/*
 * Tests the Upgrade activity under Robolectric against the billing stub, whose companion lists and
 * flag act as the store. Each test sets that store state or Global.purchased before opening the
 * activity, because the texts checked right after opening already depend on it. It then taps
 * buttons and checks the status text, the first DbVersion row's winStreak and Global.purchased.
 */
package com.dordelia.chemquiz

import android.content.Intent
import android.widget.Button
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class UpgradeTest : AppTest() {
    private fun openUpgrade(): Upgrade {
        launch()
        val intent = Intent(RuntimeEnvironment.getApplication(), Upgrade::class.java)
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Upgrade::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Reads the first stored DbVersion row; indexing throws if there is none.
     */
    private fun winStreak() = realm().where(DbVersion::class.java).findAll()[0].winStreak

    @Test
    fun buyingThePackUnlocksPro() {
        BillingClient.products.add(SkuDetails("chem_question_pack", "£1.99"))
        // The stub clears this flag at the next billing flow, so it approves one purchase only.
        BillingClient.approveNextPurchase = true
        val upgrade = openUpgrade()
        assertEquals("Available for purchase", text(upgrade, R.id.status))
        assertEquals("price:  £1.99", text(upgrade, R.id.price))

        tap(upgrade.findViewById(R.id.buttonBuyProduct))
        idle()

        assertEquals("purchase made", text(upgrade, R.id.status))
        assertEquals(1, winStreak())
        assertTrue(Global.purchased)
    }

    @Test
    fun restoringAnEarlierPurchase() {
        BillingClient.purchaseHistory.add(PurchaseHistoryRecord(arrayListOf("chem_question_pack")))
        val upgrade = openUpgrade()
        tap(upgrade.findViewById(R.id.Restore))
        idle()
        assertEquals("purchase restored", text(upgrade, R.id.status))
        assertEquals(1, winStreak())
        assertTrue(Global.purchased)
    }

    @Test
    fun unpaidStoreChangesNothing() {
        val upgrade = openUpgrade()
        assertEquals("", text(upgrade, R.id.price))
        tap(upgrade.findViewById(R.id.buttonBuyProduct))
        tap(upgrade.findViewById(R.id.Restore))
        idle()

        // Listed but cancelled in the flow: still unpaid.
        BillingClient.products.add(SkuDetails("chem_question_pack", "£1.99"))
        // A second activity is opened after the product is listed. approveNextPurchase is still
        // false, so the stub ends its flow USER_CANCELED with no purchases.
        val listed = openUpgrade()
        tap(listed.findViewById(R.id.buttonBuyProduct))
        idle()
        assertEquals("Available for purchase", text(listed, R.id.status))
        assertEquals(0, winStreak())
        assertFalse(Global.purchased)
    }

    @Test
    fun alreadyPurchasedDisablesBuying() {
        Global.purchased = true
        val upgrade = openUpgrade()
        assertEquals("Already purchased", text(upgrade, R.id.status))
        assertFalse(upgrade.findViewById<Button>(R.id.buttonBuyProduct).isEnabled)
    }
}
