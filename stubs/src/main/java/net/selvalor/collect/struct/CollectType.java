// Stand-in of the maker's Collect plugin.
package net.selvalor.collect.struct;

public enum CollectType {
    REVIVE
}
