/*
 * Turns the slideshow frames left in the theme image folders into a finished MP4 with music and
 * the editor's overlay, and shows render progress on this screen. The work runs as three FFmpeg
 * jobs, each started on a worker thread after the previous job succeeds. joinAudiorah trims or
 * repeats the chosen track into audio.mp3. startExportrah gathers the frames into a concat list
 * and renders Temp12.mp4 over bg1.png with the blank%d.png layer and that audio. setoverlayrah
 * then lays bitmap_temp.png over the result in the output directory and opens RahPlayActivity. The
 * activity and its views sit in static fields so other classes and the worker threads can reach
 * them, and every cancel or failure clears RahMyApplication.isStartVideoCreateServicerah and
 * closes the screen.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL;
import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Service__rah.RahImageCreatorService;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahConstant;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahProgressActivity extends AppCompatActivity {
    /**
     * Set in onCreate and read from worker threads and statistics callbacks to post UI work or
     * finish the screen; it is not cleared after finish.
     */
    public static Activity activityrah;
    /**
     * Static so the FFmpeg statistics callback can update progressBar1rah through the class;
     * progressBarrah is set to 100 once the frame stage is done.
     */
    public static ProgressBar progressBarrah, progressBar1rah;
    public static TextView tv_effectsrah, tv_randderrah;
    /**
     * Intermediate Temp12.mp4, assigned in startExportrah and read as the first input of
     * setoverlayrah, so setoverlayrah must run after startExportrah.
     */
    File Lastfile1rah;
    RahMyApplication applicationrah;
    private Bitmap bitmap1rah;
    private boolean b_Video_removerah = false;
    private File[] main_filerah;
    private File audioIprah;

    private File audioFilerah;
    /**
     * Slideshow length in seconds, set in createVideorah and reused as the -t limit of both
     * renders and as the base for progress percentages.
     */
    float toatalSecondrah;
    private String TAGTcsrah = RahProgressActivity.class.getSimpleName();

    /**
     * Null-safe finish of the stored activity; each failure path of the FFmpeg chain and the final
     * success path call it from a worker thread.
     */
    public static void closeActivityrah() {
        Activity activity = activityrah;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rander_rah);
        // Keeps the screen on and shows it over the keyguard so the device does not sleep during a
        // long render.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activityrah = this;
        applicationrah = RahMyApplication.getInstancerahrah();

        RahMyPreferenceManager myPreferenceManager = new RahMyPreferenceManager(RahProgressActivity.this);
        // The native ad goes into containerrah; both listener callbacks are empty, so a failed ad
        // load has no effect on the export.
        new RahEthinicZone().showAndLoadGoogleNativeTcs(RahProgressActivity.this, myPreferenceManager.nadIdrah(), (FrameLayout) findViewById(R.id.containerrah), true, 1, new RahNativeAdListener() {
            @Override
            public void setNativeSuccessTcs() {
            }

            @Override
            public void setNativeFailedTcs() {
            }
        });

        progressBarrah = (ProgressBar) findViewById(R.id.progressBarrah);
        tv_effectsrah = (TextView) findViewById(R.id.tv_effectsrah);
        tv_randderrah = (TextView) findViewById(R.id.tv_randderrah);
        progressBar1rah = (ProgressBar) findViewById(R.id.progressBar1rah);

        // Marks a render as running; each end of the FFmpeg chain, success or not, sets it back to
        // false.
        RahMyApplication.isStartVideoCreateServicerah = true;
        // bitmap1rah is only set when the editor left an overlay bitmap; otherwise it stays null
        // and no bitmap_temp.png is written.
        if (RahEditVideoActivity.final_last_bitmapoverlayrah != null) {
            bitmap1rah = RahEditVideoActivity.final_last_bitmapoverlayrah;
        }
        RahMyApplication.isBreak_servicessrah = false;
        b_Video_removerah = true;
        method_bitmap_saverah();

    }

    /**
     * Writes the overlay to disk, registers this activity with RahImageCreatorService, and starts
     * the export at once only if the frames are already done.
     */
    private void method_bitmap_saverah() {

        // bitmap_temp.png is the overlay input read by setoverlayrah. It is deleted there after a
        // successful export. Without an overlay from the editor there is nothing to write.
        if (bitmap1rah != null) {
            method_save_bitmaprah(bitmap1rah, "bitmap_temp.png");
        }
        // save bitmap for later

        RahImageCreatorService.progressActivityrah = this;
        // When the frames are not yet complete, nothing here starts the export; the activity has
        // only been registered with the service through progressActivityrah.
        if (RahImageCreatorService.isImageComplaterah) {
            createVideorah();
        }
    }

    /**
     * Replaces any existing file of that name in APP_DIRECTORYrah with a PNG of the bitmap; errors
     * are only printed, so callers cannot tell whether the write succeeded.
     */
    public static void method_save_bitmaprah(Bitmap bitmap, String file_name) {

        File file1 = new File(RahUtils.APP_DIRECTORYrah, file_name);

        if (file1.exists())
            file1.delete();

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void createVideorah() {
        Log.e(TAGTcsrah, "createVideo");

        // Total length is seconds per image times the number of selected images, e.g. 3 s × 10
        // images = 30.
        toatalSecondrah = applicationrah.getSecondrah() * applicationrah.getSelectedImagesrah().size();

        // Posted to the UI thread so the views are touched there whatever thread calls
        // createVideorah; 100% here marks the frame stage as finished.
        activityrah.runOnUiThread(new Runnable() {
            public void run() {
                progressBarrah.setProgress(100);
                tv_effectsrah.setText("100%");
            }
        });
        joinAudiorah();
    }

    public void joinAudiorah() {
        Log.e(TAGTcsrah, "joinAudio");
        // busy-wait until the image creator service has finished
        while (true) {
            // The loop spins on the calling thread until the flag is true, then starts a single
            // audio job and returns, so each call starts at most one job.
            if (RahImageCreatorService.isImageComplaterah) {
                if (!RahUtils.TEMP_DIRECTORYrah.exists()) {

                    RahUtils.TEMP_DIRECTORYrah.mkdirs();
                }
                audioIprah = new File(RahUtils.TEMP_DIRECTORYrah, "audio.txt");

                audioFilerah = new File(RahUtils.APP_DIRECTORYrah, "audio.mp3");

                audioFilerah.delete();
                audioIprah.delete();
                Log.e("in_joinAudio", toatalSecondrah + "_in_joinAudio");

                // An argument list, so a space in the music path stays inside its argument.
                final String[] CMDrah;

                Log.e("sadskjdksjd", " === " + applicationrah.getMusicDatarah().getTrack_datarah());

                // The Uri round trip yields a plain file path that MediaMetadataRetriever can
                // open.
                Uri uri = Uri.fromFile(new File(applicationrah.getMusicDatarah().getTrack_datarah()));
                String trackPath = uri.getPath();

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // The duration in milliseconds is read from metadata only when not yet known (≤ 0)
                // and is stored back on the music data, so later runs skip the lookup.
                if (applicationrah.getMusicDatarah().track_durationrah <= 0) {
                    retriever.setDataSource(trackPath);
                    applicationrah.getMusicDatarah().track_durationrah = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                }
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both sides are in milliseconds; a track shorter than the slideshow takes the
                // looping command.
                if (toatalSecondrah * 1000 > applicationrah.getMusicDatarah().track_durationrah) {
                    // Repeat count is how many whole track lengths fit, plus two, e.g. 30000 ms
                    // over a 12000 ms track gives 2, then 4; -t still cuts the result to 30 s.
                    int cnt = (int) (toatalSecondrah * 1000 / applicationrah.getMusicDatarah().track_durationrah);
                    cnt = Math.round(cnt) + 2;
                    CMDrah = new String[]{"-i", applicationrah.getMusicDatarah().getTrack_datarah(), "-loop", String.valueOf(cnt),
                            "-preset", "ultrafast", "-ac", "2", "-t", String.valueOf(toatalSecondrah),
                            "-max_muxing_queue_size", "999", "-y", audioFilerah.getAbsolutePath()};
                } else {
                    // The track is long enough, so it is only cut to the slideshow length with -t.
                    CMDrah = new String[]{"-i", applicationrah.getMusicDatarah().getTrack_datarah(),
                            "-preset", "ultrafast", "-ac", "2", "-t", String.valueOf(toatalSecondrah),
                            "-y", audioFilerah.getAbsolutePath()};
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Success chains straight into the video export on this worker thread.
                        // Cancel or failure clears the service flag, ends the chain and closes
                        // this screen.
                        int rc = FFmpeg.execute(CMDrah);
                        if (rc == RETURN_CODE_SUCCESS) {
                            startExportrah();
                        } else if (rc == RETURN_CODE_CANCEL) {
                            RahMyApplication.isStartVideoCreateServicerah = false;
                            Log.e(Config.TAG, "Command execution cancelled by user.");
                            closeActivityrah();
                        } else {
                            RahMyApplication.isStartVideoCreateServicerah = false;
                            Log.e(Config.TAG, String.format("Command execution failed with rc=%d and the output below.", rc));
                            closeActivityrah();
                        }
                    }
                }).start();
                return;
            }
        }

    }

    /**
     * Runs on the audio job's worker thread, moves every frame into one numbered folder, writes
     * the concat list and starts the main render.
     */
    private void startExportrah() {
        Log.e(TAGTcsrah, "startExport");

        // Sets a printf-style image-sequence pattern (blank1.png, blank2.png, …) used as the third
        // FFmpeg input.
        RahGlob.zipPathrah = RahGlob.getZipPathrah(activityrah) + "blank/blank%d.png";
        Log.e("createVideo", "video create start");
        // appendVideoLograh opens video.txt in append mode and this code never truncates it, so
        // lines from earlier runs stay.
        for (int i = 0; i < applicationrah.videoImagesrah.size(); i++) {
            appendVideoLograh(String.format("file '%s'", applicationrah.videoImagesrah.get(i)));
        }
        int file_number = 1;
        File new_temp = new File(RahUtils.APP_DIRECTORYrah, "new_temp");
        if (!new_temp.exists()) {
            new_temp.mkdirs();
            new_temp.mkdir();
        }
        // Each entry is a folder of frames for the chosen theme; folders and then their files are
        // sorted by name so frame order stays stable.
        main_filerah = RahUtils.getImageDirectoryrah(applicationrah.selectedThemerah.toString()).listFiles();
        File listFile;

        Arrays.sort(main_filerah, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return f1.getName().compareTo(f2.getName());
            }
        });
        for (File file : main_filerah) {

            File[] filesInside = file.listFiles();
            Arrays.sort(filesInside, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return f1.getName().compareTo(f2.getName());
                }
            });
            for (File inside : filesInside) {
                Log.e("==>>", "" + inside.getAbsolutePath());
                // Numbering carries across folders: if the first folder holds 8 files they become
                // img1 to img8, and the next folder starts at img9.
                listFile = new File(new_temp, "img" + file_number + ".jpg");
                // renameTo moves the file out of the theme folder; its boolean result is ignored.
                inside.renameTo(listFile);
                file_number++;
            }

        }
        // Frame rate is the number of frames divided by the total seconds, e.g. 120 frames for 3 s
        // × 10 images gives 120 / 30 = 4. It is formatted with at most two decimals and a point.
        float frameRate = (float) ((double) new_temp.listFiles().length / (applicationrah.getSecondrah() * applicationrah.getSelectedImagesrah().size()));
        // ENGLISH symbols force a decimal point, e.g. 80 frames over 30 s gives 2.67 rather than a
        // comma form.
        DecimalFormat df2 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String fps = df2.format(frameRate);

        File video_store = new File(RahUtils.APP_DIRECTORYrah, ".lastvideos");
        if (!video_store.exists())
            video_store.mkdirs();


        // Intermediate render that setoverlayrah reads and overlays into the final output file.
        Lastfile1rah = new File(RahUtils.APP_DIRECTORYrah, "Temp12.mp4");
        Log.e("createVideo: ", " === >>> " + Lastfile1rah);

        File overlayFile = new File(RahUtils.APP_DIRECTORYrah, "bitmap_temp.png");
        File bgFile = new File(RahUtils.APP_DIRECTORYrah, "bg1.png");
        Log.e("adahsjdhasjd", " bg11=== " + bgFile.exists());
        Log.e("adahsjdhasjd", " bitmap_temp === " + overlayFile.exists());
        File tempDir = new File(RahUtils.APP_DIRECTORYrah, ".temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        // cn1.txt is the concat demuxer list; it is deleted and rewritten on each export.
        File cn1 = new File(tempDir, "cn1.txt");


        if (cn1.exists()) {
            cn1.delete();
        }

        try {
            FileWriter listWriter = new FileWriter(cn1);
            File frames[] = new_temp.listFiles();

            // Sorting by the number in the name keeps img9 before img10, which a plain string
            // compare would reverse.
            Arrays.sort(frames, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return extractNumber(o1.getName()) - extractNumber(o2.getName());
                }

                private int extractNumber(String name) {
                    int i = 0;
                    try {
                        int dotIndex = name.lastIndexOf('.');
                        // Index 3 skips the "img" prefix, so "img12.jpg" gives "12".
                        String number = name.substring(3, dotIndex);
                        i = Integer.parseInt(number);
                    } catch (Exception e) {
                        i = 0; // if filename does not match the format then default to 0
                    }
                    return i;
                }
            });

            // Each line has the form file '/abs/path/imgN.jpg', as the concat demuxer reads; -safe
            // 0 further down allows absolute paths.
            for (File f : frames) {
                String path = f.getAbsolutePath();
                String pathLine = path + "'\n";
                listWriter.append("file '" + pathLine);
            }

            listWriter.flush();
            listWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Built as one string, so unlike the array in joinAudiorah, the arguments are separated
        // only by spaces.
        StringBuilder CMDrah = new StringBuilder();
        CMDrah.append("-y");
        CMDrah.append(" -loop 1 -i ");
        CMDrah.append(bgFile.getAbsolutePath());
        CMDrah.append(" -r ");
        CMDrah.append(fps);
        CMDrah.append(" -f ");
        CMDrah.append("concat ");
        CMDrah.append("-safe ");
        CMDrah.append("0 ");
        CMDrah.append("-i ");
        CMDrah.append(cn1.getAbsolutePath());
        CMDrah.append(" -loop 1 -r ");
        CMDrah.append(fps);
        CMDrah.append(" -i ");
        CMDrah.append(RahGlob.zipPathrah);
        // Input 0 is the looped bg1.png, input 1 is the concat frame list scaled to
        // VIDEO_WIDTHrah:VIDEO_HEIGHTrah and laid over it, and input 2 is the blank%d.png sequence
        // on top; that result [v] is the video stream. Audio comes from audio.mp3 through amovie with loop=0, and asetpts rebuilds its
        // timestamps.
        CMDrah.append(" -filter_complex amovie=" + audioFilerah.getAbsolutePath() + ":loop=0,asetpts=N/SR/TB[a];[1:v]scale=" + RahConstant.VIDEO_WIDTHrah + ":" + RahConstant.VIDEO_HEIGHTrah + "[ovr];[0:v][ovr]overlay=0:0[ovr2];[ovr2][2:v]overlay=0:0[v]");
        CMDrah.append(" -strict ");
        CMDrah.append("experimental ");
        CMDrah.append("-map [v] -map [a] -c:v copy -c:a aac");
        // Both image inputs loop and amovie with loop=0 repeats the audio, so -t is what ends the
        // output at the slideshow length.
        CMDrah.append(" -t ");
        CMDrah.append(toatalSecondrah);
        CMDrah.append(" -c:v ");
        CMDrah.append("libx264 ");
        CMDrah.append("-preset ultrafast ");
        CMDrah.append("-pix_fmt ");
        CMDrah.append("yuv420p ");
        CMDrah.append(Lastfile1rah);
        Log.e("SAdasdkjsaghdkjsa", " ==== " + CMDrah.toString());
        new Thread(new Runnable() {
            public void run() {

                // Clears the previous job's statistics before the callback is registered, so the
                // first reported time belongs to this render.
                Config.resetStatistics();
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    public void apply(Statistics statistics) {
                        float time = toatalSecondrah * 1000;
                        // Progress is elapsed output time over total time, e.g. 15000 ms of a 30 s
                        // render gives 15000 × 100 / 30000 = 50.
                        int progress = statistics.getTime() * 100 / (int) time;
                        // Values of 100 and above are not posted, so the bar shows at most 99
                        // during the render.
                        if (progress < 100) {
                            RahProgressActivity.activityrah.runOnUiThread(new Runnable() {
                                public void run() {
                                    RahProgressActivity.progressBar1rah.setProgress(progress);

                                    RahProgressActivity.tv_randderrah.setText(progress + "%");
                                }
                            });
                        }
                    }
                });

                // Blocks this worker thread until the render ends; only success goes on to the
                // overlay step.
                int rc = FFmpeg.execute(CMDrah.toString());
                if (rc == RETURN_CODE_SUCCESS) {
                    setoverlayrah();
                } else if (rc == RETURN_CODE_CANCEL) {
                    RahMyApplication.isStartVideoCreateServicerah = false;
                    Log.i(Config.TAG, "Command execution cancelled by user.");
                    closeActivityrah();
                } else {
                    RahMyApplication.isStartVideoCreateServicerah = false;
                    Log.i(Config.TAG, "Command execution cancelled");
                    closeActivityrah();
                }
            }
        }).start();
    }


    /**
     * Creates the temp folder and video.txt if missing, then appends one line per call.
     */
    public void appendVideoLograh(String line) {
        if (!RahUtils.TEMP_DIRECTORYrah.exists()) {

            RahUtils.TEMP_DIRECTORYrah.mkdirs();
        }
        File outFile = new File(RahUtils.TEMP_DIRECTORYrah, "video.txt");
        Log.d("FFMPEG", "File append " + line);
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(outFile, true));
            buf.append(line);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * scale2ref scales the overlay image to the frame size of Temp12.mp4 and lays it on top;
     * "0:a?" maps the audio only if the render has any, and -y overwrites a same-named output.
     */
    final void setoverlayrah() {
        Log.e(TAGTcsrah, "setoverlay");

        File overlayFile = new File(RahUtils.APP_DIRECTORYrah, "bitmap_temp.png");

        File OUTPUT_DIRECTORYTcs = RahMyApplication.OUTPUT_DIRECTORYrah;
        if (!OUTPUT_DIRECTORYTcs.exists()) {
            OUTPUT_DIRECTORYTcs.mkdir();

            OUTPUT_DIRECTORYTcs.mkdirs();
        }
        // The final file goes to the shared output directory under a timestamped name from
        // getVideoNamerah.
        File Lastfile11Tcs = new File(OUTPUT_DIRECTORYTcs, getVideoNamerah());
        Log.e(TAGTcsrah, " setoverlay ====> " + "-i " + Lastfile1rah + " -i " + overlayFile + " -filter_complex " + "[0:v][1:v]overlay=0:0:enable='between(t,0," + toatalSecondrah + ")'" + " -pix_fmt yuv420p  -c:a copy " + Lastfile11Tcs);
        final String[] cmdrah = {"-y", "-i", Lastfile1rah.getAbsolutePath(), "-i", overlayFile.getAbsolutePath(),
                "-filter_complex", "[1][0]scale2ref[i][m];[m][i]overlay[v]", "-map", "[v]", "-map", "0:a?", "-ac", "2", Lastfile11Tcs.getAbsolutePath()};

        new Thread(new Runnable() {
            public void run() {
                int rc = FFmpeg.execute(cmdrah);


                if (rc == RETURN_CODE_SUCCESS) {
                    Log.e("Adsajdksadjsakd", " === ");
                    RahMyApplication.isStartVideoCreateServicerah = false;
                    RahUtils.clearAllSelectionrah();
                    // The player receives the final path; the screen is closed right after the
                    // launch.
                    Intent intent = new Intent(getApplicationContext(), RahPlayActivity.class);
                    intent.putExtra("path", Lastfile11Tcs.getAbsolutePath());
                    intent.putExtra("backpressed", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    closeActivityrah();
                    // bitmap_temp.png is removed only on success; after a failure it stays on
                    // disk.
                    if (overlayFile.exists()) {
                        overlayFile.delete();
                    }
                    try {
                        // The media scanner broadcast asks the system to index the new video so
                        // gallery apps can list it.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(Lastfile11Tcs)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("onFinish: ", "onFinish");

                } else {
                    // Failure of the overlay step clears the running flag and closes the screen,
                    // leaving Temp12.mp4 in place.
                    RahMyApplication.isStartVideoCreateServicerah = false;
                    closeActivityrah();
                }
            }
        }).start();
    }

    /**
     * Names look like PIP_Video_yyyy_MMM_dd_HH_mm_ss.mp4 with English month abbreviations, so two
     * exports in the same second get the same name.
     */
    private String getVideoNamerah() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH);
        Date date = new Date();
        return "PIP_Video_" + simpleDateFormat.format(date) + ".mp4";

    }

    /**
     * Back presses are ignored, so the screen closes only when the FFmpeg chain calls
     * closeActivityrah.
     */
    @Override
    public void onBackPressed() {
    }


}
