/*
 * Defines the app's dark colour constants and wraps content in MaterialTheme with one fixed dark
 * ColorScheme built from them, so every screen under IxreMexTheme gets the same colours with no
 * light or dynamic variant.
 */
package com.ixremex.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val DarkBg = Color(0xFF020408)
val CardBg = Color(0xFF080818)
val SurfaceBg = Color(0xFF0D0D24)

// NEON / CYBER PALETTE
val NeonCyan = Color(0xFF00FFFF)
val NeonMagenta = Color(0xFFFF00FF)
val NeonYellow = Color(0xFFFFE600)
val CyberPurple = Color(0xFF7B00FF)

// Compat aliases (для внутренних usages)
val BlueAccent = NeonCyan
val CyanGlow = BlueAccent
val PurpleGlow = CyberPurple

/**
 * Roles not set here, such as tertiary or error, keep darkColorScheme defaults.
 */
private val CyberColorScheme: ColorScheme = darkColorScheme(
    primary = CyanGlow,
    onPrimary = Color.Black,
    secondary = NeonMagenta,
    onSecondary = Color.Black,
    background = DarkBg,
    onBackground = Color.White,
    surface = CardBg,
    onSurface = Color.White,
)

@Composable
fun IxreMexTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = CyberColorScheme, content = content)
}
