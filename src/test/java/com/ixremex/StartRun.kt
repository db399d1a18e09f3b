package com.ixremex

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here (README): MainActivity under Robolectric, from the splash through the welcome
 * screen's button to the main screen, writing a PNG of each screen under target/. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartRun {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        shot("1-splash")
        rule.mainClock.advanceTimeBy(3500)
        shot("2-welcome")
        rule.onNodeWithText("▶  ЗАПУСТИТЬ").performClick()
        // The update prompt shows once the server offers a newer version
        runCatching { rule.waitUntil(5000) { rule.onAllNodesWithText("Обновить").fetchSemanticsNodes().isNotEmpty() } }
        shot("3-main")
    }

    private fun shot(name: String) {
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        // The bitmap takes the decor view's measured size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // outputStream throws if target/ does not exist.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/$name.png")
    }
}
