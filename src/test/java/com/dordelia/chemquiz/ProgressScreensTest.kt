/*
 * Plays short quiz sessions, or writes counts straight into the Realm question bank, then opens
 * Statistics, Progress and Settings to check the numbers, colours and saved preferences they show.
 * Settings changes reach the other screens through Global and the myChemDefaults preferences. A
 * reset rewrites the bank that later screens read, and it finishes after a delay, so tests advance
 * the main looper before checking.
 */
package com.dordelia.chemquiz

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import androidx.core.content.ContextCompat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Statistics, Progress and Settings, which read and change the user's progress. */
class ProgressScreensTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads a row's colour band; the row must have a ColorDrawable background, so a row without
     * answers is checked for a null background instead.
     */
    private fun colour(activity: Statistics, row: Int) = (activity.findViewById<View>(id("pc$row")).background as ColorDrawable).color

    /**
     * Subtopic 1 has two questions. With rightFirst false, the first is missed before it is
     * answered right, so two count as answered and one as correct; with true, both are mastered.
     */
    private fun answerSubtopicOne(rightFirst: Boolean) {
        val main = openQuiz(1, 1)
        answer(main, rightFirst)
        if (!rightFirst) answer(main, true)
        next(main)
        answer(main, true)
    }

    /**
     * Advances the main looper clock by one second so the delayed work that finishes a reset has
     * run.
     */
    private fun waitForReset() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun statisticsShowAnsweredQuestionsAndReset() {
        answerSubtopicOne(rightFirst = false)
        val stats = open(launch().get(), R.id.btnStats, Statistics::class.java)
        assertEquals("2", text(stats, R.id.totalQ1))
        assertEquals("50", text(stats, R.id.pc1))
        assertEquals("2", text(stats, R.id.totalQ))
        assertEquals("50", text(stats, R.id.totalpc))
        assertEquals("-", text(stats, R.id.pc2))

        // The label reads resetting... right after the tap, and stats reset only once the looper
        // has run.
        tap(stats.findViewById(R.id.btnResetQ))
        assertEquals("resetting...", text(stats, R.id.tvResetDB))
        waitForReset()
        assertEquals("stats reset", text(stats, R.id.tvResetDB))
        assertEquals(listOf("0", "-", "0", "-"), listOf(text(stats, R.id.totalQ1), text(stats, R.id.pc1), text(stats, R.id.totalQ), text(stats, R.id.totalpc)))
        assertEquals(0L, realm().where(Question::class.java).findAll().sum("TimesAnswered"))
        assertEquals("0", text(open(launch().get(), R.id.btnStats, Statistics::class.java), R.id.totalQ1))
    }

    @Test
    fun statisticsColourBands() {
        launch()
        // Rows 1, 2 and 3 get 17/20 = 85%, 849/1000 = 84.9% and 6/10 = 60%. The screen drops the
        // fraction, so 84.9 shows as 84 and falls in the orange band, while 85 is green.
        realm().executeTransaction {
            question(1).apply { timesAnswered = 20; timesAnsweredCorrectly = 17 }
            question(7).apply { timesAnswered = 1000; timesAnsweredCorrectly = 849 }
            question(13).apply { timesAnswered = 10; timesAnsweredCorrectly = 6 }
        }
        val stats = open(launch().get(), R.id.btnStats, Statistics::class.java)
        assertEquals(listOf("85", "84", "60"), listOf(text(stats, R.id.pc1), text(stats, R.id.pc2), text(stats, R.id.pc3)))
        assertEquals(ContextCompat.getColor(app, R.color.midGreen), colour(stats, 1))
        assertEquals(ContextCompat.getColor(app, R.color.midOrange), colour(stats, 2))
        assertEquals(ContextCompat.getColor(app, R.color.electromagnetism), colour(stats, 3))
        assertEquals(null, stats.findViewById<View>(R.id.pc4).background)
        // Totals add up the rows: 1030 answered and 17 + 849 + 6 = 872 correct, and 872/1030 =
        // 84.66% shows as 84.
        assertEquals("1030", text(stats, R.id.totalQ))
        assertEquals("84", text(stats, R.id.totalpc))
    }

    @Test
    fun progressCountsCompletedQuestionsPerTopicInTheCourse() {
        answerSubtopicOne(rightFirst = true)
        val progress = open(launch().get(), R.id.btnProgress, Progress::class.java)
        // Topic 1 holds six questions in course 4; two mastered give 2/6 and a bar of 200/6 = 33.
        assertEquals("2/6", text(progress, R.id.progress1))
        assertEquals(33, progress.findViewById<ProgressBar>(R.id.progBar1).progress)
        assertEquals("0/7", text(progress, R.id.progress3))

        // With only course 1 in the array, topic 3 counts just the questions in that course, 3
        // instead of 7; the change shows on a Progress built after it.
        Global.courseArray = arrayOf(1)
        val combined = Robolectric.buildActivity(Progress::class.java).setup().get()
        assertEquals("0/3", text(combined, R.id.progress3))
    }

    @Test
    fun settingsSwitchesSetAndSaveTheCourse() {
        val settings = open(launch().get(), R.id.btnSettings, Settings::class.java)
        val triple = settings.findViewById<Switch>(R.id.switchTriple)
        val higher = settings.findViewById<Switch>(R.id.switchHigher)
        assertEquals(listOf(true, true), listOf(triple.isChecked, higher.isChecked))
        val prefs = app.getSharedPreferences("myChemDefaults", Context.MODE_PRIVATE)
        // Both switches start on (course 4) and each tap flips one. Triple off gives 2, both off
        // gives 1, triple alone gives 3, both on gives 4, then triple off gives 2 again; every
        // step writes Global and the saved course.
        for ((sw, course, array) in listOf(Triple(triple, 2, arrayOf(1, 2)), Triple(higher, 1, arrayOf(1)),
                Triple(triple, 3, arrayOf(1, 3)), Triple(higher, 4, arrayOf(1, 2, 3, 4)), Triple(triple, 2, arrayOf(1, 2)))) {
            tap(sw)
            assertEquals(course, Global.course)
            assertArrayEquals(array, Global.courseArray)
            assertEquals(course, prefs.getInt("course", 0))
        }
        // A new launch overwrites Global.course with the saved 2, and a new Settings shows triple
        // off from it.
        Global.course = 4
        launch()
        assertEquals(2, Global.course)
        val reopened = Robolectric.buildActivity(Settings::class.java).setup().get()
        assertEquals(false, reopened.findViewById<Switch>(R.id.switchTriple).isChecked)
    }

    @Test
    fun settingsPictureShowsOnTheStartScreen() {
        val start = launch()
        val settings = open(start.get(), R.id.btnSettings, Settings::class.java)
        tap(settings.findViewById(R.id.BGImage3))
        assertEquals("main3", app.getSharedPreferences("myChemDefaults", Context.MODE_PRIVATE).getString("BGimage", null))
        assertEquals(ContextCompat.getColor(app, R.color.appColour), (settings.findViewById<View>(R.id.BGImage3).background as ColorDrawable).color)
        assertEquals(0, (settings.findViewById<View>(R.id.BGImage1).background as ColorDrawable).color)
        // Pausing and resuming the start screen makes it show the newly saved picture.
        start.pause().resume()
        assertEquals(R.drawable.main3, shadowOf(start.get().findViewById<ImageView>(R.id.launchImage).drawable).createdFromResId)
    }

    @Test
    fun settingsResetIsSeenByTheOtherScreens() {
        answerSubtopicOne(rightFirst = true)
        val settings = open(launch().get(), R.id.btnSettings, Settings::class.java)
        tap(settings.findViewById(R.id.btnResetDB))
        assertEquals("resetting...", text(settings, R.id.tvResetDB))
        waitForReset()
        assertEquals("database reset", text(settings, R.id.tvResetDB))
        // A database reset puts every question's weight back to 9, and the reopened Progress and
        // Statistics read the cleared counts.
        assertEquals(0, realm().where(Question::class.java).notEqualTo("Weight", 9).count())
        assertEquals("0/6", text(open(launch().get(), R.id.btnProgress, Progress::class.java), R.id.progress1))
        assertEquals("0", text(open(launch().get(), R.id.btnStats, Statistics::class.java), R.id.totalQ1))
    }

    @Test
    fun storeButtonsOpenMarketOrWebLinks() {
        val settings = open(launch().get(), R.id.btnSettings, Settings::class.java)
        // With checkActivities on, starting an intent that nothing resolves throws. The first
        // button can only resolve its web link and the second only its market link, so each must
        // start the one that resolves.
        shadowOf(app).checkActivities(true)
        val pm = shadowOf(app.packageManager)
        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dordelia.physquiz"))
        pm.addResolveInfoForIntent(browser, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tap(settings.findViewById(R.id.btnPhysQuiz))
        assertEquals(browser.data, shadowOf(settings).nextStartedActivity.data)

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dordelia.bioquiz"))
        pm.addResolveInfoForIntent(market, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        tap(settings.findViewById(R.id.btnBioQuiz))
        assertEquals(market.data, shadowOf(settings).nextStartedActivity.data)
    }
}
