/*
 * Tokenizes and parses JSON-style text into c_EnJsonValue trees. p_Bump scans the next token from
 * m__pos into m__toke and m__type, so those two fields always hold the current lookahead token,
 * and the constructor reads the first one. p_ParseValue dispatches on that token, and
 * p_ParseObject and p_ParseArray call back into p_ParseValue for each element, giving a recursive
 * descent. Single-quoted strings are accepted as well as double-quoted ones. The first error sets
 * m__error, and object and array parsing then return empty containers.
 */
package com.solvelix.wordvistas;

class c_EnJsonParser {
    /**
     * Set by the first reported error and never cleared in this class; p_ParseError checks it so
     * that only one error is reported.
     */
    boolean m__error = false;
    String m__text = "";
    int m__pos = 0;
    /**
     * Text of the current token as found by the last p_Bump; empty at end of input.
     */
    String m__toke = "";
    /**
     * Token kind set by p_Bump: 0 end of input, 1 quoted string, 2 number, 3 any other single
     * character such as a brace or comma, 4 a run of ASCII letters.
     */
    int m__type = 0;

    public final c_EnJsonParser m_EnJsonParser_new(String text) {
        // With empty text nothing is set and no token is read, so the type stays 0, which
        // p_ParseValue reports as an error.
        if (text.length() != 0) {
            this.m__error = false;
            this.m__text = text;
            p_Bump();
        }
        return this;
    }

    public final String p_Bump() {
        int next;
        // Every character with code 32 or below, so space and all control characters, counts as
        // whitespace.
        while (this.m__pos < this.m__text.length() && this.m__text.charAt(this.m__pos) <= 32) {
            this.m__pos++;
        }
        if (this.m__pos == this.m__text.length()) {
            this.m__toke = "";
            this.m__type = 0;
            return "";
        }
        int start = this.m__pos;
        int chr = p_GetChar();
        // Double-quoted string: the loop runs to the closing quote, and the token keeps both quote
        // marks because start is the opening quote.
        if (chr == 34) {
            while (true) {
                next = p_GetChar();
                if (next == 34) {
                    break;
                }
                // skip the escaped character
                if (next == 92) {
                    p_GetChar();
                }
            }
            this.m__type = 1;
        } else if (chr == 39) {
            while (true) {
                next = p_GetChar();
                if (next == 39) {
                    break;
                }
                // skip the escaped character
                if (next == 92) {
                    p_GetChar();
                }
            }
            this.m__type = 1;
        } else {
            // Number: optional minus, integer digits, optional fraction, optional exponent.
            // Example "-12.5e+3": the minus, then '1', digits "2", '.' and "5", 'e', '+' and "3",
            // giving the token "-12.5e+3" with type 2.
            if (chr == 45 || (chr >= 48 && chr <= 57)) {
                if (chr == 45) {
                    chr = p_GetChar();
                    if (chr < 48 || chr > 57) {
                        p_ParseError("Bump.chr=45 " + String.valueOf((char) chr));
                        return "";
                    }
                }
                // After a leading 0 no more integer digits are read, so "012" yields the token "0"
                // and the next p_Bump starts at "12".
                if (chr != 48) {
                    p_CParseDigits();
                }
                if (p_CParseChar(46)) {
                    p_CParseDigits();
                }
                // Fraction digits may be empty, so "1." passes, but an exponent needs at least one
                // digit.
                if (p_CParseChar(69) || p_CParseChar(101)) {
                    if (p_PeekChar() == 43 || p_PeekChar() == 45) {
                        p_GetChar();
                    }
                    if (!p_CParseDigits()) {
                        p_ParseError("Bump.chr=e or E CParseDigits");
                        return "";
                    }
                }
                this.m__type = 2;
            } else if ((chr >= 65 && chr < 91) || (chr >= 97 && chr < 123)) {
                for (next = p_PeekChar(); (next >= 65 && next < 91) || (next >= 97 && next < 123); next = p_PeekChar()) {
                    p_GetChar();
                }
                this.m__type = 4;
            } else {
                this.m__type = 3;
            }
        }
        this.m__toke = bb_std_lang.slice(this.m__text, start, this.m__pos);
        return bb_std_lang.slice(this.m__text, start, this.m__pos);
    }

    /**
     * Matches the whole current token exactly, case included; on a match it reads the next token,
     * otherwise nothing moves.
     */
    public final boolean p_CParse(String s) {
        if (s.compareTo(p_Toke()) != 0) {
            return false;
        }
        p_Bump();
        return true;
    }

