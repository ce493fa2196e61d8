/*
 * Static helpers for string checks, number and file-size formatting, live filtering of EditText
 * input, and turning {RRGGBB} colour codes into styled text. The three processInputFor… methods
 * share one flow: scan the Editable, keep each character that passes a per-character test
 * (isASCII, isDigitOnly or an inline set), and write the kept text back into the field only when
 * something was removed. transformColors builds an HTML string of font tags, uses isHexadecimal to
 * accept a code, and hands the result to HtmlCompat. The class holds no mutable state; its
 * patterns and constant arrays are shared.
 */
package com.obrirel.common.utils;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.text.HtmlCompat;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Some additional methods for working with String objects
 */

public class MyTextUtils {
    public static final String EMPTY_STRING = "";

    /**
     * Returned by the split helpers for null input; one zero-length instance can be shared because
     * it has no elements to change.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * Allowed-character set for isASCII: printable ASCII from space to tilde, plus box-drawing and
     * block characters, some math symbols and Cyrillic letters. Each lookup is a linear search of
     * this string.
     */
    private static final String ASCII_CHARS = " !\"#$%&\\'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~─│┌┐└┘├┤┬┴┼▀▄█▌▐░▒▓⌠■∙√≈≤≥⌡°²·÷═║╒ё╓╔╕╖╗╘╙╚╛╜╝╞╟╠╡Ё╢╣╤╥╦╧╨╩╪╫╬©юабцдефгхийклмнопярстужвьыз" +
            "шэщчъЮАБЦДЕФГХИЙКЛМНОПЯРСТУЖВЬЫЗШЭЩЧЪ";
    /**
     * With matches() the whole string must be one or more hex digits, upper or lower case.
     */
    private static final Pattern HEXADECIMAL_PATTERN = Pattern.compile("\\p{XDigit}+");
    private static final Pattern NEW_LINE_PATTERN = Pattern.compile("\n");
    private static final Pattern TABS_PATTERN = Pattern.compile("\t");

    public static boolean isNullOrEmpty(String string) {
        return ((string == null) || string.isEmpty());
    }

    /**
     * trim() strips every character up to U+0020, so input made only of spaces, tabs or newlines
     * counts as blank.
     */
    public static boolean isNullOrWhiteSpace(String string) {
        return ((string == null) || string.isEmpty() || string.trim().isEmpty());
    }

    /**
     * Checks membership in ASCII_CHARS, so 'A' and 'ж' return true, while a tab or newline returns
     * false because neither is in the set.
     */
    public static boolean isASCII(char c) {
        return ASCII_CHARS.contains(String.valueOf(c));
    }

