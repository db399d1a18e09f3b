/*
 * Selectable categories; MainViewModel maps each to a category id list.
 */
package com.ixremex.viewmodel

enum class Filter { NEW, POPULAR, CHARACTER, LEGENDARY, MINDEP, BOOKMAKERS }
