package com.ixremex.data

// Содержимое version.json с сервера
data class AppVersion(
    val version_code: Int,
    val version_name: String,
    val apk_url: String,
    val force_update: Boolean
)
