// Stand-in of the maker's armor sets plugin.
package net.selvalor.crankedarmor.struct;

public record ArmorSet(String getName) {
}
