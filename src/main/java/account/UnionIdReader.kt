package account

import android.content.Context

/** Reads the device union id from sdk.AppRuntime. */
object UnionIdReader {
    fun read(context: Context): String? = sdk.AppRuntime.getUnionId(context)
}
