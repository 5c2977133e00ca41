/*
 * A test that walks through the app's first run for a person to inspect. It starts
 * WelcomeActivity, agrees to any dialog it shows, then follows each activity the app starts. It
 * pages through and enters GuideActivity, and stops at the first other screen. show prints each
 * screen's visible texts, plus any open dialog's, and saves PNGs under target/screens.
 */
package com.example.cx.psofficialvisitor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, for a person to look at (README: "Start the app"): launches WelcomeActivity against the
 * server replacement and taps through the first run, printing every screen it reaches and saving its PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTestBase() {
    /**
     * Counts the images saved, numbering the files in the order screens were reached.
     */
    private var shot = 0

    private fun show(activity: Activity) {
        settle(500)
        println("=== ${activity.javaClass.simpleName}")
        println("texts: ${texts(activity)}")
        latestDialog()?.takeIf { it.isShowing }?.let { println("dialog: ${texts(it.window!!.decorView)}") }
        png(activity.javaClass.simpleName, activity.window.decorView)
        latestDialog()?.takeIf { it.isShowing }?.let { png(activity.javaClass.simpleName + "-dialog", it.window!!.decorView) }
    }

    private fun png(name: String, view: View) {
        try {
            // A view that was never laid out has zero width and cannot be drawn into a bitmap.
            if (view.width == 0) return
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            val file = File(dir, "%02d-%s.png".format(++shot, name))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("png: ${file.path}")
        } catch (e: Throwable) {
            // A drawing failure is only printed, so the walk goes on.
            println("png: not drawn here (${e.javaClass.simpleName})")
        }
    }

    private fun next(): Activity? {
        // Builds the activity from the app's most recent start request. null ends the walk.
        val intent = nextStarted() ?: return null
        val cls = Class.forName(intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
    }

    @Test
    fun start() {
        println("server replacement: $api")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        show(welcome)
        // The dialog shown on first run is accepted by tapping the button with the tongyi string.
        latestDialog()?.takeIf { it.isShowing }?.let {
            println("tap: ${getString(R.string.tongyi)}")
            viewWithText(it.window!!.decorView, getString(R.string.tongyi)).tap()
        }
        // Advances the main looper's clock 2 seconds so delayed hand-offs to the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var screen = next()
        while (screen != null) {
            show(screen)
            val enter = screen.findViewById<View>(R.id.btn_guide_enter)
            // Only GuideActivity is stepped through. Any other screen reached ends the loop after
            // it is shown.
            if (enter != null && screen.javaClass.simpleName == "GuideActivity") {
                // a person swipes through the guide's pages; its enter button shows on the last one
                val pager = (screen.findViewById<android.view.ViewGroup>(R.id.banner_guide_foreground)).getChildAt(0) as androidx.viewpager.widget.ViewPager
                // Pages are switched without animation, one at a time, until the last page is
                // current.
                while (pager.currentItem < pager.adapter!!.count - 1) {
                    println("swipe: page ${pager.currentItem + 2}")
                    pager.setCurrentItem(pager.currentItem + 1, false)
                }
                show(screen)
                println("tap: enter")
                enter.tap()
                screen = next()
            } else {
                screen = null
            }
        }
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)
}
