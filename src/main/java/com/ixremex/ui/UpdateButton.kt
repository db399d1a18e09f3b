/*
 * Shows a text button that downloads and installs the pending update's APK and then tells the view
 * model to dismiss the update.
 */
package com.ixremex.ui

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixremex.data.AppVersion
import com.ixremex.ui.theme.NeonCyan
import com.ixremex.utils.UpdateManager
import com.ixremex.viewmodel.MainViewModel

@Composable
fun UpdateButton(context: Context, model: MainViewModel, updateAvailable: State<AppVersion?>) {
    // A tap needs updateAvailable to hold a version, because !! throws on null; dismissUpdate runs
    // only after downloadAndInstall returns.
    TextButton(onClick = { UpdateManager.downloadAndInstall(context, updateAvailable.value!!.apk_url); model.dismissUpdate() }, content = { Text("Обновить", color = NeonCyan, style = MaterialTheme.typography.labelSmall) })
}
