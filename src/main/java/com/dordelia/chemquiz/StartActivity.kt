/*
 * Runs the app's home screen. On create it makes sure the writable questions Realm exists and
 * matches the bundled release version, carrying learner progress across an upgrade. It then reads
 * the purchase flag, the question count and the chosen course into the shared fields of Global's
 * companion. The RevenueCat SDK is configured and a paywall launcher is built whose outcome
 * returns through onActivityResult, which stores a purchase by setting winStreak to 1 on the first
 * DbVersion row. The title, background image and upgrade button are refreshed in onResume, so
 * changes made elsewhere show when the user comes back.
 */
package com.dordelia.chemquiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import com.dordelia.chemquiz.Global.Companion.course
import com.dordelia.chemquiz.Global.Companion.courseArray
import com.dordelia.chemquiz.Global.Companion.currentVersion
import com.dordelia.chemquiz.Global.Companion.purchased
import com.dordelia.chemquiz.Global.Companion.sharedPref
import com.dordelia.chemquiz.Global.Companion.showDiags
import com.dordelia.chemquiz.Global.Companion.soundOn
import com.dordelia.chemquiz.databinding.ActivityStartBinding
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The activity is passed to the launcher as its own result handler, so paywall outcomes arrive in
 * onActivityResult below.
 */
class StartActivity : AppCompatActivity(), PaywallResultHandler {
    private lateinit var bindingStart: ActivityStartBinding
    lateinit var realmCurrent: Realm
    lateinit var realmNew: Realm
    /**
     * Counts sound-button taps since the last onResume, which resets it to zero.
     */
    var secretCode = 0
    /**
     * Live results of the DbVersion table. Only element 0 is used, holding both the stored version
     * and the winStreak purchase marker.
     */
    lateinit var dbVersion: RealmResults<DbVersion>
    lateinit var dbQuestionNew: RealmResults<Question>
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher
    /**
     * Compared with the stored version to decide on migration. A stored 2.0 is below 2.1, so
     * progress is migrated; a stored 2.1 skips it.
     */
    val thisReleaseDBVersionNo = 2.1
    val APIKey = "YOUR_REVENUECAT_API_KEY"
    /**
     * Nullable because it is read from the first DbVersion row through a safe call. The comparison
     * in onCreate needs it to be non-null.
     */
    var currentDBVersionNo: Double? = 0.0