    public static boolean isASCII(String string) {
        // Null or empty input returns false rather than true.
        if (isNullOrEmpty(string)) return false;
        for (int i = 0; i < string.length(); ++i) {
            if (!isASCII(string.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isDigitOnly(char c) {
        return ((c >= '0') && (c <= '9'));
    }

    public static boolean isDigitOnly(String string) {
        // Blank input is rejected first because TextUtils.isDigitsOnly returns true for an empty
        // string; unlike the char overload, it accepts any Unicode digit, not only 0-9.
        if (isNullOrWhiteSpace(string)) return false;
        return TextUtils.isDigitsOnly(string);
    }

    public static boolean isHexadecimal(String string) {
        if (MyTextUtils.isNullOrWhiteSpace(string)) return false;
        // Surrounding or inner whitespace fails the match, so " ff" returns false and "FFaa00"
        // returns true.
        return HEXADECIMAL_PATTERN.matcher(string).matches();
    }

    public static String formatString(String formatString, Object[] args) {
        // A null or empty format yields "", and with no args the format comes back unprocessed, so
        // "50%" is returned as is instead of going through String.format with the default locale.
        if ((formatString == null) || (formatString.length() == 0)) return EMPTY_STRING;
        if ((args == null) || (args.length == 0)) return formatString;
        return String.format(formatString, args);
    }

    public static String formatNumber(int num) {
        String output = "";

        // The sign is written first, and the rest formats the positive magnitude.
        if (num < 0) {
            output += "-";
            num = -num;
        }

        if (num >= 1000000000) {
            long g = num / 1000000000;
            output += String.format(Locale.US, "%d.", g);
            num -= (1000000000L * g);

            long m = num / 1000000;
            output += String.format(Locale.US, "%03d.", m);
            num -= (1000000L * m);

            long k = num / 1000;
            output += String.format(Locale.US, "%03d.", k);
            num -= (1000L * k);

            output += String.format(Locale.US, "%03d", num);
        }
        else {
            if (num >= 1000000) {
                long g = num / 1000000;
                // The width chosen equals the digit count of g, so the leading group never gains
                // padding; the same holds for k below.
                if (g >= 100) output += String.format(Locale.US, "%03d.", g);
                else
                    if (g >= 10) output += String.format(Locale.US, "%02d.", g);
                    else output += String.format(Locale.US, "%d.", g);
                num -= (1000000L * g);

                long k = num / 1000;
                output += String.format(Locale.US, "%03d.", k);
                num -= (1000L * k);

                output += String.format(Locale.US, "%03d", num);
            }
            else {
                if (num >= 1000) {
                    long k = num / 1000;
                    if (k >= 100) output += String.format(Locale.US, "%03d.", k);
                    else
                        if (k >= 10) output += String.format(Locale.US, "%02d.", k);
                        else output += String.format(Locale.US, "%d.", k);
                    num -= (1000L * k);

                    output += String.format(Locale.US, "%03d", num);
                }
                else {
                    output += String.format(Locale.US, "%d", num);
                }
            }
        }

        return output;
    }

    /**
     * Uses 1024-based units and picks the largest unit whose value is strictly above 1, with two
     * decimals in the default locale's format. Sizes up to 1024, and negative ones, come back as
     * bytes, for example "1024 B". 1536 gives "1.50 KB", and exactly 1048576 is not above 1 MB, so
     * it prints "1024.00 KB".
     */
    public static String formatFileSize(long size) {
        if (size <= 1024L) return size + " B";
        String sizeString = null;

        double kb = (size / 1024.0);
        double mb = (size / 1024.0 / 1024.0);
        double gb = (size / 1024.0 / 1024.0 / 1024.0);
        double tb = (size / 1024.0 / 1024.0 / 1024.0 / 1024.0);
        DecimalFormat dec = new DecimalFormat("0.00");

        // Here size is above 1024, so kb is above 1 and the last branch always assigns; the
        // initial null is never returned.
        if (tb > 1) sizeString = dec.format(tb).concat(" TB");
        else if (gb > 1) sizeString = dec.format(gb).concat(" GB");
        else if (mb > 1) sizeString = dec.format(mb).concat(" MB");
        else if (kb > 1) sizeString = dec.format(kb).concat(" KB");

        return sizeString;
    }

    // Maximum nickname length: 20 characters
    public static boolean isValidSAMPNickname(String string) {
        // Inclusive range of 3 to 20; only the length is checked here, and string must be
        // non-null.
        return ((string.length() >= 3) && (string.length() <= 20));
    }

    /**
     * Keeps digits, Latin letters and the symbols [ ] _ $ = ( ) @ . and returns the result, so "ab
     * c!" becomes "abc" and the field is set to that.
     */
    public static String processInputForSAMPNickname(EditText field, Editable editable) {
        String input = editable.toString();
        // Blank input returns "" without touching the field.
        if (isNullOrWhiteSpace(input)) return EMPTY_STRING;
        StringBuilder output = new StringBuilder();
        char c;
        boolean validCharacters = true;
        try {
            for (int i = 0; i < input.length(); ++i) {
                c = input.charAt(i);
                if (
                        ((c >= '0') && (c <= '9')) ||
                                ((c >= 'A') && (c <= 'Z')) ||
                                ((c >= 'a') && (c <= 'z')) ||
                                (c == ']') ||
                                (c == '[') ||
                                (c == '_') ||
                                (c == '$') ||
                                (c == '=') ||
                                (c == '(') ||
                                (c == ')') ||
                                (c == '@') ||
                                (c == '.')
                ) output.append(c);
                else validCharacters = false;
            }
            // The field is written back only when a character was dropped, so a later call on
            // already-filtered text removes nothing and does not set the text again.
            if (!validCharacters) {
                field.setText(output);
                // setText resets the selection, so the cursor is moved after the last kept
                // character; this is skipped when nothing was kept.
                int length = field.getText().length();
                if (length > 0) {
                    field.setSelection(length);
                }
            }
        }
        catch (Throwable ignored) {}
        // Reached even when updating the field threw, because the catch swallows any Throwable.
        return output.toString();
    }

    /**
     * Same filter-and-rewrite flow as the nickname variant, using isASCII as the test; space is in
     * the set and survives, while tabs and newlines are removed.
     */
    public static String processInputForASCIIText(EditText field, Editable editable) {
        String input = editable.toString();
        if (isNullOrWhiteSpace(input)) return EMPTY_STRING;
        StringBuilder output = new StringBuilder();
        char c;
        boolean validCharacters = true;
        try {
            for (int i = 0; i < input.length(); ++i) {
                c = input.charAt(i);
                if (isASCII(c)) output.append(c);
                else validCharacters = false;
            }
            if (!validCharacters) {
                field.setText(output);
                int length = field.getText().length();
                if (length > 0) {
                    field.setSelection(length);
                }
            }
        }
        catch (Throwable ignored) {}
        return output.toString();
    }

    /**
     * Same flow using isDigitOnly(char), so only '0' to '9' survive, for example "12a3" becomes
     * "123".
     */
    public static String processInputForDigitOnly(EditText field, Editable editable) {
        String input = editable.toString();
        if (isNullOrWhiteSpace(input)) return EMPTY_STRING;
        StringBuilder output = new StringBuilder();
        char c;
        boolean validCharacters = true;
        try {
            for (int i = 0; i < input.length(); ++i) {
                c = input.charAt(i);
                if (isDigitOnly(c)) output.append(c);
                else validCharacters = false;
            }
            if (!validCharacters) {
                field.setText(output);
                int length = field.getText().length();
                if (length > 0) {
                    field.setSelection(length);
                }
            }
        }
        catch (Throwable ignored) {}
        return output.toString();
    }

    /**
     * TextUtils.split returns an empty array for "" and keeps empty pieces, so "a\n\nb\n" gives
     * ["a", "", "b", ""]; any '\r' stays attached to its piece.
     */
    public static String[] getSplittedLines(String string) {
        if (string == null) return EMPTY_STRING_ARRAY;
        return TextUtils.split(string, NEW_LINE_PATTERN);
    }

    /**
     * Tab counterpart of getSplittedLines, with the same empty-input and empty-piece behaviour.
     */
    public static String[] getSplittedTabs(String string) {
        if (string == null) return EMPTY_STRING_ARRAY;
        return TextUtils.split(string, TABS_PATTERN);
    }

    /**
     * Each accepted code closes the previous run, which is wrapped in a font tag of the colour in
     * force, and text before the first code is white. For example, "{ff0000}Hi{00ff00}there"
     * builds <font color="#ff0000">Hi</font><font color="#00ff00">there</font> before conversion.
     */
    public static Spanned transformColors(String line) {
        String color_part;
        int current_position, open_bracket_position, closing_bracket_position;
        StringBuilder output;
        // Newlines become <br> because fromHtml would otherwise collapse them into spaces; null or
        // empty input becomes "".
        line = TextUtils.isEmpty(line) ? MyTextUtils.EMPTY_STRING : line.replaceAll("\n", "<br>");
        output = new StringBuilder(line.length());
        String last_color = "ffffff";
        // After each accepted code, line is cut to the text following it, so all positions below
        // are relative to the remaining text.
        open_bracket_position = TextUtils.indexOf(line, '{');
        while (open_bracket_position != -1) {
            current_position = open_bracket_position + 1;
            // A '{' at the very end cannot start a code; the loop stops and the remainder is
            // output in the current colour.
            if (current_position >= line.length()) break;
            closing_bracket_position = current_position + 6;
            // Fewer than seven characters after the '{' leaves no room for six digits and a '}',
            // so the loop also stops here.
            if (closing_bracket_position + 1 > line.length()) break;
            // A code ending exactly at the end of the text is dropped together with everything
            // from its '{', and the text before it keeps the current colour, so "abc{ff0000}"
            // shows "abc" in white.
            if (closing_bracket_position + 1 == line.length()) {
                line = (open_bracket_position == 0) ? MyTextUtils.EMPTY_STRING : TextUtils.substring(line, 0, open_bracket_position);
                break;
            }
            // Without a '}' seven positions on, this '{' is literal text and the search resumes
            // after it.
            if (line.charAt(closing_bracket_position) != '}') {
                open_bracket_position = TextUtils.indexOf(line, '{', current_position);
                continue;
            }
            current_position = closing_bracket_position + 1;
            color_part = TextUtils.substring(line, open_bracket_position + 1, closing_bracket_position);
            boolean is_hexadecimal = isHexadecimal(color_part);
            if (closing_bracket_position + 1 != line.length()) {
                // A non-hex code such as {zzzzzz} stays in the text as literal characters; only
                // the search moves past its '{'.
                if (!is_hexadecimal) {
                    open_bracket_position = TextUtils.indexOf(line, '{', open_bracket_position + 1);
                }
                else {
                    // Text before the code is closed off in the previous colour; a code at
                    // position 0 has nothing before it.
                    if (open_bracket_position != 0) {
                        output.append("<font color=\"#").append(last_color).append("\">");
                        output.append(line.substring(0, open_bracket_position));
                        output.append("</font>");
                    }
                    last_color = color_part;
                    line = line.substring(current_position);
                    open_bracket_position = line.indexOf('{');
                }
            }
            else {
                if (is_hexadecimal) {
                    return HtmlCompat.fromHtml(output.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                }
                else {
                    break;
                }
            }
        }
        // Whatever follows the last accepted code is output in the last colour.
        if (line.length() != 0) {
            output.append("<font color=\"#").append(last_color).append("\">");
            output.append(line);
            output.append("</font>");
        }
        return HtmlCompat.fromHtml(output.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
