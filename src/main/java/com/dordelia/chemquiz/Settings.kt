/*
 * Runs the settings screen, where two switches choose a course level, four image views choose a
 * saved background, one button resets stored question statistics, and two buttons open store
 * listings. onCreate first opens the Realm and restores switch and image state from Global and
 * shared preferences. It then wires listeners that call setCourse, setMainImage or post
 * runnableCode. The Realm opened in onCreate is shared by the reset button and runnableCode and is
 * closed in onDestroy.
 */
package com.dordelia.chemquiz

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivitySettingsBinding
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class Settings : AppCompatActivity() {

    private lateinit var bindingSettings: ActivitySettingsBinding
    lateinit var realm: Realm
    lateinit var questions : RealmResults<Question>

    /**
     * Filled in onCreate with the four background views in order; setMainImage walks all of them
     * to highlight one and clear the others.
     */
    var images = arrayListOf<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingSettings = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(bindingSettings.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Writes on the UI thread must be allowed because runnableCode runs its transactions on
        // the main looper.
        Realm.init(this)
        val config = RealmConfiguration.Builder()
            .name("QuestionC.realm").schemaVersion(0)
            .allowWritesOnUiThread(true).build()

        realm = Realm.getInstance(config)


        // This is the inverse of setCourse's switch mapping, so the switches reopen showing the
        // stored course; a value outside 1 to 4 leaves them as the layout set them.
        when (Global.course){
            1 -> {bindingSettings.switchTriple.isChecked = false
                bindingSettings.switchHigher.isChecked = false}
            2 -> {bindingSettings.switchTriple.isChecked = false
                bindingSettings.switchHigher.isChecked = true}
            3 -> {bindingSettings.switchTriple.isChecked = true
                bindingSettings.switchHigher.isChecked = false}
            4 -> {bindingSettings.switchTriple.isChecked = true
                bindingSettings.switchHigher.isChecked = true}
        }


        // With no saved choice, "main1" is the default, so the first image gets the highlight.
        val im = Global.sharedPref.getString("BGimage","main1")
        when (im) {
            "main1" -> { bindingSettings.BGImage1.setBackgroundColor(getColor(R.color.appColour))}
            "main2" -> { bindingSettings.BGImage2.setBackgroundColor(getColor(R.color.appColour))}
            "main3" -> { bindingSettings.BGImage3.setBackgroundColor(getColor(R.color.appColour))}
            "main4" -> { bindingSettings.BGImage4.setBackgroundColor(getColor(R.color.appColour))}
        }



        bindingSettings.switchTriple.setOnClickListener {
            setCourse()
        }

        bindingSettings.switchHigher.setOnClickListener {
            setCourse()
        }

        bindingSettings.btnResetDB.setOnClickListener {
            bindingSettings.tvResetDB.text = "resetting..."
            bindingSettings.tvResetDB.visibility = View.VISIBLE
            val query = realm.where(Question::class.java)
            questions = query.findAll()
            // questions is assigned just before posting, so the runnable has results to iterate
            // when it fires about one second later on the UI thread.
            findUiHandler().postDelayed(runnableCode, 1000)
        }

        bindingSettings.btnPhysQuiz.setOnClickListener {
            try {
                // The market scheme is tried first; if no installed activity handles it, the web
                // listing URL is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dordelia.physquiz")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dordelia.physquiz")))
            }

        }

        bindingSettings.btnBioQuiz.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dordelia.bioquiz")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dordelia.bioquiz")))
            }

        }

        images.add(bindingSettings.BGImage1)
        images.add(bindingSettings.BGImage2)
        images.add(bindingSettings.BGImage3)
        images.add(bindingSettings.BGImage4)

        bindingSettings.BGImage1.setOnClickListener {
            setMainImage("1")
        }

        bindingSettings.BGImage2.setOnClickListener {
            setMainImage("2")
        }

        bindingSettings.BGImage3.setOnClickListener {
            setMainImage("3")
        }

        bindingSettings.BGImage4.setOnClickListener {
            setMainImage("4")
        }

    }

    /**
     * Maps the two switches to a course number: neither on gives 1, Higher only 2, Triple only 3,
     * both 4. The course number then picks courseArray, so Triple on and Higher off gives course 3
     * and [1, 3].
     */
    private fun setCourse() {
        when {
            !bindingSettings.switchTriple.isChecked &&
                    !bindingSettings.switchHigher.isChecked -> Global.course = 1
            !bindingSettings.switchTriple.isChecked &&
                    bindingSettings.switchHigher.isChecked -> Global.course = 2
            bindingSettings.switchTriple.isChecked &&
                    !bindingSettings.switchHigher.isChecked -> Global.course = 3
            bindingSettings.switchTriple.isChecked &&
                    bindingSettings.switchHigher.isChecked -> Global.course = 4
        }
        when (Global.course) {
            1 -> Global.courseArray = arrayOf(1)
            2 -> Global.courseArray = arrayOf(1, 2)
            3 -> Global.courseArray = arrayOf(1, 3)
            4 -> Global.courseArray = arrayOf(1, 2, 3, 4)
        }

        Log.i("course set: ", Global.course.toString())

        // The course is written to both the "myChemDefaults" file and Global.sharedPref under the
        // same "course" key.
        val sp = getSharedPreferences("myChemDefaults", Context.MODE_PRIVATE) ?: return
        val editor = sp.edit()
        editor.putInt("course", Global.course)
        editor.apply()

        val editor2 = Global.sharedPref.edit()
        editor2.putInt("course", Global.course)
        editor2.apply()
    }
    
    /**
     * Highlights each image whose view tag equals s and stores "main" plus that tag under
     * "BGimage", so a tag of "2" saves "main2", which onCreate reads back. Every other image is
     * set transparent.
     */
    private fun setMainImage(s: String){
        for (i in images){
            if (i.tag == s){
                i.setBackgroundColor(getColor((R.color.appColour)))
                val editor = Global.sharedPref.edit()
                editor.putString("BGimage","main" + i.tag)
                editor.apply()
            } else {
                i.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Each call builds a new Handler on the main looper, so posted code runs on the UI thread
     * where the binding views can be changed.
     */
    private fun findUiHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * Each question gets its own transaction that sets weight to 9 and both answer counters to 0.
     * The status text changes only after the loop ends.
     */
    val runnableCode = Runnable {
        for (q in questions) {
            realm.executeTransaction {
                q?.weight = 9
                q?.timesAnswered = 0
                q?.timesAnsweredCorrectly = 0
            }
        }
        bindingSettings.tvResetDB.text = "database reset"
    }

    // Realm counts the instances opened on a thread, and StartActivity's stays open below this
    // screen, so a reset still waiting out its one-second delay runs after this close.
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    /**
     * Handles the up arrow enabled in onCreate by finishing this screen and returning to the
     * activity beneath it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
