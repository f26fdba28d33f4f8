/*
 * Starts the app from different saved states and checks what the start screen sets up. That covers
 * the Realm question bank being copied or upgraded, the course and picture read from preferences,
 * and the purchase kept in Global.purchased and in the bank's winStreak. The paywall tests queue a
 * result on PaywallActivityLauncher before tapping Upgrade, then pause and resume the screen to
 * see the updated title.
 */
package com.dordelia.chemquiz

import android.content.Context
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import io.realm.RealmConfiguration
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class StartActivityTest : AppTest() {
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("myChemDefaults", Context.MODE_PRIVATE)

    /**
     * A customer whose only entitlement, Pro, is either active or not.
     */
    private fun customer(active: Boolean) = CustomerInfo(EntitlementInfos(mapOf("Pro" to EntitlementInfo(active))))

    @Test
    fun firstInstallCopiesTheBankAndStampsItsVersion() {
        launch()

        // The bank file sits at the default Realm path under the name QuestionC.realm.
        assertTrue(File(RealmConfiguration.Builder().name("QuestionC.realm").build().path).exists())
        assertEquals(2.1, realm().where(DbVersion::class.java).findAll()[0].version, 0.0)
        assertEquals(61, Global.noOfQuestions)
        assertEquals(4, prefs().getInt("course", 0))
        assertFalse(Global.purchased)
    }

    /** Installs the bundled bank as release 2.0 had it, with progress, statistics and a purchase. */
    private fun installOlderBank() {
        val app = RuntimeEnvironment.getApplication()
        // The bundled bank asset is read here as JSON text, then edited before being written where
        // the app keeps its bank.
        val bank = JSONObject(app.assets.open("QuestionC.realm").bufferedReader().readText())
        // WinStreak 1 is where the bank keeps a purchase, as the paywall tests show.
        bank.getJSONArray("DbVersion").getJSONObject(0).put("Version", 2.0).put("WinStreak", 1)
        val old = bank.getJSONArray("Question")
        // Question 1 is mastered and given old wording, so the upgrade must take the new text but
        // keep the progress.
        old.getJSONObject(0).put("Weight", 1).put("AlreadyAnswered", 1).put("Question", "Old wording")
            .put("TimesAnswered", 1).put("TimesAnsweredCorrectly", 1)
        // Mastered, and reopened for a new round.
        old.getJSONObject(1).put("Weight", 1).put("AlreadyAnswered", 0).put("TimesAnswered", 1)
        // Answered wrongly, then the round was reopened.
        old.getJSONObject(2).put("TimesAnswered", 1)
        // Dropping the last question leaves 60, so an upgrade that ends with 61 must add the
        // missing one.
        old.remove(old.length() - 1)
        File(app.filesDir, "QuestionC.realm").writeText(bank.toString())
    }

    @Test
    fun olderBankIsUpgradedKeepingProgressAndPurchase() {
        installOlderBank()

        launch()

        assertEquals(2.1, realm().where(DbVersion::class.java).findAll()[0].version, 0.0)
        assertTrue(Global.purchased)
        assertEquals(61, Global.noOfQuestions)
        val first = question(1)
        assertEquals("Which of these is a compound?", first.question)
        assertEquals(listOf(1, 1, 1, 1), listOf(first.weight, first.alreadyAnswered, first.timesAnswered, first.timesAnsweredCorrectly))
        val second = question(2)
        assertEquals(listOf(1, 0, 1, 0), listOf(second.weight, second.alreadyAnswered, second.timesAnswered, second.timesAnsweredCorrectly))
        // Question 3 keeps its answer count while its weight stays 9.
        assertEquals(listOf(9, 1), listOf(question(3).weight, question(3).timesAnswered))
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "default.realm").exists())
    }

    @Test
    fun anUpgradeCutShortRunsAgainOverItsLeftoverCopy() {
        installOlderBank()
        val app = RuntimeEnvironment.getApplication()
        // A leftover default.realm holding the bundled bank must not block the upgrade: progress
        // still comes from the older QuestionC.realm, and the leftover is removed.
        File(app.filesDir, "default.realm").writeText(app.assets.open("QuestionC.realm").bufferedReader().readText())

        launch()

        assertEquals(2.1, realm().where(DbVersion::class.java).findAll()[0].version, 0.0)
        assertEquals(1, question(1).weight)
        assertFalse(File(app.filesDir, "default.realm").exists())
    }

    @Test
    fun savedCourseAndPictureAreReadBack() {
        prefs().edit().putInt("course", 3).putString("BGimage", "main3").commit()

        val start = launch().get()

        assertEquals(3, Global.course)
        // Course 3 gives the array 1, 3, the same as Settings sets for triple without higher.
        assertArrayEquals(arrayOf(1, 3), Global.courseArray)
        val picture = start.findViewById<ImageView>(R.id.launchImage).drawable
        assertEquals(R.drawable.main3, shadowOf(picture).createdFromResId)
    }

    @Test
    fun soundTapsToggleAndEightClearPurchased() {
        val start = launch().get()
        val sound = start.findViewById<ImageButton>(R.id.sound)

        tap(sound)
        assertFalse(Global.soundOn)
        assertEquals(R.drawable.soundoff2, shadowOf(sound.drawable).createdFromResId)
        tap(sound)
        assertTrue(Global.soundOn)
        assertEquals(R.drawable.soundon, shadowOf(sound.drawable).createdFromResId)

        // Taps are counted from the screen's start, so with the two toggles above, the eighth tap
        // clears purchased while the seventh does not.
        Global.purchased = true
        repeat(5) { tap(sound) }
        assertTrue(Global.purchased)
        tap(sound)
        assertFalse(Global.purchased)
    }

    @Test
    fun paywallPurchaseUnlocksPro() {
        val controller = launch()
        val start = controller.get()
        // The result must be queued before Upgrade is tapped. The purchase then sets winStreak 1
        // in the bank, and after pause and resume the title reads ChemQuiz Pro, with only Pro in
        // italics and Upgrade hidden.
        PaywallActivityLauncher.nextResult = PaywallResult.Purchased(customer(true))

        tap(start.findViewById<Button>(R.id.btnUpgrade))
        controller.pause().resume()

        assertTrue(Global.purchased)
        assertEquals(1, realm().where(DbVersion::class.java).findAll()[0].winStreak)
        val title = start.findViewById<android.widget.TextView>(R.id.textViewTitle).text
        assertEquals("ChemQuiz Pro", title.toString())
        val italic = (title as Spanned).getSpans(0, title.length, StyleSpan::class.java).single()
        assertEquals("Pro", title.substring(title.getSpanStart(italic), title.getSpanEnd(italic)))
        assertEquals(View.GONE, start.findViewById<Button>(R.id.btnUpgrade).visibility)

        // A later start reads the purchase back from the bank.
        Global.purchased = false
        launch()
        assertTrue(Global.purchased)
    }

    @Test
    fun paywallRestoreNeedsAnActiveProEntitlement() {
        val start = launch().get()
        val upgrade = start.findViewById<Button>(R.id.btnUpgrade)

        tap(upgrade)
        // A restore with an inactive Pro entitlement changes nothing and shows no dialog; only an
        // active one sets the purchase and winStreak and shows a confirmation.
        PaywallActivityLauncher.nextResult = PaywallResult.Restored(customer(false))
        tap(upgrade)
        assertFalse(Global.purchased)
        assertEquals(0, realm().where(DbVersion::class.java).findAll()[0].winStreak)
        assertNull(latestDialog())

        PaywallActivityLauncher.nextResult = PaywallResult.Restored(customer(true))
        tap(upgrade)
        assertTrue(Global.purchased)
        assertEquals(1, realm().where(DbVersion::class.java).findAll()[0].winStreak)
        assertEquals("Purchase restored. you're all set!", dialogMessage())
    }

    @Test
    fun everyStartButtonOpensItsScreen() {
        val start = launch().get()
        open(start, R.id.btnLaunch, ChooseTopic::class.java)
        open(start, R.id.btnNotes, ChooseNotes::class.java)
        // The periodic table button opens the notes screen, not a screen of its own.
        open(start, R.id.btnPeriodicT, NotesActivity::class.java)
        open(start, R.id.btnVideos, Videos::class.java)
        open(start, R.id.btnStats, Statistics::class.java)
        open(start, R.id.btnPastPapers, PastPapers::class.java)
        open(start, R.id.btnProgress, Progress::class.java)
        open(start, R.id.btnSettings, Settings::class.java)
        open(start, R.id.info, About::class.java)
    }
}
