// Stand-in for the maker's utility library, which no registry serves: only the members that this
// program calls, written from their callers.
package net.obnevex.nuts.util;

import java.text.Normalizer;
import java.util.Locale;

public class NStringUtils {

    public static String strip(String value) {
        return value == null ? null : value.trim();
    }

    /**
     * Accents removed, lower case, trimmed, and runs of white space made one space, so that
     * "  Élise  MARTIN" and "elise martin" normalize alike.
     */
    public static String normalizeString(String value) {
        if (value == null) {
            return null;
        }
        String s = Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return s.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ");
    }
}
