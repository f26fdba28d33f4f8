/*
 * Plays the quiz screen, through the topic chooser or straight into a subtopic, and checks how
 * each question type takes answers and updates the Realm question it shows. A first wrong answer
 * keeps weight 9 and a right one sets weight 1. That weight then drives the progress counts, the
 * end of a round, and the chooser's ticks and percentages. Course and purchase come from Global,
 * so tests set them before building a new chooser.
 */
package com.dordelia.chemquiz

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class QuizTest : AppTest() {
    /**
     * Colour of a view's plain colour background, used for the answer box's green or red.
     */
    private fun background(view: View) = (view.background as ColorDrawable).color

    @Test
    fun choosingASubtopicOpensItsQuiz() {
        val choose = open(launch().get(), R.id.btnLaunch, ChooseTopic::class.java)
        val topic1 = choose.findViewById<Button>(R.id.TopicBtn101)
        assertEquals("Atoms and elements\n6 questions", topic1.text.toString())
        val sub1 = choose.findViewById<Button>(R.id.TopicBtn1)
        assertEquals(View.GONE, sub1.visibility)

        // Subtopic buttons stay GONE until their topic is tapped, and topic 1 opens subtopics 1 to
        // 3 only. A second tap closes them, and the third reopens them so TopicBtn1 can be tapped.
        tap(topic1)
        assertEquals(View.VISIBLE, sub1.visibility)
        assertEquals(View.VISIBLE, choose.findViewById<Button>(R.id.TopicBtn3).visibility)
        assertEquals(View.GONE, choose.findViewById<Button>(R.id.TopicBtn4).visibility)
        tap(topic1)
        assertEquals(View.GONE, sub1.visibility)
        tap(topic1)

        val main = open(choose, R.id.TopicBtn1, MainActivity::class.java)
        assertEquals("Atoms, elements and compounds", text(main, R.id.topicTitle))
        assertEquals(1, main.subTopic)
        assertEquals("0/2", text(main, R.id.progress))
        val q = current(main)
        // The question line is Q, the question number, and the Parser output of the stored text.
        assertEquals("Q${q.questionNo}: ${Parser().parse(q.question!!)}", text(main, R.id.question2))
    }

    @Test
    fun multipleChoiceScoresOnlyTheFirstAnswer() {
        val main = openQuiz(1, 1)
        val first = current(main)
        answer(main, right = false)
        // Next stays disabled after a wrong multiple choice answer and opens only once the right
        // one is picked.
        assertFalse(main.findViewById<Button>(R.id.btnNext).isEnabled)
        answer(main, right = true)
        assertTrue(main.findViewById<Button>(R.id.btnNext).isEnabled)
        // Only the first attempt counts: one answer, none correct, weight still 9, and the
        // question marked as already answered.
        assertEquals(listOf(9, 1, 1, 0), listOf(first.weight, first.alreadyAnswered, first.timesAnswered, first.timesAnsweredCorrectly))

        next(main)
        val second = current(main)
        assertTrue(second.questionNo != first.questionNo)
        // Two options leave buttons 3 and 4 hidden; three leave only button 4 hidden.
        val options = if (second.answer3 == null) 2 else 3
        assertEquals(options, main.buttons.count { it.visibility == View.VISIBLE })
        answer(main, right = true)
        assertEquals(listOf(1, 1, 1), listOf(second.weight, second.timesAnswered, second.timesAnsweredCorrectly))
    }

    @Test
    fun aCorrectAnswerBringsAnyHigherWeightDownToOne() {
        launch()
        val bank = realm()
        // Weights above 1 are set before opening, and one right answer still brings the question
        // to 1 and counts it in the progress.
        bank.executeTransaction { for (q in bank.where(Question::class.java).equalTo("SubTopic", 1).findAll()) q.weight = 4 }

        val main = openQuiz(1, 1)
        val q = current(main)
        answer(main, right = true)
        assertEquals(1, q.weight)
        assertEquals("1/2", text(main, R.id.progress))
    }

    @Test
    fun typedWordAnswers() {
        val main = openQuiz(1, 3)
        val box = main.findViewById<EditText>(R.id.teAnswer)
        val submit = main.findViewById<Button>(R.id.btnSubmit)
        assertEquals(View.VISIBLE, box.visibility)

        // An empty submit is ignored: nothing is counted and Submit stays shown.
        tap(submit)
        val first = current(main)
        assertEquals(0, first.timesAnswered)
        assertEquals(View.VISIBLE, submit.visibility)

        // Surrounding spaces and upper case are accepted, and answer2 is matched as well as
        // answer1.
        box.setText("  " + first.answer2!!.uppercase() + " ")
        tap(submit)
        assertEquals(Color.GREEN, background(box))
        assertEquals(listOf(1, 1), listOf(first.weight, first.timesAnsweredCorrectly))

        next(main)
        val second = current(main)
        answer(main, right = false)
        assertEquals(Color.RED, background(box))
        // A wrong typed answer shows answer1 as the correct one.
        assertEquals("Correct answer: ${second.answer1}", text(main, R.id.tvCorrectAns))
        assertEquals(listOf(9, 1, 0), listOf(second.weight, second.timesAnswered, second.timesAnsweredCorrectly))
    }

    @Test
    fun typedNumberAnswersWithTheKeyboardsDone() {
        val main = openQuiz(1, 2)
        val box = main.findViewById<EditText>(R.id.teAnswer)
        val q = current(main)
        box.setText(q.answer1)
        // The keyboard's Done action submits the box the same way the Submit button does.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf(1, 1), listOf(q.weight, q.timesAnsweredCorrectly))
        assertEquals(View.VISIBLE, main.findViewById<Button>(R.id.btnNext).visibility)
    }

    @Test
    fun severalCorrectAnswersAreCheckedOnSubmit() {
        val main = openQuiz(2, 4)
        val first = current(main)
        // correctAnswers holds 1-based button numbers, hence the - 1; tapping the same button
        // twice deselects it and leaves the chosen set empty.
        val b = main.buttons[main.correctAnswers[0] - 1]
        tap(b)
        tap(b)
        assertTrue(main.chosenAnswerSet.isEmpty())
        answer(main, right = true)
        assertEquals(listOf(1, 1), listOf(first.weight, first.timesAnsweredCorrectly))
        // After submitting, every correct button is outlined with a stroke width of 8.
        for (n in main.correctAnswers) assertEquals(8, (main.buttons[n - 1] as MaterialButton).strokeWidth)

        next(main)
        val second = current(main)
        answer(main, right = false)
        assertEquals(listOf(9, 1, 0), listOf(second.weight, second.timesAnswered, second.timesAnsweredCorrectly))
        assertEquals(View.GONE, main.findViewById<Button>(R.id.btnSubmit).visibility)
    }

    @Test
    fun aRoundNeverRepeatsAQuestionAndThenReopens() {
        // Subtopic 8 holds three questions, each shown once per round; mastering all three clears
        // every AlreadyAnswered flag.
        val main = openQuiz(3, 8)
        val seen = mutableSetOf<Int>()
        repeat(3) {
            assertTrue(seen.add(current(main).questionNo))
            answer(main, right = true)
            next(main)
        }
        // All three mastered: every question is reopened for a new round.
        assertEquals(0, main.questionsAvailable.where().equalTo("AlreadyAnswered", 1).count())

        val other = openQuiz(3, 7)
        val missed = current(other)
        // A multiple choice question (questionType 1) needs the right answer before Next opens.
        answer(other, right = false)
        if (other.questionType == 1) answer(other, right = true)
        next(other)
        answer(other, right = true)
        next(other)
        // After both answers, the missed question must not be marked as already answered, so it
        // comes back in the next round.
        assertEquals(0, missed.alreadyAnswered)
    }

    @Test
    fun progressAndTheCompletedDialog() {
        val choose = open(launch().get(), R.id.btnLaunch, ChooseTopic::class.java)
        tap(choose.findViewById<Button>(R.id.TopicBtn102))
        val main = open(choose, R.id.TopicBtn5, MainActivity::class.java)
        answer(main, right = true)
        assertEquals("1/2", text(main, R.id.progress))
        // One of two questions gives 50 on the bar, and the completed dialog comes only at 2/2.
        assertEquals(50, main.findViewById<ProgressBar>(R.id.progBar).progress)
        assertNull(latestDialog())
        next(main)
        answer(main, right = true)
        assertEquals("2/2", text(main, R.id.progress))
        assertEquals(100, main.findViewById<ProgressBar>(R.id.progBar).progress)
        assertEquals("Subtopic completed - Well done!", dialogMessage())

        // Back on the chooser: the subtopic gets one tick and its topic a percentage.
        val controller = Robolectric.buildActivity(ChooseTopic::class.java).setup()
        // A new chooser, paused and resumed, ticks only the finished subtopic 5 and shows topic 2
        // at 2 of 6 questions = 33%.
        controller.pause().resume()
        val chooser = controller.get()
        assertEquals("Metallic bonding and states of matter", text(chooser, R.id.TopicBtn6))
        assertEquals("Covalent bonding \u2714", text(chooser, R.id.TopicBtn5))
        assertTrue(text(chooser, R.id.TopicBtn102).endsWith("6 questions, 33% complete"))
    }

    @Test
    fun hintShowsAfterAnswering() {
        val main = openQuiz(3, 7)
        val info = main.findViewById<Button>(R.id.btnInfo)
        assertFalse(info.isEnabled)
        val q = current(main)
        answer(main, right = false)
        assertTrue(info.isEnabled)
        tap(info)
        assertTrue(main.qInfo.isShowing)
        // The dialog shows the hint through Parser, and OK dismisses it.
        assertEquals(Parser().parse(q.hint!!), main.qiText.text.toString())
        tap(main.qInfo.findViewById<Button>(R.id.btnOK))
        assertFalse(main.qInfo.isShowing)
    }

    @Test
    fun lockedTopicsWithoutPurchaseAndTheCourseFilter() {
        val choose = open(launch().get(), R.id.btnLaunch, ChooseTopic::class.java)
        // Unlocked topics draw at full alpha and locked ones at 0.5; a locked topic opens the
        // upgrade dialog and none of its subtopics.
        assertEquals(1f, choose.findViewById<Button>(R.id.TopicBtn104).alpha)
        val energy = choose.findViewById<Button>(R.id.TopicBtn105)
        assertEquals(0.5f, energy.alpha)
        tap(energy)
        assertEquals("Please upgrade to access this content", dialogMessage())
        assertEquals(View.GONE, choose.findViewById<Button>(R.id.TopicBtn13).visibility)

        // Changes to Global show only on a chooser built after them, hence a new one after each
        // change.
        Global.purchased = true
        val unlocked = Robolectric.buildActivity(ChooseTopic::class.java).setup().get()
        tap(unlocked.findViewById<Button>(R.id.TopicBtn105))
        assertEquals(View.VISIBLE, unlocked.findViewById<Button>(R.id.TopicBtn14).visibility)

        // Combined foundation leaves out the triple-only subtopic 9.
        Global.course = 1
        Global.courseArray = arrayOf(1)
        val combined = Robolectric.buildActivity(ChooseTopic::class.java).setup().get()
        tap(combined.findViewById<Button>(R.id.TopicBtn103))
        assertEquals(View.VISIBLE, combined.findViewById<Button>(R.id.TopicBtn8).visibility)
        assertEquals(View.GONE, combined.findViewById<Button>(R.id.TopicBtn9).visibility)
    }

    @Test
    fun aSubtopicWithoutQuestionsInTheCourseSaysSo() {
        // Course 1 is saved before launch so that it is the course in use; the intent is built by
        // hand because that course's chooser hides subtopic 9.
        RuntimeEnvironment.getApplication().getSharedPreferences("myChemDefaults", Context.MODE_PRIVATE)
            .edit().putInt("course", 1).commit()
        launch()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("topicChosen", "Concentration and gas volumes").putExtra("subTopicChosen", 9)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertTrue(dialogMessage().startsWith("No questions found."))
    }

    @Test
    fun aQuestionWithAPictureShowsIt() {
        Global.purchased = true
        val main = openQuiz(8, 21)
        // Allows one question without a picture first; the one shown next must carry one.
        if (current(main).imageName == null) {
            answer(main, right = true)
            next(main)
        }
        val picture = main.findViewById<ImageView>(R.id.questionImage)
        assertEquals(View.VISIBLE, picture.visibility)
        assertEquals(R.drawable.testtube, shadowOf(picture.drawable).createdFromResId)
        assertEquals(View.GONE, main.findViewById<View>(R.id.question2).visibility)
    }

    @Test
    fun parserWritesSubscriptsAndSuperscripts() {
        val parser = Parser()
        // An underscore turns the digits after it into subscripts, and a caret turns the following
        // digits and sign into superscripts. So C_10 gives two subscript digits, ^2- ends at the
        // sign, and text with neither passes through unchanged.
        assertEquals("H₂O", parser.parse("H_2O"))
        assertEquals("Na⁺ and Cl⁻", parser.parse("Na^+ and Cl^-"))
        assertEquals("SO₄²⁻", parser.parse("SO_4^2-"))
        assertEquals("C₁₀H₂₂", parser.parse("C_10H_22"))
        assertEquals("no markup here", parser.parse("no markup here"))
    }
}
