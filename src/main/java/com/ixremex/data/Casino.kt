/*
 * One casino entry; equality compares all nine fields, and hasPromo defaults to false.
 */
package com.ixremex.data

data class Casino(
    val id: String,
    val name: String,
    val logo: String,
    val bonus: String,
    val cashback: Int,
    val description: String,
    val year: Int,
    val url: String,
    val hasPromo: Boolean = false
)
