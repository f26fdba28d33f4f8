/*
 * Runs one quiz session for a chosen subtopic: onCreate opens the Realm store, wires the answer,
 * submit, next and info controls, loads the subtopic's questions and shows the first one. setNext
 * draws a question at random, weighted by its Weight field, from those not yet answered this
 * round, shuffles its answers onto the buttons and lays out the controls for its type. checkAnswer
 * then judges the reply, and setScore writes the result back to the question record. Fields such
 * as Q, QAnswer, questionType, firstAttempt and the answer lists carry state from setNext into
 * checkAnswer and setScore, so a question must be set up before any answer is checked.
 * setProgressMeter turns the count of weight-1 questions into the progress bar and raises
 * levelCompleted, which the answer path consumes to play the completion sound and dialog.
 */
package com.dordelia.chemquiz

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.dordelia.chemquiz.databinding.ActivityMainBinding
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.util.Locale

class MainActivity : AppCompatActivity(){

    /**
     * Number of questions loaded by setQuestionsForSubTopic. It bounds the selection loop in
     * setNext and divides the progress percentage, so it must be set before setNext runs.
     */
    var questionCount = 0
    var hintAvailable = false
    var buttons = ArrayList<Button>()
    var subTopic = 0
    var topic = ""
    var topicColor = R.color.black
    /**
     * Live Realm results for this subtopic and course list. Index Q into these results identifies
     * the current question, and the writes made in setNext and setScore go to these records.
     */
    lateinit var questionsAvailable: RealmResults<Question>
    /**
     * Index of the current question within questionsAvailable. setNext chooses it, and setScore
     * and the type-4 setup reuse it.
     */
    var Q = 0
    /**
     * Button position (1 to 4) that holds the correct answer after shuffling. For type-1 questions
     * it is compared with the ans argument of checkAnswer.
     */
    var QAnswer = 0
    var questionType = 0
    /**
     * Lowercased, parsed forms of the record's four answers, kept in stored order. A typed reply
     * is correct if it equals any of them, and element 0 is shown as the correct answer.
     */
    var Qtype2Ans = listOf<String>()
    /**
     * Weight of the current question, read in setNext. setScore only rewrites the weight when this
     * value is above 1.
     */
    var questionWeight = 0
    lateinit var realm: Realm
    /**
     * Running weight totals, one per question in query order, used to map a random number to a
     * question index.
     */
    var WeightedQuestionBank = ArrayList<Int>()
    /**
     * Button positions the user has toggled on for a type-4 question. setNext clears it for each
     * new question.
     */
    var chosenAnswerSet = ArrayList<Int>()
    /**
     * Stored answer numbers for a type-4 question; correctAnswers below holds the same answers as
     * shuffled button positions.
     */
    var answers = ArrayList<Int>()
    var correctAnswers = ArrayList<Int>()
    var answeredQCount = 0
    /**
     * Only the first checked reply to each question is scored. Later tries change colours and
     * sounds only.
     */
    var firstAttempt = true
    /**
     * Set by setProgressMeter when progress reaches 100 during the session. It is cleared when the
     * completion sound and dialog run.
     */
    var levelCompleted = false
    var answeredQthislevel = 0
    lateinit var qInfo: Dialog
    lateinit var qiText: TextView
    var hint = ""
    var correctSound: MediaPlayer? = null
    var wrongSound: MediaPlayer? = null
    var tadaSound: MediaPlayer? = null

    private lateinit var bindingMain: ActivityMainBinding

    val parser = Parser()

    /**
     * Reopens the keyboard on returning to this screen. questionType keeps the value setNext gave
     * it, so this only happens when a typed question is on screen.
     */
    override fun onResume() {
        super.onResume()
        if (questionType == 2 ||questionType == 3) {
            // Ensure keyboard shows and focus is set on text box field so user doesn't have to tap it
            val controller = WindowCompat.getInsetsController(window, bindingMain.teAnswer)
            controller.show(WindowInsetsCompat.Type.ime())
            bindingMain.teAnswer.requestFocus()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingMain = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bindingMain.root)

        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true) // for back button
        // Realm.init must run before getInstance. UI-thread writes are allowed because setNext and
        // setScore call executeTransaction from click handlers on the main thread.
        Realm.init(this)
        val config= RealmConfiguration.Builder().name("QuestionC.realm").schemaVersion(0).allowWritesOnUiThread(true).build()
        realm=Realm.getInstance(config)

