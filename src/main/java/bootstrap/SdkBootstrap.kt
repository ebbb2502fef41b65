package bootstrap

import android.content.Context
import android.text.TextUtils
import app.util.DeviceInfo
import sdk.AppRuntime

/**
 * Starts the device runtime: hands it the context, runs the provider's onInit and registers the
 * device, which makes its union id and raises the register event once per process.
 */
object SdkBootstrap {
    @Volatile
    private var registered = false

    fun initialize(context: Context) {
        AppRuntime.Holder.context = context
        AppRuntime.infoProvider?.onInit()
        register(context)
    }

    fun register(context: Context) {
        if (TextUtils.isEmpty(DeviceInfo.getDeviceIdentifier())) {
            DeviceInfo.setDeviceIdentifier(AppRuntime.getUnionId(context))
        }
        if (!registered) {
            registered = true
            AppRuntime.Holder.eventCallback?.onRegister()
        }
    }
}
