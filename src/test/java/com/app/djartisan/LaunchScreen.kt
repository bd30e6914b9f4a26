/*
 * A single Robolectric test that matches the screen property against the activities in the
 * manifest, builds an Intent carrying string extras, starts the test backend and sets the activity
 * up fully. It then waits, prints the visible texts depth-first and renders the window's decor
 * view into a PNG. The backend is stopped in a finally block, so a failure still stops it.
 */
package com.app.djartisan

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.startBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts one screen in the host against the backend stand-in, as the app would by Intent:
 * `mvn -q test -Dtest=LaunchScreen -Dscreen=WorkPreActivity -Dextras=workAcceptItemId=1`.
 * Prints the screen's visible texts and writes its picture to target/screens/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchScreen {

    @Test
    fun launch() {
        val screen = System.getProperty("screen") ?: error("Name a screen: -Dscreen=WorkPreActivity")
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // Matches on the simple class name only, so if two packages hold an activity with that
        // name, the first one listed wins.
        val name = activities.map { it.name }.firstOrNull { it.substringAfterLast('.') == screen }
            ?: error("No activity $screen in the manifest")
        val screenClass = Class.forName(name).asSubclass(Activity::class.java)
        val intent = Intent(app, screenClass)
        // Extras come as comma-separated key=value pairs, all put as strings. Pairs without '='
        // are dropped, and a value keeps any later '=' signs, so a=b=c gives key a and value b=c.
        System.getProperty("extras").orEmpty().split(',').filter { it.contains('=') }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val server = startBackend()
        try {
            val activity = Robolectric.buildActivity(screenClass, intent).setup().get()
            // The condition never holds, so idleUntil runs to its 3_000 limit instead of stopping
            // early.
            idleUntil(3_000) { false }
            val root = activity.window.decorView
            printTexts(root)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$screen.png")
            file.parentFile!!.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: $file")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        // isShown is false for a view that is hidden or sits under a hidden ancestor, so such
        // whole subtrees print nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
