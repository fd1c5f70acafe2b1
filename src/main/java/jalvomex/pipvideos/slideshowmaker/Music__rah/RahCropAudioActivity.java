/*
 * Lets the user pick a time range of a song on a scrollable waveform and export it. After the song
 * is decoded on a worker thread, the activity keeps both marker positions, the scroll offset and
 * the furthest position, all in waveform pixels. It pushes them to the view through
 * updateDisplayrah after each change. Playback, the seek buttons and taps convert these pixels to
 * milliseconds through the waveform, and a timer on the main handler follows playback. Saving runs
 * FFmpeg on a worker thread and posts the result back.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jalvomex.pipvideos.slideshowmaker.Music__rah.Soundfile_rah.RahCheapSoundFile;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahLoadingDialog;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.databinding.ActivityCropCutteraudioActivityRahBinding;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

/**
 * Trims the song given in "pos" (its path; "name" is its file name). The waveform shows the whole
 * song with a start and an end marker; positions are waveform pixels at the current zoom. Save
 * cuts the marked part to an mp3 under APP_DIRECTORYrah/CutMusic (no spaces, since the export
 * command is unquoted), makes it the app's music and returns RESULT_OK with result=true; Back
 * returns result=false.
 */
public class RahCropAudioActivity extends AppCompatActivity implements RahWaveformView.WaveformListenerAS, RrahMarkerViewCutterrah.MarkerListenerAS {

    ActivityCropCutteraudioActivityRahBinding bindingrah;
    String mPathrah, mNamerah;
    RahLoadingDialog mLoadingrah;
    MediaPlayer mPlayerrah;
    boolean mIsPlayingrah;
    /**
     * mWidthrah is the waveform's measured width, zero until its first draw; mPlayEndMsrah is the
     * end marker's time captured when playback starts.
     */
    int mStartPosrah, mEndPosrah, mMaxPosrah, mOffsetrah, mWidthrah, mPlayEndMsrah;
    int mTouchInitialOffsetrah, mTouchInitialStartPosrah, mTouchInitialEndPosrah;
    float mTouchStartrah, mTouchLastrah;
    private final Handler mHandlerrah = new Handler(Looper.getMainLooper());

