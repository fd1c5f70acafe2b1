/*
 * Holds one breadcrumb entry for the folder browser: the text shown and the path that a tap on it
 * reloads. readFileTcs creates these entries, and Top_adapterASTcsrah reads them.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

public class RahModel_top_data  {
    private String namerah;
    private String pathFilerah;


    public RahModel_top_data(String namerah, String pathFilerah) {
        this.namerah = namerah;
        this.pathFilerah = pathFilerah;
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

    public void setPathFilerah(String pathFilerah) {
        this.pathFilerah = pathFilerah;
    }
}
