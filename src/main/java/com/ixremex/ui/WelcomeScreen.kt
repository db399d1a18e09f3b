/*
 * Draws an animated welcome screen: a dimmed NeuralBackground, a floating column holding a framed
 * banner, a two-layer title and a tagline, plus a launch button pinned to the bottom that calls
 * onLaunch when tapped. All motion comes from one infinite transition whose five floats are read
 * during composition or drawing, so the parts that use them recompose or redraw each frame. Two
 * GenericShapes, rebuilt only when density changes, serve both as the clip and as the border
 * outline for the banner and the button.
 */
package com.ixremex.ui

import androidx.compose.animation.core.EaseInOutSine
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixremex.R
import com.ixremex.ui.components.NeuralBackground
import com.ixremex.ui.theme.DarkBg
import com.ixremex.ui.theme.NeonCyan
import com.ixremex.ui.theme.NeonMagenta

@Composable
fun WelcomeScreen(onLaunch: () -> Unit) {
    // One transition drives all five animations below, so they share one clock and stop when this
    // screen leaves composition.
    val infiniteTransition = rememberInfiniteTransition(label = "welcome")
    
    // Runs from -0.1 to 1.1 rather than 0 to 1 so the 100 px scan band starts and ends partly off
    // the banner; on a 1000 px tall box, scanY goes from -100 to 1100 and then Restart jumps it
    // back to the top every 2.8 s.
    val scanProgress by infiniteTransition.animateFloat(
        initialValue = -0.1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = "scan"
    )

    // Pulses the cyan border alpha between 0.5 and 1, one second each way.
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "glow"
    )

    // Moves opposite to glowAlpha, from 1 down to 0.4, so magenta dims while cyan brightens and
    // the border gradient appears to shift.
    val glowAlphaMagenta by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "magenta"
    )

    // graphicsLayer translation is in pixels, so the negative target lifts the column by up to 12
    // px and lowers it back over 2.5 s each way.
    val floatAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -12f,
        animationSpec = infiniteRepeatable(
            animation = tween(2500, easing = EaseInOutSine),
            repeatMode = RepeatMode.Reverse
        ), label = "float"
    )

    // A fast 150 ms swing of 0 to 3 px that jitters the two title layers in opposite directions.
    val glitchOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation = tween(150, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "glitch"
    )

    val density = LocalDensity.current

    // Keyed on density so the 14 dp cut is converted to pixels again only when density changes;
    // the path bevels all four corners at 45 degrees.
    val cyberShape = remember(density) { 
        GenericShape { size, _ ->
            val cs = with(density) { 14.dp.toPx() }
            moveTo(0f, cs)
            lineTo(cs, 0f)
            lineTo(size.width - cs, 0f)
            lineTo(size.width, cs)
            lineTo(size.width, size.height - cs)
            lineTo(size.width - cs, size.height)
            lineTo(cs, size.height)
            lineTo(0f, size.height - cs)
            close()
        } 
    }

    // Bevels only the top-left and bottom-right corners by 24 dp, the same two corners where the
    // banner draws its brackets.
    val cornerShape = remember(density) { 
        GenericShape { size, _ ->
            val cs = with(density) { 24.dp.toPx() }
            moveTo(0f, cs)
            lineTo(cs, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, size.height - cs)
            lineTo(size.width - cs, size.height)
            lineTo(0f, size.height)
            close()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DarkBg),
        contentAlignment = Alignment.Center
    ) {
        // The 0.8 alpha layer dims the whole background as one unit rather than per element.
        Box(modifier = Modifier.fillMaxSize().graphicsLayer(alpha = 0.8f), contentAlignment = Alignment.TopStart) {
            NeuralBackground()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .graphicsLayer(translationY = floatAnim),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Order matters: aspectRatio makes a square as wide as the column, clip confines the
            // image and overlay to cornerShape, the border follows the same outline, and
            // drawWithContent paints the scan and brackets over the finished content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(cornerShape)
                    .border(2.dp, Brush.linearGradient(listOf(NeonCyan.copy(alpha = glowAlpha), NeonMagenta.copy(alpha = glowAlphaMagenta))), cornerShape)
                    .drawWithContent {
                        drawContent()
                        // scanY is the band's center; the gradient runs from scanY-50 to scanY+50
                        // with 50% cyan at its middle, and the rect covers the whole box, so
                        // outside that span the gradient's clamped transparent ends leave the
                        // image untouched while Screen blending only lightens it.
                        val scanY = size.height * scanProgress
                        drawRect(
                            brush = Brush.verticalGradient(
                                0f to Color.Transparent,
                                0.5f to NeonCyan.copy(alpha = 0.5f),
                                1f to Color.Transparent,
                                startY = scanY - 50f,
                                endY = scanY + 50f
                            ),
                            blendMode = BlendMode.Screen
                        )
                        
                        // Corner brackets
                        val bracketLen = 40.dp.toPx()
                        // These sizes are converted from dp inside the draw scope, so the brackets
                        // keep the same physical size on every density.
                        val stroke = 3.dp.toPx()
                        // Top Left
                        drawLine(NeonCyan, Offset(0f, 0f), Offset(bracketLen, 0f), stroke)
                        drawLine(NeonCyan, Offset(0f, 0f), Offset(0f, bracketLen), stroke)
                        // Bottom Right
                        drawLine(NeonMagenta, Offset(size.width, size.height), Offset(size.width - bracketLen, size.height), stroke)
                        drawLine(NeonMagenta, Offset(size.width, size.height), Offset(size.width, size.height - bracketLen), stroke)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Crop scales the banner to fill the square and cuts off whatever overflows.
                Image(
                    painter = painterResource(id = R.drawable.newbanner),
                    contentDescription = "Lucky Radar",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Darkens the banner toward its bottom, reaching 60% black at the lower edge.
                Box(modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f)))
                ))
            }

            Spacer(Modifier.height(28.dp))

            // Two copies of the title are stacked: the 60% magenta copy sits behind and shifts
            // right by glitchOffset+2, the cyan copy shifts left by glitchOffset, so their gap
            // swings between 2 and 8 px.
            Box(contentAlignment = Alignment.TopStart) {
                Text(
                    "Lucky Radar".uppercase(),
                    color = NeonMagenta.copy(alpha = 0.6f),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 4.sp,
                    modifier = Modifier.graphicsLayer(translationX = glitchOffset + 2f)
                )
                Text(
                    "Lucky Radar".uppercase(),
                    color = NeonCyan,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 4.sp,
                    modifier = Modifier.graphicsLayer(translationX = -glitchOffset)
                )
            }

            Spacer(Modifier.height(8.dp))

            Text(
                "// навигатор в мир азарта //",
                color = NeonMagenta.copy(alpha = 0.7f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp
            )
        }

        // navigationBarsPadding is applied before the spacing padding so the button stays above
        // the system bar; clip comes before clickable so the press indication follows cyberShape.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 32.dp, vertical = 48.dp)
                .fillMaxWidth()
                .height(60.dp)
                .clip(cyberShape)
                .clickable { onLaunch() }
                .background(Color.Black)
                .border(2.dp, Brush.horizontalGradient(listOf(NeonCyan.copy(alpha = glowAlpha), NeonMagenta.copy(alpha = glowAlphaMagenta))), cyberShape)
                .drawWithContent {
                    // Content is drawn first, then a faint tint whose alphas are 8% of the pulsing
                    // glow values, then the moving highlight.
                    drawContent()
                    // Gradient tint, then a moving highlight
                    drawRect(brush = Brush.horizontalGradient(listOf(NeonCyan.copy(alpha=glowAlpha * 0.08f), NeonMagenta.copy(alpha=glowAlphaMagenta * 0.08f))))
                    // The position comes from the wall clock, not the transition: milliseconds mod
                    // 1500 over 1500 gives a 0 to 1 fraction, so 750 ms into a cycle puts scanX at
                    // mid-width. It keeps moving because glowAlpha is read in this block and
                    // changes every frame, which forces a redraw.
                    val scanX = size.width * (System.currentTimeMillis() % 1500 / 1500f)
                    // An 80 px wide band centered on scanX and spanning the full button height.
                    drawRect(color = NeonCyan.copy(alpha = 0.25f * glowAlpha), topLeft = Offset(scanX - 40, 0f), size = Size(80f, size.height))
                },
            contentAlignment = Alignment.Center
        ) {
            // The Box centers this label both ways inside the button.
            Text(
                "▶  ЗАПУСТИТЬ",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 3.sp
            )
        }
    }
}
