/*
 * Runs a pinyin candidate search as a coroutine body and returns a new ArrayList of CodeTableEntry
 * results. When bw0.c(input, spelling) is true, the input is parsed into segments. A single
 * segment is matched against the database. Longer input is matched through PinyinLookup, possibly
 * with correction, then a whole-phrase decode as a fallback, then an inserted best word. Otherwise
 * the input is read as abbreviated initials. invoke builds a fresh instance through create and
 * runs its invokeSuspend, so each run reads the captured fields unchanged.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CandidateSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CandidateProvider engine;
   public final String input;
   public final ConfigManager config;
   public final PinyinLookup helper;
   public final int maxLength;
   public final String spelling;
   /**
    * Spelling list attached as pyList to full-spelling results, unless a decoded phrase supplies
    * its own segments.
    */
   public final List fallbackList;

   public CandidateSearchCoroutine(
           CandidateProvider engine,
           String input,
           ConfigManager config,
           int maxLength,
           String spelling,
           List fallbackList,
           Continuation continuation
   ) {
      // Arity 2 matches the Function2 pair of scope and continuation that invoke receives.
      super(2, continuation);
      PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
      this.engine = engine;
      this.input = input;
      this.config = config;
      // helper is always the shared PinyinLookup.INSTANCE, whatever the caller holds.
      this.helper = pinyinLookup;
      this.maxLength = maxLength;
      this.spelling = spelling;
      this.fallbackList = fallbackList;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
      return new CandidateSearchCoroutine(
              this.engine,
              this.input,
              this.config,
              this.maxLength,
              this.spelling,
              this.fallbackList,
              continuation
      );
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The body contains no suspending calls, so running the copy with Unit returns the candidate
      // list directly.
      return ((CandidateSearchCoroutine)this.create(((CoroutineScope)scope), (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the value it was resumed with is a Result.Failure.
      ResultKt.throwOnFailure(result);
      CandidateProvider engine = this.engine;
      String input = this.input;
      ConfigManager config = this.config;
      PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
      int maxLength = this.maxLength;
      String spelling = this.spelling;
      List fallbackList = this.fallbackList;
      CoroutineDispatcher sqliteOptions = CandidateProvider.DEFAULT_CAPACITY;
      Collection candidates;
      search: {
         if(bw0.c(input, spelling)) {
            // Full spelling: search by the parsed pinyin segments
            Converter converter = PinyinLookup.pinyinTable;
            Integer[][] pinYinList;
            // A missing table and an unparseable input both become an empty segment array, which
            // leads to EmptyList.
            if(converter == null || (pinYinList = converter.parseSegments(input)) == null) {
               pinYinList = new Integer[0][];
            }

            if(pinYinList.length != 0) {
               int len = pinYinList.length;
               int index = 0;
               // Only leading empty segments are skipped; the first non-empty segment finishes the
               // search with a break. For example, [[], [], []] ends with EmptyList.
               while(index < len) {
                  if(pinYinList[index].length == 0) {
                     ++index;
                     continue;
                  }

                  // With exactly one segment, candidates come only from appendDatabaseMatches on
                  // the segments filtered by config, with the argument 8.
                  if(pinYinList.length == 1) {
                     ArrayList matchList = new ArrayList();
                     candidates = matchList;
                     engine.appendDatabaseMatches(ArrayConverter.filterByManager(pinYinList, config), matchList, input, 8);
                     break search;
                  }

                  ArrayList matchList = new ArrayList();
                  int pinyinCorrectionLevel = config.getPinyinCorrectionLevel();
                  int segmentCount = pinYinList.length;
                  // Correction is used only for 2 to 6 segments and a positive level. For example,
                  // 3 segments at level 1 use getCorrectedCandidates, while 7 segments or level 0
                  // use getCandidates.
                  if(2 <= segmentCount && segmentCount < 7 && pinyinCorrectionLevel > 0) {
                     matchList.addAll(pinyinLookup.getCorrectedCandidates(input, pinyinCorrectionLevel, maxLength, true).candidates);
                  }
                  else {
                     matchList.addAll(pinyinLookup.getCandidates(input, false, false, maxLength, true).candidates);
                  }

                  // The phrase decode runs only when nothing matched, full phrase is enabled and
                  // the database is not disabled.
                  if(matchList.isEmpty() && config.getFullPhrase() && !config.getDisableDatabase()) {
                     Object decoded;
                     try {
                        if(!ImeUtils.hasSearchers()) {
                           decoded = null;
                        }
                        else {
                           PinyinCandidateSearch searcher;
                           // Spins without waiting until a searcher is returned; the finally block
                           // hands it back even if decodeSegments throws.
                           do {
                              searcher = ImeUtils.acquireSearcher();
                           } while(searcher == null);

                           try {
                              decoded = searcher.decodeSegments(pinYinList);
                           }
                           finally {
                              ImeUtils.releaseSearcher(searcher);
                           }
                        }
                     }
                     catch(Throwable throwable) {
                        // Any throwable becomes a Result failure, which is read as null below, so
                        // a decode error yields no phrase instead of propagating.
                        decoded = ResultKt.createFailure(throwable);
                     }

                     ScoreResult phrase = (ScoreResult)(decoded instanceof Result.Failure ? null : decoded);
                     List phrases;
                     String s;
                     // A missing phrase, word list or first word all collapse to the empty string,
                     // which adds no entry.
                     if(phrase == null || (phrases = phrase.words) == null || (s = (String)CollectionsKt.firstOrNull(phrases)) == null) {
                        s = "";
                     }

                     // The phrase is kept when getSuperSP is on, or when it is shorter than
                     // spelling. For example, spelling "nihao" has 5 characters, so a 2-character
                     // phrase passes.
                     if(s.length() > 0 && (config.getSuperSP() || s.length() < spelling.length())) {
                        CodeTableEntry entry = new CodeTableEntry(null, s, 0, ListUtil.setOf(CandidateSource.LOGINPUT_ENGINE), 13);
                        if(phrase != null) {
                           List spellings = phrase.segments;
                           if(spellings != null) {
                              // The decoded segments replace fallbackList only in this local
                              // variable, for the added entry.
                              fallbackList = spellings;
                           }
                        }

                        entry.pyList = fallbackList;
                        matchList.add(entry);
                     }
                  }
                  else {
                     // Reached when matches exist or the decode is disabled; every match then gets
                     // fallbackList.
                     for(CodeTableEntry entry : (ArrayList<CodeTableEntry>)matchList) {
                        entry.pyList = fallbackList;
                     }
                  }

                  Object best;
                  try {
                     // findBestWord gets an empty segment array, and any failure is turned into
                     // null.
                     best = pinyinLookup.findBestWord(input, new Integer[0][]);
                  }
                  catch(Throwable throwable) {
                     best = ResultKt.createFailure(throwable);
                  }

                  if(best instanceof Result.Failure) {
                     best = null;
                  }

                  CodeTableEntry word = (CodeTableEntry)best;
                  // The best word is used only for input of up to 12 characters; 13 characters
                  // drop it.
                  CodeTableEntry bestMatch = input.length() <= 12 ? word : null;
                  if(bestMatch != null) {
                     // With more than one match, the best word goes to index 2; with 2 entries
                     // that index appends at the end. With 0 or 1 entries it is simply appended.
                     if(matchList.size() > 1) {
                        matchList.add(2, bestMatch);
                     }
                     else {
                        matchList.add(bestMatch);
                     }
                  }

                  candidates = matchList;
                  break search;
               }
            }

            candidates = EmptyList.INSTANCE;
         }
         else {
            // Abbreviated input: every other character is taken as an initial
            ArrayList abbreviation = new ArrayList();
            int length = input.length();

            // Characters at even indices are taken as initials; "nhao" gives ["n", "a"].
            for(int j = 0; j < length; ++j) {
               if(j % 2 == 0) {
                  abbreviation.add(input.substring(j, j + 1));
               }
            }

            int pinyinCorrectionLevel = config.getPinyinCorrectionLevel();
            int half = input.length() / 2;
            // Syllable count rounds half the length up; 5 characters give 2 + 1 = 3.
            int syllableCount = input.length() % 2 + half;
            if(2 <= syllableCount && syllableCount < 7 && pinyinCorrectionLevel > 0) {
               candidates = pinyinLookup.getCorrectedCandidates(input, pinyinCorrectionLevel, maxLength, false).candidates;
            }
            else {
               candidates = pinyinLookup.getCandidates(input, false, false, maxLength, true).candidates;
            }

            // Each candidate gets the initials list, and its code is overwritten with the raw
            // input.
            for(CodeTableEntry candidate : (Collection<CodeTableEntry>)candidates) {
               candidate.pyList = abbreviation;
               candidate.code = input;
            }
         }
      }

      // The copy gives the caller a new mutable list even when the result is EmptyList.
      return new ArrayList(candidates);
   }
}
