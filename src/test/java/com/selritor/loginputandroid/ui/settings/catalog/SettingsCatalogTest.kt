/*
 * Tests SettingsCatalog.parse and validate, and CatalogStringRefs.resolvePage, on small JSON
 * catalogs. The catalog helper wraps the given rows in one page1 with a single section, plus one
 * hub whose single row leads to page1. Each test therefore writes only rows.
 */
package com.selritor.loginputandroid.ui.settings.catalog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.BindingKind

class SettingsCatalogTest {

    private fun catalog(rows: String) = SettingsCatalog.parse(
        """{"version":1,"hubs":[{"id":"tab1","rows":[{"id":"r","title":"@string/fn","destination":"page1"}]}],
           "pages":[{"id":"page1","title":"@string/fn","sections":[{"rows":[$rows]}]}]}"""
    )

    @Test
    fun parsesRowsAndResolvesStringReferencesWithFallback() {
        val c = catalog(
            """{"id":"s","type":"select","title":"@string/mode","binding":"mode","options":[
                 {"value":"a","label":"@string/opt_a"},{"value":"b","label":"@string/missing"}]},
               {"id":"f","type":"slider","title":"Size","min":1,"max":3}"""
        )
        // validate is given the known bindings with their kinds, and mode is listed as FREE, so
        // the select row passes.
        c.validate(mapOf("mode" to BindingKind.FREE))
        val strings = mapOf("fn" to "Functions", "mode" to "Mode", "opt_a" to "Option A")
        // strings::get returns null for an unknown key, and the reference then stays as written,
        // as @string/missing shows below.
        val page = CatalogStringRefs.resolvePage(c.page("page1")!!, strings::get)
        assertEquals("Functions", page.title)
        val select = page.sections[0].rows[0] as SettingsRow.Select
        assertEquals("Mode", select.title)
        assertEquals(listOf("Option A", "@string/missing"), select.options.map { it.label })
        assertEquals(listOf("a", "b"), select.options.map { it.value })
        // A slider max written as the integer 3 in JSON comes back as the float 3f.
        assertEquals(3f, (page.sections[0].rows[1] as SettingsRow.Slider).max)
        assertEquals("page1", c.hub("tab1")!!.rows[0].destination)
    }

    @Test
    fun validationRejectsBrokenRows() {
        // Each entry is expected to fail validation: a repeated row id, an unknown binding, a
        // select with a single option, min above max, an entitlement on a FREE binding, and
        // dependsOn naming a row not on the page.
        val bad = listOf(
            """{"id":"a","type":"switch","title":"A"},{"id":"a","type":"switch","title":"B"}""",
            """{"id":"a","type":"switch","title":"A","binding":"nope"}""",
            """{"id":"a","type":"select","title":"A","options":[{"value":"x","label":"X"}]}""",
            """{"id":"a","type":"slider","title":"A","min":2,"max":1}""",
            """{"id":"a","type":"switch","title":"A","binding":"free","entitlement":"pro"}""",
            """{"id":"a","type":"switch","title":"A","dependsOn":"elsewhere"}""",
        )
        for (rows in bad) {
            assertThrows(rows, IllegalArgumentException::class.java) {
                catalog(rows).validate(mapOf("free" to BindingKind.FREE))
            }
        }
        // An unknown row type is already refused by parse, before validate runs.
        assertThrows(IllegalArgumentException::class.java) { catalog("""{"id":"a","type":"toggle","title":"A"}""") }
        // The accepted case: a PAID binding may carry an entitlement, and dependsOn may name a row
        // that comes later in the same section.
        catalog("""{"id":"a","type":"switch","title":"A","binding":"paid","entitlement":"pro","dependsOn":"b"},
                   {"id":"b","type":"switch","title":"B"}""").validate(mapOf("paid" to BindingKind.PAID))
    }
}
