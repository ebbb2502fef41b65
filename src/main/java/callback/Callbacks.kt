package callback

/** A callback with no argument (ad shown / closed). */
typealias VoidCallback<R> = () -> R

/** A callback with one argument (the reward result code). */
typealias Action1<T, R> = (T) -> R
