/*
 * Builds the config registry as a list of ConfigEntry values, each pairing a ConfigManager
 * property reference bound to one manager with a ConfigSpec. Most entries go through two helpers:
 * entry gives no legacy key and an identity transform, and spec gives the default validator with
 * flags 24. The companion object holds the shared instance and the value lambdas used as
 * validators and legacy transforms. ComparatorAdapter kind 0 looks up each edit's property by its
 * index in this list, so the list order decides the order in which a batch's edits are applied.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ime.constant.ConfigKeys
import kotlin.reflect.KMutableProperty0

/**
 * The config registry: which ConfigManager property is stored under which ConfigKeys name, with
 * its default, tier (FREE or PAID), validator, previewability and legacy key. The entries and
 * their order are those of TypeSystemAdapter.buildConfigEntries; edits are applied in this order.
 */
class ConfigRegistry {

    /** A new list on each call, every property bound to [m]. */
    fun bindingsFor(m: ConfigManager): List<ConfigBinding> {
        // These two locals only shorten the long list below. Every entry takes one of the two
        // tiers, and ColorPickerAdapter treats a refused setConfig as a paid feature without the
        // subscription.
        val paid = BindingKind.PAID
        val free = BindingKind.FREE
        // The property references capture m, so a binding reads and writes only that manager.
        // Position matters because ComparatorAdapter kind 0 sorts edits by index here, and
        // properties not found sort after all of them. For example, s2tType sits before s2T, so
        // ConfigEditAction's batch, which puts s2T and then s2tType, is applied s2tType first.
        // Each comparison walks this list linearly.
        return listOf(
            entry(m::keyboardHeight, ConfigSpec(ConfigKeys.KeyboardHeight, 0.0f, paid, null, 8)),
            entry(m::keyboardLayoutStore, spec(ConfigKeys.KeyboardLayoutStore, 0, free)),
            entry(m::pinyinBar14Key, spec(ConfigKeys.PinyinBar14Key, false, free)),
            entry(m::nineKeyQuickPuncList, ConfigSpec(ConfigKeys.NineKeyQuickPuncList,
                listOf("\uff0c", "\u3002", "\uff1f", "\uff01", "\u2026\u2026", "@", "%"), free, PUNC_LIST, 16)),
            entry(m::skinColor, spec(ConfigKeys.SkinColor, 0, paid)),
            entry(m::gn2ng, spec(ConfigKeys.Gn2ng, false, free)),
            entry(m::mg2ng, spec(ConfigKeys.Mg2ng, false, free)),
            entry(m::uen2un, spec(ConfigKeys.Uen2un, false, free)),
            entry(m::iou2iu, spec(ConfigKeys.Iou2iu, false, free)),
            entry(m::uei2ui, spec(ConfigKeys.Uei2ui, false, free)),
            entry(m::an2ang, spec(ConfigKeys.An2ang, false, free)),
            entry(m::in2ing, spec(ConfigKeys.In2ing, false, free)),
            entry(m::en2eng, spec(ConfigKeys.En2eng, false, free)),
            entry(m::on2ong, spec(ConfigKeys.On2ong, false, free)),
            entry(m::z2zh, spec(ConfigKeys.Z2zh, false, free)),
            entry(m::c2ch, spec(ConfigKeys.C2ch, false, free)),
            entry(m::s2sh, spec(ConfigKeys.S2sh, false, free)),
            entry(m::f2h, spec(ConfigKeys.F2h, false, free)),
            entry(m::r2l, spec(ConfigKeys.R2l, false, free)),
            entry(m::l2n, spec(ConfigKeys.L2n, false, free)),
            entry(m::fullPhrase, spec(ConfigKeys.FullPhrase, true, paid)),
            entry(m::mixEnglishInput, spec(ConfigKeys.MixEnglishInput, true, paid)),
            entry(m::superSP, spec(ConfigKeys.SuperSP, true, paid)),
            entry(m::fourCode, spec(ConfigKeys.FourCode, 0, paid)),
            entry(m::codeLength, spec(ConfigKeys.CodeLength, 4, paid)),
            entry(m::emptyClean, spec(ConfigKeys.EmptyClean, false, paid)),
            entry(m::quanPin, spec(ConfigKeys.QuanPin, true, free)),
            entry(m::emojiCandidates, spec(ConfigKeys.EmojiCandidates, true, paid)),
            entry(m::bigCharacterSet, spec(ConfigKeys.BigCharacterSet, false, paid)),
            entry(m::disableDatabase, spec(ConfigKeys.DisableDatabase, false, free)),
            entry(m::codeTableVersion, spec(ConfigKeys.CodeTableVersion, -1, free)),
            entry(m::assistCodePlanVersion, spec(ConfigKeys.AssistCodePlanVersion, -1, free)),
            entry(m::assistPlanName, spec(ConfigKeys.AssistPlanName, "\u4e0d\u4f7f\u7528\u8f85\u7801", free)),
            entry(m::codeTableName, spec(ConfigKeys.CodeTableName, "\u4e0d\u4f7f\u7528\u4e3b\u7801\u8868", free)),
            entry(m::inputPlanName, spec(ConfigKeys.InputPlanName, "\u667a\u80fdABC", free)),
            entry(m::assistMode, spec(ConfigKeys.AssistMode, 0, paid)),
            entry(m::moveBack, spec(ConfigKeys.MoveBack, true, paid)),
            entry(m::wordFirst, spec(ConfigKeys.WordFirst, true, paid)),
            entry(m::codetableInUserDict, spec(ConfigKeys.CodetableInUserDict, false, paid)),
            entry(m::revealAssist, spec(ConfigKeys.RevealAssist, true, free)),
            entry(m::revealAssistLast, spec(ConfigKeys.RevealAssistLast, true, free)),
            entry(m::revealedAssistIndicate, spec(ConfigKeys.RevealedAssistIndicate, false, paid)),
            entry(m::userDict, spec(ConfigKeys.UserDict, true, paid)),
            entry(m::quickUserDict, spec(ConfigKeys.QuickUserDict, false, paid)),
            entry(m::extendedDict, spec(ConfigKeys.ExtendedDict, false, paid)),
            entry(m::assistInUserDict, spec(ConfigKeys.AssistInUserDict, false, paid)),
            entry(m::englishInUserDict, spec(ConfigKeys.EnglishInUserDict, true, paid)),
            entry(m::emojiInUserDict, spec(ConfigKeys.EmojiInUserDict, false, paid)),
            entry(m::doubleSpace, spec(ConfigKeys.DoubleSpace, true, paid)),
            entry(m::spaceConfirmation, spec(ConfigKeys.SpaceConfirmation, true, free)),
            entry(m::bootButtonName, spec(ConfigKeys.BootButtonName, "BootButtons.plist", paid)),
            entry(m::clickVibrate, spec(ConfigKeys.ClickVibrate, true, paid)),
            // The only entry that keeps its legacy key: a value stored as ClickVibrateValue is
            // read when KeyFeedBackType has none.
            ConfigEntry(m::keyFeedbackType, spec(ConfigKeys.KeyFeedBackType, 1, paid), ConfigKeys.ClickVibrateValue, SAME_VALUE),
            entry(m::clickVibrateIncludeCandidates, spec(ConfigKeys.ClickVibrateIncludeCandidates, false, paid)),
            entry(m::clickSound, spec(ConfigKeys.ClickSound, false, paid)),
            entry(m::voiceOverLibVersion, ConfigSpec(ConfigKeys.VoiceOverLibVersion, 0, paid, NON_NEGATIVE_INT, 16)),
            entry(m::voiceOverReadStyle, ConfigSpec(ConfigKeys.VoiceOverReadStyle, 0, paid, NON_NEGATIVE_INT, 16)),
            entry(m::emptySlide, spec(ConfigKeys.EmptySlide, true, paid)),
            entry(m::revealCode, spec(ConfigKeys.RevealCode, false, paid)),
            entry(m::zFullSpell, spec(ConfigKeys.ZFullSpell, false, paid)),
            entry(m::zGoScreen, spec(ConfigKeys.ZGoScreen, false, paid)),
            entry(m::zRepeat, spec(ConfigKeys.ZRepeat, false, paid)),
            entry(m::zAlwaysPlaceholder, spec(ConfigKeys.ZAlwaysPlaceholder, false, paid)),
            entry(m::s2tType, spec(ConfigKeys.S2tType, 0, paid)),
            entry(m::shiftMode, spec(ConfigKeys.ShiftMode, 0, paid)),
            entry(m::s2T, spec(ConfigKeys.S2T, false, paid)),
            entry(m::s2tShowS, spec(ConfigKeys.S2tShowS, false, paid)),
            entry(m::firstBold, spec(ConfigKeys.FirstBold, false, free)),
            entry(m::firstColor, spec(ConfigKeys.FirstColor, false, paid)),
            entry(m::firstColorValue, spec(ConfigKeys.FirstColorValue, -687585, paid)),
            entry(m::reverseSwipe, spec(ConfigKeys.ReverseSwipe, false, paid)),
            entry(m::disableSwipeDownToEmoji, spec(ConfigKeys.DisableSwipeDownToEmoji, false, paid)),
            entry(m::swipeInputBuffer, spec(ConfigKeys.SwipeInputBuffer, false, paid)),
            entry(m::maskKey, spec(ConfigKeys.MaskKey, "`", paid)),
            entry(m::SJRQXQ, spec(ConfigKeys.SJRQXQ, true, paid)),
            entry(m::autoBlank, spec(ConfigKeys.AutoBlank, false, paid)),
            entry(m::thinking, spec(ConfigKeys.Thinking, true, paid)),
            entry(m::autoCap, spec(ConfigKeys.AutoCap, true, paid)),
            entry(m::persistedEnMode, spec(ConfigKeys.PersistedEnMode, false, paid)),
            entry(m::pasteBoardHistory, spec(ConfigKeys.PasteBoardHistory, false, paid)),
            entry(m::pasteBoardProtection, spec(ConfigKeys.PasteBoardProtection, false, paid)),
            entry(m::quickPaste, spec(ConfigKeys.QuickPaste, false, paid)),
            entry(m::lockUpperCase, spec(ConfigKeys.LockUpperCase, false, paid)),
            entry(m::usePopView, spec(ConfigKeys.UsePopView, true, paid)),
            entry(m::spaceButtonText, spec(ConfigKeys.SpaceButtonText, "\u7a7a\u683c", paid)),
            entry(m::spaceButtonTextEn, spec(ConfigKeys.SpaceButtonTextEn, "Space", paid)),
            entry(m::spaceAnimation, spec(ConfigKeys.SpaceAnimation, true, paid)),
            entry(m::autoHalfPuncAfterNumber, spec(ConfigKeys.AutoHalfPuncAfterNumber, false, paid)),
            entry(m::moveCursorWhenInput, spec(ConfigKeys.MoveCursorWhenInput, false, paid)),
            entry(m::moveCursorOnlySpace, spec(ConfigKeys.MoveCursorOnlySpace, false, paid)),
            entry(m::cursorMoveSpeed, ConfigSpec(ConfigKeys.CursorMoveSpeed, 70, paid, CURSOR_SPEED, true)),
            entry(m::oneHandWidth, ConfigSpec(ConfigKeys.OneHandWidth, 0.8f, paid, ONE_HAND_WIDTH, true)),
            entry(m::lockPunc, spec(ConfigKeys.LockPunc, true, paid)),
            entry(m::lockEmoji, spec(ConfigKeys.LockEmoji, false, paid)),
            entry(m::spaceUpThink, spec(ConfigKeys.SpaceUpThink, false, paid)),
            entry(m::forceEngPunc, spec(ConfigKeys.ForceEngPunc, false, paid)),
            entry(m::longPressSettings, spec(ConfigKeys.LongPressSettings, true, paid)),
            entry(m::bufferDisplayPosition, spec(ConfigKeys.BufferDisplayPosition, 1, paid)),
            entry(m::bufferDisplayStyle, spec(ConfigKeys.BufferDisplayStyle, 0, free)),
            entry(m::maskOnlyCharacter, spec(ConfigKeys.MaskOnlyCharacter, true, paid)),
            entry(m::maskKey_iOS, spec(ConfigKeys.MaskKey_iOS, -1, paid)),
            entry(m::maskAutoReplace, spec(ConfigKeys.MaskAutoReplace, false, paid)),
            // The old on/off SmartCorrection switch maps to a correction level: on 1, off 0.
            ConfigEntry(m::pinyinCorrectionLevel, spec(ConfigKeys.PinyinCorrectionLevel, 1, free), ConfigKeys.SmartCorrection, SMART_CORRECTION_LEVEL),
        )
    }