    /**
     * Works on raw characters at m__pos, below the token level; the number scanner uses it for
     * '.', 'E' and 'e'.
     */
    public final boolean p_CParseChar(int i) {
        if (this.m__pos < this.m__text.length() && this.m__text.charAt(this.m__pos) == i) {
            this.m__pos++;
            return true;
        }
        return false;
    }

    /**
     * True only when at least one digit was consumed.
     */
    public final boolean p_CParseDigits() {
        int found = 1;
        int start = this.m__pos;
        while (this.m__pos < this.m__text.length() && this.m__text.charAt(this.m__pos) >= 48 && this.m__text.charAt(this.m__pos) <= 57) {
            this.m__pos++;
        }
        if (this.m__pos <= start) {
            found = 0;
        }
        return found != 0;
    }

    /**
     * At end of input this reports an error and returns 0 without moving, so callers see character
     * code 0.
     */
    public final int p_GetChar() {
        if (this.m__pos == this.m__text.length()) {
            return p_ParseError("GetChar");
        }
        String text = this.m__text;
        int i = this.m__pos + 1;
        this.m__pos = i;
        return text.charAt(i - 1);
    }

    /**
     * Required token: unlike p_CParse, a mismatch reports an error.
     */
    public final void p_Parse(String s) {
        if (!p_CParse(s)) {
            p_ParseError("CParse " + s);
        }
    }

    /**
     * "[]" returns at once; otherwise values are read while a comma follows, then "]" is required.
     */
    public final c_EnStack p_ParseArray() {
        c_EnStack stack = new c_EnStack().m_EnStack_new();
        p_Parse("[");
        if (p_CParse("]")) {
            return stack;
        }
        do {
            stack.p_Push4(p_ParseValue());
        } while (p_CParse(","));
        p_Parse("]");
        // If any error was reported, nested ones included, the partly filled stack is replaced by
        // an empty one.
        return this.m__error ? new c_EnStack().m_EnStack_new() : stack;
    }

    /**
     * Only the first error reaches g_EnThrowParseError, with the text, current token, its type and
     * position; later calls just return 0, a value p_GetChar passes on as a character code.
     */
    public final int p_ParseError(String s) {
        if (!this.m__error) {
            this.m__error = true;
            bb_enjson.g_EnThrowParseError("ParseValue", this.m__text, p_Toke(), p_TokeType(), this.m__pos);
        }
        return 0;
    }

    /**
     * Returns the raw token text; turning it into a number is left to c_EnJsonNumber.
     */
    public final String p_ParseNumber() {
        if (p_TokeType() != 2) {
            p_ParseError("ParseNumber");
            return "";
        }
        String toke = p_Toke();
        p_Bump();
        return toke;
    }

    /**
     * Keys go through p_ParseString, so each must be a quoted token; a repeated key calls p_Set
     * again with the later value.
     */
    public final c_StringMap p_ParseObject() {
        p_Parse("{");
        c_StringMap map = new c_StringMap().m_StringMap_new();
        if (p_CParse("}")) {
            return map;
        }
        do {
            String key = p_ParseString();
            p_Parse(":");
            map.p_Set(key, p_ParseValue());
        } while (p_CParse(","));
        p_Parse("}");
        // As with arrays, any reported error turns the result into an empty map.
        return this.m__error ? new c_StringMap().m_StringMap_new() : map;
    }

