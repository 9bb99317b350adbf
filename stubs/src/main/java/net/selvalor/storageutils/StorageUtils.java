// Stand-in of the maker's storageutils library.
package net.selvalor.storageutils;

import com.google.gson.Gson;

public class StorageUtils {

    private static final StorageUtils instance = new StorageUtils();

    private final Gson gson = new Gson();

    public static StorageUtils getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
