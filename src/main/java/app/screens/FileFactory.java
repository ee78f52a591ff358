/*
 * Builds LocalFile and StreamFile objects, each wrapping a File made from either a folder and file
 * name or a full path string. Every call returns a new object.
 */
package app.screens;

import java.io.File;

/**
 * Used to create LocalFile and StreamFile objects.
 */
class FileFactory {

    public LocalFile createLocalFile(final File folder, final String fileName) {
        final LocalFile localFile = new LocalFile();
        localFile.setFile(new File(folder, fileName));
        return localFile;
    }

    public StreamFile createStreamFile(final File folder, final String fileName) {
        final StreamFile streamFile = new StreamFile();
        streamFile.setFile(new File(folder, fileName));
        return streamFile;
    }

    /**
     * Uses the path string exactly as given, unlike the two folder-plus-name methods above.
     */
    public StreamFile createStreamFileFromPath(final String path) {
        final StreamFile streamFile = new StreamFile();
        streamFile.setFile(new File(path));
        return streamFile;
    }
}
