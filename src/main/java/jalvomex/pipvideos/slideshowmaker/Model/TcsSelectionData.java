/*
 * Mutable holder pairing a folder index and a file index with a file path. All three values are
 * set through the constructor and can be replaced through setters. Nothing checks the indexes
 * against any list or the path against the file system.
 */
package jalvomex.pipvideos.slideshowmaker.Model;

public class TcsSelectionData {
    /**
     * These fields are package-private, so code in this package can read or write them without
     * going through the accessors.
     */
    int folderIndex;
    int fileIndex;
    String filepath;

    public TcsSelectionData(int folderIndex, int fileIndex,String filepath) {

        this.folderIndex = folderIndex;
        this.fileIndex = fileIndex;
        this.filepath=filepath;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public void setFolderIndex(int folderIndex) {
        this.folderIndex = folderIndex;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
