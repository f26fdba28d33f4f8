/*
 * Drives the reading screens from the start screen and from the quiz, and checks what each passes
 * on. It covers the topic extra given to the notes screen, the show and hide state of the video
 * sections, and the ACTION_VIEW intents sent for a video or a past paper.
 */
package com.dordelia.chemquiz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Notes, the periodic table, videos, past papers and about. */
class ContentTest : AppTest() {
    /**
     * Lists, for each button number in range, whether btn<n> is VISIBLE, so a whole screen's state
     * compares against one expected list.
     */
    private fun visible(activity: Videos, range: IntRange) = range.map { activity.findViewById<Button>(id("btn$it")).visibility == View.VISIBLE }

    @Test
    fun aTopicsNotesOpenItsPdf() {
        val choose = open(launch().get(), R.id.btnNotes, ChooseNotes::class.java)
        val notes = open(choose, R.id.notes3, NotesActivity::class.java)
        assertEquals("Quantitative chemistry", notes.intent.getStringExtra("topicChosen"))
        assertEquals("Using resources", open(choose, R.id.notes10, NotesActivity::class.java).intent.getStringExtra("topicChosen"))
    }

    @Test
    fun periodicTableFromTheQuiz() {
        // Both periodic table buttons on this quiz screen must open the notes screen with the same
        // topic extra.
        val typed = openQuiz(1, 3)
        assertEquals("AQAPT", open(typed, R.id.btnPT2, NotesActivity::class.java).intent.getStringExtra("topicChosen"))
        assertEquals("AQAPT", open(typed, R.id.btnPT, NotesActivity::class.java).intent.getStringExtra("topicChosen"))
    }

    @Test
    fun videoSectionsToggleAndOpenTheirLinks() {
        val videos = open(launch().get(), R.id.btnVideos, Videos::class.java)
        assertEquals(List(135) { false }, visible(videos, 1..135))

        tap(videos.findViewById(R.id.btn9000))
        // Sections toggle independently: btn9000 shows 117..122, btn8000 adds 109..116, and a
        // second tap on btn9000 hides only its own six.
        assertEquals((1..135).map { it in 117..122 }, visible(videos, 1..135))
        tap(videos.findViewById(R.id.btn8000))
        assertEquals((1..135).map { it in 109..122 }, visible(videos, 1..135))
        tap(videos.findViewById(R.id.btn9000))
        assertEquals((1..135).map { it in 109..116 }, visible(videos, 1..135))

        // Reopens section 9000 so btn117 is shown before it is tapped; urls is indexed by button
        // number, as urls[3] is for paper3 below.
        tap(videos.findViewById(R.id.btn9000))
        tap(videos.findViewById(R.id.btn117))
        val link = shadowOf(videos).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse(videos.urls[117]), link.data)
        assertEquals("index=1", videos.urls[117].split("&")[2])
    }

    @Test
    fun aPastPaperOpensItsPage() {
        val papers = open(launch().get(), R.id.btnPastPapers, PastPapers::class.java)
        tap(papers.findViewById(R.id.paper3))
        val page = shadowOf(papers).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse(papers.urls[3]), page.data)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = open(launch().get(), R.id.info, About::class.java)
        assertEquals("ChemQuiz version 1.11", text(about, R.id.textView2))
    }
}
