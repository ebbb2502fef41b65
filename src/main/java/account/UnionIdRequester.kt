package account

import com.seldeno.lib_base.BaseApp

/** Asks sdk.AppRuntime for the device union id, making it when there is none yet. */
object UnionIdRequester {
    fun request() {
        sdk.AppRuntime.getUnionId(BaseApp.appContext)
    }
}
