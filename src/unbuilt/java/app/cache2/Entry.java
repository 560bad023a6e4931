/*
 * Per-key record of a DiskLruCache: two clean files named key.0 and key.1 in the cache directory,
 * each with a .tmp dirty twin, plus sizes and editor state. newSnapshot hands out a Snapshot only
 * when the entry is readable, has no current editor and is not writable, and only if every clean
 * file still exists; a missing file makes it remove the entry from the cache and return null.
 * successCount counts snapshots handed out, and Snapshot.close decrements it.
 */
package app.cache2;

import app.view.ViewStyler;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class Entry {
    public boolean readable;
    public ViewStyler currentEditor;
    public boolean writable;
    public final String key;
    public final long[] sizes;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public int successCount;
    public final DiskLruCache owner;

    public Entry(DiskLruCache owner, String key) {
        this.owner = owner;
        this.key = key;
        this.sizes = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        int i = 0;

        for (int fileCount = 2; i < fileCount; ++i) {
            fileBuilder.append(i);
            Path path = this.owner.directory.resolve(fileBuilder.toString());
            this.cleanFiles.add(path);
            fileBuilder.append(".tmp");
            path = this.owner.directory.resolve(fileBuilder.toString());
            this.dirtyFiles.add(path);
            // Cutting back to "key." lets the next index reuse the prefix; key "a" yields a.0,
            // a.0.tmp, then a.1, a.1.tmp.
            fileBuilder.setLength(truncateTo);
        }

    }

    public final Snapshot newSnapshot() throws IOException {
        if (readable) {
            if (currentEditor != null || this.writable) return null;

            ArrayList sourceFiles = this.cleanFiles;
            int i = 0;

            for (int fileCount = sourceFiles.size(); i < fileCount; ++i) {
                Path sourceFile = (Path) sourceFiles.get(i);
                if (!this.owner.fileSystem.exists(sourceFile)) {

                    try {
                        this.owner.removeEntry(this);
                    } catch (IOException e) {
                    }

                    return null;
                }
            }

            ++this.successCount;
            return new Snapshot(this.owner, this);
        } else {
            return null;
        }
    }
}
