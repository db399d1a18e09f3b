/*
 * Builds the main screen from MainViewModel's flows. From top to bottom it shows an update bar
 * when an update is offered, a search field, and a lazy list. The list starts with the filter
 * chips and then has one card per casino. Every edit to the search field goes to setSearch, and
 * the model's casinos flow drives the list. One infinite glow animation is created here and handed
 * to every card.
 */
package com.ixremex.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixremex.data.Casino
import com.ixremex.ui.theme.DarkBg
import com.ixremex.ui.theme.SurfaceBg
import com.ixremex.viewmodel.MainViewModel

@Composable
fun MainScreen(model: MainViewModel = viewModel()) {
    val context = LocalContext.current
    // casinos and searchQuery are read as values, while filter and updateAvailable stay State
    // objects so they can be passed on as they are to FilterChipRows and UpdateButton.
    val casinos by model.casinos.collectAsState()
    val filterState = model.filter.collectAsState()
    val searchQuery by model.searchQuery.collectAsState()
    val updateAvailable = model.updateAvailable.collectAsState()
    // The glow runs from 0.3 to 1 in 1500 ms and then reverses, so one full pulse takes 3000 ms.
    val borderGlow = rememberInfiniteTransition(label = "main").animateFloat(
        0.3f, 1f, infiniteRepeatable(tween(1500, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "borderGlow"
    )

    Column(Modifier.fillMaxSize().background(DarkBg).systemBarsPadding()) {
        // The bar exists only while updateAvailable holds a value; when it is null, nothing is
        // laid out.
        updateAvailable.value?.let { version ->
            Row(
                Modifier.fillMaxWidth().background(SurfaceBg).padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Доступна версия ${version.version_name}", color = Color.White, fontSize = 13.sp, modifier = Modifier.weight(1f))
                UpdateButton(context, model, updateAvailable)
            }
        }
        // singleLine keeps the Enter key from adding line breaks to the query.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = model::setSearch,
            placeholder = { Text("Поиск казино") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 8.dp, end = 14.dp)
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // The chips are the first item of the lazy list, so they scroll away together with the
            // cards.
            item { FilterChipRows(filterState, model) }
            // Each casino's id is used as its item key.
            @Suppress("UNCHECKED_CAST")
            items(
                casinos.size,
                key = ItemKeyOf({ (it as Casino).id }, casinos) as (Int) -> Any,
                contentType = ItemContentTypeOf(::nullContentType, casinos)
            ) { index -> CasinoItem(index, casinos, context, borderGlow) }
        }
    }
}