    /**
     * Gives an entry no legacy key and SAME_VALUE as its transform, so only the value under the
     * entry's own ConfigKeys name is used. keyFeedbackType and pinyinCorrectionLevel call the
     * ConfigEntry constructor directly, because they need a legacy key.
     */
    private fun entry(property: KMutableProperty0<*>, spec: ConfigSpec) = ConfigEntry(property, spec, null, SAME_VALUE)

    /** Flags 24: default validator, not previewable. */
    private fun spec(key: ConfigKeys, default: Any, tier: BindingKind) = ConfigSpec(key, default, tier, null, 24)

    /**
     * The lambdas below are built once and shared by every list that bindingsFor returns, so
     * calling bindingsFor again makes new entries but reuses the same validators and transforms.
     */
    companion object {
        // With @JvmField, Java code reads this as a static field, ConfigRegistry.instance, on the
        // outer class rather than through Companion.
        @JvmField
        val instance = ConfigRegistry()

        // Returns its input unchanged. It is the legacy transform of every entry built by entry()
        // and of keyFeedbackType, so a value stored under ClickVibrateValue is taken as is.
        private val SAME_VALUE = ItemListener { it }
        // Turns each element into its string with toString, so a list of 1 and "@" is stored as
        // "1" and "@". Input that is not a List fails the cast with a ClassCastException.
        private val PUNC_LIST = ItemListener { v -> (v as List<*>).map { it.toString() } }
        // Truncates to Int and raises negatives to zero. For example, -3 becomes 0 and 2.7 becomes
        // 2. Used for the two voice-over settings.
        private val NON_NEGATIVE_INT = ItemListener { v -> (v as Number).toInt().coerceAtLeast(0) }
        // Truncates to Int and clamps to 0..140. For example, 200 becomes 140 and -5 becomes 0.
        // The default of 70 lies in the middle of the range.
        private val CURSOR_SPEED = ItemListener { v -> (v as Number).toInt().coerceIn(0, 140) }
        // Clamps to 0.4..1.0 as a Float. For example, 1.3 becomes 1.0 and 0.2 becomes 0.4. The
        // default of 0.8 is already within the range.
        private val ONE_HAND_WIDTH = ItemListener { v -> (v as Number).toFloat().coerceIn(0.4f, 1.0f) }
        // Maps the old SmartCorrection value onto pinyinCorrectionLevel. A Boolean becomes 1 or 0,
        // and a Number is truncated, so 2.0 gives 2. Any other value, such as a String, passes
        // through unchanged.
        private val SMART_CORRECTION_LEVEL = ItemListener { v ->
            when (v) {
                is Boolean -> if (v) 1 else 0
                is Number -> v.toInt()
                else -> v
            }
        }
    }
}
