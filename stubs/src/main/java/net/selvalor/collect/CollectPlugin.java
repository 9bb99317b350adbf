// Stand-in of the maker's Collect plugin.
package net.selvalor.collect;

import net.selvalor.collect.managers.CollectManager;

public class CollectPlugin {

    private static final CollectPlugin instance = new CollectPlugin();

    private final CollectManager collectManager = new CollectManager();

    public static CollectPlugin getInstance() {
        return instance;
    }

    public CollectManager getCollectManager() {
        return collectManager;
    }
}
