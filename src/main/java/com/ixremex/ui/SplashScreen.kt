/*
 * Shows a timed splash screen. A full-screen dark box stacks three layers: the neural background,
 * an animated emblem of rotating line segments around a pulsing core, and a faint double halo on
 * top. One infinite transition drives three floats that each draw pass reads, so every frame uses
 * current values. After three seconds a launched effect calls the supplied callback.
 */
package com.ixremex.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixremex.ui.components.NeuralBackground
import com.ixremex.ui.theme.DarkBg
import com.ixremex.ui.theme.NeonCyan
import com.ixremex.ui.theme.NeonMagenta

import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.delay

@Composable
fun SplashScreen(onTimeout: () -> Unit) {
    val inf = rememberInfiniteTransition(label = "splash")
    // Linear easing over 3000 ms turns at a steady 120 degrees per second, and the jump from 360
    // back to 0 is invisible because both are the same angle.
    val rotate by inf.animateFloat(0f, 360f, infiniteRepeatable(tween(3000, easing = LinearEasing)), label = "rotate")
    // Reverse mode swings 0.7 to 1.3 and back, so one full pulse takes 1600 ms. It scales only the
    // core gradient's radius.
    val pulse by inf.animateFloat(0.7f, 1.3f, infiniteRepeatable(tween(800, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "pulse")
    // Every colour below multiplies its base alpha by this value, so all strokes and halos
    // brighten and dim together.
    val glowAlpha by inf.animateFloat(0.4f, 1f, infiniteRepeatable(tween(600, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "glowAlpha")

    // Keyed on Unit, so the per-frame recompositions from the animations don't restart the 3000 ms
    // timer.
    LaunchedEffect(Unit) { delay(3000); onTimeout() }

    Box(
        modifier = Modifier.fillMaxSize().background(DarkBg),
        contentAlignment = Alignment.Center
    ) {
        NeuralBackground()

        Box(
            modifier = Modifier.size(180.dp)
                .drawWithContent {
                    drawContent()
                    val center = Offset(size.width / 2, size.height / 2)
                    // The box is 180dp square, so r is 90dp.
                    val r = size.width / 2
                    val nodes = 8
                    for (i in 0 until nodes) {
                        // Eight segments spaced 45 degrees apart cover the full circle, all
                        // shifted by the current rotation.
                        val angle = Math.toRadians(rotate + i * 45.0)
                        // Each outer segment runs from 0.9r to r across 30 degrees. At rotate 0
                        // and i 0 it goes from (0.9r, 0) to about (0.866r, 0.5r).
                        val start = center + Offset(
                            (cos(angle) * r * 0.9).toFloat(),
                            (sin(angle) * r * 0.9).toFloat()
                        )
                        val end = center + Offset(
                            (cos(angle + Math.toRadians(30.0)) * r).toFloat(),
                            (sin(angle + Math.toRadians(30.0)) * r).toFloat()
                        )
                        drawLine(
                            color = NeonCyan.copy(alpha = glowAlpha * if (i % 2 == 0) 1f else 0.3f),
                            start = start, end = end, strokeWidth = 3.dp.toPx()
                        )
                    }
                    val innerNodes = 6
                    for (i in 0 until innerNodes) {
                        // The minus sign reverses the direction and the factor 1.5 speeds it up,
                        // so the inner ring counter-rotates at 180 degrees per second.
                        val angle = Math.toRadians(-rotate * 1.5 + i * 60.0)
                        val start = center + Offset(
                            (cos(angle) * r * 0.55).toFloat(),
                            (sin(angle) * r * 0.55).toFloat()
                        )
                        // Both ends sit at 0.55r, so each inner segment is a chord of one circle
                        // spanning 25 degrees.
                        val end = center + Offset(
                            (cos(angle + Math.toRadians(25.0)) * r * 0.55).toFloat(),
                            (sin(angle + Math.toRadians(25.0)) * r * 0.55).toFloat()
                        )
                        drawLine(
                            color = NeonMagenta.copy(alpha = glowAlpha * if (i % 2 == 0) 1f else 0.4f),
                            start = start, end = end, strokeWidth = 2.dp.toPx()
                        )
                    }
                    // The gradient radius equals the circle radius, so the fade reaches
                    // transparent exactly at the edge. At pulse 1.3 that edge is 0.39r, about
                    // 35dp.
                    drawCircle(
                        brush = Brush.radialGradient(
                            listOf(NeonCyan.copy(alpha = glowAlpha), Color.Transparent),
                            center = center,
                            radius = r * 0.3f * pulse
                        ),
                        radius = r * 0.3f * pulse,
                        center = center
                    )
                    drawCircle(NeonCyan.copy(alpha = glowAlpha * 0.8f), center = center, radius = 6.dp.toPx())
                }
        )

        // Declared after the emblem, so it draws over it. Its 280dp size lets the halos reach past
        // the 180dp emblem.
        Box(
            modifier = Modifier.size(280.dp).drawWithContent {
                drawCircle(Brush.radialGradient(listOf(NeonCyan.copy(alpha = glowAlpha * 0.15f), Color.Transparent)))
                // The magenta wash is drawn over the cyan one at about half its alpha.
                drawCircle(Brush.radialGradient(listOf(NeonMagenta.copy(alpha = glowAlpha * 0.08f), Color.Transparent)))
            }
        )

    }
}
