/*
 * Holds one player's pending revive logs under their UUID. As a KeyToSave it exposes the UUID as a
 * string key and rebuilds the UUID from that key.
 */
package net.selvalor.revive.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.selvalor.storageutils.utils.KeyToSave;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ReviveUser implements KeyToSave {

    private UUID uuid;
    private final List<ReviveLog> reviveLogs;

    public ReviveUser(UUID uuid){
        this.uuid = uuid;
        this.reviveLogs = new ArrayList<>();
    }

    /**
     * Bukkit returns null here while the player is offline; callers use that to choose between
     * name and UUID.
     */
    public Player getPlayer(){
        return Bukkit.getPlayer(this.uuid);
    }

    @Override
    public String getKey() {
        return this.uuid.toString();
    }

    @Override
    public void setKey(String key) {
        this.uuid = UUID.fromString(key);
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * The live list is returned; revivePlayer removes entries from it directly.
     */
    public List<ReviveLog> getReviveLogs() {
        return reviveLogs;
    }
}
