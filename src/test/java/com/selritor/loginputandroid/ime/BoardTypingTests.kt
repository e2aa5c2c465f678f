package com.selritor.loginputandroid.ime

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.AppStart
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigHolder

/** The keyboard started on a field after the settings pick the board (8 = 9 keys, 14 = 14 keys) or leave full pinyin. */
private fun start(layout: Int = 0, quanPin: Boolean = true): Pair<EditText, IMEService> {
    // Both settings are written before the keyboard is started, so the board and the pinyin mode
    // it starts with are the ones picked here.
    val config = ConfigHolder.getConfigManager()
    config.setConfig(config::keyboardLayoutStore, layout)
    config.setConfig(config::quanPin, quanPin)
    val field = AppStart.focusedField()
    val ime = AppStart.startKeyboard(field)
    KeyTaps.show(ime)
    return field to ime
}

/** The texts the nine-key pinyin selector shows. */
private fun selector(ime: IMEService): List<TextView> {
    // A RecyclerView's children are only the rows laid out at the moment, so a spelling further
    // along the list is not in the returned views.
    val list = ime.keyboardController.rootView.findViewById<RecyclerView>(R.id.nine_key_pinyin_selector)
    // The rows are counted only after this tap, so the list reflects the board as a touch leaves
    // it.
    KeyTaps.centre(ime, KeyTaps.key(ime, "abc"))
    return (0 until list.childCount).map { list.getChildAt(it) as TextView }
}

/** The nine-key board with 9 6 6 3 6 typed, once the bar offers 我们. */
private fun nineKeyWomen(): IMEService {
    val (_, ime) = start(layout = 8)
    // The keypad letters of w o m e n: w on wxyz (9), o and m on mno (6), e on def (3), n on mno
    // (6).
    KeyTaps.tap(ime, "wxyz", "mno", "mno", "def", "mno")
    // Candidates come from the engine's own thread, so the bar is waited on instead of read at
    // once.
    CandidateBar.await(ime, "我们")
    return ime
}

/** Double pinyin (the default plan 智能ABC, en = f): w o m f offers 我们, and a tap commits it. */
@RunWith(RobolectricTestRunner::class)
class DoublePinyinTypingTest {
    @Test
    fun womfOffersWomen() {
        val (field, ime) = start(quanPin = false)
        CandidateBar.type(ime, "womf")
        CandidateBar.tap(ime, "我们")
        assertEquals("我们", field.text.toString())
    }
}

/** The nine-key board: 9 6 6 3 6 offers 我们 and the pinyin selector lists spellings. */
@RunWith(RobolectricTestRunner::class)
class NineKeyTypingTest {
    @Test
    fun keypadDigitsOfferWomen() {
        val ime = nineKeyWomen()
        assertTrue(selector(ime).any { it.text.toString() == "wo" })
    }
}

/** On the nine-key board, wo picked in the selector after 9 6 6 3 6 narrows the bar: 我们 first, 小 gone. */
@RunWith(RobolectricTestRunner::class)
class NineKeySpellingPickTest {
    @Test
    fun pickedSpellingNarrowsBar() {
        val ime = nineKeyWomen()
        selector(ime).first { it.text.toString() == "wo" }.performClick()
        // A function, not a list, so each call reads the adapter as it stands after the pick
        // rather than before it.
        val words = { ime.keyboardController.candidateBarAdapter.items.map { it.word } }
        // Narrowing happens after the click returns; checking before 小 leaves would read the old
        // bar.
        SettingsDriver.await { "小" !in words() }
        // Both facts go in one assertion, so a failure shows the first word and whether 小 stayed.
        assertEquals(listOf("我们", false), listOf(words().firstOrNull(), "小" in words()))
    }
}

/** The fourteen-key board: qw op m er bn offers 我们. */
@RunWith(RobolectricTestRunner::class)
class FourteenKeyTypingTest {
    @Test
    fun pairKeysOfferWomen() {
        val (_, ime) = start(layout = 14)
        // Each key holds two letters: w on qw, o on op, m alone, e on er, n on bn.
        KeyTaps.tap(ime, "qw", "op", "m", "er", "bn")
        CandidateBar.await(ime, "我们")
    }
}

/** The fourteen-key board's bn ui gh as op (ni hao, typed as bugao) offers 你好. */
@RunWith(RobolectricTestRunner::class)
class FourteenKeyNiHaoTest {
    @Test
    fun pairKeysOfferNihao() {
        val (_, ime) = start(layout = 14)
        KeyTaps.tap(ime, "bn", "ui", "gh", "as", "op")
        CandidateBar.await(ime, "你好")
    }
}

/** The nine-key board's symbol key (code 9) opens the punctuation panel. */
@RunWith(RobolectricTestRunner::class)
class SymbolKeyTest {
    @Test
    fun symbolKeyOpensPunctuationPanel() {
        val (_, ime) = start(layout = 8)
        KeyTaps.tap(ime, "Sym")
        assertNotNull(ime.keyboardController.rootView.findViewById<View>(R.id.punc_emoji_panel))
    }
}

/** With no input, the nine-key pinyin bar lists the quick punctuation, and a tap on 。 types it. */
@RunWith(RobolectricTestRunner::class)
class QuickPunctuationBarTest {
    @Test
    fun idleBarTypesQuickPunctuation() {
        val (field, ime) = start(layout = 8)
        // Nothing has been typed, so the selector holds the quick punctuation rather than
        // spellings.
        val items = selector(ime)
        assertTrue(items.size > 1)
        // Only laid-out rows are read, so they are compared with the same number of leading
        // entries of the configured list, in order.
        assertEquals(ConfigHolder.current().nineKeyQuickPuncList.take(items.size), items.map { it.text.toString() })
        items.first { it.text.toString() == "。" }.performClick()
        // The commit reaches the field later, so the looper is run before the field is read.
        KeyTaps.settle()
        assertEquals("。", field.text.toString())
    }
}
