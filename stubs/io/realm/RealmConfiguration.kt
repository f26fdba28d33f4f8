/*
 * Part of the Realm stand-in (see Realm.kt): where a realm lives (the app's files folder, under its
 * name) and the asset that a new file is copied from.
 */
package io.realm

import java.io.File

class RealmConfiguration private constructor(val path: String, internal val assetFile: String?) {

    class Builder {
        private var name = "default.realm"
        private var assetFile: String? = null

        fun name(name: String) = apply { this.name = name }
        fun schemaVersion(version: Long) = this
        fun allowWritesOnUiThread(allow: Boolean) = this
        fun allowQueriesOnUiThread(allow: Boolean) = this
        fun assetFile(assetFile: String) = apply { this.assetFile = assetFile }
        fun build() = RealmConfiguration(File(Realm.filesDir(), name).path, assetFile)
    }
}
