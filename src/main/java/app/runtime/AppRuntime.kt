package app.runtime

import android.content.Context

/** Reads the context held by sdk.AppRuntime. */
object AppRuntime {
    object ContextHolder {
        val context: Context
            get() = sdk.AppRuntime.Holder.context
    }
}
