package com.obbedor.lyzs.ui.levitate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A see-through screen (translucent theme in the manifest) that the floating window's "open app"
 * starts: starting it brings the app's task to the front, and it closes at once, so the app's
 * last screen is what the user sees.
 */
class TransparentAc : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
