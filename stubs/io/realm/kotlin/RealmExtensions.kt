/*
 * Part of the Realm stand-in (see io/realm/Realm.kt): the Kotlin form realm.where<Question>().
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
