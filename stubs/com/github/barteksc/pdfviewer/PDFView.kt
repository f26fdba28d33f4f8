/*
 * Stand-in for the pdfviewer library's PDFView, a PDF renderer on a native library that cannot run
 * here. fromAsset(name).load() opens and reads the named asset, so a missing file fails as it
 * would; nothing is drawn.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun fromAsset(assetName: String) = Configurator(assetName)

    inner class Configurator(private val assetName: String) {
        fun load() {
            context.assets.open(assetName).use { it.readBytes() }
        }
    }
}
