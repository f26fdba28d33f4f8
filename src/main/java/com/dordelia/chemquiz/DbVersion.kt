package com.dordelia.chemquiz

import io.realm.RealmObject

/**
 * The bank's single version row: Version is the release of the bundled questions (2.1 now) and
 * WinStreak is the saved purchase flag (1 once Pro is bought or restored).
 */
open class DbVersion : RealmObject() {
    private var Version: Double = 0.0
    private var WinStreak: Int = 0

    var version: Double get() = Version; set(value) { Version = value }
    var winStreak: Int get() = WinStreak; set(value) { WinStreak = value }
}
