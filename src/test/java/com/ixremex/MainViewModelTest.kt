/*
 * Unit tests for MainViewModel against TestServer. They cover category order, search and its
 * reset, link replacement from the server, an unreachable server, and update offers. Each test
 * sets what the server returns, then builds a model with settledModel, which waits for both of the
 * model's requests and for their replies to be handled on the main looper.
 */
package com.ixremex

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixremex.data.ALL_CASINOS
import com.ixremex.data.CATEGORY_NEW
import com.ixremex.data.CATEGORY_POPULAR
import com.ixremex.viewmodel.Filter
import com.ixremex.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun MainViewModel.ids() = casinos.value.map { it.id }
    private fun builtInUrl(id: String) = ALL_CASINOS.first { it.id == id }.url

    /** A new model, once the main looper has taken in the server's answers to its two requests */
    private fun settledModel(): MainViewModel {
        // Each new model makes two requests, so a wait is finished once the server's count has
        // grown by 2.
        val handled = TestServer.handled + 2
        val model = MainViewModel(app)
        val end = System.currentTimeMillis() + 5000
        var after = 15
        // Each round runs the main looper and sleeps 20 ms. Because || short-circuits, `after`
        // only counts down once both requests have been handled. That gives 15 more rounds, about
        // 300 ms, for the replies to reach the model. The whole wait stops after 5 s in any case.
        while ((TestServer.handled < handled || after-- > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model
    }

    @Test
    fun categoriesKeepTheirOwnOrderAndSearchFallsBackToThem() {
        TestServer.serve()
        val model = settledModel()
        // NEW is the starting filter, and the ids keep the category's own order.
        assertEquals(CATEGORY_NEW, model.ids())
        model.setFilter(Filter.POPULAR)
        assertEquals(CATEGORY_POPULAR, model.ids())
        assertEquals("1WIN", model.casinos.value.first().name)

        // The match ignores case: "JET" finds jetcasino.
        model.setSearch("JET")
        assertEquals(listOf("jetcasino"), model.ids())
        model.setSearch("1x")
        assertEquals(listOf("1xbet"), model.ids())
        model.setSearch("nothing like it")
        assertEquals(emptyList<String>(), model.ids())
        // A query made only of spaces counts as no query, and the category's full list comes back.
        model.setSearch("  ")
        assertEquals(CATEGORY_POPULAR, model.ids())

        // Setting a filter clears a search that is in progress.
        model.setSearch("jet")
        model.setFilter(Filter.NEW)
        assertEquals("", model.searchQuery.value)
        assertEquals(CATEGORY_NEW, model.ids())
    }

    @Test
    fun linksFromTheServerReplaceBuiltInOnesById() {
        // The entry for an id that is not among the casinos must not disturb the others. Fugu
        // keeps its built-in link because no new one is given for it.
        TestServer.serve(links = """{"iris":"https://new.example/iris","unknown":"https://x.example"}""")
        val model = settledModel()
        assertEquals("https://new.example/iris", model.casinos.value.first { it.id == "iris" }.url)
        assertEquals(builtInUrl("fugu"), model.casinos.value.first { it.id == "fugu" }.url)
        // the replaced link stays when the list is rebuilt for another category
        model.setFilter(Filter.CHARACTER)
        model.setFilter(Filter.NEW)
        assertEquals("https://new.example/iris", model.casinos.value.first().url)
    }

    @Test
    fun unreachableServerLeavesBuiltInLinksAndNoUpdate() {
        // With up = false, the server closes every request without an answer.
        TestServer.serve(links = """{"iris":"https://new.example/iris"}""", up = false)
        val model = settledModel()
        // Both sides are sorted because this assertion checks only the set of links, not their
        // order.
        assertEquals(ALL_CASINOS.filter { it.id in CATEGORY_NEW }.map { it.url }.sorted(), model.casinos.value.map { it.url }.sorted())
        assertNull(model.updateAvailable.value)
    }

    @Test
    fun onlyAHigherVersionCodeOffersAnUpdate() {
        TestServer.serve(versionCode = 1)
        val current = settledModel()
        TestServer.serve(versionCode = 2)
        val newer = settledModel()
        assertEquals("1.2", newer.updateAvailable.value?.version_name)
        // Version code 1 is not above the installed version, so nothing is offered.
        assertNull(current.updateAvailable.value)
        newer.dismissUpdate()
        assertNull(newer.updateAvailable.value)
        // once the installed app is at the server's version, nothing is offered
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        assertNull(settledModel().updateAvailable.value)
    }
}
