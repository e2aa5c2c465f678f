#!/usr/bin/env python3
"""dict_dbs.py TOOLSDIR OUTDIR: writes english.db and smartHint.db, two of the SQLite databases that
ConfigManager copies from the assets, from english.tsv and hints.tsv in TOOLSDIR.

The tables, as the lookups (unnamed/PinyinLookup, unnamed/DatabaseQueryTask) read them:
- english.db: CodeTable (Code TEXT, "Table" TEXT, Weight INTEGER): an English word (Table) under its
  lower-case spelling (Code); the lookups sort by Weight ascending, so Weight is the rank (1 first).
  Transition ("key" TEXT, "value" TEXT): a lower-case word and the words that follow it, joined by "|".
  english.tsv: one word a line, most common first, "word<TAB>next words" (space separated, may be empty).
- smartHint.db: Hint ("key" TEXT, "value" TEXT): a committed word and the words offered after it,
  joined by "|". hints.tsv: "word<TAB>next words" (space separated).
"""
import os, sqlite3, sys

def rows(path):
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split("\t")
        if parts[0]:
            yield parts[0], (parts[1].split() if len(parts) > 1 else [])

def make(path, script, fill):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript(script)
    fill(db)
    db.commit()
    db.close()

def main(src, out):
    english = list(rows(os.path.join(src, "english.tsv")))
    make(os.path.join(out, "english.db"),
         'CREATE TABLE CodeTable (Code TEXT NOT NULL, "Table" TEXT NOT NULL, Weight INTEGER NOT NULL);'
         'CREATE TABLE Transition ("key" TEXT NOT NULL, "value" TEXT NOT NULL);',
         lambda db: (db.executemany('INSERT INTO CodeTable VALUES (?, ?, ?)',
                                    [(w.lower(), w, i + 1) for i, (w, _) in enumerate(english)]),
                     db.executemany('INSERT INTO Transition VALUES (?, ?)',
                                    [(w.lower(), "|".join(n)) for w, n in english if n])))
    make(os.path.join(out, "smartHint.db"), 'CREATE TABLE Hint ("key" TEXT NOT NULL, "value" TEXT NOT NULL);',
         lambda db: db.executemany('INSERT INTO Hint VALUES (?, ?)',
                                   [(w, "|".join(n)) for w, n in rows(os.path.join(src, "hints.tsv"))]))

if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
