package random

import kotlin.random.Random

/**
 * Provides a base for kotlin.random.Random that delegates all operations to the java.util.Random
 * instance returned by [javaRandom].
 */
abstract class JavaRandomBase : Random() {

    /**
     * Fills the specified [array] with the random bytes and returns [array].
     */
    final override fun nextBytes(array: ByteArray): ByteArray {
        javaRandom().nextBytes(array)
        // The same array is filled in place and returned, not copied.
        return array
    }

    /**
     * Returns the random `Int` number.
     */
    final override fun nextInt(): Int {
        return javaRandom().nextInt()
    }
    final override fun nextInt(until: Int): Int {
        // java.util.Random throws IllegalArgumentException when until is zero or negative.
        return javaRandom().nextInt(until)
    }

    /**
     * Returns the backing [java.util.Random] instance.
     */
    abstract fun javaRandom(): java.util.Random

    /**
     * Returns an `Int` whose lowest [bitCount] bits are random and whose other bits are zero.
     *
     * @param bitCount should be between 0 and 32 (inclusive).
     */
    final override fun nextBits(bitCount: Int): Int {
        // With bitCount 5, ushr(27) keeps the top 5 bits and the mask is -1; with 0, ushr(32)
        // shifts by 0 on the JVM, so the 0 mask zeroes the result.
        return javaRandom().nextInt().ushr(32 - bitCount).and(-bitCount shr 31)
    }

    /**
     * Returns the random `Boolean` value.
     */
    final override fun nextBoolean(): Boolean {
        return javaRandom().nextBoolean()
    }

    /**
     * Returns the random `Double` number between `[0, 1)`.
     */
    final override fun nextDouble(): Double {
        return javaRandom().nextDouble()
    }

    /**
     * Returns the random `Float` number between `[0, 1)`.
     */
    final override fun nextFloat(): Float {
        return javaRandom().nextFloat()
    }

    /**
     * Returns the random `Long` number.
     */
    final override fun nextLong(): Long {
        return javaRandom().nextLong()
    }
}
