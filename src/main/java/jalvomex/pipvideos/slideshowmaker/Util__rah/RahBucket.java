/*
 * Holds an id, a name and a path as three mutable strings, set together by the constructor and
 * changed one at a time through setters; nothing is checked, so any field may be null.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

public class RahBucket {
    private String namerah;
    private String pathrah;
    private String idrah;

    /**
     * Arguments come in id, name, path order, while the fields are assigned name first; callers
     * must pass the id first.
     */
    public RahBucket(String id, String name, String path) {
        this.namerah = name;
        this.pathrah = path;
        this.idrah=id;
    }

    public String getIdrah() {
        return idrah;
    }

    public void setIdrah(String idrah) {
        this.idrah = idrah;
    }

    public String getNamerah() {
        return namerah;
    }
    public void setNamerah(String namerah) {
        this.namerah = namerah;
    }
    public String getPathrah() {
        return pathrah;
    }
    public void setPathrah(String pathrah) {
        this.pathrah = pathrah;
    }


}
