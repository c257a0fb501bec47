/*
 * Disk cache contract: resolve a key to its file, or write an entry through a writer.
 */
package app.cache;

import java.io.File;
import app.option.e_2;
import n3.g_2;

public interface DiskCache {
    interface Factory {}

    File getFile(e_2 key);

    void write(e_2 key, g_2 writer);
}
