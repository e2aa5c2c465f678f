/*
 * Routes calls from the IME's candidate state into one of six behaviors, chosen by the integer id
 * fixed at construction: running a callback on the controller's executor, coalescing an index
 * update, scheduling an index task, querying one of two engines, or handling a composition event.
 * Most of the work is in handleEvent. It casts its argument to CompositionEvent and branches on
 * the concrete type: key codes, candidate picks, swipes, long presses, pastes and editor lifecycle
 * events. Each branch reads and changes the shared CandidateState (composition text, candidate
 * list, case state, pending index) and the static ImeFlags, and commits text through ImeUtils on
 * the controller's service. Key handling runs in a fixed order: a pending numeric candidate index
 * is resolved first, a usage statistic is queued next, and only then is the key itself
 * interpreted.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import com.selritor.loginputandroid.ime.IMEService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance is one Kotlin function object, and the id given at construction fixes which branch
 * of invoke runs on every call. The argument's required type follows from the id: a Function0 for
 * 0, an Integer for 1 and 2, a String for 3 and the default, and a CompositionEvent for 4.
 */
public final class ImeInputLambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    /**
     * The state that every branch reads and changes: composition text, candidates, case state,
     * pending index tracker, dictionary queue and the service used to commit text.
     */
    public final CandidateState controller;

    public ImeInputLambda(CandidateState controller, int id) {
        this.id = id;
        this.controller = controller;
    }

    /** Passes an index to the int-taking kinds (1: highlight, 2: scroll position). */
    public final void accept(int value) {
        // Boxes the int so that invoke's cast to Integer succeeds. For ids other than 1 and 2,
        // invoke casts to another type and throws ClassCastException.
        invoke(value);
    }

    /**
     * Returns Boolean.TRUE for every handled non-swipe event, true or false for a swipe depending
     * on whether it changed anything, and null when an enum or sealed value matches none of the
     * expected cases, after WhenErrors.noBranchMatched. The labeled block lets a branch stop early
     * and still return TRUE.
     */
    private final Object handleEvent(Object o) {
        // These constants are read once into locals. The shift branch reassigns upper to lower, so
        // past that point upper no longer holds UPPER.
        GestureKey swipeDown = GestureKey.SWIPE;
        CaseMode upper = CaseMode.UPPER;
        CandidateSource pasteboard = CandidateSource.PASTEBOARD;
        CaseMode lower = CaseMode.LOWER;
        CaseMode punc = CaseMode.PUNC;
        CandidateState controller = this.controller;
        CompositionEvent event = (CompositionEvent) o;
        // Used as the replacement candidate list when the panel yields no rows on delete, and when
        // editing mode starts.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // A panel button's tag (TagKey) is a key code like any other.
        boolean isKeyCode = event instanceof KeyCodeEvent || event instanceof TagKey;
        // index stays 0 through all key-code branches, so the return-key and shift-key fallbacks
        // that read it see 0. It holds the search position for candidate events and serves as a
        // 0/1 handled flag for swipes.
        int index = 0;
        ArrayList rows = null;
        // text is only assigned in the nine-key digit path. Keys 8, 3 and 9 fall back to it when
        // nothing is composed, and there it is still null, so they commit nothing.
        String text = null;
        // The letter key code that a swipe is redirected to. It stays null when the swiped key has
        // no letter mapping.
        Integer mappedKey = null;
        handled: {
            if (isKeyCode) {
                // The key code comes from either event kind. The remap below runs before
                // everything else, so the pending-index check and the statistics both see the
                // remapped code.
                int keyCode = event instanceof KeyCodeEvent ? ((KeyCodeEvent) event).keyCode : ((TagKey) event).tag;
                // A key of the fourteen-key board types as the letter key of its first letter, the
                // code its swipes are dispatched with below.
                if (controller.isPinyinBarKey(keyCode)) {
                    // Adding a Character to an int yields an int. For example, a first letter 'a'
                    // (97) plus 3 gives 100, the lowest code in the 100–125 letter range.
                    keyCode = (Character) KeypadMaps.keyCharMap.get(keyCode) + 3;
                }
                // dictionary is the controller's ActionQueue. Statistics, deletions, pins and
                // removals are all queued on it rather than run inline.
                PendingIndexTracker tracker = controller.indexTracker;
                // Key code 5 is the return key. It also consumes a pending index, and when it
                // does, committing that candidate is all it does.
                int isReturn = keyCode == 5 ? 1 : 0;
                // A pending numeric candidate index is consumed by digit keys and return
                Integer pendingIndex;
                // The index is only taken when the tracker is enabled, a nonzero maximum is
                // reported and a nonzero index is pending. Example: pendingIndex 3 with maxIndex 8
                // commits candidate 3 and clears the tracker. pendingIndex 12 with maxIndex 8 only
                // clears it, so an out-of-range entry never commits.
                if ((200 <= keyCode && keyCode < 300 ? 1 : 0) != 0 || isReturn != 0) {
                    DeferredAction maxIndex = tracker.maxIndex;
                    if ((Boolean) tracker.enabled.invoke() && ((Number) maxIndex.invoke()).intValue() != 0) {
                        int pending = tracker.pendingIndex;
                        if (pending != 0) {
                            if (pending < ((Number) maxIndex.invoke()).intValue()) {
                                int value = tracker.pendingIndex;
                                tracker.pendingIndex = 0;
                                pendingIndex = value;
                            } else {
                                tracker.pendingIndex = 0;
                                pendingIndex = null;
                            }
                        } else {
                            pendingIndex = null;
                        }
                    } else {
                        pendingIndex = null;
                    }
                } else {
                    pendingIndex = null;
                }
                // A digit key that consumed the index still goes on into the normal digit handling
                // below. Only return stops here.
                if (pendingIndex != null) {
                    controller.commitCandidateAt(pendingIndex);
                    if (keyCode == 5) {
                        break handled;
                    }
                }
                // Every key code that reaches this point queues one usage statistic dated today.
                // Calendar.MONTH is zero-based, hence the +1, so January is recorded as 1.
                Calendar now = Calendar.getInstance();
                ActionQueue queue = controller.dictionary;
                StatKind kind = StatKind.KEY;
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH) + 1;
                int day = now.get(Calendar.DAY_OF_MONTH);
                queue.enqueue(new UsageStatTask(queue, 1, kind, year, month, day));
                // Default text for the QWERTY digit path. Key 201 in Chinese, outside number mode,
                // keeps this apostrophe instead of its mapped text, so it appends an apostrophe to
                // the composition.
                String output = "'";
                // Codes 200–299 are digit keys. In editing mode they bypass composition and commit
                // their mapped text, skipping null or empty entries.
                if (200 <= keyCode && keyCode < 300) {
                    if (ImeFlags.editingMode) {
                        String keyText = (String) KeyTextMaps.digitKeyText.get(keyCode);
                        if (keyText != null && keyText.length() != 0) {
                            ImeUtils.commitText(controller.service, keyText);
                        }
                    } else {
                        // Three cases follow. Nine-key Chinese outside the symbol case adds the
                        // key's character to the composition. Nine-key Chinese in the symbol case
                        // commits a symbol. Everything else is handled as a QWERTY or plain digit.
                        boolean nineKey = CandidateState.isKey9Mode();
                        String keyText = "";
                        if (nineKey && !ImeFlags.englishMode && controller.caseState != punc) {
                            Character character = (Character) PunctMaps.nineKeyChars.get(keyCode);
                            if (character != null) {
                                text = String.valueOf(character.charValue());
                            }
                            if (text != null) {
                                keyText = text;
                            }
                            if (keyText.length() != 0) {
                                controller.appendInput(keyText);
                            }
                        } else if (CandidateState.isKey9Mode() && !ImeFlags.englishMode && controller.caseState == punc) {
                            Map nineKeyChars = PunctMaps.nineKeyChars;
                            Map puncMap;
                            // englishMode is false on this path, so forceEngPunc alone chooses
                            // between the Chinese and English symbol tables.
                            if (!ImeFlags.englishMode) {
                                if (!ConfigHolder.get().getForceEngPunc()) {
                                    puncMap = PunctMaps.chinesePunc;
                                } else {
                                    puncMap = PunctMaps.englishPunc;
                                }
                            } else {
                                puncMap = PunctMaps.englishPunc;
                            }
                            String punctuation = (String) puncMap.get(keyCode);
                            if (punctuation != null && punctuation.length() != 0) {
                                controller.handlePunctuation(punctuation);
                                String committed;
                                // A half-width substitute is used only when the setting is on,
                                // nothing is being composed, a digit sits before the cursor and
                                // the table has an entry. If any test fails, the looked-up
                                // punctuation is committed. For example, right after a typed
                                // number, a symbol with a half-width entry commits that entry
                                // instead.
                                if (!ConfigHolder.get().getAutoHalfPuncAfterNumber() || controller.hasComposition() || !controller.isDigitBeforeCursor()
                                        || (committed = (String) KeyTextMaps.halfWidthAfterNumber.get(punctuation)) == null) {
                                    committed = punctuation;
                                }
                                ImeUtils.commitText(controller.service, committed);
                                Set caseResetPunc = PuncSets.caseResetPunc;
                                boolean english = ImeFlags.englishMode;
                                // Some punctuation returns the case state to lower. The English
                                // set cannot match here because englishMode is false in this
                                // branch.
                                if (PuncSets.caseResetPunc.contains(punctuation) || english && PuncSets.englishCaseResetPunc.contains(punctuation)) {
                                    CandidateState.switchCaseOf(controller, lower);
                                }
                            }
                        } else {
                            boolean numberMode;
                            // numberMode is only assigned if the QWERTY test passes. Inside this
                            // branch it is false, so the key-201 test below depends on english
                            // alone.
                            if (CandidateState.isQwertyMode() && !(numberMode = controller.numberMode) && controller.caseState != punc) {
                                boolean english = ImeFlags.englishMode;
                                String mapped = (String) KeyTextMaps.digitKeyText.get(keyCode);
                                if (mapped != null) {
                                    keyText = mapped;
                                }
                                // Example: key 201 in Chinese keeps output as the apostrophe, and
                                // in English it takes the mapped text. Any other digit takes the
                                // mapped text, or an empty string when unmapped, and an empty
                                // string then commits nothing.
                                if (keyCode != 201 || english || numberMode) {
                                    output = keyText;
                                }
                                if (output.length() != 0) {
                                    // In English the digit is committed at once and suggestions
                                    // are recomputed from the surrounding text. In Chinese it is
                                    // appended to the composition.
                                    if (ImeFlags.englishMode) {
                                        controller.handlePunctuation(output);
                                        ImeUtils.commitText(controller.service, output);
                                        CandidateState.updateCandidatesFromContext(controller);
                                    } else {
                                        controller.appendInput(output);
                                    }
                                }
                            } else {
                                // Any remaining layout or mode commits the digit directly. keyText
                                // is still the empty string here, so an unmapped code commits an
                                // empty string.
                                String mapped = (String) KeyTextMaps.digitKeyText.get(keyCode);
                                ImeUtils.commitText(controller.service, mapped != null ? mapped : keyText);
                            }
                        }
                    }
                } else if (100 <= keyCode && keyCode < 126) {
                    // The case state ordinal picks the key table: 0 (PUNC) is the symbol table
                    // for the current language, 1 (UPPER) the shifted table and 2 (LOWER) the
                    // plain letters. Any other value returns null from the handler.
                    int ordinal = controller.caseState.ordinal();
                    String keyText;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                            keyText = (String) KeyTextMaps.baseKeyText.get(keyCode);
                        } else {
                            keyText = (String) KeyTextMaps.shiftedKeyText.get(keyCode);
                        }
                    } else {
                        // In the symbol case the table follows the language. Chinese input then
                        // maps to a full-width form when one exists, unless English punctuation is
                        // forced. It may turn back to half width after a digit, under the same
                        // conditions as the nine-key path.
                        keyText = (String) (ImeFlags.englishMode ? KeyTextMaps.englishKeyText : KeyTextMaps.pinyinKeyText).get(keyCode);
                        if (!ImeFlags.englishMode) {
                            if (!ConfigHolder.get().getForceEngPunc()) {
                                String fullWidth = (String) PunctMaps.map.get(keyText);
                                if (fullWidth != null) {
                                    keyText = fullWidth;
                                }
                                if (ConfigHolder.get().getAutoHalfPuncAfterNumber() && !controller.hasComposition() && controller.isDigitBeforeCursor()) {
                                    String halfWidth = (String) KeyTextMaps.halfWidthAfterNumber.get(keyText);
                                    if (halfWidth != null) {
                                        keyText = halfWidth;
                                    }
                                }
                            }
                        }
                    }
                    if (keyText != null && keyText.length() != 0) {
                        CaseMode mode;
                        // Only Chinese input outside the upper and symbol cases goes into the
                        // composition. English, shifted or symbol keys commit straight to the
                        // editor.
                        if (!ImeFlags.englishMode && (mode = controller.caseState) != upper && mode != punc) {
                            if (Intrinsics.areEqual(keyText, "z")) {
                                // With code table mode on and the mask-key setting at 2, the z key
                                // enters an underscore instead of z. Setting 0 gives the
                                // underscore to a swipe on space, and setting 1 gives it to shift.
                                if (ConfigHolder.get().isCodeTableModeOn() && ConfigHolder.get().getMaskKey_iOS() == 2) {
                                    controller.appendInput("_");
                                } else {
                                    controller.appendInput(keyText);
                                }
                            } else {
                                controller.appendInput(keyText);
                            }
                        } else {
                            controller.handlePunctuation(keyText);
                            ImeUtils.commitText(controller.service, keyText);
                            // After a commit the case state may fall back to lower. A reset
                            // punctuation ends the symbol case, and a single shift (caps lock off)
                            // lasts for one letter. Example: UPPER without caps lock types 'A' and
                            // returns to LOWER; with caps lock the state stays UPPER.
                            CaseMode currentMode = controller.caseState;
                            if (currentMode == punc) {
                                Set caseResetPunc = PuncSets.caseResetPunc;
                                boolean english = ImeFlags.englishMode;
                                if (PuncSets.caseResetPunc.contains(keyText) || english && PuncSets.englishCaseResetPunc.contains(keyText)) {
                                    CandidateState.switchCaseOf(controller, lower);
                                }
                            } else if (!ImeFlags.capsLockOn && currentMode == upper) {
                                CandidateState.switchCaseOf(controller, lower);
                            }
                            CandidateState.updateCandidatesFromContext(controller);
                        }
                    }
                } else if (keyCode == 126) {
                    // Key 126 acts as space. With a composition, resolveCandidate turns the
                    // gesture, the candidate count and the space-confirmation setting into a
                    // result whose ordinal picks the action. Ordinal 0 calls resetCandidateNext, 1
                    // and 2 switch the dispatcher's mode to 0 and 1, and 3 commits the raw pending
                    // text and clears the composition.
                    if (controller.hasComposition()) {
                        GestureKey space = GestureKey.SPACE;
                        int size = controller.candidates.size();
                        ConfirmResult result = CommonUtils.resolveCandidate(space, size, ConfigHolder.get().getSpaceConfirmation());
                        ActionDispatcher events = controller.getEvents();
                        String input = controller.getPendingText();
                        // machine.payload is cast to the CandidateState that the dispatcher
                        // drives, so the raw-text commit goes through that controller's service.
                        ModuleMap machine = events.machine;
                        int ordinal = result.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                    ImeUtils.commitText(((CandidateState) machine.payload).service, input);
                                    ((CandidateState) machine.payload).resetComposition();
                                } else {
                                    machine.switchMode(1);
                                }
                            } else {
                                machine.switchMode(0);
                            }
                        } else {
                            ((CandidateState) machine.payload).resetCandidateNext();
                        }
                    } else {
                        boolean hasSuggestions = controller.hasSuggestions();
                        boolean spaceUpThink = ConfigHolder.get().getSpaceUpThink();
                        boolean spaceConfirmation = ConfigHolder.get().getSpaceConfirmation();
                        // With suggestions shown and space-up-think on, the space-confirmation
                        // setting chooses between the two candidate actions. Without suggestions,
                        // or with the setting off, a space is inserted. Of the ordinals below, 0
                        // commits candidate 0, 1 calls resetCandidateNext and 2 runs the space
                        // insertion.
                        int ordinal = (hasSuggestions && spaceUpThink
                                ? spaceConfirmation ? SpaceKeyAction.COMMIT_FIRST_CANDIDATE : SpaceKeyAction.CYCLE_CANDIDATE
                                : SpaceKeyAction.INSERT_SPACE).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    WhenErrors.noBranchMatched();
                                    return null;
                                }
                                boolean doubleSpace = ConfigHolder.get().getDoubleSpace();
                                IMEService service = controller.service;
                                if (doubleSpace) {
                                    // A second space may turn into a period
                                    String before = ImeUtils.getTextBeforeCursor(service, 10);
                                    if (before == null) {
                                        ImeUtils.commitText(service, " ");
                                    } else {
                                        boolean period = controller.chinesePunctPattern.containsMatchIn(before);
                                        boolean englishPeriod = controller.alphanumPattern.containsMatchIn(before);
                                        if (!period && !englishPeriod) {
                                            ImeUtils.commitText(service, " ");
                                        } else {
                                            InputConnectionFacade sender = service.getInputFacade();
                                            long token = sender.getCurrentSequence();
                                            CoroutineLauncher.launchKeyed(sender.scope, sender.service.mainContext, token, new TextBeforeCursorTask(sender, token, sender, 1, 0));
                                        }
                                        if (period) {
                                            ImeUtils.commitText(service, ImeFlags.englishMode ? ". " : "\u3002");
                                        }
                                        if (englishPeriod) {
                                            ImeUtils.commitText(service, ". ");
                                        }
                                    }
                                } else {
                                    ImeUtils.commitText(service, " ");
                                }
                                // Whichever text was typed, suggestions are recomputed from the
                                // text around the cursor.
                                CandidateState.updateCandidatesFromContext(controller);
                            } else {
                                controller.resetCandidateNext();
                            }
                        } else {
                            controller.commitCandidateAt(0);
                        }
                    }
                } else if (keyCode == 4) {
                    SuggestionController panel;
                    // In QWERTY or nine-key mode, delete first works on the keyboard panel's typed
                    // segments when there are any. It drops the last segment, moves the cursor to
                    // the new end, rebuilds expandedState from the panel's lists and publishes it.
                    // It then feeds a copy of each row to the engine and reloads it.
                    if ((CandidateState.isQwertyMode() || CandidateState.isKey9Mode()) && (panel = controller.nineKeyPanel) != null && !panel.items.isEmpty()) {
                        SuggestionController currentPanel = controller.nineKeyPanel;
                        if (currentPanel != null) {
                            if (currentPanel.items.isEmpty()) {
                                ArrayList candidateRows = currentPanel.expandedState;
                                rows = new ArrayList<>(CollectionUtil.sizeOrDefault(candidateRows, 10));
                                for (List row : (ArrayList<List>) candidateRows) {
                                    rows.add(ListCopier.toList(row));
                                }
                            } else {
                                ArrayList segments = currentPanel.items;
                                segments.remove(kotlin.collections.CollectionsKt.getLastIndex(segments));
                                currentPanel.cursor = currentPanel.items.size();
                                List emptyRows = kotlin.collections.CollectionsKt.emptyList();
                                // The lookups built from the panel's current, source and secondary
                                // lists, plus its remaining items and segments, become the new
                                // expandedState through ListCopier.copy.
                                currentPanel.expandedState = ListCopier.copy(AppUtils.buildJvmSignatures(currentPanel.currentList, currentPanel.sourceList, currentPanel.secondaryList, currentPanel.items, currentPanel.segments).lookups);
                                SuggestionController.publishState(currentPanel);
                                ArrayList candidateRows = currentPanel.expandedState;
                                rows = new ArrayList<>(CollectionUtil.sizeOrDefault(candidateRows, 10));
                                for (List row : (ArrayList<List>) candidateRows) {
                                    rows.add(ListCopier.toList(row));
                                }
                            }
                        }
                        controller.setEngineCandidates(rows != null ? rows : emptyList);
                        controller.reloadEngine();
                    } else if (controller.hasComposition()) {
                        // Without panel segments, a composition loses its last character;
                        // substring(0, length - 1) needs at least one character. The pending index
                        // is cleared so that a digit queued for the old candidates is not applied
                        // to the new ones.
                        String composing = controller.composingText;
                        controller.composingText = composing.substring(0, composing.length() - 1);
                        controller.indexTracker.pendingIndex = 0;
                        CandidateState.refreshWithEmpty(controller);
                    } else {
                        // With nothing composed, deletion goes to the editor through a DeleteTask
                        // keyed by the current sequence token. A task with code 0 is then queued
                        // on the dictionary queue, and suggestions are recomputed.
                        InputConnectionFacade sender = controller.service.getInputFacade();
                        long token = sender.getCurrentSequence();
                        CoroutineLauncher.launchKeyed(sender.scope, sender.service.mainContext, token, new DeleteTask(sender, token, sender, 0));
                        ActionQueue deleteQueue = controller.dictionary;
                        deleteQueue.enqueue(new ActionQueueTask(deleteQueue, 0));
                        CandidateState.updateCandidatesFromContext(controller);
                    }
                } else if (keyCode == 5) {
                    if (controller.hasComposition()) {
                        ConfirmResult result;
                        // Nine-key Chinese return always takes RAW_BUFFER, whatever the
                        // candidates. Other layouts ask resolveCandidate with the enter gesture,
                        // and applyAction carries out the result on the pending text.
                        if (CandidateState.isKey9Mode() && !ImeFlags.englishMode) {
                            result = ConfirmResult.RAW_BUFFER;
                        } else {
                            GestureKey returnKey = GestureKey.ENTER;
                            int size = controller.candidates.size();
                            result = CommonUtils.resolveCandidate(returnKey, size, ConfigHolder.get().getSpaceConfirmation());
                        }
                        controller.getEvents().applyAction(result, controller.getPendingText());
                    } else {
                        InputConnectionFacade sender = controller.service.getInputFacade();
                        IMEService service = sender.service;
                        EditorInfo editorInfo = service.getCurrentInputEditorInfo();
                        // 0x40000000 is EditorInfo.IME_FLAG_NO_ENTER_ACTION: when the editor asks
                        // for no enter action, a key code is sent instead. Otherwise the low byte
                        // (IME_MASK_ACTION) selects the action, or 0 when there is no EditorInfo.
                        // That action is passed to TextBeforeCursorTask with 1 as the last
                        // argument.
                        if ((editorInfo.imeOptions & 0x40000000) != 0) {
                            sender.sendKeyCode(66);
                        } else {
                            EditorInfo currentEditorInfo = service.getCurrentInputEditorInfo();
                            int action = currentEditorInfo != null ? currentEditorInfo.imeOptions & 0xff : index;
                            long token = sender.getCurrentSequence();
                            CoroutineLauncher.launchKeyed(sender.scope, sender.service.mainContext, token, new TextBeforeCursorTask(sender, token, sender, action, 1));
                        }
                    }
                } else if (keyCode == 2) {
                    // In nine-key Chinese, key 2 posts deferred action 13 in the symbol case. It
                    // adds an apostrophe to a composition that has no suggestions, and otherwise
                    // does nothing.
                    if (CandidateState.isKey9Mode() && !ImeFlags.englishMode) {
                        if (controller.caseState == punc) {
                            controller.service.getScheduler().post(new DeferredAction(controller, 13));
                        } else if (controller.hasComposition() && !controller.hasSuggestions()) {
                            controller.appendInput("'");
                        }
                    } else {
                        // With code table mode on and the mask-key setting at 1, shift enters an
                        // underscore while composing, provided there are candidates and no
                        // suggestions.
                        if (ConfigHolder.get().isCodeTableModeOn() && ConfigHolder.get().getMaskKey_iOS() == 1 && controller.hasComposition() && !controller.hasSuggestions()
                                && !controller.candidates.isEmpty()) {
                            controller.appendInput("_");
                        } else {
                            int shiftMode = ConfigHolder.get().getShiftMode();
                            // shiftMode chooses what shift does during a composition. Values 1 to
                            // 4 end handling here. Mode 0, any other value, or no composition
                            // falls through to the case toggle.
                            if (controller.hasComposition() && shiftMode != 0) {
                                if (shiftMode == 1) {
                                    if (!controller.candidates.isEmpty()) {
                                        // index is still 0 here. Example: with three candidates,
                                        // candidate 1 is committed; with one candidate, candidate
                                        // 0.
                                        controller.commitCandidateAt(controller.candidates.size() >= 2 ? 1 : index);
                                    }
                                    break handled;
                                }
                                if (shiftMode == 2) {
                                    if (!controller.candidates.isEmpty()) {
                                        controller.appendInput(";");
                                    }
                                    break handled;
                                }
                                if (shiftMode == 3) {
                                    if (!controller.candidates.isEmpty()) {
                                        controller.appendInput("'");
                                    }
                                    break handled;
                                }
                                if (shiftMode == 4) {
                                    controller.resetComposition();
                                    break handled;
                                }
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            CaseMode mode = controller.caseState;
                            // A second shift within 500 ms locks upper case
                            if (mode == upper && currentTimeMillis - controller.lastShiftTime < 500L) {
                                // Caps lock is only set when shiftMode is 0 or nothing is
                                // composed. The case stays UPPER, lastShiftTime is not updated and
                                // deferred action 15 is posted.
                                if (shiftMode == 0 || !controller.hasComposition()) {
                                    ImeFlags.capsLockOn = true;
                                    controller.service.getScheduler().post(new DeferredAction(controller, 15));
                                }
                            } else {
                                // Leaving the symbol case also posts deferred action 16 before the
                                // switch.
                                if (mode == punc) {
                                    controller.service.getScheduler().post(new DeferredAction(controller, 16));
                                }
                                // PUNC (0) and UPPER (1) switch to LOWER, by overwriting the upper
                                // local; LOWER (2) switches to UPPER. Example: LOWER at 1000 ms
                                // switches to UPPER and stores 1000. A second press at 1300 ms is
                                // 300 ms later, under 500, so caps lock turns on; a press at 1700
                                // ms would instead switch back to LOWER.
                                int ordinal = controller.caseState.ordinal();
                                if (ordinal != 0 && ordinal != 1) {
                                    if (ordinal != 2) {
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                } else {
                                    upper = lower;
                                }
                                CandidateState.switchCaseOf(controller, upper);
                                // Every ordinary shift switch clears caps lock and records the
                                // press time for the next double-shift test.
                                ImeFlags.capsLockOn = false;
                                controller.lastShiftTime = currentTimeMillis;
                            }
                        }
                    }
                } else if (keyCode == 8) {
                    // Key 8 in nine-key English leaves English mode. Otherwise it commits any
                    // composition text, clears it and posts deferred action 17.
                    Map nineKeyChars = PunctMaps.nineKeyChars;
                    boolean nineKey = CandidateState.isKey9Mode();
                    boolean english = ImeFlags.englishMode;
                    if (nineKey && english) {
                        controller.setEnglishMode(false);
                    } else {
                        String input = controller.hasComposition() ? controller.getPendingText() : text;
                        if (input != null) {
                            ImeUtils.commitText(controller.service, input);
                            controller.resetComposition();
                        }
                        controller.service.getScheduler().post(new DeferredAction(controller, 17));
                    }
                } else if (keyCode == 3) {
                    // Key 3 depends on layout. QWERTY English exits English, QWERTY number mode
                    // exits number mode, and other QWERTY enters number mode. Any non-QWERTY
                    // layout toggles between the symbol case and lower case; entering the symbol
                    // case first commits and clears the composition, while leaving it does not.
                    boolean qwerty = CandidateState.isQwertyMode();
                    boolean english = ImeFlags.englishMode;
                    boolean numberMode = controller.numberMode;
                    ModeToggle toggle;
                    if (english && qwerty) {
                        toggle = ModeToggle.ExitEnglishMode;
                    } else if (!qwerty) {
                        toggle = null;
                    } else if (numberMode) {
                        toggle = ModeToggle.ExitNumberMode;
                    } else {
                        toggle = ModeToggle.ToggleNumberMode;
                    }
                    if (toggle != null) {
                        if (toggle != ModeToggle.ExitEnglishMode) {
                            if (toggle != ModeToggle.ToggleNumberMode) {
                                if (toggle != ModeToggle.ExitNumberMode) {
                                    WhenErrors.noBranchMatched();
                                    return null;
                                }
                                controller.numberMode = false;
                                controller.scheduleStateUpdate();
                            } else {
                                controller.numberMode = true;
                                controller.scheduleStateUpdate();
                            }
                        } else {
                            controller.setEnglishMode(false);
                        }
                    } else {
                        String input = controller.hasComposition() ? controller.getPendingText() : text;
                        if (controller.caseState != punc && input != null) {
                            ImeUtils.commitText(controller.service, input);
                            controller.resetComposition();
                        }
                        CandidateState.switchCaseOf(controller, controller.caseState != punc ? punc : lower);
                    }
                } else if (keyCode == 9) {
                    // Key 9 commits and clears any composition, then posts deferred action 18.
                    String input = controller.hasComposition() ? controller.getPendingText() : text;
                    if (input != null) {
                        ImeUtils.commitText(controller.service, input);
                        controller.resetComposition();
                    }
                    controller.service.getScheduler().post(new DeferredAction(controller, 18));
                } else if (keyCode == 6) {
                    // Key 6 flips English mode. Codes that no branch matches only record the usage
                    // statistic.
                    controller.setEnglishMode(!ImeFlags.englishMode);
                }
            } else if (event instanceof CandidateEvent || event instanceof CandidateClick) {
                // A click on a bar candidate names one of the current candidates, offered for the
                // current composition.
                CandidateEntry entry = event instanceof CandidateEvent ? ((CandidateEvent) event).entry
                        : new CandidateEntry(((CandidateClick) event).target, controller.composingText);
                // The candidate is found by comparing table, code and sources, not by identity.
                // Example: for candidates [A, B, C], an entry equal to B in those three fields
                // gives index 1, which is committed. With no match, the entry is committed
                // directly only when its input still equals the composition, which a
                // CandidateClick always meets because it is built from composingText.
                List candidates = controller.candidates;
                CodeTableEntry target = ((CodeTableEntry) entry.value);
                Iterator iterator = candidates.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    CodeTableEntry item = (CodeTableEntry) iterator.next();
                    if (Intrinsics.areEqual(item.table, target.table) && Intrinsics.areEqual(item.code, target.code) && Intrinsics.areEqual(item.sources, target.sources)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    controller.commitCandidateAt(index);
                } else if (Intrinsics.areEqual(entry.input, controller.composingText)) {
                    controller.commitCandidate(((CodeTableEntry) entry.value), -1, entry.input);
                }
            } else {
                if (event instanceof SwipeEvent) {
                    SwipeEvent swipeEvent = (SwipeEvent) event;
                    // A swipe returns true only when it changed something, using index as a 0/1
                    // flag. Direction ordinal 0 does nothing and returns false. Ordinal 1
                    // dispatches with reverseSwipe as given, ordinal 2 inverts it and adds a
                    // fallback, ordinal 3 only clears a composition on key 4, and any higher
                    // ordinal returns null.
                    SwipeDirection direction = swipeEvent.direction;
                    int key = swipeEvent.key;
                    // Letter codes for digit keys 2–9, so a swiped digit is dispatched as its
                    // letter key. Example: a swipe on 205 dispatches 109. Digits outside 202–209
                    // leave mappedKey null.
                    Integer digit2Letter = 100;
                    Integer digit3Letter = 103;
                    Integer digit4Letter = 106;
                    Integer digit5Letter = 109;
                    Integer digit6Letter = 112;
                    Integer digit7Letter = 115;
                    Integer digit8Letter = 119;
                    Integer digit9Letter = 122;
                    int ordinal = direction.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                int clearedPaste;
                                // Ordinal 2 follows the same steps for all three key kinds. A
                                // candidate list holding only a pasted entry is cleared first,
                                // then the key is dispatched. If the dispatch declines and
                                // getDisableSwipeDownToEmoji is off, a deferred action (22, 24 or
                                // 23, by key kind) is posted, and any composition is resolved with
                                // the swipe gesture and flushed, or an empty composition is reset.
                                if (controller.isNineKeyDigit(key)) {
                                    switch (key) {
                                        case 202:
                                            mappedKey = digit2Letter;
                                            break;
                                        case 203:
                                            mappedKey = digit3Letter;
                                            break;
                                        case 204:
                                            mappedKey = digit4Letter;
                                            break;
                                        case 205:
                                            mappedKey = digit5Letter;
                                            break;
                                        case 206:
                                            mappedKey = digit6Letter;
                                            break;
                                        case 207:
                                            mappedKey = digit7Letter;
                                            break;
                                        case 208:
                                            mappedKey = digit8Letter;
                                            break;
                                        case 209:
                                            mappedKey = digit9Letter;
                                            break;
                                        default:
                                            break;
                                    }
                                    // Example: after a quick paste the list is [pasted entry].
                                    // Size 1 with the PASTEBOARD source means the swipe drops it
                                    // first, so the swipe counts as handled even if dispatch
                                    // returns false.
                                    if (controller.candidates.size() == 1 && ((CodeTableEntry) controller.candidates.get(0)).sources.contains(pasteboard)) {
                                        controller.resetComposition();
                                        clearedPaste = 1;
                                    } else {
                                        clearedPaste = 0;
                                    }
                                    if (mappedKey != null) {
                                        boolean forward = !ConfigHolder.get().getReverseSwipe();
                                        boolean dispatched = SwipeHandler.dispatchKey(controller, mappedKey, forward);
                                        if (clearedPaste != 0 || dispatched) {
                                            index = 1;
                                        }
                                        boolean disableSwipeDownToEmoji = ConfigHolder.get().getDisableSwipeDownToEmoji();
                                        if (!dispatched && !disableSwipeDownToEmoji) {
                                            controller.service.getScheduler().post(new DeferredAction(controller, 22));
                                            if (controller.hasComposition()) {
                                                ConfirmResult result = CommonUtils.resolveCandidate(swipeDown, controller.candidates.size(), ConfigHolder.get().getSpaceConfirmation());
                                                controller.getEvents().applyAndFlush(result, controller.composingText);
                                            } else {
                                                controller.resetComposition();
                                            }
                                            index = 1;
                                        }
                                    } else {
                                        // With no letter mapping, the swipe reports handled only
                                        // if it cleared a pasted entry.
                                        index = clearedPaste;
                                    }
                                } else if (!controller.isPinyinBarKey(key)) {
                                    boolean forward = !ConfigHolder.get().getReverseSwipe();
                                    int cleared;
                                    if (controller.candidates.size() == 1 && ((CodeTableEntry) controller.candidates.get(0)).sources.contains(pasteboard)) {
                                        controller.resetComposition();
                                        cleared = 1;
                                    } else {
                                        cleared = 0;
                                    }
                                    boolean dispatched = SwipeHandler.dispatchKey(controller, key, forward);
                                    if (cleared != 0 || dispatched) {
                                        index = 1;
                                    }
                                    boolean disableSwipeDownToEmoji = ConfigHolder.get().getDisableSwipeDownToEmoji();
                                    if (!dispatched && !disableSwipeDownToEmoji) {
                                        controller.service.getScheduler().post(new DeferredAction(controller, 24));
                                        if (controller.hasComposition()) {
                                            ConfirmResult result = CommonUtils.resolveCandidate(swipeDown, controller.candidates.size(), ConfigHolder.get().getSpaceConfirmation());
                                            controller.getEvents().applyAndFlush(result, controller.composingText);
                                        } else {
                                            controller.resetComposition();
                                        }
                                        index = 1;
                                    }
                                } else {
                                    Character character = (Character) KeypadMaps.keyCharMap.get(key);
                                    if (character != null) {
                                        // Pinyin bar keys are mapped by adding 3 to the key's
                                        // first letter before dispatching.
                                        mappedKey = character.charValue() + 3;
                                    }
                                    if (controller.candidates.size() == 1 && ((CodeTableEntry) controller.candidates.get(0)).sources.contains(pasteboard)) {
                                        controller.resetComposition();
                                        clearedPaste = 1;
                                    } else {
                                        clearedPaste = 0;
                                    }
                                    if (mappedKey == null) {
                                        index = clearedPaste;
                                    } else {
                                        boolean forward = !ConfigHolder.get().getReverseSwipe();
                                        boolean dispatched = SwipeHandler.dispatchKey(controller, mappedKey, forward);
                                        if (clearedPaste != 0 || dispatched) {
                                            index = 1;
                                        }
                                        boolean disableSwipeDownToEmoji = ConfigHolder.get().getDisableSwipeDownToEmoji();
                                        if (!dispatched && !disableSwipeDownToEmoji) {
                                            controller.service.getScheduler().post(new DeferredAction(controller, 23));
                                            if (controller.hasComposition()) {
                                                ConfirmResult result = CommonUtils.resolveCandidate(swipeDown, controller.candidates.size(), ConfigHolder.get().getSpaceConfirmation());
                                                controller.getEvents().applyAndFlush(result, controller.composingText);
                                            } else {
                                                controller.resetComposition();
                                            }
                                            index = 1;
                                        }
                                    }
                                }
                            } else {
                                if (ordinal != 3) {
                                    WhenErrors.noBranchMatched();
                                    return null;
                                }
                                // Ordinal 3 on key 4 with a composition discards the composition.
                                if (key == 4 && controller.hasComposition()) {
                                    controller.resetComposition();
                                    index = 1;
                                }
                            }
                        } else {
                            // Ordinal 1 passes getReverseSwipe unchanged, the opposite of ordinal
                            // 2, and has no emoji fallback.
                            if (controller.isNineKeyDigit(key)) {
                                switch (key) {
                                    case 202:
                                        mappedKey = digit2Letter;
                                        break;
                                    case 203:
                                        mappedKey = digit3Letter;
                                        break;
                                    case 204:
                                        mappedKey = digit4Letter;
                                        break;
                                    case 205:
                                        mappedKey = digit5Letter;
                                        break;
                                    case 206:
                                        mappedKey = digit6Letter;
                                        break;
                                    case 207:
                                        mappedKey = digit7Letter;
                                        break;
                                    case 208:
                                        mappedKey = digit8Letter;
                                        break;
                                    case 209:
                                        mappedKey = digit9Letter;
                                        break;
                                    default:
                                        break;
                                }
                                boolean reverseSwipe = ConfigHolder.get().getReverseSwipe();
                                if (mappedKey != null && SwipeHandler.dispatchKey(controller, mappedKey, reverseSwipe)) {
                                    index = 1;
                                }
                            } else if (controller.isPinyinBarKey(key)) {
                                Character character = (Character) KeypadMaps.keyCharMap.get(key);
                                if (character != null) {
                                    mappedKey = character.charValue() + 3;
                                }
                                boolean reverseSwipe = ConfigHolder.get().getReverseSwipe();
                                if (mappedKey != null && SwipeHandler.dispatchKey(controller, mappedKey, reverseSwipe)) {
                                    index = 1;
                                }
                            } else {
                                // On the space key with a composition, ordinal 1 first tries two
                                // shortcuts that return at once. With code table mode on and
                                // mask-key setting 0, it enters an underscore. With more than one
                                // candidate and a first candidate not from the pasteboard, it
                                // resolves the composition with the swipe gesture and flushes it.
                                if (key == 126 && controller.hasComposition()) {
                                    if (ConfigHolder.get().isCodeTableModeOn() && ConfigHolder.get().getMaskKey_iOS() == 0) {
                                        controller.appendInput("_");
                                        index = 1;
                                        return index != 0;
                                    }
                                    if (controller.candidates.size() > 1 && !((CodeTableEntry) controller.candidates.get(0)).sources.contains(pasteboard)) {
                                        ConfirmResult result = CommonUtils.resolveCandidate(GestureKey.SWIPE, controller.candidates.size(), ConfigHolder.get().getSpaceConfirmation());
                                        controller.getEvents().applyAndFlush(result, controller.composingText);
                                        index = 1;
                                        return index != 0;
                                    }
                                }
                                int clearedPaste;
                                // Otherwise the same pasted-entry clearing and key dispatch as in
                                // the other directions apply.
                                if (controller.candidates.size() == 1 && ((CodeTableEntry) controller.candidates.get(0)).sources.contains(pasteboard)) {
                                    controller.resetComposition();
                                    clearedPaste = 1;
                                } else {
                                    clearedPaste = 0;
                                }
                                if (SwipeHandler.dispatchKey(controller, key, ConfigHolder.get().getReverseSwipe()) || clearedPaste != 0) {
                                    index = 1;
                                }
                            }
                        }
                    }
                    // An autoboxed Boolean; unlike other events, a swipe can return false.
                    return index != 0;
                }
                if (event instanceof LongPressEvent) {
                    LongPressAction action = ((LongPressEvent) event).action;
                    // A long press on space-think types a space directly. A long press on return
                    // resolves any composition with the escape gesture, applies it and then
                    // commits a carriage return; without a composition it does nothing. The three
                    // other known actions are accepted with no effect.
                    if (action instanceof SpaceThinkAction) {
                        ImeUtils.commitText(controller.service, " ");
                    } else if (action instanceof ReturnLongPressAction) {
                        if (controller.hasComposition()) {
                            GestureKey longPressReturn = GestureKey.ESCAPE;
                            int size = controller.candidates.size();
                            ConfirmResult result = CommonUtils.resolveCandidate(longPressReturn, size, ConfigHolder.get().getSpaceConfirmation());
                            ActionDispatcher events = controller.getEvents();
                            String input = controller.getPendingText();
                            events.applyAction(result, input);
                            ImeUtils.commitText(((CandidateState) events.machine.payload).service, "\r");
                        }
                    } else if (!(action instanceof SideSwitchAction) && !(action instanceof SettingsLongPressAction) && !(action instanceof NoOpAction)) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                } else if (event instanceof PasteEvent) {
                    String pasted = ((PasteEvent) event).text;
                    // Quick paste puts the pasted text at position 0 of the list returned by
                    // ListCopier.copy, and that list is then assigned back. When the first
                    // candidate already came from the pasteboard, it is overwritten. Example: [P1,
                    // X, Y] becomes [P2, X, Y], and [X, Y] also becomes [P2, X, Y].
                    if (ConfigHolder.get().getQuickPaste()) {
                        CodeTableEntry candidate = new CodeTableEntry(null, pasted, 0, EnumSet.of(pasteboard), 13);
                        ArrayList candidatesCopy = ListCopier.copy(controller.candidates);
                        CodeTableEntry first = (CodeTableEntry) ListCopier.firstOrNull(candidatesCopy);
                        Set sources;
                        // A previous pasted candidate is replaced instead of stacked
                        if (first != null && (sources = first.sources) != null && sources.contains(pasteboard)) {
                            candidatesCopy.set(0, candidate);
                        } else {
                            candidatesCopy.add(0, candidate);
                        }
                        controller.candidates = candidatesCopy;
                        CandidateState.refreshSilently(controller);
                    }
                } else if (event instanceof EditorActionEvent) {
                    controller.onSettingsEvent(((EditorActionEvent) event).action);
                } else if (event instanceof StartEditingEvent) {
                    // On editor start, the controller is notified, a state update is scheduled and
                    // the requested language is adopted if it differs. Then the controller either
                    // enters editing mode with an emptied candidate list, or leaves it by
                    // resetting to lower case and refreshing suggestions and case from context.
                    StartEditingEvent startEditingEvent = (StartEditingEvent) event;
                    controller.onSettingsEvent(EditorEvent.EDITOR_START);
                    controller.scheduleStateUpdate();
                    boolean english = ImeFlags.englishMode;
                    boolean requestedEnglish = startEditingEvent.englishMode;
                    if (english != requestedEnglish) {
                        controller.setEnglishMode(requestedEnglish);
                    }
                    if (startEditingEvent.editingMode) {
                        // editingMode is a static flag, so it affects every later digit key: in
                        // editing mode digits commit directly instead of composing.
                        ImeFlags.editingMode = true;
                        controller.candidatesEmpty = false;
                        controller.hasMoreCandidates = false;
                        controller.candidates = emptyList;
                        CandidateState.refreshSilently(controller);
                    } else {
                        ImeFlags.editingMode = false;
                        CandidateState.switchCaseOf(controller, lower);
                        CandidateState.updateCandidatesFromContext(controller);
                        controller.setCaseStateInternal(controller.caseState, true);
                    }
                } else if (event.equals(ResetEvent.INSTANCE)) {
                    // Reset re-applies the current case state with true as the second argument.
                    // Hide only schedules a state update.
                    controller.setCaseStateInternal(controller.caseState, true);
                } else if (event.equals(HideEvent.INSTANCE)) {
                    controller.scheduleStateUpdate();
                } else if (event.equals(ToggleLanguageEvent.INSTANCE)) {
                    controller.setEnglishMode(!ImeFlags.englishMode);
                } else if (event instanceof ExternalTextEvent) {
                    String str = ((ExternalTextEvent) event).text;
                    // External text with nothing composed is committed as is. Otherwise the
                    // composition is resolved first with the punctuation gesture so the external
                    // text lands after it, and suggestions are recomputed through the dispatcher's
                    // controller.
                    if (!controller.hasComposition()) {
                        ImeUtils.commitText(controller.service, str);
                        CandidateState.updateCandidatesFromContext(controller);
                    } else {
                        GestureKey externalText = GestureKey.PUNCTUATION;
                        int size = controller.candidates.size();
                        ConfirmResult result = CommonUtils.resolveCandidate(externalText, size, ConfigHolder.get().getSpaceConfirmation());
                        ActionDispatcher events = controller.getEvents();
                        String input = controller.getPendingText();
                        events.applyAction(result, input);
                        ModuleMap machine = events.machine;
                        ImeUtils.commitText(((CandidateState) machine.payload).service, str);
                        CandidateState.updateCandidatesFromContext((CandidateState) machine.payload);
                    }
                } else if (event instanceof CandidateSelectEvent) {
                    // Without a nine-key panel the result is null and nothing happens.
                    // CandidateFound commits its text, CandidatePages replaces the engine
                    // candidates and reloads, and CandidateNone is ignored.
                    SuggestionController panel = controller.nineKeyPanel;
                    CandidateResult candidateResult;
                    if (panel != null) {
                        CandidateSelectEvent candidateSelectEvent = (CandidateSelectEvent) event;
                        String selectedText = candidateSelectEvent.text;
                        candidateResult = panel.submitInput(candidateSelectEvent.selection, selectedText);
                    } else {
                        candidateResult = null;
                    }
                    if (candidateResult instanceof CandidateFound) {
                        controller.commitText(((CandidateFound) candidateResult).result);
                    } else if (candidateResult instanceof CandidatePages) {
                        controller.setEngineCandidates(((CandidatePages) candidateResult).candidates);
                        controller.reloadEngine();
                    } else if (!Intrinsics.areEqual(candidateResult, CandidateNone.INSTANCE) && candidateResult != null) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                } else if (event instanceof ClearEvent) {
                    // A ClearEvent's text goes to commitTextRaw, a new line refreshes the case
                    // state, a soft delete recomputes suggestions and a cursor event discards the
                    // composition.
                    controller.commitTextRaw(((ClearEvent) event).text);
                } else if (event.equals(NewLineEvent.INSTANCE)) {
                    controller.refreshCaseState();
                } else if (Intrinsics.areEqual(event, SoftDeleteEvent.INSTANCE)) {
                    CandidateState.updateCandidatesFromContext(controller);
                } else if (Intrinsics.areEqual(event, CursorEvent.INSTANCE)) {
                    controller.resetComposition();
                } else if (event instanceof SetCompositionPresentation) {
                    controller.syncPhraseToStore(((SetCompositionPresentation) event).visible);
                } else if (event instanceof PinCandidateEvent) {
                    PinCandidateEvent pinCandidateEvent = (PinCandidateEvent) event;
                    // Pinning sets the entry's input code and a weight of 9999999 on the event's
                    // own entry object, adds it to the dictionary and queues task code 1.
                    CodeTableEntry candidate = ((CodeTableEntry) pinCandidateEvent.entry.value);
                    candidate.setInputCode(pinCandidateEvent.entry.input);
                    candidate.weight = 9999999;
                    controller.dictionary.addCandidate(candidate);
                    ActionQueue pinQueue = controller.dictionary;
                    pinQueue.enqueue(new ActionQueueTask(pinQueue, 1));
                    CandidateState.refreshWithEmpty(controller);
                } else if (event instanceof RemoveCandidateEvent) {
                    ActionQueue removeQueue = controller.dictionary;
                    CodeTableEntry candidate = ((CodeTableEntry) ((RemoveCandidateEvent) event).entry.value);
                    // Removal is queued as a task rather than done here, and the candidate view is
                    // refreshed right after queuing.
                    removeQueue.enqueue(new CandidateRemovalTask(0, removeQueue, candidate, true));
                    CandidateState.refreshWithEmpty(controller);
                } else if (event instanceof SelectIndexEvent) {
                    controller.commitCandidateAt(((SelectIndexEvent) event).index);
                } else {
                    // UnderscoreEvent is the last accepted type; any other event type returns
                    // null.
                    if (!(event instanceof UnderscoreEvent)) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    controller.appendInput("_");
                }
            }
        }
        // Reached by every handled non-swipe event, including key codes that no branch matched and
        // early exits through break handled.
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object o) {
        // The id chooses the behavior; the default arm serves any id other than 0 to 4.
        int id = this.id;
        int scheduled = 0;
        switch (id) {
            case 0:
                {
                    CandidateState controller = this.controller;
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) o;
                    // The callback runs later on the controller's executor. The return value is
                    // always Unit and carries nothing from the callback.
                    controller.executor.execute(callback::invoke);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Coalesces index requests. The value is stored under pendingLock, and only
                    // the call that finds updateScheduled false schedules work, outside the lock;
                    // while the flag stays true, later calls only overwrite pendingValue. Example:
                    // values 3, 5 and 7 arriving while the flag is set leave one ScheduledTask
                    // queued and pendingValue at 7. The token is the scheduler time taken before
                    // locking.
                    CandidateState controller = this.controller;
                    int intValue = (Integer) o;
                    long token = controller.service.getScheduler().now();
                    synchronized (controller.pendingLock) {
                        controller.pendingValue = intValue;
                        if (!controller.updateScheduled) {
                            scheduled = 1;
                            controller.updateScheduled = true;
                        }
                    }
                    // Only the first request in a burst schedules an update
                    if (scheduled != 0) {
                        Scheduler scheduler = controller.service.getScheduler();
                        DeferredAction firstAction = new DeferredAction(controller, 11);
                        DeferredAction secondAction = new DeferredAction(controller, 12);
                        scheduler.post(new ScheduledTask(firstAction, scheduler, token, secondAction));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    CandidateState controller = this.controller;
                    int intValue = (Integer) o;
                    // Unlike id 1, each call schedules its own IndexUpdateTask at the scheduler's
                    // current time, with no coalescing.
                    Scheduler scheduler = controller.service.getScheduler();
                    IndexUpdateTask task = new IndexUpdateTask(controller, intValue);
                    scheduler.schedule(scheduler.now(), task);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    CandidateState controller = this.controller;
                    String query = (String) o;
                    // The engine is read from the AtomicReference once, so the query uses that one
                    // instance even if the reference changes. A missing engine and a null answer
                    // both yield the empty string.
                    TextEngine engine = (TextEngine) ((AtomicReference) controller.dictionary.engineRef).get();
                    String result;
                    if (engine != null) {
                        result = engine.query(query);
                    } else {
                        result = null;
                    }
                    return result == null ? "" : result;
                }
            case 4:
                return handleEvent(o);
            default:
                {
                    CandidateState controller = this.controller;
                    String request = (String) o;
                    // Any other id queries inputEngine with the string and falls back to an empty
                    // list when no engine is set.
                    return controller.inputEngine != null ? controller.inputEngine.query(request) : kotlin.collections.CollectionsKt.emptyList();
                }
        }
    }
}
