// Stand-in of the Bukkit API.
package org.bukkit;

public enum DyeColor {
    GRAY(7);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
