package jalvomex.pipvideos.slideshowmaker.Model;

import java.util.ArrayList;

/**
 * A gallery folder: its absolute path and the photos found in it.
 */
public class TcsFolderASData {

    String folderName;
    ArrayList<TcsImageDatarah> imageData;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<TcsImageDatarah> getImageData() {
        return imageData;
    }

    public void setImageData(ArrayList<TcsImageDatarah> imageData) {
        this.imageData = imageData;
    }
}
