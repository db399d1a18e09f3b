package com.ixremex.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.ixremex.ui.theme.NeonCyan
import com.ixremex.ui.theme.NeonMagenta
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * time runs from 0 to 2π every 12 s. At the wrap, cos and sin return to their start, so the drift
 * loops without a jump.
 */
@Composable
fun NeuralBackground() {
    // Read only while drawing, so each frame redraws the net without recomposing it
    val time = rememberInfiniteTransition(label = "neural").animateFloat(
        0f, 2 * PI.toFloat(), infiniteRepeatable(tween(12000, easing = LinearEasing)), label = "time"
    )
    // Each node is x, y (fractions of the screen) and a phase; a fixed seed keeps the net's shape
    val nodes = remember { Random(7).let { r -> List(24) { floatArrayOf(r.nextFloat(), r.nextFloat(), r.nextFloat() * 2 * PI.toFloat()) } } }

    Canvas(Modifier.fillMaxSize()) {
        // Each node sways by up to 4% of the width and 3% of the height around its base point. On
        // a 1080 px wide screen that is ±43 px.
        val points = nodes.map { (x, y, phase) ->
            Offset(size.width * (x + 0.04f * cos(time.value + phase)), size.height * (y + 0.03f * sin(time.value + phase)))
        }
        // Nodes closer than reach are joined, the line fading with distance
        val reach = size.minDimension * 0.35f
        // Each pair is checked once, with j after i. 24 nodes give 276 checks per frame.
        for (i in points.indices) for (j in i + 1 until points.size) {
            val d = (points[i] - points[j]).getDistance()
            if (d < reach) {
                val color = if ((i + j) % 2 == 0) NeonCyan else NeonMagenta
                // A line's alpha is 0.35 at zero distance and falls linearly to 0 at reach. At
                // half of reach it is 0.175.
                drawLine(color.copy(alpha = 0.35f * (1 - d / reach)), points[i], points[j], 1.dp.toPx())
            }
        }
        // Dots are drawn after the lines so they sit on top. Every third node (0, 3, 6…) is
        // magenta.
        points.forEachIndexed { i, p -> drawCircle(if (i % 3 == 0) NeonMagenta else NeonCyan, 2.5.dp.toPx(), p) }
    }
}
