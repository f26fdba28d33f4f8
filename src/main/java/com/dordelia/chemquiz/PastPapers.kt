/*
 * Looks up four buttons by resource name and gives them one shared click handler. The handler
 * reads the tapped button's tag as an index into urls and asks the system to view that address.
 * The Up arrow finishes the screen.
 */
package com.dordelia.chemquiz

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivityPastPapersBinding

/**
 * One button a past paper (paper1..paper4, tagged 1..4); a tap opens urls[tag], as Videos opens
 * its links.
 */
class PastPapers : AppCompatActivity(), View.OnClickListener {
    private lateinit var bindingPapers: ActivityPastPapersBinding

    // Index 0 is unused, as in Videos: the buttons are numbered from 1.
    val urls = arrayOf("",
        "https://www.aqa.org.uk/subjects/science/gcse/chemistry-8462/assessment-resources",
        "https://www.aqa.org.uk/subjects/science/gcse/chemistry-8462/assessment-resources",
        "https://www.aqa.org.uk/subjects/science/gcse/combined-science-trilogy-8464/assessment-resources",
        "https://www.aqa.org.uk/subjects/science/gcse/combined-science-trilogy-8464/assessment-resources")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingPapers = ActivityPastPapersBinding.inflate(layoutInflater)
        setContentView(bindingPapers.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The loop runs from 1 to urls.size - 1. A fifth address would need a view named paper5,
        // or getIdentifier returns 0 and no button is found.
        for (i in 1 until urls.size) {
            val id = resources.getIdentifier("paper$i", "id", packageName)
            findViewById<Button>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // The tag is read as text and then parsed as an Int, so a button tagged "3" opens urls[3].
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urls[v?.tag.toString().toInt()]))
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Log.i("PastPapers", "no app opens ${intent.data}")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
