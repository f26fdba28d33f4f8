/*
 * Shows quiz answer statistics for each topic and overall, read from a Realm file, and lets the
 * user set them back to zero. onCreate opens the Realm and sums TimesAnswered and
 * TimesAnsweredCorrectly for each topic into ten pairs of text views. It then fills the overall
 * row and keeps a query of answered questions. The reset button posts runnableCode to the main
 * looper one second later. That code uses the realm, the query and the view lists set up in
 * onCreate, so it must not run before onCreate finishes.
 */
package com.dordelia.chemquiz

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dordelia.chemquiz.databinding.ActivityStatisticsBinding

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.kotlin.where

class Statistics : AppCompatActivity() {

    lateinit var realm: Realm
    private lateinit var bindingStats: ActivityStatisticsBinding
    /**
     * Views for topics 1 to 10, in topic order: index i-1 holds topic i, matching
     * Global.topics[i-1].
     */
    private val totalQTVs = ArrayList<TextView>()
    private val pcCorrectTVs = ArrayList<TextView>()
    lateinit var questions: RealmResults<Question>
    lateinit var totalQ: TextView
    lateinit var totalpc: TextView
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        bindingStats = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(bindingStats.root)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        // Running totals across all ten topics, used for the overall row after the loop.
        var totalQsAnswered = 0
        var totalCorrectAnswered = 0
        val context = this

        // Realm must be initialised before getInstance is called below.
        Realm.init(context)

        // Writes on the UI thread must be allowed because runnableCode runs its transactions on
        // the main looper.
        val config = RealmConfiguration.Builder()
            .name("QuestionC.realm")
            .schemaVersion(0)
            .allowWritesOnUiThread(true)
            .build()



        realm = Realm.getInstance(config)
        for (i in 1..10){
            val totalQTV= "totalQ"+i
            // Views are found by built names such as totalQ3 and pc3, so the layout must define
            // totalQ1 to totalQ10 and pc1 to pc10.
            val totalQTVId = resources.getIdentifier(totalQTV, "id", packageName)
            val pctotalQCorrect = "pc"+i
            val pctotalQCorrectId = resources.getIdentifier(pctotalQCorrect, "id", packageName)
            totalQTVs.add(findViewById(totalQTVId))
            pcCorrectTVs.add(findViewById(pctotalQCorrectId))
            // sum returns a Number, which is turned into an Int for the running totals and the
            // zero check.
            val tempTotalQ=realm.where<Question>().equalTo("Topic",Global.topics[i-1]).findAll().sum("TimesAnswered")
            val tempTotalQCorrect=realm.where<Question>().equalTo("Topic",Global.topics[i-1]).findAll().sum("TimesAnsweredCorrectly")
            totalQsAnswered+=tempTotalQ.toInt()
            totalCorrectAnswered+=tempTotalQCorrect.toInt()
            totalQTVs[i-1].text = tempTotalQ.toString()
            // A topic with no answers skips the division and keeps the layout's own text and
            // colour.
            if(tempTotalQ.toInt()!=0){
                // The percentage is truncated. 17 correct of 20 gives 85 and green, 14 of 20 gives
                // 70 and orange, and 13 of 20 gives 65 and the third colour.
                val percentCorrect=(tempTotalQCorrect.toDouble()*100/tempTotalQ.toDouble()).toInt()
                pcCorrectTVs[i-1].text = percentCorrect.toString()
                when (percentCorrect){
                    in 85..100 -> pcCorrectTVs[i-1].setBackgroundColor(ContextCompat.getColor(context,R.color.midGreen))
                    in 70..84 -> pcCorrectTVs[i-1].setBackgroundColor(ContextCompat.getColor(context,R.color.midOrange))
                    else -> pcCorrectTVs[i-1].setBackgroundColor(ContextCompat.getColor(context,R.color.electromagnetism))
                }
            }
        }
        val totalQId = resources.getIdentifier("totalQ", "id", packageName)
        totalQ = findViewById(totalQId)
        totalQ.text = totalQsAnswered.toString()
        val totalQCId = resources.getIdentifier("totalpc", "id", packageName)
        totalpc = findViewById(totalQCId)
        if(totalQsAnswered!=0) {
            // The same truncating percentage over all topics: 45 correct of 60 gives 75.
            totalpc.text = (totalCorrectAnswered.toDouble() * 100 / totalQsAnswered).toInt().toString()
        }

        bindingStats.btnResetQ.setOnClickListener {

            // The message shows at once, and the reset itself runs one second later.
            bindingStats.tvResetDB.text = "resetting..."
            bindingStats.tvResetDB.visibility = View.VISIBLE
            findUiHandler().postDelayed(runnableCode, 1000)
        }
        // Only questions whose TimesAnswered is not zero need resetting, so the reset walks just
        // these.
        questions = realm.where<Question>().notEqualTo("TimesAnswered", 0L).findAll()



    }
    val runnableCode = Runnable {
        for (question in questions){
            // Each question is zeroed in its own transaction.
            realm.executeTransaction {
                question?.timesAnswered = 0
                question?.timesAnsweredCorrectly = 0

            }
        }
        // The views are reset to the keyConcepts colour and placeholder text without querying the
        // database again.
        for(i in 1..10){
            pcCorrectTVs[i-1].setBackgroundColor(ContextCompat.getColor(applicationContext,
                R.color.keyConcepts
            ))
            pcCorrectTVs[i-1].text="-"
            totalQTVs[i-1].text = "0"
        }
        totalQ.text="0"
        totalpc.text="-"
        bindingStats.tvResetDB.text = "stats reset"
    }
    /**
     * A new Handler bound to the main looper is made on each call, so posted work runs on the UI
     * thread.
     */
    private fun findUiHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
    // Realm counts the instances opened on a thread, and StartActivity's stays open below this
    // screen, so a reset still waiting out its one-second delay runs after this close.
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    /**
     * Up navigation just finishes this activity and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }



}