        // The list order gives button positions 1 to 4. These match the numbers passed to
        // checkAnswer and the shuffled positions from setNext.
        buttons.add(bindingMain.btnAnswer1)
        buttons.add(bindingMain.btnAnswer2)
        buttons.add(bindingMain.btnAnswer3)
        buttons.add(bindingMain.btnAnswer4)

        // subTopic received from selection activity
        subTopic=this.intent.getIntExtra("subTopicChosen",4)
        // When no topic extra is sent, toString on the null result gives the text "null", which
        // then shows as the title.
        topic = this.intent.getStringExtra("topicChosen").toString()

        bindingMain.progBar.setMax(100)
        volumeControlStream = AudioManager.STREAM_MUSIC // to make volume buttons control volume of media

        // Maps subtopic numbers 1 to 29 to the colour of their group; for example, 5 gives
        // electricity. Any other number keeps black.
        when(subTopic){
            1->topicColor=R.color.energy;2->topicColor=R.color.energy;3->topicColor=R.color.energy
            4->topicColor=R.color.electricity;5->topicColor=R.color.electricity;6->topicColor=R.color.electricity
            7->topicColor=R.color.particleModel;8->topicColor=R.color.particleModel;9->topicColor=R.color.particleModel
            10->topicColor=R.color.atomicStructure;11->topicColor=R.color.atomicStructure;12->topicColor=R.color.atomicStructure
            13->topicColor=R.color.forces;14->topicColor=R.color.forces
            15->topicColor=R.color.waves;16->topicColor=R.color.waves
            17->topicColor=R.color.electromagnetism;18->topicColor=R.color.electromagnetism;19->topicColor=R.color.electromagnetism
            20->topicColor=R.color.spacePhysics;21->topicColor=R.color.spacePhysics;22->topicColor=R.color.spacePhysics
            23->topicColor=R.color.atmospheric;24->topicColor=R.color.atmospheric;25->topicColor=R.color.atmospheric
            26->topicColor=R.color.keyConcepts;27->topicColor=R.color.keyConcepts;28->topicColor=R.color.keyConcepts;29->topicColor=R.color.keyConcepts
        }
        bindingMain.topicTitle.setText(topic)
        bindingMain.topicTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        bindingMain.topicTitle.setBackgroundColor(ContextCompat.getColor(this, topicColor))

        // Next stays disabled until a reply has been checked.
        bindingMain.btnNext.setEnabled(false)
        bindingMain.btnNext.setAlpha(.4f)
        bindingMain.btnAnswer1.setOnClickListener {
            checkAnswer(1,bindingMain.btnAnswer1)
        }

        bindingMain.btnAnswer2.setOnClickListener {
            checkAnswer(2, bindingMain.btnAnswer2)
        }

        bindingMain.btnAnswer3.setOnClickListener {
            checkAnswer(3, bindingMain.btnAnswer3)
        }

        bindingMain.btnAnswer4.setOnClickListener {
            checkAnswer(4, bindingMain.btnAnswer4)
        }
        bindingMain.btnNext.setOnClickListener {
            setNext()

        }

        qInfo = Dialog(this)
        qInfo.setContentView(R.layout.questioninfo)

        // Keeps question info dialogue same width as main screen
        qInfo.getWindow()?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        qiText = qInfo.findViewById(R.id.hintText)

        bindingMain.btnInfo.setOnClickListener {
            qInfo.show()
        }

