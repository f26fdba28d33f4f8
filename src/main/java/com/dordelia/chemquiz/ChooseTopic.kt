/*
 * Shows a topic menu of ten topic buttons, each of which expands a group of subtopic buttons
 * filtered by the course in Global.course, and labels them with progress read from a Realm
 * database. onCreate opens the database, finds the buttons by resource name, locks unpaid topics
 * behind an upgrade dialog and stores each topic's question count in questionsInTopic, in button
 * order. loadStats, run from onResume, needs those counts and button lists to relabel topics with
 * counts and percentages and to tick finished subtopics. onClick toggles a group's visibility
 * through a per-topic flag, and tapping a subtopic starts MainActivity with its text and number.
 */
package com.dordelia.chemquiz

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.italic
import com.dordelia.chemquiz.databinding.ActivityChooseTopicBinding
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class ChooseTopic : AppCompatActivity(), View.OnClickListener {

    /**
     * Filled in onCreate in the order TopicBtn101 to TopicBtn109 and then TopicBtn110;
     * questionsInTopic gets its entries in this same order.
     */
    private val topicButtons = ArrayList<Button>()
    private val subtopicButtons = ArrayList<Button>()
    private lateinit var bindingTopic: ActivityChooseTopicBinding
    /**
     * Each flag records whether that topic's subtopic group is shown now; onClick reads it to pick
     * the visibility and then flips it, so two taps on a topic restore the first state.
     */
    var atomsElementsExpanded = false
    var bondingExpanded = false
    var quantitativeExpanded = false
    var reactionsExpanded = false
    var energyExpanded = false
    var ratesExpanded = false
    var organicExpanded = false
    var analysisExpanded = false
    var atmosphericExpanded = false
    var resourcesExpanded = false

    /**
     * Topic tags open without a purchase, matched against each button's tag as strings.
     */
    val freeContent = listOf("1","2","3","4")

    /**
     * Question count per topic button; loadStats reads it with tag - 1, so the button tagged n
     * must be the nth one added.
     */
    var questionsInTopic = ArrayList<Int>()

    /**
     * Weight value that the stats queries treat as an answered question.
     */
    val one = 1

    /**
     * Check mark added to a subtopic label once all its questions are answered.
     */
    val tick = "\u2714"

    var topic: String = ""

    lateinit var realm: Realm
    lateinit var topics: RealmResults<Topic>
    lateinit var questionsAvailable: RealmResults<Question>
    var percent: Int = 0
    var questionsAnswered: Int = 0

    /**
     * Subtopic numbers each course may show; courses 1 and 2 leave out 9, 14, 18, 19, 22, 28 and
     * 29, so those buttons stay hidden when their topic expands.
     */
    val course1 = arrayOf(1,2,3,4,5,6,7,8,10,11,12,13,15,16,17,20,21,23,24,25,26,27)
    val course2 = arrayOf(1,2,3,4,5,6,7,8,10,11,12,13,15,16,17,20,21,23,24,25,26,27)
    val course3 = arrayOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29)
    val course4 = arrayOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29)

    /**
     * Set in onCreate from Global.course; for a course outside 1 to 4 it stays [1], so only
     * subtopic 1 can ever be shown.
     */
    var currentBtnSet: Array<Int> = arrayOf(1)

    /**
     * Runs after onCreate and again when the user returns from MainActivity, so the labels reflect
     * answers given there.
     */
    override fun onResume() {
        super.onResume()
        loadStats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingTopic = ActivityChooseTopicBinding.inflate(layoutInflater)
        setContentView(bindingTopic.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The database file is opened with UI-thread writes allowed, because this class queries it
        // on the main thread.
        Realm.init(this)
        val config = RealmConfiguration.Builder()
            .name("QuestionC.realm")
            .schemaVersion(0)
            .allowWritesOnUiThread(true)
            .build()

        realm = Realm.getInstance(config)

        when (Global.course){
            1 -> {currentBtnSet = course1}
            2 -> {currentBtnSet = course2}
            3 -> {currentBtnSet = course3}
            4 -> {currentBtnSet = course4}
        }


        // Buttons are looked up by resource name; the tenth is named TopicBtn110, so it is added
        // after the loop.
        for (i in 1..9) {
            val resID = resources.getIdentifier("TopicBtn10$i", "id", packageName)
            topicButtons.add(findViewById(resID))
        }
        val resID = resources.getIdentifier("TopicBtn110", "id", packageName)
        topicButtons.add(findViewById(resID))


        for (i in topicButtons) {
            // Locked topics are drawn at half opacity and only open the upgrade dialog; every
            // other topic button goes to onClick.
            if (!Global.purchased && !freeContent.contains(i.tag)) {
                i.alpha = 0.5f
                i.setOnClickListener {
                    showUpgradeDialog()
                }
            }else {
                i.setOnClickListener(this)
            }
            // The button tag is the topic number; its name then selects the questions of that
            // topic in the current courses.
            topics = realm.where(Topic::class.java).equalTo("TopicNo", i.tag.toString().toInt()).findAll()
            questionsAvailable = realm.where(Question::class.java)
                .equalTo("Topic", topics[0]?.getTopicName())
                .and()
                .`in`("Course", Global.courseArray)
                .findAll()
            // Counted once here; loadStats reuses the count instead of querying it again.
            questionsInTopic.add(questionsAvailable.size)
        }

        // Subtopic buttons TopicBtn1 to TopicBtn29, whose tags must parse as integers.
        for (i in 1..29) {
            val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
            subtopicButtons.add(findViewById(resID))
        }

        // One Intent is shared by all subtopic buttons; each click overwrites both extras, and
        // topicChosen takes the button's current text, which includes the tick once loadStats has
        // added it.
        val intent = Intent(this, MainActivity::class.java)

        for (i in subtopicButtons) {
            // Every subtopic starts hidden; only onClick reveals them.
            i.visibility = View.GONE
            i.setOnClickListener {
                intent.putExtra("topicChosen", i.text)
                intent.putExtra("subTopicChosen", i.tag.toString().toInt())
                startActivity(intent)
            }
        }
    }

    /**
     * Shows a message whose only button just dismisses the dialog.
     */
    private fun showUpgradeDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Please upgrade to access this content")
        builder.setNeutralButton("Ok") { _, _ ->

        }
        builder.create().show()
    }


    /**
     * Relabels every topic button with its question count and completion, then ticks subtopics
     * whose questions are all answered for the current courses.
     */
    private fun loadStats() {
        for (i in topicButtons) {
            val tag = i.tag.toString().toInt()
            topics = realm.where(Topic::class.java).equalTo("TopicNo", tag).findAll()
            val topicName = topics[0]?.getTopicName()

            // Questions of the course with Weight equal to one are counted as answered for the
            // percentage.
            questionsAnswered = realm.where(Question::class.java)
                .equalTo("Topic", topicName)
                .and()
                .equalTo("Weight", one)
                .and()
                .`in`("Course", Global.courseArray)
                .findAll().size

            // Topic tags start at 1, the counts list at 0
            percent = (questionsAnswered.toDouble() / questionsInTopic[tag - 1] * 100 + 0.5).toInt()

            // The topic name is the first line of the label, with the smaller italic statistics
            // line appended after it.
            val boldText = SpannableStringBuilder().append(topicName)

            // A zero percent shows the count alone; for example 7 answered of 20 gives 7 / 20 *
            // 100 + 0.5 = 35.5, truncated to 35 and shown as "20 questions, 35% complete". A topic
            // with no questions gives 0.0 / 0 = NaN, which toInt turns into 0.
            var notBoldText = when(percent) {
                0 -> SpannableStringBuilder()
                    .italic {
                        append("\n" + questionsInTopic[tag - 1].toString() + " questions")
                        }
                else -> SpannableStringBuilder()
                    .italic {
                        append("\n" + questionsInTopic[tag - 1].toString() + " questions, " + "$percent% complete")
                    }
            }

            // Shrinks the whole statistics line to 80 percent of the button's text size.
            notBoldText.setSpan(RelativeSizeSpan(0.8f), 0, notBoldText.length, 0)

            // append on boldText changes boldText itself, and the result is copied into a new
            // builder set as the label.
            var buttonText = SpannableStringBuilder().append(boldText.append(notBoldText))
            i.text = buttonText
        }

        // Unlike topics, subtopics are matched by their number in the SubTopic field rather than
        // by a name.
        for (i in subtopicButtons) {
            val tag = i.tag.toString().toInt()
            val questionsAnswered = realm.where(Question::class.java)
                .equalTo("SubTopic", tag)
                .and()
                .equalTo("Weight", one)
                .and()
                .`in`("Course", Global.courseArray)
                .findAll().size
            val questionsAvailable = realm.where(Question::class.java)
                .equalTo("SubTopic", tag)
                .and()
                .`in`("Course", Global.courseArray)
                .findAll().size

            // Also true when a subtopic has no questions in the current courses, since 0 equals 0.
            if (questionsAnswered == questionsAvailable) {
                // The tick is not a letter, so this stops a second tick being added on every
                // resume; a label that already ends in another non-letter never gets one.
                if (i.text.toString().last().isLetter()) {
                    i.text = "${i.text} $tick"
                }
            }


        }
    }

    /**
     * The tapped topic's tag picks a fixed range of subtopic buttons; for example tag "5" with
     * energyExpanded false shows TopicBtn13 and TopicBtn14 when their tags are in currentBtnSet,
     * sets the flag, and the next tap hides both.
     */
    override fun onClick(v: View?) {

        when (v?.tag.toString()) {
            "1" -> {
                for (i in 1..3) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    // Collapsing hides the whole group; expanding still hides subtopics the
                    // current course leaves out.
                    button.visibility = if (atomsElementsExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                atomsElementsExpanded = !atomsElementsExpanded
            }
            "2" -> {
                for (i in 4..6) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (bondingExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                bondingExpanded = !bondingExpanded
            }
            "3" -> {
                for (i in 7..9) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (quantitativeExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                quantitativeExpanded = !quantitativeExpanded
            }
            "4" -> {
                for (i in 10..12) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (reactionsExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                reactionsExpanded = !reactionsExpanded
            }
            "5" -> {
                for (i in 13..14) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (energyExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                energyExpanded = !energyExpanded
            }
            "6" -> {
                for (i in 15..16) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (ratesExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                ratesExpanded = !ratesExpanded
            }
            "7" -> {
                for (i in 17..19) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (organicExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                organicExpanded = !organicExpanded
            }
            "8" -> {
                for (i in 20..22) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (analysisExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                analysisExpanded = !analysisExpanded
            }
            "9" -> {
                for (i in 23..25) {
                    val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                    val button = findViewById<Button>(resID)
                    button.visibility = if (atmosphericExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                atmosphericExpanded = !atmosphericExpanded
            }
            "10" -> {
                    // The last topic owns four subtopics, 26 to 29, while the others own two or
                    // three.
                    for (i in 26..29) {
                        val resID = resources.getIdentifier("TopicBtn$i", "id", packageName)
                        val button = findViewById<Button>(resID)
                        button.visibility = if (resourcesExpanded || !currentBtnSet.contains(button.tag.toString().toInt())) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                resourcesExpanded = !resourcesExpanded
            }
        }
    }


    /**
     * Closes the Realm instance opened in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    /**
     * The Up arrow just finishes this screen and returns to the previous one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


}
