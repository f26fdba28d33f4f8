/*
 * Part of the Realm stand-in (see Realm.kt): conditions on the capitalised field names over a list
 * of live objects. Numbers compare by value, so equalTo("TimesAnswered", 0L) matches an Int field.
 * Conditions are joined by AND; or() starts a new group of them, and a match needs one whole group.
 */
package io.realm

class RealmQuery<E : RealmModel> internal constructor(private val clazz: Class<E>, private val objects: List<E>) {
    private val groups = arrayListOf(ArrayList<(E) -> Boolean>())

    fun equalTo(fieldName: String, value: Any?) = where(fieldName) { same(it, value) }

    fun notEqualTo(fieldName: String, value: Any?) = where(fieldName) { !same(it, value) }

    fun `in`(fieldName: String, values: Array<out Any?>) = where(fieldName) { v -> values.any { same(v, it) } }

    fun and() = this

    fun or() = apply { groups.add(ArrayList()) }

    fun findAll() = RealmResults(clazz, objects.filter { o -> groups.any { g -> g.all { it(o) } } })

    fun count(): Long = findAll().size.toLong()

    private fun where(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        val field = RealmStore.field(clazz, fieldName)
        groups.last().add { test(field.get(it)) }
        return this
    }

    private fun same(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number ->
            if (a is Double || a is Float || b is Double || b is Float) a.toDouble() == b.toDouble()
            else a.toLong() == b.toLong()
        else -> a == b
    }
}