    // Moves the playback line while playing and stops at the end marker.
    private final Runnable mTimerrah = new Runnable() {
        @Override
        public void run() {
            // Returns without rescheduling once pauserah has cleared the flag, which ends the 50
            // ms loop.
            if (!mIsPlayingrah) return;
            int pos = mPlayerrah.getCurrentPosition();
            if (pos >= mPlayEndMsrah) {
                pauserah();
            } else {
                bindingrah.waveformrah.setPlaybackrah(bindingrah.waveformrah.millisecsToPixelsrah(pos));
                mHandlerrah.postDelayed(this, 50);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingrah = ActivityCropCutteraudioActivityRahBinding.inflate(getLayoutInflater());
        setContentView(bindingrah.getRoot());

        mPathrah = getIntent().getStringExtra("pos");
        mNamerah = getIntent().getStringExtra("name");
        bindingrah.txtAudionamerah.setText(mNamerah);

        // Listeners are live before the song is loaded, which is why the touch and button handlers
        // check hasSoundFilerah first.
        bindingrah.waveformrah.setListenerrah(this);
        bindingrah.startmarkerrah.setListenerrah(this);
        bindingrah.endmarkerrah.setListenerrah(this);

        bindingrah.btnBackrah.setOnClickListener(v -> onBackPressed());
        bindingrah.btnsaveDatarah.setOnClickListener(v -> saverah());
        bindingrah.playrah.setOnClickListener(v -> {
            if (mIsPlayingrah) pauserah();
            else playrah();
        });
        bindingrah.rewrah.setOnClickListener(v -> skiprah(-5000));
        bindingrah.ffwdrah.setOnClickListener(v -> skiprah(5000));
        bindingrah.imgZoonInrah.setOnClickListener(v -> {
            bindingrah.waveformrah.zoomInrah();
            afterZoomrah();
        });
        bindingrah.imgZoomOutrah.setOnClickListener(v -> {
            bindingrah.waveformrah.zoomOutrah();
            afterZoomrah();
        });

        new RahEthinicZone().showBannerAdrah(this, new RahadmobCloseEvent() {
            @Override
            public void setAdmobCloseEventTcs() {
            }

            @Override
            public void setFailedTcs() {
            }

            @Override
            public void setSuccessTcs() {
            }
        }, new RahMyPreferenceManager(this).getGBannerIDrah(), bindingrah.llBannerrah);

        loadSoundFilerah();
    }

    // Decodes on a worker thread behind the loading dialog, then selects the whole song.
    private void loadSoundFilerah() {
        showLoadingrah("Reading the song...");
        new Thread(() -> {
            RahCheapSoundFile soundFile = null;
            try {
                // An IOException leaves soundFile null, and the main-thread step reports that
                // instead of showing the waveform.
                soundFile = RahCheapSoundFile.createrah(mPathrah, getCacheDir());
            } catch (IOException e) {
                e.printStackTrace();
            }
            final RahCheapSoundFile loaded = soundFile;
            mHandlerrah.post(() -> {
                // The activity may have been closed while decoding; its views are then left alone.
                if (isFinishing()) return;
                dismissLoadingrah();
                if (loaded == null) {
                    Toast.makeText(this, "Cannot read this song", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindingrah.waveformrah.setSoundFilerah(loaded);
                // The largest position depends on the waveform's zoom, so it is read from the view
                // after the file is set rather than computed here.
                mMaxPosrah = bindingrah.waveformrah.maxPosrah();
                mStartPosrah = 0;
                mEndPosrah = mMaxPosrah;
                mOffsetrah = 0;
                bindingrah.txtFiledetailrah.setText("Length " + RahAudioActivity.getTimeForTrackFormatrah(
                        bindingrah.waveformrah.pixelsToMillisecsrah(mMaxPosrah), true));
                updateDisplayrah();
            });
        }).start();
    }

    private void afterZoomrah() {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        // Zooming rescales the pixel positions, so all four values are read back from the waveform
        // instead of kept from before the zoom.
        mStartPosrah = bindingrah.waveformrah.getStartrah();
        mEndPosrah = bindingrah.waveformrah.getEndrah();
        mMaxPosrah = bindingrah.waveformrah.maxPosrah();
        mOffsetrah = bindingrah.waveformrah.getOffsetrah();
        updateDisplayrah();
    }

    private void updateDisplayrah() {
        bindingrah.waveformrah.setParametersrah(mStartPosrah, mEndPosrah, mOffsetrah);
        placeMarkerrah(bindingrah.startmarkerrah, mStartPosrah);
        placeMarkerrah(bindingrah.endmarkerrah, mEndPosrah);
        bindingrah.starttextrah.setText("Start " + RahAudioActivity.getTimeForTrackFormatrah(
                bindingrah.waveformrah.pixelsToMillisecsrah(mStartPosrah), true));
        bindingrah.endtextrah.setText("End " + RahAudioActivity.getTimeForTrackFormatrah(
                bindingrah.waveformrah.pixelsToMillisecsrah(mEndPosrah), true));
    }

    // Centres the marker on its waveform pixel.
    private void placeMarkerrah(RrahMarkerViewCutterrah marker, int pos) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) marker.getLayoutParams();
        // Subtracting the offset turns a waveform pixel into a screen position, and half the
        // drawable width centres the marker. Position 300, offset 100 and a 40-pixel drawable give
        // a margin of 180.
        lp.leftMargin = pos - mOffsetrah - marker.getDrawable().getIntrinsicWidth() / 2;
        marker.setLayoutParams(lp);
    }

    private int trapPosrah(int pos) {
        return Math.max(0, Math.min(pos, mMaxPosrah));
    }

    private int trapOffsetrah(int offset) {
        // The largest offset puts the end of the waveform at the right edge. If the song is
        // narrower than the view, min gives a negative value and max turns it into 0. With a
        // maximum of 1000 and a width of 400, the offset stays within 0 to 600.
        return Math.max(0, Math.min(offset, mMaxPosrah - mWidthrah));
    }

    private void playrah() {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        try {
            // The player is created and prepared once, synchronously on the main thread, and
            // reused for every later play.
            if (mPlayerrah == null) {
                mPlayerrah = new MediaPlayer();
                mPlayerrah.setDataSource(mPathrah);
                mPlayerrah.prepare();
                mPlayerrah.setOnCompletionListener(mp -> pauserah());
            }
            // Each start seeks to the start marker and fixes the end time the timer stops at, so a
            // marker moved while paused takes effect on the next play.
            mPlayEndMsrah = bindingrah.waveformrah.pixelsToMillisecsrah(mEndPosrah);
            mPlayerrah.seekTo(bindingrah.waveformrah.pixelsToMillisecsrah(mStartPosrah));
            mPlayerrah.start();
            mIsPlayingrah = true;
            bindingrah.playrah.setImageResource(R.drawable.ic_crop_pause_rah);
            mHandlerrah.post(mTimerrah);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Cannot play this song", Toast.LENGTH_SHORT).show();
        }
    }

    private void pauserah() {
        // May be called before any player exists, as onBackPressed and saverah do.
        if (mPlayerrah != null && mPlayerrah.isPlaying()) {
            mPlayerrah.pause();
        }
        mIsPlayingrah = false;
        mHandlerrah.removeCallbacks(mTimerrah);
        bindingrah.waveformrah.setPlaybackrah(-1);
        bindingrah.playrah.setImageResource(R.drawable.ic_crop_play_rah);
    }

    // While playing, jumps within the marked part; otherwise scrolls the start (rewind) or end
    // (forward) marker into view.
    private void skiprah(int deltaMs) {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        if (mIsPlayingrah) {
            int start = bindingrah.waveformrah.pixelsToMillisecsrah(mStartPosrah);
            // The new time is clamped to the marked part. With a start of 2000 ms, an end of 10000
            // ms and playback at 9000 ms, forward seeks to 10000 and the timer then pauses.
            mPlayerrah.seekTo(Math.max(start, Math.min(mPlayerrah.getCurrentPosition() + deltaMs, mPlayEndMsrah)));
        } else {
            // The chosen marker is centred by subtracting half the view width and clamping the
            // offset.
            mOffsetrah = trapOffsetrah((deltaMs < 0 ? mStartPosrah : mEndPosrah) - mWidthrah / 2);
            updateDisplayrah();
        }
    }

    private void saverah() {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        pauserah();
        final int startMs = bindingrah.waveformrah.pixelsToMillisecsrah(mStartPosrah);
        final int endMs = bindingrah.waveformrah.pixelsToMillisecsrah(mEndPosrah);
        File dir = new File(RahUtils.APP_DIRECTORYrah, "CutMusic");
        dir.mkdirs();
        int dot = mNamerah.lastIndexOf('.');
        // Only the text after the last dot is dropped, and a name whose only dot comes first is
        // kept whole; for example "My Song.mp3" becomes "MySong_cut.mp3".
        String base = (dot > 0 ? mNamerah.substring(0, dot) : mNamerah).replaceAll(" ", "");
        final File out = new File(dir, base + "_cut.mp3");
        showLoadingrah("Saving the trimmed song...");
        new Thread(() -> {
            // FFmpeg.execute blocks until the command ends, hence the worker thread. -ss before -i
            // seeks the input to the start and -t limits the output to the marked length. -vn
            // drops any video stream such as cover art, and -y overwrites an earlier cut of the
            // same song.
            int rc = FFmpeg.execute(new String[]{"-y", "-ss", secondsrah(startMs), "-i", mPathrah, "-vn",
                    "-t", secondsrah(endMs - startMs), out.getAbsolutePath()});
            mHandlerrah.post(() -> {
                dismissLoadingrah();
                if (rc != Config.RETURN_CODE_SUCCESS) {
                    Toast.makeText(this, "Cannot save this song", Toast.LENGTH_SHORT).show();
                    return;
                }
                RahMusicData data = new RahMusicData();
                data.track_datarah = out.getAbsolutePath();
                // The duration is in milliseconds, and the title keeps the original file name.
                data.track_durationrah = endMs - startMs;
                data.track_Titlerah = mNamerah;
                RahMyApplication.getInstancerahrah().setMusicDatarah(data);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", true);
                setResult(RESULT_OK, returnIntent);
                finish();
            });
        }).start();
    }

    private static String secondsrah(int ms) {
        // Locale.US keeps a dot as the decimal separator whatever the device language; 1500 ms
        // becomes "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    private void showLoadingrah(String text) {
        Bundle args = new Bundle();
        args.putString("adsText", text);
        mLoadingrah = new RahLoadingDialog();
        mLoadingrah.setArguments(args);
        mLoadingrah.setCancelable(false);
        // Non-cancelable, so the user cannot leave while a worker thread runs; the text travels
        // under the "adsText" argument key.
        mLoadingrah.show(getFragmentManager(), "");
    }

    private void dismissLoadingrah() {
        if (mLoadingrah != null) {
            // Allowing state loss lets the dismissal run from a posted callback even after the
            // activity state has been saved.
            mLoadingrah.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; pausing and finishing with the result take the place of the default
        // back handling.
        pauserah();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", false);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is removed first so it cannot read a released player.
        mHandlerrah.removeCallbacks(mTimerrah);
        if (mPlayerrah != null) {
            mPlayerrah.release();
            mPlayerrah = null;
        }
        super.onDestroy();
    }

    // Dragging the waveform scrolls it; a tap while playing jumps to the tapped time if it lies
    // in the marked part.
    @Override
    public void waveformTouchStartrah(float x) {
        mTouchStartrah = x;
        mTouchLastrah = x;
        mTouchInitialOffsetrah = mOffsetrah;
    }

    @Override
    public void waveformTouchMoverah(float x) {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        mTouchLastrah = x;
        // Moving the finger left raises the offset and scrolls to later audio: a touch that starts
        // at x = 200 and moves to 150 adds 50 pixels.
        mOffsetrah = trapOffsetrah(mTouchInitialOffsetrah + (int) (mTouchStartrah - x));
        updateDisplayrah();
    }

    @Override
    public void waveformTouchEndrah() {
        // A movement under 5 pixels counts as a tap. The tapped pixel is the offset plus the touch
        // x, and it is used only inside the marked part.
        if (mIsPlayingrah && Math.abs(mTouchLastrah - mTouchStartrah) < 5) {
            int pos = mOffsetrah + (int) mTouchStartrah;
            if (pos >= mStartPosrah && pos < mEndPosrah) {
                mPlayerrah.seekTo(bindingrah.waveformrah.pixelsToMillisecsrah(pos));
            }
        }
    }

    @Override
    public void waveformFlingrah(float x) {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        // x is divided by 4 and subtracted, so x = -800 adds 200 pixels to the offset before
        // clamping.
        mOffsetrah = trapOffsetrah(mOffsetrah - (int) (x / 4));
        updateDisplayrah();
    }

    @Override
    public void waveformDrawrah() {
        // This width bounds trapOffsetrah, and half of it centres a marker in skiprah.
        mWidthrah = bindingrah.waveformrah.getMeasuredWidth();
    }

    // Dragging a marker moves it with the finger; the start never passes the end.
    @Override
    public void markerTouchStartrah(RrahMarkerViewCutterrah marker, float x) {
        mTouchStartrah = x;
        mTouchInitialStartPosrah = mStartPosrah;
        mTouchInitialEndPosrah = mEndPosrah;
    }

    @Override
    public void markerTouchMoverah(RrahMarkerViewCutterrah marker, float x) {
        if (!bindingrah.waveformrah.hasSoundFilerah()) return;
        // The delta is measured from the touch start and applied to the position saved then, not
        // added onto the previous move.
        int delta = (int) (x - mTouchStartrah);
        if (marker == bindingrah.startmarkerrah) {
            // The start is clamped to the song first and then to the other marker: a start of 100
            // dragged by -150 becomes 0.
            mStartPosrah = Math.min(trapPosrah(mTouchInitialStartPosrah + delta), mEndPosrah);
        } else {
            mEndPosrah = Math.max(trapPosrah(mTouchInitialEndPosrah + delta), mStartPosrah);
        }
        updateDisplayrah();
    }

    @Override
    public void markerTouchEndrah(RrahMarkerViewCutterrah marker) {
    }
}
