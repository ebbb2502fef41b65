package tracker

import bootstrap.SdkBootstrap
import com.seldeno.lib_base.BaseApp
import sdk.AppRuntime

/** Start-up and union-id requests of the device runtime. */
object TrackerUtil {
    /** Tells the runtime the app has started (after consent). */
    fun start() {
        AppRuntime.infoProvider?.onStart()
    }

    /** Registers the device, so the union id is there for the caller's next read. */
    fun report() {
        SdkBootstrap.register(BaseApp.appContext)
    }
}
