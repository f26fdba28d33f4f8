/*
 * Gives each of ten buttons a listener that opens NotesActivity with one topic name from
 * Global.topics in the "topicChosen" extra, which NotesActivity turns into a PDF asset name. The
 * Up arrow finishes the screen.
 */
package com.dordelia.chemquiz

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivityChooseNotesBinding

/**
 * Ten topic buttons; each opens NotesActivity on that topic's notes.
 */
class ChooseNotes : AppCompatActivity() {
    private lateinit var bindingNotes: ActivityChooseNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingNotes = ActivityChooseNotesBinding.inflate(layoutInflater)
        setContentView(bindingNotes.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // notes1..notes10 follow the topic order of Global.topics.
        val buttons = listOf(bindingNotes.notes1, bindingNotes.notes2, bindingNotes.notes3, bindingNotes.notes4,
            bindingNotes.notes5, bindingNotes.notes6, bindingNotes.notes7, bindingNotes.notes8,
            bindingNotes.notes9, bindingNotes.notes10)
        // The list index picks the topic: notes1, at index 0, sends "Atoms and elements", and
        // NotesActivity loads "Atoms and elements.pdf". Reordering either list changes which PDF a
        // button opens.
        buttons.forEachIndexed { i, button ->
            button.setOnClickListener {
                val notes = Intent(this, NotesActivity::class.java)
                notes.putExtra("topicChosen", Global.topics[i])
                startActivity(notes)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
