/*
 * Draws one lazy-list row as a casino card and reads the glow state when it composes; index must
 * be within items.
 */
package com.ixremex.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixremex.data.Casino

@Composable
fun LazyItemScope.CasinoItem(index: Int, items: List<Casino>, context: Context, borderGlow: State<Float>) {
    CyberCasinoCard(items[index], context, borderGlow.value)
}
