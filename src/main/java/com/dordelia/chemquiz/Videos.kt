/*
 * Shows a screen of chemistry video links grouped into ten collapsible sections, and opens the
 * chosen link with an ACTION_VIEW intent. onCreate inflates the layout, wires the ten header
 * buttons and the 135 numbered video buttons to the one onClick, and hides every video button.
 * onClick dispatches on each view's tag. A header tag such as "3000" flips that section's flag and
 * shows or hides its block of video buttons; any other tag is parsed as a number and used to index
 * urls. The per-section flags, currentBtnSet and urls are shared state, so onCreate must run
 * before any click arrives.
 */
package com.dordelia.chemquiz

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dordelia.chemquiz.databinding.ActivityVideosBinding

/**
 * Serves as its own click listener, so every header and video button routes through onClick, which
 * tells them apart only by tag and never by id.
 */
class Videos : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the inflated layout. It is lateinit, so onCreate sets it before anything reads it.
     * Buttons are afterwards found by id on the content view rather than through the binding's
     * fields.
     */
    private lateinit var bindingVideos : ActivityVideosBinding

    /**
     * One open/closed flag per section, each false at start to match onCreate hiding every video
     * button. A header click reads its flag to decide whether to show or hide, then negates it, so
     * the flags must stay in step with what is on screen. The flags are independent, so several
     * sections can be open at once. They are not written to savedInstanceState: after recreation
     * they start false again and onCreate hides every button again, so the two still agree.
     */
    var atomsElementsVidsOn: Boolean = false
    var bondingVidsOn: Boolean = false
    var quantitativeVidsOn: Boolean = false
    var reactionsVidsOn: Boolean = false
    var energyVidsOn: Boolean = false
    var ratesVidsOn: Boolean = false
    var organicVidsOn: Boolean = false
    var ChemicalAnalysisVidsOn: Boolean = false
    var AtmosphericChemVidsOn: Boolean = false
    var ResourcesVidsOn: Boolean = false
    var videos2022 = false


    val buttons = ArrayList<Button>()


    /**
     * Holds the numbers 1 through 135: Array(135) passes indexes 0..134 to the lambda, which adds
     * 1. Its size also sets how many video buttons onCreate looks up, so it must equal the count
     * of btnN views in the layout and the number of non-padding entries in urls.
     */
    val buttonsAllVids = Array(135){i-> i+1}
    /**
     * The set of video numbers allowed to appear when a section opens. It starts as just 1, but
     * onCreate replaces it with buttonsAllVids, so by default every button qualifies. Assigning a
     * smaller array affects only sections opened afterwards; sections already open keep their
     * visibility until toggled. contains is a linear scan of at most 135 comparisons per button.
     */
    var currentBtnSet = arrayOf(1)

    // Note first item in array is "" as index 0 is not required - this is because the array
    // index starts at 0, whereas the video buttons are numbered from 1
    var urls = arrayOf("" ,
        "https://www.youtube.com/watch?v=L3NEXz9iryc&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=dxY3svHNu4M&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=ka6o5VCPRF8&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=gIMtFj2gPs8&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=86WY2mV9jiU&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=hndJf_5aB9I&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=KEuAcoCai_E&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=Yf-WhHZuqes&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=jNmNyy2BX4g&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=MGLrYaI_UfE&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=xK4Nnwp9I8M&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=uwzXfZoCP_k&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=12&pp=iAQB",
        "https://www.youtube.com/watch?v=VhiieTJWYHs&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=13&pp=iAQB",
        "https://www.youtube.com/watch?v=-qlnXrhrrhY&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=14&pp=iAQB",
        "https://www.youtube.com/watch?v=aORsI-2dwnY&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=15&pp=iAQB",
        "https://www.youtube.com/watch?v=QAUwi0LQgZY&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=16&pp=iAQB",
        "https://www.youtube.com/watch?v=kNPthLiM8T4&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=17&pp=iAQB",
        "https://www.youtube.com/watch?v=fyA7qtPq7QY&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=18&pp=iAQB",
        "https://www.youtube.com/watch?v=WB9X1-oTbGU&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=19&pp=iAQB",
        "https://www.youtube.com/watch?v=ia2slLs5Qkk&list=PL9IouNCPbCxULWXCO9jt0PsuAbxYpw2_1&index=20&pp=iAQB",
        "https://www.youtube.com/watch?v=Ku0oTu8ZWqk&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=Biq-e9hsbiI&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=-DZR0OLQC9w&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=leVxy7cjZMU&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=lenvZEcMc60&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=lhEm7aAKIDg&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=Lp3RIfq_udM&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=DECGNyC-x_s&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=ge7PB9aP-Wc&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=dEZItwgZeFU&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=6jCJXhusI2M&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=QWoxwCJZ8j0&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=12&pp=iAQB",
        "https://www.youtube.com/watch?v=A-wTpLPICd0&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=13&pp=iAQB",
        "https://www.youtube.com/watch?v=-6eTx9YhJPI&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=14&pp=iAQB",
        "https://www.youtube.com/watch?v=0khrZnl9ClQ&list=PL9IouNCPbCxXmFgiKCM60Sglh-qOG_vlE&index=15&pp=iAQB",
        "https://www.youtube.com/watch?v=K4pw_-U6Xpc&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=V28_L3gteDo&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=tV8Cv2x0SD0&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=vxCyzR6uETs&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=q49NwIrjaFw&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=02lgP9u_bcE&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=-_-fNVmDwJk&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=Md4BQL91U6w&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=kMak1TQ3YgU&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=4wTSLBBBMo0&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=3y8YDlNeuRk&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=l_1vf1z8_OM&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=12&pp=iAQB",
        "https://www.youtube.com/watch?v=TV6n5MFH6IU&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=13&pp=iAQB",
        "https://www.youtube.com/watch?v=5zOpoeN0dV0&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=14&pp=iAQB",
        "https://www.youtube.com/watch?v=MuzOmFhiE8o&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=15&pp=iAQB",
        "https://www.youtube.com/watch?v=3G3KQIyoZDI&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=16&pp=iAQB",
        "https://www.youtube.com/watch?v=9EV0Oq8g708&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=17&pp=iAQB",
        "https://www.youtube.com/watch?v=A3ndfwX5lyI&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=18&pp=iAQB",
        "https://www.youtube.com/watch?v=h1-Vj6eh-mM&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=19&pp=iAQB",
        "https://www.youtube.com/watch?v=xsma3KjKPx8&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=20&pp=iAQB",
        "https://www.youtube.com/watch?v=Z93_atEmxNI&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=21&pp=iAQB",
        "https://www.youtube.com/watch?v=tYE-1nywlFs&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=22&pp=iAQB",
        "https://www.youtube.com/watch?v=OzutTl0sYd0&list=PL9IouNCPbCxUhxxFUbR4SNfwmaRB8mYX3&index=23&pp=iAQB",
        "https://www.youtube.com/watch?v=Lk1V0buHEFs&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=MDQr5QFVGkk&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=MXTSels6e2Y&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=gnbuTl2ariI&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=ZWZTDiwOWiI&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=ofw6oHSYGFI&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=iA4mk3CTkmI&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=QlSsle_jSQ8&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=9GH95172Js8&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=4pIHhXfGZlE&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=saRBT5oZfh8&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=x8DLLCNMKAs&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=12&pp=iAQB",
        "https://www.youtube.com/watch?v=ycC4oKteRJU&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=13&pp=iAQB",
        "https://www.youtube.com/watch?v=AhTRiL6xjBA&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=14&pp=iAQB",
        "https://www.youtube.com/watch?v=YcyMElBEzAY&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=15&pp=iAQB",
        "https://www.youtube.com/watch?v=6WjC_Vi4roA&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=16&pp=iAQB",
        "https://www.youtube.com/watch?v=mL7mkqyLpSo&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=17&pp=iAQB",
        "https://www.youtube.com/watch?v=ukbtTTG1Kew&list=PL9IouNCPbCxXDlRtCQEG0cGehBvJ7t9Pf&index=18&pp=iAQB",
        "https://www.youtube.com/watch?v=4HS6D0hTzdg&list=PL9IouNCPbCxX74bPfz0TGVVmyGYgMarWu&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=eExCBkp4jB4&list=PL9IouNCPbCxX74bPfz0TGVVmyGYgMarWu&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=PdValXAVUOc&list=PL9IouNCPbCxX74bPfz0TGVVmyGYgMarWu&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=rdI7xEq4Ew8&list=PL9IouNCPbCxX74bPfz0TGVVmyGYgMarWu&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=riikUBLFBJs&list=PL9IouNCPbCxX74bPfz0TGVVmyGYgMarWu&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=iJgMuDzkdkI&list=PL9IouNCPbCxX74bPfz0TGVVmyGYgMarWu&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=UkrBJ6-uGFA&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=6LV63WtuvJg&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=u4Co4N-Jmbs&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=N5p06i9ilmo&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=WojotwxPD6I&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=G2TEfhwgq84&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=hel8fQjxcO8&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=66qcNNJFy6E&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=utmV4Q0t6MI&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=SlI5m0RQqik&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=hngzmRrAXTE&list=PL9IouNCPbCxW8AN0t0py7LaKdKSwfL3fP&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=CX2IYWggEBc&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=4EAh9E2KhOE&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=8PM_tWNFbGY&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=3I7yCkSXPos&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=7AWwjKbRa_o&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=CmANMHeeZgw&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=3ZLpmNJu-e0&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=ZHjFAxS0ivI&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=uFZasZ-hs_A&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=w3IBYDJ5XmM&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=ketAGS1gkQM&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=GhvevdJU_DM&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=12&pp=iAQB",
        "https://www.youtube.com/watch?v=QBuSFPOtcJ4&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=13&pp=iAQB",
        "https://www.youtube.com/watch?v=-iyjH9gsyB8&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=14&pp=iAQB",
        "https://www.youtube.com/watch?v=JYiUvB_GafM&list=PL9IouNCPbCxVDcgWiviYYWj0xKMPXTd8s&index=15&pp=iAQB",
        "https://www.youtube.com/watch?v=3oJxWwcnfJY&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=-XCPPB-sBFU&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=P8i4QYncQxI&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=jVkGKurtaiE&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=Bd0A44Iv2OI&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=dBvpd9RhX8E&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=n1SiWOIJayI&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=4iZRs4XlJOE&list=PL9IouNCPbCxXlBeaxebOG5yf_pGrxzOyR&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=t1Z3GlNldLA&list=PL9IouNCPbCxVv0kvofC7GTUcqhUBddgWL&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=14XIKuOZ2Yw&list=PL9IouNCPbCxVv0kvofC7GTUcqhUBddgWL&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=K5vXnDGcOE4&list=PL9IouNCPbCxVv0kvofC7GTUcqhUBddgWL&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=MxS4pMc2O2Y&list=PL9IouNCPbCxVv0kvofC7GTUcqhUBddgWL&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=ilfqxt90ED4&list=PL9IouNCPbCxVv0kvofC7GTUcqhUBddgWL&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=yLp6LOgPHmI&list=PL9IouNCPbCxVv0kvofC7GTUcqhUBddgWL&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=1UQnUQR0tTo&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=1&pp=iAQB",
        "https://www.youtube.com/watch?v=DikcEq2wg8g&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=2&pp=iAQB",
        "https://www.youtube.com/watch?v=-XczTGavTZU&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=3&pp=iAQB",
        "https://www.youtube.com/watch?v=n7pYRQs20bI&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=4&pp=iAQB",
        "https://www.youtube.com/watch?v=b5RVPauf4oM&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=5&pp=iAQB",
        "https://www.youtube.com/watch?v=Znnhe4BJH14&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=6&pp=iAQB",
        "https://www.youtube.com/watch?v=tg8tntiqQYk&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=7&pp=iAQB",
        "https://www.youtube.com/watch?v=Gl1ctcnUnJ0&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=8&pp=iAQB",
        "https://www.youtube.com/watch?v=QRDctnk7sF4&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=9&pp=iAQB",
        "https://www.youtube.com/watch?v=q7VAq8t2gj0&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=10&pp=iAQB",
        "https://www.youtube.com/watch?v=Qvz3s7nEkf8&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=11&pp=iAQB",
        "https://www.youtube.com/watch?v=HAkaD6-7fgQ&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=12&pp=iAQB",
        "https://www.youtube.com/watch?v=rKzt9BvvEeQ&list=PL9IouNCPbCxVQ-jFybEAnf4D8Naid7qsx&index=13&pp=iAQB"
    )


    /**
     * Runs once per activity instance before any click can arrive, and sets up every field and
     * view that onClick relies on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingVideos = ActivityVideosBinding.inflate(layoutInflater)
        // Must come before the findViewById calls below, which search the view hierarchy set here.
        setContentView(bindingVideos.root)
        // The !! requires the theme to provide an action bar, otherwise it throws. Enabling the up
        // arrow is what later leads to onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Points the filter at the full 1..135 array so every video button can be shown. This
        // assigns the same array object, not a copy.
        currentBtnSet = buttonsAllVids


        // section header buttons btn1000 .. btn10000
        for (i in 1000..10000 step 1000) {
                // Resolves the ids named btn1000, btn2000 … btn10000 by name at runtime, ten
                // lookups in all (1000 to 10000, step 1000). getIdentifier returns 0 when no such
                // name exists, so each of these ids must be declared in the layout resources.
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // onClick recognises a header only by its tag string, so each header must carry a
                // tag from "1000" to "10000". Otherwise its click falls to the else branch and the
                // tag is parsed as a video number.
                mybutton.setOnClickListener(this)

        }


        // video buttons start hidden until their section is opened
        for (i in 1..buttonsAllVids.size) {
            // Looks up btn1 through btn135. The inclusive 1..size range matches the 1-based
            // numbering used by the tags and by urls.
            val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
            val mybutton: Button = findViewById(id)

            mybutton.visibility = View.GONE

            // Video buttons share the same listener; in onClick their numeric tag becomes the
            // index into urls.
            mybutton.setOnClickListener(this)

        }


    }

    /**
     * Each header branch toggles one section and returns right after flipping its flag; every
     * other tag opens a video. Example: the first tap on tag "2000", with bondingVidsOn false,
     * makes buttons 21..35 visible (all pass the default filter) and sets the flag true. A second
     * tap sees true, sets every one of them GONE and flips the flag back to false.
     */
    override fun onClick(v: View?) {

        // A null v gives the string "null" here. That matches no header, so it reaches the else
        // branch, where toInt throws NumberFormatException.
        when(v?.tag.toString()){
            "1000" ->
            {
                // Section ranges are half-open and contiguous: 1-20, 21-35, 36-58, 59-76, 77-82,
                // 83-93, 94-108, 109-116, 117-122, 123-135. Together they cover each of 1..135
                // exactly once. Changing one bound means shifting the neighbouring range to match.
                for (i in 1 until 21) {
                    // Visibility is decided by the button's own tag, not the loop index, so btnN
                    // must carry the tag N as an integer string. A tag that does not parse throws
                    // NumberFormatException during the toggle.
                    val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                    val mybutton: Button = findViewById(id)
                    // show button if the section is being opened and its tag is a member of currentBtnSet
                        mybutton.visibility = if (!atomsElementsVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                    }

                // Must stay after the loop, which reads the old value, where false means the
                // section is being opened. Flipping it first would invert the test and hide the
                // section on its first tap.
                atomsElementsVidsOn = !atomsElementsVidsOn
                return
                }



            "2000" ->
            {
                // Same read-then-flip pattern over 21..35. until excludes 36, which begins the
                // next section.
                for (i in 21 until 36) {
                    val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                    val mybutton: Button = findViewById(id)
                    // show button if the section is being opened and its tag is a member of currentBtnSet
                        mybutton.visibility = if (!bondingVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                    }
                bondingVidsOn = !bondingVidsOn
                return
                    }



            "3000" ->
            {
                // Covers 36..58, twenty-three buttons. 59 is the first number of the following
                // range.
                for (i in 36 until 59) {
                    val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                    val mybutton: Button = findViewById(id)
                    // show button if the section is being opened and its tag is a member of currentBtnSet
                        mybutton.visibility = if (!quantitativeVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                    }
                quantitativeVidsOn = !quantitativeVidsOn
                return
                    }



            "4000" ->
            {
                // Covers 59..76, eighteen buttons.
                for (i in 59 until 77) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!reactionsVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                reactionsVidsOn = !reactionsVidsOn
                return
                }



            "5000" ->
            {
                // Covers 77..82, six buttons, one of the two smallest blocks together with
                // 117..122.
                for (i in 77 until 83) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!energyVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                energyVidsOn = !energyVidsOn
                return
                }



            "6000" ->
            {
                // Covers 83..93, eleven buttons.
                for (i in 83 until 94) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!ratesVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                ratesVidsOn = !ratesVidsOn
                return
                }



            "7000" ->
            {
                // Covers 94..108, fifteen buttons.
                for (i in 94 until 109) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!organicVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                organicVidsOn = !organicVidsOn
                return
                }



            "8000" ->
            {
                // Covers 109..116, eight buttons.
                for (i in 109 until 117) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!ChemicalAnalysisVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                ChemicalAnalysisVidsOn = !ChemicalAnalysisVidsOn
                return
                }



            "9000" ->
            {
                // Covers 117..122, six buttons.
                for (i in 117 until 123) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!AtmosphericChemVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                AtmosphericChemVidsOn = !AtmosphericChemVidsOn
                return
                }


            "10000" ->
            {
                // Covers 123..135. until 136 makes 135, the last value in buttonsAllVids and the
                // last index of urls, the final button covered.
                for (i in 123 until 136) {
                val id: Int = resources.getIdentifier("btn" + i.toString(), "id", packageName)
                val mybutton: Button = findViewById(id)
                // show button if the section is being opened and its tag is a member of currentBtnSet
                mybutton.visibility = if (!ResourcesVidsOn && currentBtnSet.contains(mybutton.tag.toString().toInt())) View.VISIBLE else View.GONE
                }
                ResourcesVidsOn = !ResourcesVidsOn
                return
                }



            else ->
            {
                // The tag doubles as the urls index, so tag "37" reads urls[37]. Index 0 is
                // padding, so the meaningful tags run 1..135. A number above 135 throws
                // ArrayIndexOutOfBoundsException, because urls has 136 entries.
                val uri: Uri = Uri.parse(urls[v?.tag.toString().toInt()])
                // ACTION_VIEW lets the system choose the handler for the link, such as an
                // installed app or a browser.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Below API 30 (R) the intent is pinned to the package named in setPackage, so
                // only that app can open it. From API 30 on, no package is set and normal intent
                // resolution applies.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                intent.setPackage("com.android.chrome")
                }
                // If nothing can handle the intent, for example because the pinned package is not
                // installed, startActivity throws ActivityNotFoundException. It is caught and only
                // logged, so the tap shows the user nothing.
                try {
                startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                // The logged message carries neither the URL nor the exception, so the log records
                // only that an attempt failed.
                Log.i("File", "failed" )
                }
            }
        }

    }

            /**
             * Shows a modal message with a single neutral button. Its empty lambda does nothing
             * beyond the dismissal AlertDialog performs by default when a button is pressed.
             */
            private fun showUpgradeDialog() {
        // Instantiate an AlertDialog.Builder with its constructor
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        // Set the Alert Dialog message
        builder.setMessage("Please upgrade to access this content")
               .setNeutralButton("Ok") { _, _ -> }


        // Display the AlertDialog
            val dialog: AlertDialog = builder.create()
            dialog.show()
    }



    /**
     * Handles the up arrow enabled in onCreate by finishing this activity, so the previous screen
     * on the back stack shows again. Returning true tells the framework the navigation was
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()  // Back button
        return true
    }


}
