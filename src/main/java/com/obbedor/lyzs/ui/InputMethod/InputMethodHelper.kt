/*
 * Checks whether this app's input service is among the keyboards enabled in system settings, and
 * opens the system keyboard picker so the user can switch to it.
 */
package com.obbedor.lyzs.ui.InputMethod

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

object InputMethodHelper {
    /**
     * A Class prints as "class a.b.C", so stripping that prefix leaves the fully qualified name
     * that ComponentName.className is compared against.
     */
    val serviceClassName = AppInputService::class.java.toString().replace("class ","")

    fun isImeEnabled(context: Context): Boolean  {
        val enabledInputMethods = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_INPUT_METHODS
        ) ?: "(null)"

        val componentNames = enabledInputMethods
            .split(":")
            .map { ComponentName.unflattenFromString(it) }

        val imeComponentName = componentNames.find {
            it?.packageName == context.packageName
                    && it?.className == serviceClassName
        }

        return imeComponentName != null
    }

    fun showImePicker(context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }
}