    public final String p_ParseString() {
        if (p_TokeType() != 1) {
            p_ParseError("ParseString");
            return "";
        }
        // The token includes both enclosing quote marks; escapes are looked for in its slice from
        // 1 to -1, and with no backslash that slice is returned as is.
        String slice = bb_std_lang.slice(p_Toke(), 1, -1);
        int indexOf = slice.indexOf("\\", 0);
        if (indexOf != -1) {
            // Text between escapes and each decoded escape are pushed in order onto parts and
            // joined once the last backslash is handled.
            c_StringStack parts = new c_StringStack().m_StringStack_new2();
            int i = 0;
            while (true) {
                String piece;
                int escapeIndex = indexOf + 1;
                // A backslash as the last character of the slice has nothing after it to decode.
                if (escapeIndex >= slice.length()) {
                    p_ParseError("ParseString i+1, i=" + String.valueOf(indexOf) + ", len=" + String.valueOf(slice.length()));
                    return "";
                }
                parts.p_Push(bb_std_lang.slice(slice, i, indexOf));
                char charAt = slice.charAt(escapeIndex);
                int code;
                if (charAt == '\"') {
                    piece = "\"";
                } else if (charAt == '\\') {
                    piece = "\\";
                } else if (charAt == '/') {
                    piece = "/";
                } else if (charAt == 'b') {
                    piece = String.valueOf('\b');
                } else if (charAt == 'f') {
                    piece = String.valueOf('\f');
                } else if (charAt == 'r') {
                    piece = String.valueOf('\r');
                } else if (charAt == 'n') {
                    piece = String.valueOf('\n');
                } else if (charAt == 't') {
                    piece = String.valueOf('\t');
                } else if (charAt == 'u') {
                    if (indexOf + 6 <= slice.length()) {
                        code = 0;
                        for (int j = 2; j < 6; j++) {
                            int digit = slice.charAt(indexOf + j);
                            // Codes outside '0'-'9' and outside 65-122 are rejected here; the
                            // letter test below rejects the rest of that range.
                            if (digit < 48 || digit >= 58) {
                                if (digit < 65 || digit >= 123) {
                                    p_ParseError("ParseString i=" + String.valueOf(indexOf) + ", j=" + String.valueOf(j) + ", chr=" + String.valueOf(digit));
                                    return "";
                                }
                                // 'A'-'F' and 'a'-'f' map to 1-6
                                int letter = digit & 31;
                                if (letter < 1 || letter > 6) {
                                    p_ParseError("ParseString chr<1 or chr>6, i=" + String.valueOf(indexOf) + ", j=" + String.valueOf(j) + ", chr=" + String.valueOf(letter));
                                    return "";
                                } else {
                                    code = (letter + 9) | (code << 4);
                                }
                            } else {
                                code = (digit - 48) | (code << 4);
                            }
                        }
                        piece = String.valueOf((char) code);
                        // Together with i = indexOf + 2 below, this moves past the 'u' and all
                        // four hex digits.
                        indexOf += 4;
                    } else {
                        p_ParseError("ParseString i+6, i=" + String.valueOf(indexOf) + ", len=" + String.valueOf(slice.length()));
                        return "";
                    }
                } else {
                    // Unknown escapes are kept as the backslash plus the character.
                    piece = "\\" + String.valueOf(slice.charAt(escapeIndex));
                }
                parts.p_Push(piece);
                // Resume copying after the backslash and the character it escapes.
                i = indexOf + 2;
                indexOf = slice.indexOf("\\", i);
                if (indexOf == -1) {
                    parts.p_Push(bb_std_lang.slice(slice, i));
                    slice = parts.p_Join("");
                    break;
                }
            }
        }
        // The string token is consumed only after decoding succeeds; the error paths above return
        // without advancing.
        p_Bump();
        return slice;
    }

    /**
     * Strings and numbers are found by token type, objects and arrays by their opening token,
     * true, false and null by exact text; anything else reports an error and yields the null
     * value.
     */
    public final c_EnJsonValue p_ParseValue() {
        if (p_TokeType() == 1) {
            return c_EnJsonString.m_Instance(p_ParseString());
        }
        if (p_TokeType() == 2) {
            return c_EnJsonNumber.m_Instance(p_ParseNumber());
        }
        if (p_Toke().compareTo("{") == 0) {
            return new c_EnJsonObject().m_EnJsonObject_new2(p_ParseObject());
        }
        if (p_Toke().compareTo("[") == 0) {
            return new c_EnJsonArray().m_EnJsonArray_new5(p_ParseArray());
        }
        if (p_CParse("true")) {
            return c_EnJsonBool.m_Instance(true);
        }
        if (p_CParse("false")) {
            return c_EnJsonBool.m_Instance(false);
        }
        if (p_CParse("null")) {
            return c_EnJsonNull.m_Instance();
        }
        p_ParseError("ParseValue");
        return c_EnJsonNull.m_Instance();
    }

    /**
     * Unlike p_GetChar, end of input is not an error here; the returned 0 fails every digit, sign
     * and letter test.
     */
    public final int p_PeekChar() {
        if (this.m__pos == this.m__text.length()) {
            return 0;
        }
        return this.m__text.charAt(this.m__pos);
    }

    public final String p_Toke() {
        return this.m__toke;
    }

    public final int p_TokeType() {
        return this.m__type;
    }

    /**
     * Leaves every field at its default: no text is set and no token is read.
     */
    public final c_EnJsonParser m_EnJsonParser_new2() {
        return this;
    }
}
