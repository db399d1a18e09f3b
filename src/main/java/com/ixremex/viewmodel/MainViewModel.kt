/*
 * Exposes the visible casinos, active filter, search text and an optional pending update as
 * StateFlows. It starts from the bundled ALL_CASINOS in NEW order, then launches two coroutines
 * that fetch remote URLs and the latest version; any failure leaves the bundled data in place.
 */
package com.ixremex.viewmodel

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ixremex.data.ALL_CASINOS
import com.ixremex.data.ApiClient
import com.ixremex.data.AppVersion
import com.ixremex.data.CATEGORY_BOOKMAKERS
import com.ixremex.data.CATEGORY_CHARACTER
import com.ixremex.data.CATEGORY_LEGENDARY
import com.ixremex.data.CATEGORY_MINDEP
import com.ixremex.data.CATEGORY_NEW
import com.ixremex.data.CATEGORY_POPULAR
import com.ixremex.data.Casino
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Reads ALL_CASINOS because allCasinos is not yet initialised at this point in construction.
     */
    private val _casinos = MutableStateFlow<List<Casino>>(
        CATEGORY_NEW.mapNotNull { id -> ALL_CASINOS.find { it.id == id } }
    )
    val casinos: StateFlow<List<Casino>> = _casinos

    private val _filter = MutableStateFlow(Filter.NEW)
    val filter: StateFlow<Filter> = _filter

    private val _updateAvailable = MutableStateFlow<AppVersion?>(null)
    val updateAvailable: StateFlow<AppVersion?> = _updateAvailable

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /**
     * Working copy whose URLs fetchLinks may replace; every filter and search reads from it.
     */
    private var allCasinos: List<Casino> = ALL_CASINOS

    init {
        fetchLinks()
        checkVersion()
    }

    fun setFilter(f: Filter) {
        _filter.value = f
        // Choosing a filter clears the search. mapNotNull keeps category order and drops ids
        // missing from allCasinos, so ids [a, x, b] with no x give [a, b].
        _searchQuery.value = ""
        val ids = when (f) {
            Filter.NEW        -> CATEGORY_NEW
            Filter.POPULAR    -> CATEGORY_POPULAR
            Filter.CHARACTER  -> CATEGORY_CHARACTER
            Filter.LEGENDARY  -> CATEGORY_LEGENDARY
            Filter.MINDEP     -> CATEGORY_MINDEP
            Filter.BOOKMAKERS -> CATEGORY_BOOKMAKERS
        }
        _casinos.value = ids.mapNotNull { id -> allCasinos.find { it.id == id } }
    }

    fun setSearch(query: String) {
        _searchQuery.value = query
        // A blank query such as "  " restores the current filter's list, and setFilter then resets
        // the query to "".
        if (query.isBlank()) {
            setFilter(_filter.value)
            return
        }
        // Search ignores the active filter, matching name or id case-insensitively across all
        // casinos.
        _casinos.value = allCasinos.filter {
            it.name.contains(query, ignoreCase = true) ||
                it.id.contains(query, ignoreCase = true)
        }
    }

    private fun fetchLinks() {
        viewModelScope.launch {
            try {
                val links = ApiClient.service.getLinks()
                allCasinos = allCasinos.map { casino ->
                    links[casino.id]?.let { casino.copy(url = it) } ?: casino
                }
                // Reapplies the current search or filter so the visible list picks up the new
                // URLs.
                setSearch(_searchQuery.value)
            } catch (_: Exception) {
                // Нет сети — работаем со стандартными ссылками из кода
            }
        }
    }

    private fun checkVersion() {
        viewModelScope.launch {
            try {
                val version = ApiClient.service.getVersion()
                // Compared against the app's own version code
                val app = getApplication<Application>()
                // Offers an update only when the server version_code is strictly greater than the
                // installed one; equal or lower leaves the value null.
                if (version.version_code > PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))) {
                    _updateAvailable.value = version
                }
            } catch (_: Exception) {}
        }
    }

    fun dismissUpdate() { _updateAvailable.value = null }
}
