// Stand-in of the maker's storageutils library.
package net.selvalor.storageutils.utils;

public interface KeyToSave {

    String getKey();

    void setKey(String key);
}
