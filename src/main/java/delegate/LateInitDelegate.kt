package delegate

import kotlin.reflect.KProperty

/**
 * Non-null property delegate that fails when it is read before a value has been set.
 */
class LateInitDelegate<T : Any> {
    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A null backing value always means never set, because setValue only accepts a non-null T.
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
