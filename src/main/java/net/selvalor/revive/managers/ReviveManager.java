/*
 * Keeps one revive user per player in the SaveLoadManager cache, keyed by the UUID string and
 * stored as JSON files in the plugin's data subfolder. getReviveUser fills the cache on first use,
 * from the player's file when it exists or with a new empty user. addReviveLog appends to that
 * user's list.
 */
package net.selvalor.revive.managers;

import java.io.File;
import java.util.UUID;

import net.selvalor.revive.CrankedRevivePlugin;
import net.selvalor.revive.data.ReviveLog;
import net.selvalor.revive.data.ReviveUser;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.utils.SaveLoadManager;

public class ReviveManager extends SaveLoadManager<ReviveUser> {

    private static final String dataFolder = "/data";

    public ReviveManager() {
        super(CrankedRevivePlugin.getInstance(), StorageUtils.getInstance().getGson(), dataFolder, ReviveUser.class);
    }

    public void addReviveLog(UUID uuid, ReviveLog reviveLog) {
        getReviveUser(uuid).getReviveLogs().add(reviveLog);
    }

    public ReviveUser getReviveUser(UUID key) {
        if(!containsKey(key.toString())) {
            // The path is the plugin data folder plus "/data", with the file named after the UUID
            // with ".json" appended.
            File file = new File(CrankedRevivePlugin.getInstance().getDataFolder()+dataFolder, key + ".json");
            if(file.exists()) {
                super.load(file);
            }else {
                if(!containsKey(key.toString())) {
                    // Only players with no file and no cache entry get a fresh user, so existing
                    // logs are never replaced.
                    addToCache(new ReviveUser(key));
                }
            }
        }

        return getFromCache(key.toString());
    }
}
