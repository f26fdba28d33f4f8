package com.dordelia.chemquiz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivityNotesBinding

/**
 * Shows the PDF in assets named by the "topicChosen" extra: a topic's notes, or "AQAPT", the
 * periodic table.
 */
class NotesActivity : AppCompatActivity() {
    private lateinit var bindingNotes: ActivityNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingNotes = ActivityNotesBinding.inflate(layoutInflater)
        setContentView(bindingNotes.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val topic = intent.getStringExtra("topicChosen")
        bindingNotes.pdfView.fromAsset("$topic.pdf").load()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
