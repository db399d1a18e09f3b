/*
 * Entry activity: installs the splash screen, draws edge to edge, then sets Compose content that
 * wraps the navigation graph in the app theme.
 */
package com.ixremex

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.compose.rememberNavController

import com.ixremex.ui.navigation.NavGraph
import com.ixremex.ui.theme.IxreMexTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            IxreMexTheme {
                NavGraph(navController = rememberNavController())
            }
        }
    }
}
