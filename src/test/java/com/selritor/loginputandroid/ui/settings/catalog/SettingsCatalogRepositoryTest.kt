/*
 * Loads the catalog shipped with the app through SettingsCatalogRepository. It checks that the
 * hubs and pages the screens look up by id are present, that no hub id repeats, and that a second
 * get returns the same instance.
 */
package com.selritor.loginputandroid.ui.settings.catalog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsCatalogRepositoryTest {

    @Test
    fun shippedCatalogHoldsTheHubsAndPagesTheScreensLookUp() {
        // Clears the catalog the repository holds, so that this get loads it fresh instead of
        // reusing one from an earlier test.
        SettingsCatalogRepository.clearForTests()
        val catalog = SettingsCatalogRepository.get(RuntimeEnvironment.getApplication())
        for (hub in listOf("home", "func", "other", "cloud")) assertNotNull(hub, catalog.hub(hub))
        for (page in listOf("function_settings", "ui_settings", "security_privacy", "about")) assertNotNull(page, catalog.page(page))
        assertEquals(catalog.hubs.size, catalog.hubs.map { it.id }.toSet().size)
        assertSame(catalog, SettingsCatalogRepository.get(RuntimeEnvironment.getApplication()))
    }
}
