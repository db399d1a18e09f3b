/*
 * Pairs a menu entry's title with an icon given as a string.
 */
package com.ixremex.ui

data class MainMenuItem(val title: String, val icon: String)
