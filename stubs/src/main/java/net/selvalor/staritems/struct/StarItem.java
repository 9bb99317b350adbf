// Stand-in of the maker's star items plugin.
package net.selvalor.staritems.struct;

public record StarItem(String getName) {
}
