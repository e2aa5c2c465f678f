/*
 * Turns a swipe or key-bound command string into a list of actions and then runs them against the
 * input method service. Parsing checks a three-character index, two whole-string commands, plain
 * text, a link form, and otherwise text mixed with "#" tokens, which it splits into literal
 * inserts and command actions. Execution walks the list in order through the lazily obtained
 * ActionContext, committing text, emitting events, flipping config flags or posting tasks on the
 * service scheduler. dispatchKey finds the command string for a key in the boot-button map and
 * hands it to dispatch.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ime.IMEService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SwipeHandler {
    /**
     * Shared table; dispatch reads the digit, link and token patterns and the number map
     * statically from SymbolTable.
     */
    public static final SymbolTable symbolTable = new SymbolTable();

    /**
     * Returns false for empty or whitespace-only input; every other string yields a valid action
     * list, which is run, and the result is true even when the list is empty. A true z skips the
     * leading step that resolves an active composition.
     */
    public static final boolean dispatch(CandidateState candidateState, String str, boolean z) {
        ParsedActions parsed;
        // Aliases of the shared singleton actions; parsing stores these same instances and
        // execution recognises them through bw0.c comparisons against the aliases.
        SharedInstances sharedInstances = SharedInstances.slot09;
        SharedInstances sharedInstances2 = SharedInstances.slot06;
        SharedInstances sharedInstances3 = SharedInstances.slot18;
        SharedInstances sharedInstances4 = SharedInstances.slot19;
        SharedInstances sharedInstances5 = SharedInstances.slot17;
        SharedInstances sharedInstances6 = SharedInstances.slot16;
        SharedInstances sharedInstances7 = SharedInstances.slot12;
        SharedInstances sharedInstances8 = SharedInstances.slot08;
        SharedInstances sharedInstances9 = SharedInstances.slot07;
        SharedInstances sharedInstances10 = SharedInstances.slot21;
        SharedInstances sharedInstances11 = SharedInstances.slot05;
        SharedInstances sharedInstances12 = SharedInstances.slot22;
        SharedInstances sharedInstances13 = SharedInstances.slot25;
        SharedInstances sharedInstances14 = SharedInstances.slot01;
        SharedInstances sharedInstances15 = SharedInstances.slot03;
        SharedInstances sharedInstances16 = SharedInstances.slot04;
        // Empty input returns false at once without trimming or parsing.
        if (!(str.length() == 0)) {
            String normalized = StringUtils2.trim(str).toString();
            SymbolTable symbolTable2 = symbolTable;
            symbolTable2.getClass();
            // A string that is only whitespace trims to empty and gives an invalid result, so
            // dispatch returns false.
            if (normalized.length() == 0) {
                parsed = new ParsedActions(java.util.Collections.EMPTY_LIST, false);
            } else {
                ArrayList arrayList = new ArrayList();
                // A three-character string matching the digit pattern is a candidate index looked
                // up in numberMap; a missing key becomes 9999 and fails the range check. For
                // example, a key mapped to 2 with five candidates and a composition adds a select
                // of index 2; otherwise the list stays empty but is still valid.
                if (SymbolTable.digitPattern.matches(normalized) && normalized.length() == 3) {
                    Map map = SymbolTable.numberMap;
                    Integer num = (Integer) map.get(normalized);
                    // 9999 is used only as an index that no candidate list here reaches.
                    int index = num != null ? num.intValue() : 9999;
                    if (index < candidateState.candidates.size() && candidateState.hasComposition()) {
                        arrayList.add(new CandidateSelectAction(index));
                    }
                    parsed = new ParsedActions(arrayList, true);
                } else if (normalized.equals("#通配")) {
                    arrayList.add(new WildcardAction());
                    parsed = new ParsedActions(arrayList, true);
                } else if (normalized.equals("#转全拼")) {
                    // "#转全拼" given alone is queued only while composing; with no composition the
                    // valid empty list makes dispatch return true with nothing done.
                    if (candidateState.hasComposition()) {
                        arrayList.add(sharedInstances16);
                    }
                    parsed = new ParsedActions(arrayList, true);
                } else {
                    // While composing and unless z is set, the composition is resolved first:
                    // slot02 when the swipe input buffer option is on, otherwise slot03, which at
                    // run time selects candidate 0 or commits the raw composing text.
                    if (candidateState.hasComposition() && !z) {
                        ConfigManager.Companion companion = ConfigManager.Companion;
                        companion.getClass();
                        if (ConfigHolder.get().getSwipeInputBuffer()) {
                            arrayList.add(SharedInstances.slot02);
                        } else {
                            arrayList.add(sharedInstances15);
                        }
                    }
                    // slot01 is added in every general case; at run time it emits the cursor
                    // event.
                    arrayList.add(sharedInstances14);
                    // Text without a "#" is inserted literally as a single edit.
                    if (normalized.indexOf('#') < 0) {
                        arrayList.add(new InsertTextEdit(normalized));
                        parsed = new ParsedActions(arrayList, true);
                    } else if (!SymbolTable.linkPattern.matches(normalized)) {
                        ArrayList arrayList2 = new ArrayList();
                        // Consumes the string from the front: text before a '#' becomes an insert,
                        // then a recognised token at the '#' becomes an action and is cut off. For
                        // "ab#行尾cd" this gives an insert of "ab", a cursor move by the length of
                        // the text after the cursor, then an insert of "cd".
                        while (normalized.length() > 0) {
                            int indexOfFrom = StringUtils2.indexOf(normalized, '#', 0, 6);
                            // No '#' remains, so the rest is literal text and the loop ends.
                            if (indexOfFrom == -1) {
                                arrayList2.add(new InsertTextEdit(normalized));
                                break;
                            }
                            // When the '#' is not first, the text before it is emitted and the
                            // string is advanced to start at the '#'.
                            if (indexOfFrom > 0) {
                                arrayList2.add(new InsertTextEdit(normalized.substring(0, indexOfFrom)));
                                normalized = normalized.substring(indexOfFrom);
                            }
                            kotlin.text.MatchResult find = SymbolTable.tokenPattern.find(normalized, 0);
                            if (find != null) {
                                kotlin.ranges.IntRange range = find.getRange();
                                range.getClass();
                                // The range end is inclusive, so one is added for substring; the
                                // token length is later cut from the front, so the match is taken
                                // to start at the '#'.
                                String substring = normalized.substring(range.getFirst(), range.getLast() + 1);
                                Action parsedAction;
                                // Each recognised token maps to a shared instance or a new
                                // parameterised action; a token the pattern matches but that is
                                // not listed falls to slot09, which reaches the executor's final
                                // branch.
                                switch (substring) {
                                    case "#便签":
                                        parsedAction = SharedInstances.slot23;
                                        break;
                                    case "#全拼":
                                        parsedAction = sharedInstances2;
                                        break;
                                    case "#分词":
                                        parsedAction = new PanelAction(1);
                                        break;
                                    case "#声音":
                                        parsedAction = sharedInstances3;
                                        break;
                                    case "#振动":
                                        parsedAction = sharedInstances4;
                                        break;
                                    case "#粘贴":
                                        parsedAction = sharedInstances5;
                                        break;
                                    case "#行尾": {
                                        String after = ImeUtils.getTextAfterCursor(candidateState.service);
                                        // Moves forward by the length of the text after the
                                        // cursor, or 0 when the service returns null; seven
                                        // characters after the cursor gives an offset of 7.
                                        parsedAction = new CursorMoveAction(after != null ? after.length() : 0);
                                        break;
                                    }
                                    case "#行首": {
                                        String before = ImeUtils.getTextBeforeCursor(candidateState.service, Integer.MAX_VALUE);
                                        // Moves back by the whole length of the text before the
                                        // cursor, read with an unbounded limit, so the offset is
                                        // negative or 0.
                                        parsedAction = new CursorMoveAction(-(before != null ? before.length() : 0));
                                        break;
                                    }
                                    case "#退格":
                                        parsedAction = new DelayedDelete();
                                        break;
                                    case "#问答":
                                        parsedAction = new PanelAction(0);
                                        break;
                                    case "#兼容1":
                                        parsedAction = SharedInstances.slot20;
                                        break;
                                    case "#剪切板":
                                        parsedAction = new PanelAction(2);
                                        break;
                                    case "#大团结":
                                        parsedAction = SharedInstances.slot10;
                                        break;
                                    case "#小字典":
                                        parsedAction = new PanelAction(3);
                                        break;
                                    case "#硬回车":
                                        // The two return tokens differ only in the character
                                        // committed: "\n" here and "\r" below.
                                        parsedAction = new InsertTextEdit("\n");
                                        break;
                                    case "#符号库":
                                        parsedAction = sharedInstances6;
                                        break;
                                    case "#表情库":
                                        parsedAction = sharedInstances7;
                                        break;
                                    case "#转全拼":
                                        parsedAction = sharedInstances16;
                                        break;
                                    case "#软回车":
                                        parsedAction = new InsertTextEdit("\r");
                                        break;
                                    case "#颜文字":
                                        parsedAction = SharedInstances.slot13;
                                        break;
                                    case "#空码直接上屏":
                                        // The commit-mode tokens map to values 0 to 4 stored
                                        // through setFourCode, with "#空格上屏" as 0 and "#空码直接上屏" as
                                        // 4.
                                        parsedAction = new SetFourCodeMode(4);
                                        break;
                                    case "#空码顶字上屏":
                                        parsedAction = new SetFourCodeMode(3);
                                        break;
                                    case "#下一键盘":
                                        parsedAction = sharedInstances8;
                                        break;
                                    case "#上次上屏":
                                        parsedAction = sharedInstances9;
                                        break;
                                    case "#中英切换":
                                        parsedAction = sharedInstances10;
                                        break;
                                    case "#亮色皮肤":
                                        // Skin tokens use colours 0 to 3; the executor resets any
                                        // other value to 0.
                                        parsedAction = new SkinAction(1);
                                        break;
                                    case "#光标右移":
                                        parsedAction = new CursorMoveAction(1);
                                        break;
                                    case "#光标左移":
                                        parsedAction = new CursorMoveAction(-1);
                                        break;
                                    case "#反色皮肤":
                                        parsedAction = new SkinAction(3);
                                        break;
                                    case "#四码上屏":
                                        parsedAction = new SetFourCodeMode(1);
                                        break;
                                    case "#字数统计":
                                        parsedAction = SharedInstances.slot14;
                                        break;
                                    case "#快捷短语":
                                        parsedAction = SharedInstances.slot15;
                                        break;
                                    case "#快捷设置":
                                        parsedAction = new PanelAction(4);
                                        break;
                                    case "#数据管理":
                                        parsedAction = SharedInstances.slot11;
                                        break;
                                    case "#撤销上屏":
                                        parsedAction = sharedInstances11;
                                        break;
                                    case "#暗色皮肤":
                                        parsedAction = new SkinAction(2);
                                        break;
                                    case "#浮动键盘":
                                        parsedAction = sharedInstances12;
                                        break;
                                    case "#空格上屏":
                                        parsedAction = new SetFourCodeMode(0);
                                        break;
                                    case "#符号全角":
                                        // Symbol tokens use values 0 to 2.
                                        parsedAction = new SymbolWidthAction(1);
                                        break;
                                    case "#符号半角":
                                        parsedAction = new SymbolWidthAction(2);
                                        break;
                                    case "#符号映射":
                                        parsedAction = new SymbolWidthAction(0);
                                        break;
                                    case "#繁简切换":
                                        parsedAction = sharedInstances13;
                                        break;
                                    case "#自动皮肤":
                                        parsedAction = new SkinAction(0);
                                        break;
                                    case "#隐私模式":
                                        parsedAction = SharedInstances.slot24;
                                        break;
                                    case "#顶字上屏":
                                        parsedAction = new SetFourCodeMode(2);
                                        break;
                                    default:
                                        parsedAction = sharedInstances;
                                        break;
                                }
                                arrayList2.add(parsedAction);
                                // Cutting the token's length off the front leaves any following
                                // text for the next round.
                                normalized = normalized.substring(substring.length());
                            } else {
                                // A '#' that starts no known token is kept as text: everything up
                                // to the next '#' after it is inserted, or the whole rest when
                                // there is none.
                                int indexOfFrom2 = StringUtils2.indexOf(normalized, '#', 1, 4);
                                if (indexOfFrom2 == -1) {
                                    arrayList2.add(new InsertTextEdit(normalized));
                                    break;
                                }
                                arrayList2.add(new InsertTextEdit(normalized.substring(0, indexOfFrom2)));
                                normalized = normalized.substring(indexOfFrom2);
                            }
                        }
                        // The tokenised actions come after the leading composition and cursor
                        // actions, so those always run first.
                        arrayList.addAll(arrayList2);
                        parsed = new ParsedActions(arrayList, true);
                    } else {
                        arrayList.add(new LinkAction(StringUtils2.trim(StringOps.removePrefix("#链接", normalized)).toString()));
                        parsed = new ParsedActions(arrayList, true);
                    }
                }
            }
            // Actions run one by one in list order, so a leading commit or cursor event happens
            // before any inserted text.
            if (parsed.valid) {
                // The ActionContext is taken from the lazy value on the candidate state, so it is
                // created on first use and then shared.
                ActionContext actionContext = (ActionContext) candidateState.lazyInputMode.getValue();
                List list = parsed.actions;
                actionContext.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Action action = (Action) it.next();
                    CursorEvent cursorEvent = CursorEvent.INSTANCE;
                    if (action instanceof InsertTextEdit) {
                        // Commits the edit's text straight through the service.
                        ImeUtils.commitText(actionContext.state.service, ((InsertTextEdit) action).text);
                    } else if (action instanceof DelayedDelete) {
                        IMEService iMEService = actionContext.state.service;
                        ModuleMap sequenceOverride = iMEService.threadSequence;
                        // The sequence id defaults to the service's shared atomic counter.
                        long queryId = ((AtomicLong) iMEService.sequenceClock.payload).get();
                        // a thread-local snapshot takes precedence over the shared counter
                        CandidateQuery snapshot = (CandidateQuery) ((ThreadLocal) sequenceOverride.payload).get();
                        if (snapshot != null) {
                            // The thread-local query, when present, supplies the id instead, and
                            // the delayed delete is launched in the context's scope with that id.
                            queryId = snapshot.sequence;
                        }
                        BaseResult.launch(actionContext.scope, null, new DelayedTaskScope((DelayedDelete) action, actionContext, queryId), 3);
                    } else if (bw0.c(action, sharedInstances9)) {
                        // slot07 commits the text last committed again, read from PairFactory.
                        ImeUtils.commitText(actionContext.state.service, PairFactory.lastCommittedText);
                    } else if (bw0.c(action, sharedInstances11)) {
                        IMEService iMEService = actionContext.state.service;
                        // The length is read before the stored text is cleared below, so a second
                        // undo in a row passes length 0.
                        int length = PairFactory.lastCommittedText.length();
                        InputConnectionFacade facade = iMEService.getInputFacade();
                        long token = facade.getCurrentSequence();
                        // The task is keyed by the facade's current sequence and receives the
                        // length of the last commit as the amount of text before the cursor to
                        // handle.
                        CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, new TextBeforeCursorTask(facade, token, facade, length, 0));
                        PairFactory.lastCommittedText = "";
                        actionContext.events.emit(cursorEvent);
                    } else if (action instanceof CursorMoveAction) {
                        ImeUtils.moveCursor(actionContext.state.service, ((CursorMoveAction) action).offset);
                    } else if (action instanceof CandidateSelectAction) {
                        // Candidate selection is not done here; the index is sent as an event for
                        // a listener to act on.
                        actionContext.events.emit(new SelectIndexEvent(((CandidateSelectAction) action).index));
                    } else if (bw0.c(action, sharedInstances15)) {
                        // slot03 with no candidates commits the raw composing text; with
                        // candidates it selects the first one.
                        if (actionContext.state.candidates.isEmpty()) {
                            CandidateState candidateState2 = actionContext.state;
                            ImeUtils.commitText(candidateState2.service, candidateState2.composingText);
                        } else {
                            actionContext.events.emit(new SelectIndexEvent(0));
                        }
                    } else if (action instanceof WildcardAction) {
                        actionContext.events.emit(new UnderscoreEvent());
                    } else if (bw0.c(action, sharedInstances14)) {
                        actionContext.events.emit(cursorEvent);
                    } else if (action instanceof SetFourCodeMode) {
                        ConfigManager.Companion companion2 = ConfigManager.Companion;
                        companion2.getClass();
                        ConfigHolder.get().setFourCode(((SetFourCodeMode) action).mode);
                    } else if (bw0.c(action, sharedInstances3)) {
                        ConfigManager.Companion companion3 = ConfigManager.Companion;
                        companion3.getClass();
                        // Sound, vibration and S2T are toggles: each reads the current flag and
                        // writes its negation.
                        ConfigHolder.get().setClickSound(!ConfigHolder.get().getClickSound());
                    } else if (bw0.c(action, sharedInstances4)) {
                        ConfigManager.Companion companion4 = ConfigManager.Companion;
                        companion4.getClass();
                        ConfigHolder.get().setClickVibrate(!ConfigHolder.get().getClickVibrate());
                    } else if (bw0.c(action, sharedInstances13)) {
                        ConfigManager.Companion companion5 = ConfigManager.Companion;
                        companion5.getClass();
                        ConfigHolder.get().setS2T(!ConfigHolder.get().getS2T());
                    } else if (bw0.c(action, sharedInstances10)) {
                        actionContext.events.emit(ToggleLanguageEvent.INSTANCE);
                    } else if (bw0.c(action, sharedInstances2)) {
                        ConfigManager.Companion companion6 = ConfigManager.Companion;
                        companion6.getClass();
                        // slot06 always sets the full-pinyin flag to true rather than toggling it.
                        ConfigHolder.get().setQuanPin(true);
                    } else if (bw0.c(action, sharedInstances16)) {
                        // slot04 builds full pinyin from the first candidate's pinyin list joined
                        // with no separator, so ["ni","hao"] gives "nihao".
                        CodeTableEntry codeTableEntry = (CodeTableEntry) ListCopier.firstOrNull(actionContext.state.candidates);
                        String str2 = "";
                        // With no candidate or an empty pinyin list, it falls back to the
                        // composing text, segmented by the pinyin table when one is loaded, with
                        // apostrophes then removed.
                        if (codeTableEntry == null || codeTableEntry.pyList.isEmpty()) {
                            String str3 = actionContext.state.composingText;
                            if (str3.length() != 0) {
                                Converter pinyinParser = PinyinLookup.pinyinTable;
                                if (pinyinParser != null) {
                                    str3 = pinyinParser.joinSegments(str3);
                                }
                                str2 = StringUtils2.replace(str3, "'", "");
                            }
                        } else {
                            str2 = ListCopier.joinToString(codeTableEntry.pyList, "", null, null, null, 62);
                        }
                        // Nothing is emitted or committed when no pinyin results; otherwise the
                        // cursor event is emitted before the text is committed.
                        if (str2.length() > 0) {
                            actionContext.events.emit(cursorEvent);
                            ImeUtils.commitText(actionContext.state.service, str2);
                        }
                    } else if (action instanceof SkinAction) {
                        ConfigManager.Companion companion7 = ConfigManager.Companion;
                        companion7.getClass();
                        ConfigManager configManager = ConfigHolder.get();
                        ConfigPropertyRef skinColorReference = new ConfigPropertyRef(0, 0, ConfigManager.class, ConfigHolder.get(), "skinColor", "getSkinColor()I");
                        int color = ((SkinAction) action).color;
                        // only the four known skin modes are accepted
                        if (color != 0 && color != 1 && color != 2 && color != 3) {
                            color = 0;
                        }
                        // The colour is written through a property reference naming the skinColor
                        // getter rather than through a dedicated setter.
                        configManager.setConfig(skinColorReference, color);
                    } else if (bw0.c(action, sharedInstances6)) {
                        Scheduler scheduler = actionContext.state.service.getScheduler();
                        // The symbol, emoji and floating-keyboard actions post the same task type
                        // with modes 0, 1 and 2 to the service scheduler instead of acting inline.
                        ScheduledAction task = new ScheduledAction(actionContext, 0);
                        scheduler.post(task);
                    } else if (bw0.c(action, sharedInstances7)) {
                        Scheduler scheduler = actionContext.state.service.getScheduler();
                        ScheduledAction task = new ScheduledAction(actionContext, 1);
                        scheduler.post(task);
                    } else if (bw0.c(action, sharedInstances8)) {
                        continue;
                    } else if (bw0.c(action, sharedInstances12)) {
                        Scheduler scheduler = actionContext.state.service.getScheduler();
                        ScheduledAction task = new ScheduledAction(actionContext, 2);
                        scheduler.post(task);
                    } else if (action instanceof LinkAction) {
                        Scheduler scheduler = actionContext.state.service.getScheduler();
                        // The link action is passed to the posted task, which runs later on the
                        // scheduler.
                        ScheduledActionWithArg task = new ScheduledActionWithArg((LinkAction) action, 0, actionContext);
                        scheduler.post(task);
                    } else if (bw0.c(action, sharedInstances5)) {
                        WeakReference serviceRef = ClipboardMonitor.serviceRef;
                        // The paste branch reaches the service through ClipboardMonitor's weak
                        // reference, so that service must still be held when this runs.
                        InputConnectionFacade facade2 = ((IMEService) serviceRef.get()).getInputFacade();
                        DisposeHandler task2 = new DisposeHandler(27);
                        Scheduler scheduler = facade2.service.getScheduler();
                        scheduler.post(task2);
                    } else {
                        bw0.c(action, sharedInstances);
                    }
                }
                // True once every action is handled, including a valid but empty list.
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the key's text, with "⇣" appended when z is true, then tries the "prefix-" map for
     * that text before the plain mapping. Returns false when the key has no text or no mapping is
     * found, otherwise the result of dispatch.
     */
    public static final boolean dispatchKey(CandidateState candidateState, int i, boolean z) {
        String str = (String) KeyTextMaps.baseKeyText.get(i);
        if (str != null) {
            str = z ? str.concat("⇣") : str;
        }
        if (str != null) {
            ConfigManager.Companion companion = ConfigManager.Companion;
            companion.getClass();
            // The prefix entry must be a non-empty map to be used; any other value skips straight
            // to the plain lookup.
            Object obj = ConfigHolder.get().getBootButtonMap().get("prefix-".concat(str));
            Map map = obj instanceof Map ? (Map) obj : null;
            if (map != null && !map.isEmpty()) {
                if (candidateState.hasComposition()) {
                    // While composing, the whole composing text is the only key tried; no match
                    // falls through to the plain mapping.
                    Object obj2 = map.get(candidateState.composingText);
                    String str2 = obj2 instanceof String ? (String) obj2 : null;
                    if (str2 != null) {
                        // Prefix matches are dispatched with z true, so the composition is not
                        // resolved before the command runs.
                        return dispatch(candidateState, str2, true);
                    }
                } else {
                    // At most 10 characters before the cursor are read, and null is treated as
                    // empty so the loop below is skipped.
                    String textBefore = ImeUtils.getTextBeforeCursor(candidateState.service, 10);
                    if (textBefore == null) {
                        textBefore = "";
                    }
                    int length = textBefore.length();
                    // try progressively shorter pieces of the text before the cursor
                    if (1 <= length) {
                        while (true) {
                            int i2 = length - 1;
                            String take = StringUtils2.take(length, textBefore);
                            ListUtil.log("prefix: ".concat(String.valueOf(take.length())));
                            Object obj3 = map.get(take);
                            String str3 = obj3 instanceof String ? (String) obj3 : null;
                            if (str3 != null) {
                                return dispatch(candidateState, str3, true);
                            }
                            // The loop stops after the length-1 piece has been tried.
                            if (1 > i2) {
                                break;
                            }
                            length = i2;
                        }
                    }
                }
            }
            ConfigManager.Companion companion2 = ConfigManager.Companion;
            companion2.getClass();
            // The plain mapping uses the key text itself and is dispatched with z false, so an
            // active composition is resolved first.
            Object obj4 = ConfigHolder.get().getBootButtonMap().get(str);
            String str4 = obj4 instanceof String ? (String) obj4 : null;
            if (str4 != null) {
                return dispatch(candidateState, str4, false);
            }
        }
        return false;
    }
}
