// Stand-in of the maker's Collect plugin.
package net.selvalor.collect.managers;

import java.util.concurrent.ConcurrentHashMap;

import net.selvalor.collect.struct.CollectUser;

public class CollectManager extends ConcurrentHashMap<String, CollectUser> {

    public CollectUser getOrCreate(String uuid) {
        return computeIfAbsent(uuid, CollectUser::new);
    }
}
