/*
 * Stand-in for Realm Java (io.realm), whose Android native library and Gradle bytecode transformer
 * do not run under Robolectric. A realm file holds JSON: for each model class (by simple name) an
 * array of objects, keyed by the classes' declared field names. Every Realm opened on one path
 * shares one set of live objects, and each executeTransaction saves them to the file.
 */
package io.realm

import android.content.Context
import java.io.File

class Realm private constructor(private val store: RealmStore) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(clazz, store.objects(clazz))

    fun executeTransaction(transaction: Transaction) {
        transaction.execute(this)
        store.save()
    }

    /** Updates the stored object with the same @PrimaryKey value field by field, or adds a copy. */
    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>, vararg flags: ImportFlag) {
        for (o in objects) store.copyOrUpdate(o)
    }

    fun close() {}

    companion object {
        private var context: Context? = null
        private val stores = HashMap<String, RealmStore>()

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        internal fun filesDir(): File =
            checkNotNull(context) { "Call Realm.init(context) first" }.filesDir

        /** Opens the realm at the configuration's path, first copying its asset file there if it has one. */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val file = File(configuration.path)
            val asset = configuration.assetFile
            if (asset != null && !file.exists()) {
                context!!.assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            return Realm(stores.getOrPut(configuration.path) { RealmStore(file) })
        }

        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean {
            stores.remove(configuration.path)
            return File(configuration.path).delete()
        }
    }
}
