// Stand-in of the maker's masks plugin.
package net.selvalor.crankedmasks.struct;

public record Mask(String getName) {
}
