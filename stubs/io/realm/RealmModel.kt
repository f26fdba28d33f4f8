/*
 * Part of the Realm stand-in (see Realm.kt): the model types. Models need a no-argument constructor.
 */
package io.realm

interface RealmModel

abstract class RealmObject : RealmModel

enum class ImportFlag { CHECK_SAME_VALUES_BEFORE_SET }
