package com.dordelia.chemquiz

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the tests: every test starts on a fresh install with the app's shared state as a new
 * process has it, and reaches the screens the way a user does, from the start screen.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun newProcess() {
        Global.purchased = false
        Global.soundOn = true
        Global.course = 4
        Global.courseArray = arrayOf(1, 2, 3, 4)
        PaywallActivityLauncher.nextResult = PaywallResult.Cancelled
        BillingClient.products.clear()
        BillingClient.purchaseHistory.clear()
        BillingClient.approveNextPurchase = false
    }

    fun launch(): ActivityController<StartActivity> = Robolectric.buildActivity(StartActivity::class.java).setup()

    /** Taps the view and opens the activity that the tap started, checking its class. */
    fun <T : Activity> open(from: Activity, viewId: Int, cls: Class<T>): T {
        tap(from.findViewById(viewId))
        return follow(from, cls)
    }

    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Start screen, topic chooser, topic header, subtopic: the quiz as a user opens it. */
    fun openQuiz(topic: Int, subTopic: Int): MainActivity {
        val choose = open(launch().get(), R.id.btnLaunch, ChooseTopic::class.java)
        tap(choose.findViewById(id("TopicBtn1%02d".format(topic))))
        return open(choose, id("TopicBtn$subTopic"), MainActivity::class.java)
    }

    /** A user's tap: refused on a view that is hidden or disabled. */
    fun tap(view: View) = shadowOf(view).checkedPerformClick()

    fun id(name: String): Int {
        val app = RuntimeEnvironment.getApplication()
        return app.resources.getIdentifier(name, "id", app.packageName)
    }

    fun realm(): Realm = Realm.getInstance(RealmConfiguration.Builder().name("QuestionC.realm").build())

    fun question(no: Int): Question = realm().where(Question::class.java).equalTo("QuestionNo", no).findAll()[0]

    fun current(main: MainActivity): Question = main.questionsAvailable[main.Q]

    /** Answers the question on screen as a user would, rightly or wrongly. */
    fun answer(main: MainActivity, right: Boolean) {
        when (main.questionType) {
            1 -> tap(main.buttons[if (right) main.QAnswer - 1 else main.QAnswer % 2])
            2, 3 -> {
                main.findViewById<EditText>(R.id.teAnswer).setText(if (right) current(main).answer1 else "no idea")
                tap(main.findViewById(R.id.btnSubmit))
            }
            4 -> {
                val picks = if (right) main.correctAnswers.toList() else (1..4).filter { it !in main.correctAnswers }
                for (b in picks) tap(main.buttons[b - 1])
                tap(main.findViewById(R.id.btnSubmit))
            }
        }
    }

    fun next(main: MainActivity) = tap(main.findViewById(R.id.btnNext))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun dialogMessage(): String = latestDialog()!!.findViewById<TextView>(android.R.id.message).text.toString()

    fun text(activity: Activity, viewId: Int) = activity.findViewById<TextView>(viewId).text.toString()
}
