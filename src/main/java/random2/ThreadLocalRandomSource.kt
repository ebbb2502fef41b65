/*
 * Backs JavaRandomBase with the calling thread's ThreadLocalRandom and calls current() on every
 * call, so each thread draws from its own generator.
 */
package random2

import random.JavaRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implements [JavaRandomBase] using [ThreadLocalRandom].
 */
public class ThreadLocalRandomSource : JavaRandomBase() {
    override fun javaRandom(): Random = ThreadLocalRandom.current()

    /**
     * ThreadLocalRandom throws IllegalArgumentException when bound is not positive, or when origin
     * is not less than bound.
     */
    override fun nextLong(bound: Long): Long = ThreadLocalRandom.current().nextLong(bound)

    override fun nextLong(origin: Long, bound: Long): Long =
        ThreadLocalRandom.current().nextLong(origin, bound)

    override fun nextInt(origin: Int, bound: Int): Int = ThreadLocalRandom.current().nextInt(origin, bound)

    override fun nextDouble(bound: Double): Double = ThreadLocalRandom.current().nextDouble(bound)
}
