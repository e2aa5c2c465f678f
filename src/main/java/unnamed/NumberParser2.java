package unnamed;

public abstract class NumberParser2 extends StringFunctionsBase {
    // Checks whether the trimmed string has a form that Double.parseDouble accepts.
    public static final boolean isValidDoubleString(String str) {
        // Leading and trailing chars up to ' ' are skipped, as String.trim does, and an empty or
        // all-blank string is rejected.
        int end = str.length() - 1;
        int pos;
        for (pos = 0; pos <= end && str.charAt(pos) <= ' '; pos++) {
        }
        if (pos > end) {
            return false;
        }
        for (; end > pos && str.charAt(end) <= ' '; end--) {
        }
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        boolean isHex;
        // A lone "0" or "-0" is accepted at once, and "0x" or "0X" switches to hex parsing. OR-ing
        // with 0x20 lowercases an ASCII letter, so both cases of x match.
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > end) {
                return true;
            }
            if ((str.charAt(next) | 0x20) == 'x') {
                pos += 2;
                int hexEnd;
                for (hexEnd = pos; hexEnd <= end; hexEnd++) {
                    char charAt = str.charAt(hexEnd);
                    // Subtracting and masking to 16 bits turns chars below the range into large
                    // values, so one unsigned compare tests each range. Below 10 means 0–9, and
                    // below 6 after lowercasing means a–f.
                    if ((charAt - '0' & 0xffff) >= 10 && ((charAt | 0x20) - 'a' & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntegerDigits = pos != hexEnd;
                // Hex digits that reach the end, as in "0x1F", fail because a hex value needs a p
                // exponent; "0x1Fp3" passes.
                if (hexEnd <= end) {
                    boolean hasFractionDigits;
                    if (str.charAt(hexEnd) == '.') {
                        hexEnd++;
                        int fractionEnd;
                        for (fractionEnd = hexEnd; fractionEnd <= end; fractionEnd++) {
                            char charAt = str.charAt(fractionEnd);
                            if ((charAt - '0' & 0xffff) >= 10 && ((charAt | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = hexEnd != fractionEnd;
                        hexEnd = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // A hex point needs a digit on at least one side: "0x.8p1" passes and "0x.p1"
                    // fails.
                    if (hasIntegerDigits || hasFractionDigits) {
                        pos = hexEnd;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                if (pos == -1 || pos > end) {
                    return false;
                }
                isHex = true;
            } else {
                isHex = false;
            }
        } else {
            isHex = false;
        }
        if (!isHex) {
            int digitEnd;
            for (digitEnd = pos; digitEnd <= end && (str.charAt(digitEnd) - '0' & 0xffff) < 10; digitEnd++) {
            }
            boolean hasIntegerDigits = pos != digitEnd;
            // Pure digits such as "123" use up the whole string and pass here.
            if (digitEnd > end) {
                pos = digitEnd;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(digitEnd) == '.') {
                    digitEnd++;
                    for (pos = digitEnd; pos <= end && (str.charAt(pos) - '0' & 0xffff) < 10; pos++) {
                    }
                    hasFractionDigits = digitEnd != pos;
                } else {
                    pos = digitEnd;
                    hasFractionDigits = false;
                }
                // With no digits, the rest must be exactly "NaN" (end == pos + 2, three chars
                // left) or "Infinity" (eight chars left), starting at pos.
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String word;
                    if (end == pos + 2) {
                        word = "NaN";
                    } else if (end == pos + 7) {
                        word = "Infinity";
                    } else {
                        word = null;
                    }
                    if (word == null || StringUtils2.indexOfSubstring(str, word, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }
        int expPos = pos + 1;
        int marker = str.charAt(pos) | 0x20;
        // Without an exponent letter, only a decimal number may end here, in a single f or d:
        // "1.5f" passes, "1.5fx" fails, and a hex value fails because it lacks p.
        if (marker != (isHex ? 'p' : 'e')) {
            return !isHex && (marker == 'f' || marker == 'd') && expPos > end;
        }
        // An exponent letter needs at least one more char, so "1e" fails. A sign after it needs
        // yet another char, so "1e+" fails.
        if (expPos > end) {
            return false;
        }
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > end) {
                return false;
            }
        }
        for (; expPos <= end && (str.charAt(expPos) - '0' & 0xffff) < 10; expPos++) {
        }
        // Exponent digits running to the end pass, as in "2e10". A single char left over must be
        // an f or d suffix, as in "2e10d".
        if (expPos > end) {
            return true;
        }
        if (expPos == end) {
            int suffix = str.charAt(expPos) | 0x20;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    public static Double toDoubleOrNull(String str) {
        str.getClass();
        try {
            if (isValidDoubleString(str)) {
                // The catch also turns into null any string that passes the check but is still
                // refused by parseDouble.
                return Double.parseDouble(str);
            }
        } catch (NumberFormatException e) {
        }
        return null;
    }
}
