/*
 * Sets up three routes: splash, welcome and main. The app starts at splash. When the splash times
 * out it is replaced by welcome, and the launch button then pushes main on top of welcome.
 */
package com.ixremex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.ixremex.ui.MainScreen
import com.ixremex.ui.SplashScreen
import com.ixremex.ui.WelcomeScreen

@Composable
fun NavGraph(navController: NavHostController) {
    NavHost(navController = navController, startDestination = "splash") {
        composable("splash") {
            // The splash leaves the back stack once it has timed out
            SplashScreen(onTimeout = {
                navController.navigate("welcome") { popUpTo("splash") { inclusive = true } }
            })
        }
        // Welcome stays on the back stack under main, so going back from main returns to it.
        composable("welcome") { WelcomeScreen(onLaunch = { navController.navigate("main") }) }
        // MainScreen's default viewModel() is scoped to this route's back stack entry.
        composable("main") { MainScreen() }
    }
}
