package com.dordelia.chemquiz

import android.content.SharedPreferences

/**
 * State shared by every screen. StartActivity sets sharedPref, course, courseArray, currentVersion,
 * purchased and noOfQuestions on each start; the other screens read and change them.
 */
class Global {
    companion object {
        lateinit var sharedPref: SharedPreferences
        /** 1 combined foundation, 2 combined higher, 3 triple foundation, 4 triple higher. */
        var course = 4
        /** The Question.Course values that the chosen course sees. */
        var courseArray: Array<Int> = arrayOf(1, 2, 3, 4)
        var currentVersion: Double? = 0.0
        var purchased = false
        var showDiags = false
        var soundOn = true
        var noOfQuestions = 0
        /** The ten topic names, in topic order, as Topic.TopicName and Question.Topic hold them. */
        val topics = arrayOf("Atoms and elements", "Bonding", "Quantitative chemistry", "Chemical reactions",
            "Energy changes", "Rates of reaction", "Organic chemistry", "Chemical analysis",
            "Atmospheric chemistry", "Using resources")
    }
}
