package com.dordelia.chemquiz

import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun firstInstallCopiesTheBankAndStampsItsVersion() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        val config = RealmConfiguration.Builder().name("QuestionC.realm").build()
        assertTrue(File(config.path).exists())
        val realm = Realm.getInstance(config)
        assertEquals(2.1, realm.where(DbVersion::class.java).findAll()[0].version, 0.0)
        assertEquals(realm.where(Question::class.java).count().toInt(), Global.noOfQuestions)
        assertEquals(4, start.getSharedPreferences("myChemDefaults", 0).getInt("course", 0))
    }
}
