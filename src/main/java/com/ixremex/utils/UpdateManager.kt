/*
 * Downloads an APK from a URL through the system DownloadManager into app-specific external
 * storage. When the matching completion broadcast reports success, it opens the package installer
 * on the file through a FileProvider URI. Each call registers its own receiver, which unregisters
 * itself after handling its download id.
 */
package com.ixremex.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object UpdateManager {

    fun downloadAndInstall(context: Context, apkUrl: String) {
        // The fixed file name means every call targets the same path, so a leftover file from an
        // earlier call is removed first.
        val apkFile = File(context.getExternalFilesDir(null), "casino_update.apk")
        if (apkFile.exists()) apkFile.delete()

        val request = DownloadManager.Request(Uri.parse(apkUrl)).apply {
            setTitle("Обновление Casino Бонусы")
            setDescription("Загружается...")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationUri(Uri.fromFile(apkFile))
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }

        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The receiver compares against this id because ACTION_DOWNLOAD_COMPLETE is also broadcast
        // for other apps' or earlier downloads.
        val downloadId = dm.enqueue(request)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == downloadId) {
                    // Installs only if the row exists and its status is STATUS_SUCCESSFUL; a
                    // failed download just ends here, and the receiver is still unregistered.
                    dm.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) installApk(ctx, apkFile)
                    }
                    ctx.unregisterReceiver(this)
                }
            }
        }

        // API 33 and later take an export-flag argument; older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    private fun installApk(context: Context, file: File) {
        // The authority must match a declared provider whose paths cover the external files
        // directory, otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        val install = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK allows starting from a non-Activity context; the read grant lets the
            // installer open the content URI.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        context.startActivity(install)
    }
}
