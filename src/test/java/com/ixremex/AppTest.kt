/*
 * Robolectric UI tests that run MainActivity through the splash, the welcome screen and the main
 * list. They check which cards each chip shows, search, a card's content and link, and the update
 * download and install flow. TestServer supplies the version and link files before the main screen
 * is opened. The tests advance the compose test clock by hand to get past the splash. Because a
 * lazy list composes only the cards on screen, the lists are compared by their first two names.
 */
package com.ixremex

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.ixremex.data.ALL_CASINOS
import com.ixremex.data.CATEGORY_BOOKMAKERS
import com.ixremex.data.CATEGORY_CHARACTER
import com.ixremex.data.CATEGORY_LEGENDARY
import com.ixremex.data.CATEGORY_MINDEP
import com.ixremex.data.CATEGORY_NEW
import com.ixremex.data.CATEGORY_POPULAR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These strings must match the button text exactly, including both spaces after the arrow.
     */
    private val launch = "▶  ЗАПУСТИТЬ"

    /** From the splash through the welcome screen's button to the main screen */
    private fun openMainScreen(versionCode: Int = 1) {
        // The files are served before the main screen exists, so the model's requests get this
        // version code.
        TestServer.serve(versionCode)
        rule.mainClock.advanceTimeBy(3500)
        rule.onNodeWithText(launch).performClick()
        // Waits until the Iris card is composed, which shows that the list has been built.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Iris").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The names of the casino cards shown, from the top: each logo is described by its casino's name */
    private fun shownCasinos() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription))
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.ContentDescription].first() }

    private fun namesOf(ids: List<String>) = ids.map { id -> ALL_CASINOS.first { it.id == id }.name }

    @Test
    fun launchShowsTheSplashThenTheWelcomeScreen() {
        // Before the clock moves, the splash is still showing and there is no launch button.
        rule.onNodeWithText(launch).assertDoesNotExist()
        rule.mainClock.advanceTimeBy(3500)
        rule.onNodeWithText(launch).assertExists()
    }

    @Test
    fun welcomeButtonOpensTheNewList() {
        openMainScreen()
        // The NEW category is selected when the main screen opens.
        assertEquals(namesOf(CATEGORY_NEW).take(2), shownCasinos().take(2))
        rule.onNodeWithText(launch).assertDoesNotExist()
    }

    @Test
    fun eachChipShowsItsCategoryInItsOrder() {
        openMainScreen()
        rule.onNodeWithText("🔥 Новые").assertIsSelected()
        // The list ends with NEW, so its chip is tested after being deselected, not only in its
        // starting state.
        listOf(
            "⭐ Топ" to CATEGORY_POPULAR, "😈 Характер" to CATEGORY_CHARACTER, "👑 Легенды" to CATEGORY_LEGENDARY,
            "💰 Мин деп" to CATEGORY_MINDEP, "⚽ Букмекеры" to CATEGORY_BOOKMAKERS, "🔥 Новые" to CATEGORY_NEW
        ).forEach { (chip, ids) ->
            rule.onNodeWithText(chip).performClick().assertIsSelected()
            // The chip's label is the assertion message, so a failure names the chip concerned.
            assertEquals(chip, namesOf(ids).take(2), shownCasinos().take(2))
        }
    }

    @Test
    fun searchFieldFiltersByNameAndChipClearsIt() {
        openMainScreen()
        rule.onNodeWithText("Поиск казино").performTextReplacement("jet")
        rule.waitForIdle()
        assertEquals(listOf("Jetcasino"), shownCasinos())
        rule.onNodeWithText("⭐ Топ").performClick()
        // Picking a chip clears the search text, so the query no longer appears anywhere on
        // screen.
        rule.onNodeWithText("jet").assertDoesNotExist()
        assertEquals(namesOf(CATEGORY_POPULAR).take(2), shownCasinos().take(2))
    }

    @Test
    fun cardShowsItsCasinoAndOpensItsLink() {
        openMainScreen()
        rule.onNodeWithText("Поиск казино").performTextReplacement("martin")
        // Each of these texts comes from the Martin card: name, bonus, cashback line, description
        // and promo tag.
        listOf("Martin", "225% + 600 FS", "Кешбэк 10% · с 2025 г.", "Кешбэк до 10% · 12 500+ игр", "ПРОМО")
            .forEach { rule.onNodeWithText(it).assertExists() }
        // The card is found by its logo's description, and a tap anywhere on it starts the link
        // intent.
        rule.onNodeWithContentDescription("Martin").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://offer-01.example/ref"), opened.data)

        // Replaces the text in the field that currently shows "martin". The Iris card has no
        // promo, so the tag disappears.
        rule.onNodeWithText("martin").performTextReplacement("iris")
        rule.onNodeWithText("Iris").assertExists()
        rule.onNodeWithText("ПРОМО").assertDoesNotExist()
    }

    @Test
    fun updatePromptDownloadsAndInstallsTheNewVersion() {
        // Version code 2 is above the installed version, so the update bar appears.
        openMainScreen(versionCode = 2)
        rule.waitUntil(5000) { rule.onAllNodesWithText("Доступна версия 1.2").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Обновить").performClick()
        // Tapping the update button also removes the bar.
        rule.onNodeWithText("Доступна версия 1.2").assertDoesNotExist()

        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val id = 0L // the first download id that Robolectric's DownloadManager gives
        val request = shadowOf(downloads.getRequest(id))
        assertEquals(Uri.parse("http://127.0.0.1/app.apk"), request.uri)
        // The APK is saved under the name casino_update.apk, and the installer intent's URI must
        // end with that name too.
        assertEquals("casino_update.apk", request.destination.lastPathSegment)
        // the system's download component is another app, so its broadcast needs an exported receiver
        val receiver = shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }
        assertTrue(receiver.flags and Context.RECEIVER_EXPORTED != 0)
        // The request is marked successful before the completion broadcast with the same id 0 is
        // sent.
        request.status = DownloadManager.STATUS_SUCCESSFUL

        // setPackage sends the broadcast only to this app.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        rule.waitForIdle()
        // The install goes through a content URI from the app's FileProvider authority with the
        // APK MIME type, not through a file path.
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("com.ixremex.fileprovider", installer.data?.authority)
        assertTrue(installer.data.toString().endsWith("casino_update.apk"))
    }
}
