/*
 * Each call uses whatever java.util.Random implStorage.get() returns at that moment.
 */
package random

class DefaultRandom : JavaRandomBase() {
    private val implStorage = RandomStorage()
    override fun javaRandom(): java.util.Random = implStorage.get()
}
