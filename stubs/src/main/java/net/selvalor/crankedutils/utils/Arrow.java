// Stand-in of the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

public class Arrow {

    public static String arrow() {
        return "\u00bb";
    }
}
