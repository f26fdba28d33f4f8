/*
 * Builds the screen from its layout and fills one text view with the app name, the word "version"
 * and the build's version name; the action bar's Up arrow only finishes this activity.
 */
package com.dordelia.chemquiz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivityAboutBinding

/**
 * Shows the app's name and version.
 */
class About : AppCompatActivity() {
    private lateinit var bindingAbout: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingAbout = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(bindingAbout.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        bindingAbout.textView2.text = getString(R.string.app_name) + " version " + BuildConfig.VERSION_NAME
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
