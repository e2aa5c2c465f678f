/*
 * Evaluates an arithmetic expression by recursive descent, with one method per precedence level
 * from sum down to atom. All the methods share the cursor pos into the space-stripped text and
 * move it forward as they consume characters. evaluate starts at sum and requires the whole text
 * to be consumed.
 */
package unnamed;

/**
 * Evaluates arithmetic: + - * / % ^ (power, right-associative), unary minus and parentheses, over
 * decimal numbers. Malformed input throws IllegalArgumentException.
 */
public final class ExpressionParser {
    private final String text;
    private int pos;

    public ExpressionParser(String text) {
        // Only ordinary spaces are removed; a tab reaches atom and fails there as an unexpected
        // character.
        this.text = text.replace(" ", "");
    }

    public double evaluate() {
        double value = sum();
        // Leftover text is rejected here. For "1)", the parse stops at pos 1 and the call throws
        // Unexpected ')' at 1.
        if (pos != text.length()) {
            throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' at " + pos);
        }
        return value;
    }

    private double sum() {
        double value = product();
        // Looping instead of recursing makes + and - left-associative: "8-3-2" gives (8-3)-2 = 3.
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '+') {
                pos++;
                value += product();
            } else if (c == '-') {
                pos++;
                value -= product();
            } else {
                break;
            }
        }
        return value;
    }

    private double product() {
        double value = power();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '*') {
                pos++;
                value *= power();
            } else if (c == '/') {
                pos++;
                // Division by zero follows double arithmetic and gives Infinity or NaN instead of
                // throwing.
                value /= power();
            } else if (c == '%') {
                pos++;
                value %= power();
            } else {
                break;
            }
        }
        return value;
    }

    private double power() {
        double base = unary();
        if (pos < text.length() && text.charAt(pos) == '^') {
            pos++;
            // Recursing into power for the exponent makes ^ right-associative: 2^3^2 = 2^9 = 512.
            // The base comes from unary, so -2^2 is (-2)^2 = 4.
            return Math.pow(base, power());
        }
        return base;
    }

    private double unary() {
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            return -unary();
        }
        if (pos < text.length() && text.charAt(pos) == '+') {
            pos++;
            return unary();
        }
        return atom();
    }

    private double atom() {
        if (pos < text.length() && text.charAt(pos) == '(') {
            pos++;
            double value = sum();
            if (pos >= text.length() || text.charAt(pos) != ')') {
                throw new IllegalArgumentException("Missing ')'");
            }
            pos++;
            return value;
        }
        int start = pos;
        // Digits and dots are taken greedily. A run like "1.2.3" makes parseDouble throw
        // NumberFormatException, which is itself an IllegalArgumentException.
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("Number expected at " + start);
        }
        return Double.parseDouble(text.substring(start, pos));
    }
}
