package com.ixremex.ui

class ItemContentTypeOf(private val contentType: (Any?) -> Any?, private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
