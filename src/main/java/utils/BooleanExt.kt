package utils

/** "Nothing there": null or false. */
fun Boolean?.isNullOrEmpty(): Boolean = this != true
