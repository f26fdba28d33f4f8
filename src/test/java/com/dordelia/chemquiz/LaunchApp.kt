/*
 * Starts the app the way a launcher tap would and prints its first screen. It finds the one
 * activity in this package that answers MAIN with the LAUNCHER category and runs it through
 * Robolectric. It then walks the content view depth first.
 */
package com.dordelia.chemquiz

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command, not a test of the suite: launches the activity that the manifest
 * marks as launcher, on a fresh install, as Android does, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws if the manifest declares no launcher activity or more than one.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        launcher.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup().get()
        println("Started ${info.name}")
        println("Action bar: ${activity.title}")
        printViews(activity.findViewById(android.R.id.content))
    }

    private fun printViews(view: View) {
        if (view.visibility != View.VISIBLE) return
        // Button is checked before TextView, and ImageButton before ImageView, because each is a
        // subclass of the other; a hidden view returns above, so its whole subtree is skipped.
        when {
            view is Button -> println("  [${view.text}]")
            view is TextView && view.text.isNotEmpty() -> println("${view.text}")
            view is ImageButton -> println("  [${view.contentDescription}]")
            view is ImageView -> println("(picture)")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
