/*
 * Mutable record of one audio track, holding an id, a cover bitmap, a file path, a title, an
 * artist, an album and a year. Title and artist are public fields, and the rest are
 * package-private. Until set, the id is 0 and the other fields are null.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.graphics.Bitmap;

public class RahSong {
    long idrah;
    Bitmap bitmaprah;
    String pathrah;
    public String titlerah;
    public String artistrah;
    String albumrah;
    String yearrah;

    public long getIdrah() {

        return this.idrah;
    }

    public void setIdrah(long id) {

        this.idrah = id;
    }

    public Bitmap getBitmaprah() {

        return this.bitmaprah;
    }

    public void setBitmaprah(Bitmap bitmap) {
        this.bitmaprah = bitmap;
    }

    public String getPathrah() {

        return this.pathrah;
    }

    public void setPathrah(String path) {

        this.pathrah = path;
    }

    public String getTitlerah() {
        return this.titlerah;
    }

    public void setTitlerah(String title) {
        this.titlerah = title;
    }

    public String getArtistrah() {
        return this.artistrah;
    }

    public void setArtistrah(String artist) {
        this.artistrah = artist;
    }

    public String getAlbumrah() {
        return this.albumrah;
    }

    public void setAlbumrah(String album) {
        this.albumrah = album;
    }

    public String getYearrah() {
        return this.yearrah;
    }

    public void setYearrah(String year) {
        this.yearrah = year;
    }


}
