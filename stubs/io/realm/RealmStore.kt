/*
 * Part of the Realm stand-in (see Realm.kt): the live objects of one realm file, read from and
 * saved to its JSON with org.json.
 */
package io.realm

import io.realm.annotations.PrimaryKey
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier

internal class RealmStore(private val file: File) {
    private val json = if (file.exists()) JSONObject(file.readText()) else JSONObject()
    private val live = LinkedHashMap<String, MutableList<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <E> objects(clazz: Class<E>): MutableList<E> = live.getOrPut(clazz.simpleName) {
        val array = json.optJSONArray(clazz.simpleName) ?: JSONArray()
        MutableList(array.length()) { i -> read(clazz, array.getJSONObject(i)) as Any }
    } as MutableList<E>

    fun save() {
        for ((name, list) in live) json.put(name, JSONArray(list.map { write(it) }))
        file.writeText(json.toString())
    }

    fun copyOrUpdate(source: Any) {
        val list = objects(source.javaClass)
        val key = fields(source.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        // Where the class has no @PrimaryKey field, this stub always appends a new copy, whereas
        // Realm's copyToRealmOrUpdate throws IllegalArgumentException for such classes.
        val target = key?.let { k -> list.firstOrNull { k.get(it) == k.get(source) } }
            ?: source.javaClass.getDeclaredConstructor().newInstance().also { list.add(it) }
        for (f in fields(source.javaClass)) f.set(target, f.get(source))
    }

    private fun <E> read(clazz: Class<E>, o: JSONObject): E {
        val e = clazz.getDeclaredConstructor().newInstance()
        for (f in fields(clazz)) {
            if (!o.has(f.name)) continue
            val v = o.get(f.name)
            f.set(e, when {
                v == JSONObject.NULL -> null
                f.type == Int::class.javaPrimitiveType -> (v as Number).toInt()
                f.type == Long::class.javaPrimitiveType -> (v as Number).toLong()
                f.type == Double::class.javaPrimitiveType -> (v as Number).toDouble()
                f.type == String::class.java -> v.toString()
                else -> v
            })
        }
        return e
    }

    private fun write(e: Any): JSONObject {
        val o = JSONObject()
        for (f in fields(e.javaClass)) o.put(f.name, f.get(e) ?: JSONObject.NULL)
        return o
    }

    companion object {
        private val cache = HashMap<Class<*>, List<Field>>()

        fun fields(clazz: Class<*>): List<Field> = cache.getOrPut(clazz) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }
        }

        fun field(clazz: Class<*>, name: String): Field = fields(clazz).firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("Invalid field name: '$name' in ${clazz.simpleName}")
    }
}
