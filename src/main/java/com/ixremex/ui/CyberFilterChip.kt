/*
 * Draws one filter option as a rounded box. It counts as selected when the selected filter passed
 * in equals its own filter. Selection changes the background tint, border, text colour and weight
 * together. The tap itself is passed up through onClick; the chip holds no state.
 */
package com.ixremex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixremex.ui.theme.NeonCyan
import com.ixremex.ui.theme.NeonMagenta
import com.ixremex.ui.theme.SurfaceBg
import com.ixremex.viewmodel.Filter

@Composable
fun CyberFilterChip(modifier: Modifier, selected: Filter, filter: Filter, label: String, onClick: () -> Unit) {
    val isSelected = selected == filter
    val shape = RoundedCornerShape(8.dp)
    // The caller's modifier comes first, so any size or weight it sets applies before clipping and
    // drawing.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (isSelected) NeonCyan.copy(alpha = 0.18f) else SurfaceBg)
            .border(1.dp, if (isSelected) NeonCyan else NeonMagenta.copy(alpha = 0.35f), shape)
            .selectable(selected = isSelected, onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // A label that doesn't fit on one line is cut with an ellipsis instead of growing the
        // chip's height.
        Text(
            label,
            color = if (isSelected) NeonCyan else Color.White.copy(alpha = 0.8f),
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
