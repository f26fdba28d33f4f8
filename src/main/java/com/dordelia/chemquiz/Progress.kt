/*
 * Opens the question bank's Realm file. For each of ten topics it counts the course's questions
 * and those with Weight 1, then writes "done/total" and a percentage bar into that topic's row.
 * The Realm stays open until onDestroy closes it.
 */
package com.dordelia.chemquiz

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivityProgressBinding
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * For each topic, the questions completed (Weight 1) out of those in the chosen course, counted
 * as MainActivity's progress meter counts a subtopic.
 */
class Progress : AppCompatActivity() {
    private lateinit var bindingProgress: ActivityProgressBinding
    lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingProgress = ActivityProgressBinding.inflate(layoutInflater)
        setContentView(bindingProgress.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Realm.init has to run before getInstance, and the file name must be the one the bank is
        // stored under.
        Realm.init(this)
        val config = RealmConfiguration.Builder()
            .name("QuestionC.realm")
            .schemaVersion(0)
            .allowWritesOnUiThread(true)
            .build()
        realm = Realm.getInstance(config)

        // Row i shows Global.topics[i-1] in the views "progBar"+i and "progress"+i.
        for (i in 1..10) {
            val questions = realm.where(Question::class.java)
                .equalTo("Topic", Global.topics[i - 1])
                .and()
                .`in`("Course", Global.courseArray)
                .findAll()
            // Counting within the filtered result means completed always shares the topic and
            // course filter of the total.
            val completed = questions.where().equalTo("Weight", 1).count().toInt()
            val bar = findViewById<ProgressBar>(resources.getIdentifier("progBar$i", "id", packageName))
            val text = findViewById<TextView>(resources.getIdentifier("progress$i", "id", packageName))
            text.text = "$completed/${questions.size}"
            // For example, 7 completed out of 20 gives 7.0 / 20 * 100 = 35. A topic with no
            // questions in the course gives 0.0 / 0, which is NaN, and NaN.toInt() is 0.
            bar.progress = (completed.toDouble() / questions.size * 100).toInt()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
