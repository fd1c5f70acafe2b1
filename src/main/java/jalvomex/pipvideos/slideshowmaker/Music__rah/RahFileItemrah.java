/*
 * Describes one file-system entry for a file list: name, path, a date as text and as a Date, a
 * size, and flags for file, directory, hidden and selected. Values are set through the
 * constructor. Only the name has a setter, while the selected flag and the length are public
 * fields that list code can change directly. The hidden flag has no getter.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import java.util.Date;

public class RahFileItemrah {

    private String namerah;
    private String pathFilerah;
    private String daterah;
    private boolean isFilerah;
    private boolean isDirectoryrah;
    private boolean isHiddenrah;
    public boolean isSelectedrah;
    public long lengthrah;
    private Date date1rah;

    /**
     * The argument order differs from the field order: the selected flag comes before the length,
     * and the hidden flag comes last, after the Date.
     */
    public RahFileItemrah(String namerah, String pathFilerah, String daterah, boolean isFilerah,
                             boolean isDirectoryrah, boolean isSelectedrah, long lengthrah,
                             Date date1rah, boolean isHiddenrah) {
        this.namerah = namerah;
        this.pathFilerah = pathFilerah;
        this.daterah = daterah;
        this.isFilerah = isFilerah;
        this.isDirectoryrah = isDirectoryrah;
        this.isSelectedrah = isSelectedrah;
        this.lengthrah = lengthrah;
        this.date1rah = date1rah;
        this.isHiddenrah = isHiddenrah;
    }

    public String getNamerah() {
        return namerah;
    }

    public void setNamerah(String namerah) {
        this.namerah = namerah;
    }

    public String getPathFilerah() {
        return pathFilerah;
    }

    public String getDaterah() {
        return daterah;
    }

    public long getLengthrah() {
        return lengthrah;
    }

    public Date getDate1rah() {
        return date1rah;
    }

    public boolean isFilerah() {
        return isFilerah;
    }

    public boolean isDirectoryrah() {
        return isDirectoryrah;
    }

}
