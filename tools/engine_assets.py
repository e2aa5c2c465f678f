#!/usr/bin/env python3
"""engine_assets.py WORDS.tsv OUTDIR: writes the pinyin engine's three data files (the assets
ConfigManager copies: log.vocab.bin, log.binlm, log.pydat) from a word list.

WORDS.tsv: one word a line, "word<TAB>syllables<TAB>count", syllables split by apostrophes
(中国<TAB>zhong'guo<TAB>1200). Optional bigram lines "=<TAB>word1<TAB>word2<TAB>count".

The formats (all little-endian), as the loaders read them:
- log.vocab.bin (unnamed/WordLookup): int magic 0x42434F56, int version 1, int count, count int
  offsets into the text block, then the UTF-8 words one after another. A word's id is its index.
- log.binlm (unnamed/DictionaryScores): 28-byte header (int magic 0x4D4C4742, int version 1, int
  wordCount, int level2Count, int level2Offset, int level3Offset, int 0); word rows of 6 bytes
  (byte unigram, byte backoff, int first pair index); pairs of 10 bytes grouped by first word and
  sorted by second (int second word, byte score, byte backoff, int first triple index); triples of
  5 bytes to the end of the file (int third word, byte score). A score byte b means log10
  probability b / 255 * 10 - 10.
- log.pydat (unnamed/CandidateScorer): 16-byte header (int magic 1348028740, int version 2, int
  count, int 0); count entries of 16 bytes sorted by key bytes: the key is up to 6 syllable codes
  (ConstantHolder: initial code | final code) as uint16, zero padded, then a uint32 file offset of
  a list (uint16 n, n int word ids, best first). Keys are written for each word's syllables and
  for every mix of its syllables with their initials alone (zg -> 中国), so abbreviations decode.
"""
import itertools, math, struct, sys

INITIALS = ["b", "p", "m", "f", "d", "t", "n", "l", "g", "k", "h", "j", "q", "x",
            "zh", "ch", "sh", "r", "z", "c", "s", "y", "w"]
INITIAL_CODES = [256, 512, 768, 1024, 1280, 1536, 1792, 2048, 2304, 2560, 2816,
                 3072, 3328, 3584, 3968, 4224, 4480, 4608, 3840, 4096, 4352, 5888, 5632]
FINALS = ["ai", "ei", "ui", "ao", "ou", "iu", "ie", "ue", "er", "an", "en", "in",
          "un", "ang", "eng", "ing", "ong", "ua", "uai", "uan", "uang", "iang", "iong", "iao", "ian", "uo", "ia",
          "a", "o", "e", "i", "u", "v"]

def final(rest):
    return FINALS.index("ue" if rest == "ve" else rest) + 1

def code(syllable):
    for n in (2, 1):
        if len(syllable) > n and syllable[:n] in INITIALS and (syllable[n:] in FINALS or syllable[n:] == "ve"):
            return INITIAL_CODES[INITIALS.index(syllable[:n])] | final(syllable[n:])
    if syllable in FINALS:
        return final(syllable)
    raise SystemExit("not a syllable: " + syllable)

def initial(syllable):
    for n in (2, 1):
        if syllable[:n] in INITIALS and len(syllable) > n:
            return INITIAL_CODES[INITIALS.index(syllable[:n])]
    return None

def score_byte(logp):
    return max(0, min(255, round((logp + 10.0) / 10.0 * 255)))

def main(src, out):
    words, bigrams = [], {}
    for line in open(src, encoding="utf-8"):
        parts = line.rstrip("\n").split("\t")
        if len(parts) == 4 and parts[0] == "=":
            bigrams[(parts[1], parts[2])] = float(parts[3])
        elif len(parts) == 3:
            words.append((parts[0], parts[1].split("'"), float(parts[2])))
    words.sort(key=lambda w: -w[2])
    ids = {w[0]: i for i, w in enumerate(words)}
    total = sum(w[2] for w in words) or 1.0
    # vocabulary
    texts = [w[0].encode("utf-8") for w in words]
    offsets, pos = [], 0
    for t in texts:
        offsets.append(pos); pos += len(t)
    with open(out + "/log.vocab.bin", "wb") as f:
        f.write(struct.pack("<III", 0x42434F56, 1, len(words)))
        f.write(b"".join(struct.pack("<I", o) for o in offsets) + b"".join(texts))
    # language model: unigrams and bigrams
    pairs = sorted((ids[a], ids[b], c) for (a, b), c in bigrams.items() if a in ids and b in ids)
    rows, first = [], {}
    for i, (a, b, c) in enumerate(pairs):
        first.setdefault(a, i)
    nxt = len(pairs)
    starts = [0] * len(words)
    for i in reversed(range(len(words))):
        nxt = first.get(i, nxt); starts[i] = nxt
    level2 = 28 + 6 * len(words)
    with open(out + "/log.binlm", "wb") as f:
        f.write(struct.pack("<7I", 0x4D4C4742, 1, len(words), len(pairs), level2, level2 + 10 * len(pairs), 0))
        for i, w in enumerate(words):
            f.write(struct.pack("<BBI", score_byte(math.log10(w[2] / total)), score_byte(-1.0), starts[i]))
        for a, b, c in pairs:
            f.write(struct.pack("<IBBI", b, score_byte(math.log10(c / words[a][2])), score_byte(-1.0), 0))
    # syllable index
    keys = {}
    for i, (word, syllables, _) in enumerate(words):
        if len(syllables) > 6:
            continue
        choices = [sorted({code(s), initial(s)} - {None}) for s in syllables]
        for combo in itertools.product(*choices):
            keys.setdefault(combo, []).append(i)
    entries = sorted((b"".join(struct.pack("<H", c) for c in k).ljust(12, b"\0"), v) for k, v in keys.items())
    lists_at = 16 + 16 * len(entries)
    with open(out + "/log.pydat", "wb") as f:
        f.write(struct.pack("<4I", 1348028740, 2, len(entries), 0))
        blob, pos = b"", lists_at
        for key, v in entries:
            f.write(key + struct.pack("<I", pos))
            chunk = struct.pack("<H", len(v)) + b"".join(struct.pack("<i", x) for x in v)
            blob += chunk; pos += len(chunk)
        f.write(blob)

if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
