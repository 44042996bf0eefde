// Stand-in for the maker's utility library, which no registry serves: only the member that this
// program calls, written from its callers.
package net.obnevex.nuts.util;

public class NBlankable {

    public static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }
}
