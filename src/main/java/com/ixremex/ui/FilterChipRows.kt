/*
 * Lays out six filter chips in two rows of three, and each chip takes an equal share of its row's
 * width. Every chip receives the currently selected filter so it can compare it with its own
 * value. Tapping a chip calls setFilter on the view model with that chip's filter.
 */
package com.ixremex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixremex.viewmodel.Filter
import com.ixremex.viewmodel.MainViewModel

@Composable
fun LazyItemScope.FilterChipRows(filterState: State<Filter>, model: MainViewModel) {
    // Reading filterState.value here makes all six chips recompose together when the selected
    // filter changes.
    Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // weight(1f) comes from the enclosing Row scope, so three equal weights split the
            // width left after the two 8 dp gaps into three equal parts.
            CyberFilterChip(Modifier.weight(1f), filterState.value, Filter.NEW, "🔥 Новые") { model.setFilter(Filter.NEW) }
            CyberFilterChip(Modifier.weight(1f), filterState.value, Filter.POPULAR, "⭐ Топ") { model.setFilter(Filter.POPULAR) }
            CyberFilterChip(Modifier.weight(1f), filterState.value, Filter.CHARACTER, "😈 Характер") { model.setFilter(Filter.CHARACTER) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            CyberFilterChip(Modifier.weight(1f), filterState.value, Filter.LEGENDARY, "👑 Легенды") { model.setFilter(Filter.LEGENDARY) }
            CyberFilterChip(Modifier.weight(1f), filterState.value, Filter.MINDEP, "💰 Мин деп") { model.setFilter(Filter.MINDEP) }
            CyberFilterChip(Modifier.weight(1f), filterState.value, Filter.BOOKMAKERS, "⚽ Букмекеры") { model.setFilter(Filter.BOOKMAKERS) }
        }
    }
}
