/*
 * Runs the app from SplashAc through the privacy dialog, MainAc, SetGenderAc and each of MainAc's
 * three tabs, printing and saving every screen on the way. show numbers each capture with a
 * running counter, so the saved files sort in the order they were visited.
 */
package com.obbedor.lyzs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.obbedor.lyzs.ui.gender.SetGenderAc
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.seldeno.lib_splash.ui.BasePrivacyDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not one of the tests): the backend stand-in, then the manifest's
 * launcher activity and on from there; prints each screen's texts and saves a screenshot of each
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val dir = File("target/screens").apply { mkdirs() }
    private var count = 0

    private fun show(name: String, root: View) {
        // A fixed 1.5 s of looper and real time, since the condition never holds, so loads and
        // layout settle before the capture.
        Robo.waitFor(1_500) { false }
        println("== $name: " + Robo.texts(root).joinToString(" | "))
        // A root with zero width or height is drawn into a 1x1 bitmap, because createBitmap
        // rejects zero sizes.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The two-digit prefix (01, 02, …) keeps the files in capture order.
        File(dir, "%02d-%s.png".format(++count, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun show(activity: Activity) = show(activity.javaClass.simpleName, activity.window.decorView)

    @Test
    fun start() {
        Robo.backend()
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        show(splash)
        val privacy = ShadowDialog.getLatestDialog() as BasePrivacyDialog
        show("PrivacyDialog", privacy.window!!.decorView)
        Robo.tap(privacy.mBinding.butAgree)
        val main = Robo.next(splash, MainAc::class.java)
        show(main)
        val gender = Robo.next(main, SetGenderAc::class.java)
        show(gender)
        Robo.tap(gender.mBinding.tvToNext)
        // Tabs 0 to 2 are selected directly rather than tapped.
        for (tab in 0..2) {
            main.selectTab(tab, true)
            show("MainAc-tab$tab", main.window.decorView)
        }
    }
}