        qInfo.findViewById<Button>(R.id.btnOK).setOnClickListener {
            qInfo.dismiss()
        }
        // Submit passes 0, which checkAnswer treats as the final submit for type-4 questions.
        bindingMain.btnSubmit.setOnClickListener {
            checkAnswer(0, bindingMain.btnSubmit)

        }

        // Keyboard Done works like Submit. Only typed questions show this text box, and
        // checkAnswer ignores both arguments for them. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        bindingMain.teAnswer.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                checkAnswer(1, bindingMain.btnNext)
            false
        }

        // Both buttons reuse one intent, each setting the same topic extra before starting
        // NotesActivity.
        val intent = Intent(this, NotesActivity::class.java)
        bindingMain.btnPT.setOnClickListener {
            intent.putExtra("topicChosen","AQAPT")
            startActivity(intent)
        }
        bindingMain.btnPT2.setOnClickListener {
            intent.putExtra("topicChosen","AQAPT")
            startActivity(intent)
        }

        correctSound = MediaPlayer.create(this, R.raw.correct )
        wrongSound = MediaPlayer.create(this, R.raw.wrong)
        tadaSound = MediaPlayer.create(this, R.raw.tada)

        // Must run before the count check below and before setNext, since both depend on
        // questionsAvailable and questionCount.
        setQuestionsForSubTopic()

        if (questionCount < 1){ // in case no questions for that level/ it will give the 'index is below zero' error when trying to set the next question
            val dialogBuilder =  AlertDialog.Builder(this)
            dialogBuilder.setTitle("App Error")
            dialogBuilder.setMessage("No questions found. Try returning to the main (first) app screen, or alternatively try re-starting the app." )
            dialogBuilder.setNeutralButton("Ok"){ _, _ -> }
            dialogBuilder.create().show()
            return // stop looking for questions if non found, app is useless without them(!).
        }

        // Shows the first question. It is reached only when at least one question was found.
        setNext()
    }

    /**
     * First refreshes progress. When every question is marked answered, it starts a new round. It
     * then draws a question, shuffles its answers onto the buttons and shows the controls for its
     * type.
     */
    fun setNext(){
        //Reset question info button and clear question info text:
        bindingMain.btnInfo.setAlpha(.6f)
        bindingMain.btnInfo.setEnabled(false)

        setProgressMeter()
        // Counts the records whose AlreadyAnswered field is 1; a round is over when this equals
        // questionCount.
        answeredQCount = questionsAvailable.where().equalTo("AlreadyAnswered",1).count().toInt()
        // if all questions of this level have already been answered, re-set the alreadyAnswered marker:
        if (answeredQCount == questionCount){
             // if all questions of this level are on weight 1 (i.e. successfully completed)...
            if (questionsAvailable.where().equalTo("Weight",1).count().toInt() == questionCount){
                // Every question is at weight 1, so all of them are reopened and the whole set is
                // asked again.
                for (q in questionsAvailable){
                    realm.executeTransaction {
                        q?.alreadyAnswered = 0
                    }
                }
            }
            else
                for (q in questionsAvailable){
                    // Questions with a weight other than 1 are always reopened. Each weight-1
                    // question is reopened only when the last of the shuffled values 0 to 4 is 1,
                    // a 1-in-5 chance. Because not every weight is 1 here, at least one question
                    // is reopened.
                    if (q.weight == 1){
                        val possibleAnswers = (0..4)
                        if (possibleAnswers.shuffled().last() == 1){
                            realm.executeTransaction {
                                q?.alreadyAnswered = 0
                            }
                        }
                        else
                            realm.executeTransaction {
                                q?.alreadyAnswered = 1
                            }
                    }
                    else
                        realm.executeTransaction {
                            q?.alreadyAnswered = 0
                        }
                }
        }

        // Rebuilt on every call because weights and answered flags change between questions.
        WeightedQuestionBank.clear()
        var randNum = 0 // the total possible values for randNum will go up with each iteration so could be any number between 1 and sum of weights
        for (q in questionsAvailable){
            // only questions not yet answered on this round add to randNum, but every question goes in the bank so that positions still match:
            if (q.alreadyAnswered == 1){
            }
            else {
                randNum += q.weight // adds number equal to current question weight to random number generator
            }
            WeightedQuestionBank.add(randNum)  // example result with 3 questions (all weight 2): 2, 4, 6
        }

        // Draws from 1 to the total weight of the open questions. The round reset above leaves at
        // least one question open, so the range has members.
        randNum = (1..randNum).random()// selects a random number between 1 and randNum value

        // find corresponding question:
        Q = 0
        // Stops at the first index whose running total reaches randNum. Example: weights 2 and 3
        // open and a third question answered give totals 2, 5, 5, so randNum 4 stops at Q = 1. An
        // answered question repeats the previous total, so it is never reached first; if the first
        // question is answered, its total is 0, below any randNum.
        for (n in 1..questionCount){
            if (randNum <= WeightedQuestionBank[Q]){
                break
            }
            Q+=1
        }

        // set out parameters for question set-up:
        questionWeight = questionsAvailable[Q]?.weight!!
        questionType = questionsAvailable[Q]?.questionType!!
        val questionNo = questionsAvailable[Q]?.questionNo.toString()
        val question = questionsAvailable[Q]?.question.toString()
        var answer1 = questionsAvailable[Q]?.answer1.toString()
        var answer2 = questionsAvailable[Q]?.answer2.toString()
        var answer3 = questionsAvailable[Q]?.answer3.toString()
        var answer4 = questionsAvailable[Q]?.answer4.toString()
        QAnswer = questionsAvailable[Q]?.correctAnswer!!
        // Question number is prefixed to the text shown on screen.
        val realQuestion = "Q$questionNo: $question"

        // A null hint leaves the info button locked after answering. Otherwise the parsed hint
        // goes into the dialog when a reply is checked.
        if ( questionsAvailable[Q]?.hint == null){
            hintAvailable = false
        }
        else{
            hintAvailable = true
            hint = parser.parse(questionsAvailable[Q]?.hint.toString())
        }

        // Built from the unshuffled stored answers, so typed replies are compared with the
        // record's own text, not button order.
        Qtype2Ans = listOf(parser.parse(answer1.lowercase()),parser.parse(answer2.lowercase()),parser.parse(answer3.lowercase()),parser.parse(answer4.lowercase()))

        // randomises order of button answers:
        var buttonNumbers = arrayOf(1,2)
        var answerList = arrayOf(answer1,answer2)
        // toString on a missing answer gives the text "null". So this check adds a third or fourth
        // answer only when the record has one.
        if (answer3 != "null") {
            buttonNumbers = buttonNumbers.plus(3)
            answerList = answerList.plus(answer3)
        }

        if (answer4 != "null"){
            buttonNumbers = buttonNumbers.plus(4)
            answerList = answerList.plus(answer4)
        }

        // After shuffling, button i shows the stored answer numbered buttonNumbers[i-1].
        buttonNumbers.shuffle()
        val ansCount = buttonNumbers.size
        // Example: [1,2,3] shuffled to [3,1,2] with correct answer 1 gives indexOf 1, so QAnswer
        // becomes 2. Button 2 then shows answer1 and button 1 shows answer3.
        QAnswer = buttonNumbers.indexOf(QAnswer) +1


        // The first two buttons always receive shuffled answers. Buttons 3 and 4 are filled below
        // only when those answers exist.
        answer1 = answerList[buttonNumbers[0]-1]
        answer2 = answerList[buttonNumbers[1]-1]

        // make all buttons clickable etc. Then will only need to hide those not needed (for 2 or 3 answer questions)
        resetButtonAppearance()

        // make all buttons visible
        for (b in buttons){
            b.visibility=View.VISIBLE
        }

        // Hidden buttons keep their layout space so the remaining buttons do not shift.
        if (ansCount == 2 ){
            bindingMain.btnAnswer3.visibility=View.INVISIBLE
            bindingMain.btnAnswer4.visibility=View.INVISIBLE
        }
        if (ansCount == 3 ){
            answer3 = answerList[buttonNumbers[2]-1]
            bindingMain.btnAnswer4.visibility=View.INVISIBLE
        }
        if (ansCount == 4){
            answer3 = answerList[buttonNumbers[2]-1]
            answer4 = answerList[buttonNumbers[3]-1]
        }
        bindingMain.btnAnswer1.text = parser.parse(answer1)
        bindingMain.btnAnswer2.text = parser.parse(answer2)
        bindingMain.btnAnswer3.text = parser.parse(answer3)
        bindingMain.btnAnswer4.text = parser.parse(answer4)


        bindingMain.btnInfo.setAlpha(.5f)
        bindingMain.btnInfo.setEnabled(false)

        // The image name is lowercased and looked up as a drawable by name. The id is only used
        // when a name is present.
        val imageNameCaps = questionsAvailable[Q]?.imageName
        val imageName = imageNameCaps?.lowercase()
        val resourceID = "drawable/$imageName"
        val id = resources.getIdentifier(resourceID,null,packageName)

        if (imageName.isNullOrBlank()){ // if no image, question text shown on its own line
            bindingMain.question2.visibility = View.VISIBLE
            bindingMain.question2.text = parser.parse(realQuestion)
            bindingMain.question.visibility = View.GONE
            bindingMain.questionImage.visibility = View.GONE
        }
        else { // if there is an image, question comes to right of image
            bindingMain.question2.visibility = View.GONE
            bindingMain.question.visibility = View.VISIBLE
            bindingMain.question.text = parser.parse(realQuestion)
            bindingMain.questionImage.visibility = View.VISIBLE
            bindingMain.questionImage.setImageResource(id)
        }

        // Lets checkAnswer score only the first reply to this new question.
        firstAttempt = true // reset for new question

        // Type 1 uses the four buttons and Next. Types 2 and 3 show the text box and Submit and
        // hide the buttons. Type 4 shows Submit with the buttons, which then act as toggles.
        when(questionType){
            1-> {
                bindingMain.btnSubmit.visibility = View.GONE
                bindingMain.btnNext.visibility = View.VISIBLE
                bindingMain.btnNext.setEnabled(false)
                bindingMain.btnNext.setAlpha(.4f)
                bindingMain.linearLayoutH.visibility = View.GONE
                bindingMain.teAnswer.visibility =View.GONE
                bindingMain.btnPT2.visibility =View.GONE
                bindingMain.tvCorrectAns.visibility =View.GONE
            }
            2,3-> { // typed-answer questions
                bindingMain.btnSubmit.visibility = View.VISIBLE
                bindingMain.btnNext.visibility = View.GONE
                bindingMain.linearLayoutH.visibility = View.VISIBLE
                bindingMain.teAnswer.visibility = View.VISIBLE
                bindingMain.teAnswer.setBackgroundColor(Color.WHITE)
                bindingMain.teAnswer.setText("")
                bindingMain.btnPT2.visibility = View.VISIBLE
                // Ensure keyboard shows and focus is set on text box field so user doesn't have to tap it
                val controller = WindowCompat.getInsetsController(window, bindingMain.teAnswer)
                controller.show(WindowInsetsCompat.Type.ime())
                bindingMain.teAnswer.requestFocus()
                bindingMain.teAnswer.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                bindingMain.tvCorrectAns.visibility = View.INVISIBLE
                //Hiding multi-choice buttons:
                bindingMain.btnAnswer1.visibility = View.GONE
                bindingMain.btnAnswer2.visibility = View.INVISIBLE
                bindingMain.btnAnswer3.visibility = View.INVISIBLE
                bindingMain.btnAnswer4.visibility = View.INVISIBLE
            }
            4-> { //Type 4 -  multiple-correct answers.
                bindingMain.btnSubmit.visibility = View.VISIBLE
                bindingMain.btnNext.visibility = View.GONE
                bindingMain.linearLayoutH.visibility = View.GONE
                bindingMain.teAnswer.visibility = View.GONE
                bindingMain.btnPT2.visibility = View.GONE
                bindingMain.tvCorrectAns.visibility = View.GONE

                // create list of correct answers:
                answers = extractMultipleAnswers(questionsAvailable[Q]?.correctAnswer!!) // actual correct answers, not re-allocated numbers
                correctAnswers.clear() // actual correct answers converted to the local allocated numbers
                chosenAnswerSet.clear()
                for (a in answers) {
                    correctAnswers.add(buttonNumbers.indexOf(a) + 1)
                    }
            }
        }
    }

    /**
     * ans is the button position for type 1 and is ignored for types 2 and 3. For type 4 it is
     * either a position to toggle or 0 for submit. The hint unlocks once a reply is checked,
     * except for type 4, where it waits for submit.
     */
    fun checkAnswer(ans: Int, ansBtn: TextView){

        if (questionType != 4){ // for multi-correct answers, question info button is activated when submit answer is hit
            if (hintAvailable){
                bindingMain.btnInfo.setAlpha(1f)
                bindingMain.btnInfo.setEnabled(true)
                qiText.setText(hint)
            }
        }

        if (questionType == 1) { // if multiple choice qn

            // A correct pick turns only this button green and unlocks Next. After a wrong pick
            // Next stays locked, so the user keeps choosing until correct.
            if (QAnswer == ans) {
                resetButtonAppearance()
                ansBtn.setBackgroundColor(Color.GREEN)
                bindingMain.btnNext.setEnabled(true)
                bindingMain.btnNext.setAlpha(1f)
                // setScore runs before levelCompleted is read, because setScore refreshes progress
                // and may set the flag on this very answer.
                if (firstAttempt) {
                    setScore(true)
                    firstAttempt = false
                }
                if (Global.soundOn){
                    // The completion sound and dialog replace the usual sound, but only when sound
                    // is on. The flag is cleared so they run once.
                    if (levelCompleted) {
                        tadaSound?.start(); levelCompleted =
                            false; subTopicCompleted(); } //Run tada
                    else correctSound?.start() // correct answer sound
                }
            }

            else {
                if (Global.soundOn) wrongSound?.start() // wrong answer sound

                resetButtonAppearance()
                ansBtn.setBackgroundColor(Color.RED)
                if (firstAttempt) {
                    setScore(false)
                    firstAttempt = false
                }
            }
        }

        // if typed-answer question
        if (questionType == 2 ||questionType == 3) {
            // Empty input leaves Submit showing and scores nothing.
            if (bindingMain.teAnswer.text.toString() != "") { // can't submit empty answer
                bindingMain.btnSubmit.visibility = View.GONE
                bindingMain.btnNext.visibility = View.VISIBLE
                bindingMain.btnNext.setEnabled(true)
                bindingMain.btnNext.setAlpha(1f)
                hideKeyboard()

                val answer =
                    bindingMain.teAnswer.text.toString().lowercase().trim()

                // The reply is trimmed and lowercased, so case and surrounding spaces do not
                // matter; any other difference from all four stored forms counts as wrong.
                if (Qtype2Ans.contains(answer.trim().lowercase())) {
                    bindingMain.teAnswer.setBackgroundColor(Color.GREEN)
                    if (firstAttempt) {
                        setScore(true)
                        firstAttempt = false
                    }
                    if (Global.soundOn) {
                        if (levelCompleted) {
                            tadaSound?.start(); levelCompleted =
                                false; subTopicCompleted(); } //Run tada
                        else correctSound?.start(); } // correct answer sound
                }

                else {
                    if (Global.soundOn) wrongSound?.start(); // wrong answer sound

                    bindingMain.teAnswer.setBackgroundColor(Color.RED)
                    // Always shows the first stored answer, even when several are accepted.
                    bindingMain.tvCorrectAns.text = "Correct answer: ${Qtype2Ans[0]}"
                    bindingMain.tvCorrectAns.visibility = View.VISIBLE
                    if (firstAttempt) {
                        setScore(false)
                        firstAttempt = false
                    }
                }
            }
        }

        if (questionType == 4){

            if (ans == 0) { // meaning submit answer button has been pressed.
                if (hintAvailable){ // activate question info button only now.
                    bindingMain.btnInfo.setAlpha(1f)
                    bindingMain.btnInfo.setEnabled(true)
                    qiText.setText(hint)
                }
                // Sorting both lists makes the comparison ignore the order of picks; picks [4,1]
                // match correct answers [1,4].
                correctAnswers.sort()
                chosenAnswerSet.sort()
                if (correctAnswers == chosenAnswerSet) {
                    if (firstAttempt) {
                        setScore(true)
                        firstAttempt = false
                    }
                    if (Global.soundOn){
                        if (levelCompleted) {
                            tadaSound?.start(); levelCompleted =
                                false; subTopicCompleted(); } //Run tada
                        else correctSound?.start(); } // correct answer sound
                }
                else {
                    if (Global.soundOn) wrongSound?.start()//wrong answer sound
                    if (firstAttempt) {
                        setScore(false)
                        firstAttempt = false
                    }
                }

                // Outline buttons that have correct answers:
                if (correctAnswers.contains(1)) {
                    bindingMain.btnAnswer1.setStrokeColorResource(R.color.atomicStructure)
                    bindingMain.btnAnswer1.setStrokeWidth(8)
                }
                else if (chosenAnswerSet.contains(1)){ // if user chose this incorrectly (so didn't appear above then highlight in a different colour
                    bindingMain.btnAnswer1.setStrokeColorResource(R.color.electromagnetism)
                    bindingMain.btnAnswer1.setStrokeWidth(8)
                }

                if (correctAnswers.contains(2)) {
                    bindingMain.btnAnswer2.setStrokeColorResource(R.color.atomicStructure)
                    bindingMain.btnAnswer2.setStrokeWidth(8)
                }
                else if (chosenAnswerSet.contains(2)) {
                    bindingMain.btnAnswer2.setStrokeColorResource(R.color.electromagnetism)
                    bindingMain.btnAnswer2.setStrokeWidth(8)
                }

                if (correctAnswers.contains(3)) {
                    bindingMain.btnAnswer3.setStrokeColorResource(R.color.atomicStructure)
                    bindingMain.btnAnswer3.setStrokeWidth(8)
                }
                else if (chosenAnswerSet.contains(3)) {
                    bindingMain.btnAnswer3.setStrokeColorResource(R.color.electromagnetism)
                    bindingMain.btnAnswer3.setStrokeWidth(8)
                }

                if (correctAnswers.contains(4)) {
                    bindingMain.btnAnswer4.setStrokeColorResource(R.color.atomicStructure)
                    bindingMain.btnAnswer4.setStrokeWidth(8)
                }
                else if (chosenAnswerSet.contains(4)) {
                    bindingMain.btnAnswer4.setStrokeColorResource(R.color.electromagnetism)
                    bindingMain.btnAnswer4.setStrokeWidth(8)
                }

                // Submit gives way to Next, so the set can be judged only once per question.
                bindingMain.btnNext.visibility = View.VISIBLE
                bindingMain.btnNext.setEnabled(true)
                bindingMain.btnNext.setAlpha(1f)
                bindingMain.btnSubmit.visibility = View.GONE

            } else // only add to chosen answer set if submit answer button hasn't been pressed.
                if (chosenAnswerSet.contains(ans)) {
                    chosenAnswerSet.remove(ans)
                    ansBtn.setBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.buttonBlue
                        )
                    )
                    ansBtn.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                } else {
                    chosenAnswerSet.add(ans)
                    ansBtn.setBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    ansBtn.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.buttonBlue
                        )
                    )

                }
            // Ends the type-4 path after either a toggle or a submit.
            return
        }
    }

    /**
     * Restores all four answer buttons to enabled blue with white text. It also removes the
     * outlines left by type-4 marking.
     */
    fun resetButtonAppearance(){
        for (b in buttons){
            b.setEnabled(true)
            b.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.buttonBlue))
            b.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        }
        bindingMain.btnAnswer1.setStrokeWidth(0)
        bindingMain.btnAnswer2.setStrokeWidth(0)
        bindingMain.btnAnswer3.setStrokeWidth(0)
        bindingMain.btnAnswer4.setStrokeWidth(0)
    }

    /**
     * The filter uses SubTopic and Course, which nothing here writes, so the set's membership does
     * not change while questions are answered and scored.
     */
    fun setQuestionsForSubTopic() {
        //find questions and count them
        val queryQ = realm.where(Question::class.java)
        questionsAvailable = queryQ.equalTo("SubTopic", subTopic).and().`in`("Course", Global.courseArray).findAll()
        questionCount = questionsAvailable.size
    }

    /**
     * Always marks question Q answered for this round. A correct answer is also recorded, and it
     * drops a higher weight to 1, making the question less likely to be drawn and counting it
     * towards progress. Progress is then refreshed so levelCompleted can be set before the caller
     * checks it.
     */
    fun setScore(myAnswer: Boolean) {

        realm.executeTransaction {
            questionsAvailable[Q]?.alreadyAnswered = 1
            questionsAvailable[Q]?.timesAnswered = 1
        }

        if (myAnswer){
            realm.executeTransaction {
                questionsAvailable[Q]?.timesAnsweredCorrectly = 1
            }
            if (questionWeight > 1 ) {
                realm.executeTransaction {
                    questionsAvailable[Q]?.weight = 1
                }
            }
            setProgressMeter()
        }
        }

    /**
     * Progress counts the weight-1 questions. For example, 7 of 10 gives 70 and the text 7/10.
     */
    fun setProgressMeter(){
        answeredQthislevel = questionsAvailable.where().equalTo("Weight", 1).count().toInt()
        // update progress bar:
        val oldProgress = bindingMain.progBar.getProgress()
        val newProgress = ((answeredQthislevel.toDouble() /
                questionCount) * 100).toInt()
        bindingMain.progress.text = "$answeredQthislevel/$questionCount"
        bindingMain.progBar.setProgress(newProgress)
        // levelCompleted is raised only when the bar was already above 0 and moves to 100. A set
        // already complete on entry starts the bar at 0 and does not trigger it, while going from
        // 9/10 (90) to 10/10 does.
        if (oldProgress !=0) {
            if (newProgress !=oldProgress){
                if (newProgress == 100){
                    levelCompleted = true
                }
            }
        }

    }

    // What happens if level completed
    fun subTopicCompleted(){
        // Shown from checkAnswer when levelCompleted is consumed; Ok only closes it.
        val dialogBuilder =  AlertDialog.Builder(this)
        dialogBuilder.setTitle("Congratulations!")
        dialogBuilder.setMessage("Subtopic completed - Well done!")
        dialogBuilder.setNeutralButton("Ok"){ _, _ -> } //Nothing
        dialogBuilder.create().show()
    }

    /**
     * Splits the stored number into its digits in order; for example, 124 gives [1, 2, 4]. A
     * negative number would throw on the minus sign.
     */
    fun extractMultipleAnswers(number: Int): ArrayList<Int>{
        val n = number.toString() // each digit of the number is one correct answer
        val correctAns = ArrayList<Int>()
        Log.i ("number string",n)
        for (i in 0 until n.length){
            correctAns.add(n[i].toString().toInt())
        }
        return correctAns
    }

    // Function to hide keyboard after text answer entered.
    fun Activity.hideKeyboard() {
        // Uses the focused view, or a new unattached view when nothing has focus.
        hideKeyboard(currentFocus ?: View(this))
    }

    fun Context.hideKeyboard(view: View) {
        // Hides the soft keyboard through the system input service, using the view's window token.
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Closes the Realm instance opened in onCreate and releases the three players created there.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
        correctSound?.release()
        wrongSound?.release()
        tadaSound?.release()
    }

    /**
     * The up arrow closes this screen, which returns to the one that started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
