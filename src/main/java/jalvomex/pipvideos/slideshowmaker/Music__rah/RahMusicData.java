package jalvomex.pipvideos.slideshowmaker.Music__rah;

/**
 * The song chosen for the video: its file path, duration in milliseconds and title. Fields are
 * public and assigned directly.
 */
public class RahMusicData {

    public String track_datarah;
    public long track_durationrah;
    public String track_Titlerah;

    public String getTrack_datarah() {
        return track_datarah;
    }
}
