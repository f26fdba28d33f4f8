/*
 * Part of the Realm stand-in (see Realm.kt): the live objects that a query found.
 */
package io.realm

class RealmResults<E : RealmModel> internal constructor(private val clazz: Class<E>, private val objects: List<E>) :
    AbstractList<E>() {

    override val size: Int get() = objects.size

    override fun get(index: Int): E = objects[index]

    fun where(): RealmQuery<E> = RealmQuery(clazz, objects)

    fun sum(fieldName: String): Number {
        val field = RealmStore.field(clazz, fieldName)
        val values = objects.map { field.get(it) as Number }
        return if (field.type == Double::class.javaPrimitiveType) values.sumOf { it.toDouble() } else values.sumOf { it.toLong() }
    }
}