    /**
     * Runs after onCreate and again on each return from another screen or the paywall, so a new
     * background choice or purchase is shown without a restart.
     */
    override fun onResume() {
        super.onResume()
        secretCode = 0
        setMainImage()
        setAppTitle()
        setUpgradeBtnVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingStart = ActivityStartBinding.inflate(layoutInflater)
        setContentView(bindingStart.root)

        // The SDK is configured before the paywall launcher is created, because launchIfNeeded
        // relies on a configured Purchases instance.
        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(
            PurchasesConfiguration.Builder(this, APIKey)
                .build()
        )

        // Initialize the PaywallActivityLauncher with a PaywallResultHandler that will handle the result of the purchase
        paywallActivityLauncher = PaywallActivityLauncher(this, this)

        //retrieve version number for current DB
        Realm.init(this@StartActivity)
        // Points at the writable copy in the app's files directory. Whether that file exists
        // decides between a first-run copy and an upgrade check. UI-thread writes are allowed
        // because every transaction here runs on the main thread.
        val config = RealmConfiguration.Builder()
            .name("QuestionC.realm")
            .schemaVersion(0)
            .allowWritesOnUiThread(true)
            .build()
        //Get file from assets folder
        val inputStreamAPKQuestionsDB: InputStream = assets.open("QuestionC.realm")
        //File of the current questions DB
        val QuestionsDBFile = File(config.path)

        // Config for the questions realm bundled in assets
        val configNew = RealmConfiguration.Builder()
            .assetFile("QuestionC.realm")
            .schemaVersion(0)
            .allowQueriesOnUiThread(true)
            .build()

        if (QuestionsDBFile.exists()) {
            if (showDiags) Log.i("File", "DB already Exists")
            // The asset stream was opened before the branch, so each branch closes it.
            inputStreamAPKQuestionsDB.close()
            realmCurrent = Realm.getInstance(config)
            dbVersion = realmCurrent.where(DbVersion::class.java).findAll()
            currentDBVersionNo = dbVersion[0]?.version
            if (showDiags) Log.i("current DB", currentDBVersionNo.toString())
            //if new version of DB copy answered questions to new DB file and reimport
            if (thisReleaseDBVersionNo > currentDBVersionNo!!) {
                if (showDiags) Log.i("DB", "Updating DB")
                // Progress is captured before the import because copyToRealmOrUpdate replaces
                // matching questions with the bundled values, resetting weight, alreadyAnswered
                // and the answer counters. A mastered question whose flag was reopened for a new
                // round still has weight 1, so it is captured too.
                val questionsAnswered = realmCurrent.where(Question::class.java)
                    .equalTo("AlreadyAnswered", 1)
                    .or().notEqualTo("Weight", 9)
                    .or().notEqualTo("TimesAnswered", 0)
                    .findAll()
                // Each entry holds [questionNo, weight, alreadyAnswered, timesAnswered,
                // timesAnsweredCorrectly], and the restore loop reads it by those indexes.
                val answeredStorage = ArrayList<IntArray>()
                // Values are copied into plain int arrays because RealmResults are live. After the
                // import, the same objects would show the replaced values instead of the learner's
                // progress.
                for (question in questionsAnswered) {
                    val answ = intArrayOf(question.questionNo, question.weight, question.alreadyAnswered,
                        question.timesAnswered, question.timesAnsweredCorrectly)
                    answeredStorage.add(answ)
                }
                // Delete any previous realm file
                if (File(configNew.path).exists()) {
                    // The instance is closed first, because Realm refuses to delete a file that
                    // still has open instances.
                    if (::realmNew.isInitialized) realmNew.close()
                    Realm.deleteRealm(configNew)
                }
                realmNew = Realm.getInstance(configNew)
                dbQuestionNew = realmNew.where(Question::class.java).findAll()
                // One transaction imports every bundled question. Rows whose primary key matches
                // are overwritten and new ones are added, while unchanged fields are skipped
                // rather than rewritten.
                realmCurrent.executeTransaction {
                    // copy the new questions into the current db
                    realmCurrent.copyToRealmOrUpdate(dbQuestionNew, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
                }
                // Delete new questions db file
                if (File(configNew.path).exists()) {
                    // The bundled copy is closed and deleted once imported, so the next upgrade
                    // starts from a fresh asset copy.
                    realmNew.close()
                    Realm.deleteRealm(configNew)
                }
                // update with previously answered questions
                for (answqs in answeredStorage) {
                    // If a question no longer exists in the release, the results are empty and the
                    // safe calls turn these writes into no-ops. Each question is restored in its
                    // own transaction.
                    val matchingQuestions = realmCurrent.where(Question::class.java)
                        .equalTo("QuestionNo", answqs[0])
                        .findAll()
                        realmCurrent.executeTransaction {
                            matchingQuestions[0]?.weight = answqs[1]
                            matchingQuestions[0]?.alreadyAnswered = answqs[2]
                            matchingQuestions[0]?.timesAnswered = answqs[3]
                            matchingQuestions[0]?.timesAnsweredCorrectly = answqs[4]
                        }

                }
                // The version is raised only after progress is restored. If the app stops earlier,
                // the old version remains and the next launch repeats the migration from the
                // current data.
                realmCurrent.executeTransaction {
                    dbVersion[0]?.version = thisReleaseDBVersionNo
                }
                if (showDiags) Log.i("DB updated: ", currentVersion.toString())
            }
        } else {
            if (showDiags) Log.i("File", "DB Doesn't Exist")
            // initialize db
            try {
                // Open output stream
                val outputStream = FileOutputStream(QuestionsDBFile)
                // Copies the asset in 1024-byte chunks until read returns -1. For example, a
                // 2500-byte file is written as 1024, 1024 and 452 bytes.
                val buffer = ByteArray(1024)
                var read = 0
                while (inputStreamAPKQuestionsDB.read(buffer).also { read = it } > 0) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
                outputStream.close()
                inputStreamAPKQuestionsDB.close()
                if (showDiags) Log.i("File", "DB File copied")
            } catch (e: IOException) {
                inputStreamAPKQuestionsDB.close()
                if (showDiags) Log.i("File", "try fail")
            }
            // On a fresh install the version is stamped with this release, so the next launch
            // skips migration.
            realmCurrent = Realm.getInstance(config)
            dbVersion = realmCurrent.where(DbVersion::class.java).findAll()
            realmCurrent.executeTransaction {
                dbVersion[0]?.version = thisReleaseDBVersionNo
            }
        }
        // set current version from DBVersion table
        currentVersion = dbVersion.get(0)?.version
        //check if pro upgrade already purchased
        if (dbVersion.get(0)?.winStreak == 1) purchased = true
        // Counted after any migration, so the total includes newly added questions.
        val questions = realmCurrent.where(Question::class.java).findAll()
        Global.noOfQuestions = questions.size

        // Toggles the shared sound flag and swaps the icon to match.
        bindingStart.sound.setOnClickListener {
            if (soundOn) {
                soundOn = false
                bindingStart.sound.setImageResource(R.drawable.soundoff2)
            } else {
                soundOn = true
                bindingStart.sound.setImageResource(R.drawable.soundon)
            }
            // tapping the sound button 8 times clears the purchased flag
            secretCode++
            if (secretCode >= 8) purchased = false
        }

        // Must be assigned before setMainImage runs below and in onResume, since both read it.
        sharedPref = this.getSharedPreferences(
            "myChemDefaults", Context.MODE_PRIVATE)
        // A value of 0 means no course is stored yet (first run). Course 4 is then saved as the
        // default.
        course = sharedPref.getInt("course", 0)
        if (showDiags) Log.i("course retrieved", course.toString())
        if (course == 0) {
            course = 4
            with (sharedPref.edit()) {
                putInt("course", course)
                apply()
            }
        }
        // Maps the course to the groups it covers. Any value outside 1 to 4 leaves courseArray
        // unchanged.
        when (course) {
            1 -> {
                courseArray = arrayOf(1)
            }
            2 -> {
                courseArray = arrayOf(1, 2)
            }
            3 -> {
                courseArray = arrayOf(1, 3)
            }
            4 -> {
                courseArray = arrayOf(1, 2, 3, 4)
            }
        }

        setMainImage()
        setAppTitle()

        bindingStart.btnLaunch.setOnClickListener {
            val chooseTopics = Intent(this, ChooseTopic::class.java)
            startActivity(chooseTopics)
        }
        bindingStart.btnNotes.setOnClickListener {
            val chooseTopicsNotes = Intent(this, ChooseNotes::class.java)
            startActivity(chooseTopicsNotes)
        }
        bindingStart.btnPeriodicT.setOnClickListener {
            val i = Intent(this, NotesActivity::class.java)
            // NotesActivity reads this extra to choose which notes to show.
            i.putExtra("topicChosen", "AQAPT")
            startActivity(i)
        }
        bindingStart.btnVideos.setOnClickListener {
            val video = Intent(this, Videos::class.java)
            startActivity(video)
        }
        bindingStart.btnStats.setOnClickListener {
            val statistics = Intent(this, Statistics::class.java)
            startActivity(statistics)
        }
        bindingStart.btnPastPapers.setOnClickListener {
            val pastPapers = Intent(this, PastPapers::class.java)
            startActivity(pastPapers)
        }
        bindingStart.btnProgress.setOnClickListener {
            val progress = Intent(this, Progress::class.java)
            startActivity(progress)
        }
        bindingStart.btnSettings.setOnClickListener {
            val settings = Intent(this, Settings::class.java)
            startActivity(settings)
        }
        bindingStart.info.setOnClickListener {
            val aboutInfo = Intent(this, About::class.java)
            startActivity(aboutInfo) }
        // set upgrade button options..
        bindingStart.btnUpgrade.setOnClickListener {
                // The paywall opens only when the Pro entitlement is not already active. Its
                // outcome is delivered to onActivityResult.
                paywallActivityLauncher.launchIfNeeded(
                    requiredEntitlementIdentifier = "Pro"
                )
        }
    }

    //set main image from the saved background choice
    fun setMainImage() {
        // The saved name is resolved to a drawable ID at runtime, falling back to main1 when no
        // choice has been saved.
        val drawableResourceId = this.resources.getIdentifier("drawable/" + sharedPref.getString("BGimage","main1"), null, this.packageName)
        bindingStart.launchImage.setImageResource(drawableResourceId)
    }
    //title depends on whether pro is purchased
    fun setAppTitle () {
        // Html.fromHtml renders the italic tag so that Pro appears in italics.
        if (purchased) bindingStart.textViewTitle.setText(Html.fromHtml("ChemQuiz <i>Pro</i>", Html.FROM_HTML_MODE_LEGACY))
        else bindingStart.textViewTitle.text = getString(R.string.app_name)
    }

    private fun setUpgradeBtnVisibility() {
        if (purchased) bindingStart.btnUpgrade.visibility = View.GONE
        else bindingStart.btnUpgrade.visibility = View.VISIBLE
    }

    /**
     * Writing winStreak = 1 keeps the purchase across restarts, because onCreate turns that value
     * back into the purchased flag. A restore counts only when the Pro entitlement is active. The
     * title and upgrade button are updated by the onResume that follows.
     */
    override fun onActivityResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Purchased -> {
                realmCurrent.executeTransaction {
                    dbVersion[0]?.winStreak = 1
                }
                purchased = true
            }
            is PaywallResult.Restored -> {
                val entitlementInfo = result.customerInfo.entitlements["Pro"]
                if (entitlementInfo != null) {
                    if (entitlementInfo.isActive) {
                        realmCurrent.executeTransaction {
                            dbVersion[0]?.winStreak = 1
                        }
                        purchased = true
                        showRestoredDialog()
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * A one-button confirmation shown only after a successful restore. Its Ok button just
     * dismisses it.
     */
    private fun showRestoredDialog(){
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Restore")
        dialogBuilder.setMessage("Purchase restored. you're all set!")
        dialogBuilder.setNeutralButton("Ok"){_, _ ->}
        dialogBuilder.create().show()
    }

}
