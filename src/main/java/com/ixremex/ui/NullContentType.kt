/*
 * A content-type function that gives every item the same null type.
 */
package com.ixremex.ui

fun nullContentType(item: Any?): Any? = null
