/*
 * Lets the user pick an audio track from three tabs labelled Online, Music and File Manager, then
 * hands it to a crop screen. Each tab's fragment reports a chosen path through one of the click
 * callbacks. The callback stores the path in filepathrah and, for val 0, plays it through the
 * shared AudioWife player, which is bound to the play and pause views, seek bar and time labels.
 * The add-music card sends the stored path to RahCropAudioActivity with request code 4444. When
 * that screen returns result true, this activity finishes with result true too; back navigation
 * finishes with result false.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

import nl.changer.audiowife.AudioWife;

import jalvomex.pipvideos.slideshowmaker.Music__rah.Soundfile_rah.RahCheapSoundFile;
import jalvomex.pipvideos.slideshowmaker.R;

public class RahAudioActivity extends AppCompatActivity implements  RahOnlineMusicFragment.onClickAudio3AS, RahFragment_selectAudio.onClickAudioAS, RahFragment_FileselectAudiorah.ASonClickAudio2, RahWaveformView.WaveformListenerAS {

    TabLayout tabsrah;
    ViewPager viewPagerrah;
    CardView card_add_musicrah;
    RahFragment_selectAudio fragment_selectAudiorah;
    RahFragment_FileselectAudiorah fragment_fileselectAudiorah;
    RahOnlineMusicFragment onlineMusicFragmentrah;
    ImageView iv_playrah, iv_music_pauserah;
    String startTime_music = "00", endTime_musicrah;
    TextView left_pointer_musicrah, right_pointer_musicrah;
    ProgressBar progress_bar1rah;
    SeekBar seekbar_musicrah;
    String filepathrah;
    Context contextrah;
    Boolean plypush_music = false;
    RahMusicData selectedMusicDatarah;
    RahWaveformView mWaveformViewrah;
    String mFilenamerah = "record";
    String mExtensionrah;
    private Handler mHandler;
    private RahCheapSoundFile mSoundFilerah;
    File mFilerah;
    Dialog progressDialograh = null;
    public static MediaPlayer mprah = null;

    // Formats a position in milliseconds as [h:]m:ss; isRunTime pads minutes below 10 with a zero.
    public static String getTimeForTrackFormatrah(int progress, boolean isRunTime)
    {
        // Example: 3,725,000 ms gives hours 1, minutes 62 and seconds 3725 - 3720 = 5, formatted
        // as "1:02:05"; 65,000 ms gives "01:05" with isRunTime and "1:05" without.
        int hours = progress/(1000*60*60);
        // Minutes is the total count, not taken modulo 60, so the subtraction below leaves seconds
        // in 0–59; the later % 60 strips the whole hours back out for display.
        int minutes = (progress / (1000 * 60));
        int seconds = (progress/1000) - (minutes*60);

        String text = "";
        if(hours ==0) {

            if(isRunTime && minutes < 10)
            {
                text = "0";
            }

            text += minutes % 60;
            text += ":";
        } else {

            // With hours shown, minutes are zero-padded too.
            text = (hours + ":");
            text += (minutes % 60 < 10 ? "0" : "") + (minutes%60 + ":");
        }

        if(seconds < 10) {
            text += "0" +seconds;
        } else {
            text += seconds;
        }
        return text;
    }


    /**
     * A new Typeface is loaded from the assets on every call, and the tab styling calls this once
     * per tab label.
     */
    public static Typeface customTypefacerah(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/ROBOTO-REGULAR_0.TTF");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_tab_rah);

        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        contextrah = this;

        mHandler = new Handler();
        mWaveformViewrah = (RahWaveformView) findViewById(R.id.waveformrah);
        mWaveformViewrah.setListenerrah(this);

        ImageView btnBack = findViewById(R.id.btnBackrah);
        // RESULT_OK is used for both cancel and success; only the boolean "result" extra tells the
        // two apart.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", false);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        progress_bar1rah = (ProgressBar) findViewById(R.id.progress_bar1rah);
        seekbar_musicrah = (SeekBar) findViewById(R.id.seekbar_musicrah);
        iv_music_pauserah = (ImageView) findViewById(R.id.iv_music_pauserah);
        iv_playrah = (ImageView) findViewById(R.id.iv_playrah);
        card_add_musicrah = (CardView) findViewById(R.id.card_add_musicrah);

        tabsrah = (TabLayout) findViewById(R.id.tabsrah);
        viewPagerrah = (ViewPager) findViewById(R.id.viewPagerrah);
        left_pointer_musicrah = (TextView) findViewById(R.id.left_pointer_musicrah);
        right_pointer_musicrah = (TextView) findViewById(R.id.right_pointer_musicrah);

        tabsrah.addTab(tabsrah.newTab().setText("Online"));
        tabsrah.addTab(tabsrah.newTab().setText("Music"));
        tabsrah.addTab(tabsrah.newTab().setText("File Manager"));

        // The adapter's constructor creates the three fragments and assigns them to this
        // activity's fields, so those fields are non-null from here on; the tab count of 3 fixes
        // the number of pages.
        PagerASrah adapter = new PagerASrah(getSupportFragmentManager(), tabsrah.getTabCount());
        viewPagerrah.setAdapter(adapter);
        // Pager swipes update the selected tab here, and tab taps move the pager below, keeping
        // the two in step.
        viewPagerrah.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsrah));
        tabsrah.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerrah.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Must run after the tabs are added, because it styles the tab views that addTab created.
        method_set_tab_fontTcs();


        card_add_musicrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filepathrah is set only by the fragment callbacks, so it stays null until the
                // user picks a track.
                if (filepathrah != null) {

                    // Pausing first stops the preview from playing on under the crop screen.
                    AudioWife.getInstance().pause();

                    // Keeps the text after the last '/', for example "/sdcard/Music/song.mp3"
                    // gives "song.mp3"; with no slash, lastIndexOf returns -1 and the whole path
                    // is kept.
                    String nameGot = filepathrah.substring(filepathrah.lastIndexOf("/") + 1);

                    Intent intent = new Intent(RahAudioActivity.this, RahCropAudioActivity.class);
                    intent.putExtra("pos", filepathrah);
                    intent.putExtra("name", nameGot);
                    // The request code 4444 is what onActivityResult matches to recognise the crop
                    // screen's reply.
                    startActivityForResult(intent, 4444);

                } else {
                    Toast.makeText(contextrah, "Please Select Audio File", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The result includes the dot, so "song.mp3" gives ".mp3"; a name without '.' makes
     * lastIndexOf return -1, and substring(-1) throws StringIndexOutOfBoundsException.
     */
    private String getExtensionFromFilename(String filename) {
        return filename.substring(filename.lastIndexOf('.'),
                filename.length());
    }

    private void handleFatalError(final CharSequence errorMessage, final CharSequence title, final Exception exception) {


    }

    /**
     * Walks the TabLayout's first child, the row of tab views, then each tab's children, and sets
     * the custom font on every TextView found; this depends on the view layout that TabLayout
     * builds internally.
     */
    private void method_set_tab_fontTcs() {

        ViewGroup vg = (ViewGroup) tabsrah.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0;j<tabsCount;j++){
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0;i<tabChildsCount;i++){

                View tabcat = vgTab.getChildAt(i);

                if (tabcat instanceof TextView){

                    ((TextView) tabcat).setTypeface(customTypefacerah(contextrah));
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Pausing before release stops playback before the player's resources are freed when the
        // screen is destroyed.
        AudioWife.getInstance().pause();
        AudioWife.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The file manager tab handles back navigation itself
        if (viewPagerrah.getCurrentItem() == 2) {

            // While the File Manager page is showing, back never finishes this activity here; the
            // fragment's own handler decides what happens.
            if (fragment_fileselectAudiorah!=null){

                fragment_fileselectAudiorah.method_breckpressed_audiorah();
            }

        } else {

            // The player is released before finishing so that no audio keeps playing after this
            // screen closes.
            AudioWife.getInstance().pause();
            AudioWife.getInstance().release();

            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", false);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onclick(String path, int pos, int val) {

        filepathrah = path;
        if (val == 0) {
            new_method_playTcs(path);
        } else if (val == 1) {
            performVideoViewClick_musicTcs();
        }

    }

    @Override
    public void onclick2Tcs(String path, int pos) {

        filepathrah = path;
        new_method_playTcs(path);
    }


    /**
     * Builds all three fragments once, up front, and hands back the same instances whenever the
     * pager asks for a page.
     */
    public class PagerASrah extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerASrah(FragmentManager fm, int NumOfTabs) {
            super(fm);

            fragment_selectAudiorah = new RahFragment_selectAudio(RahAudioActivity.this);
            fragment_fileselectAudiorah = new RahFragment_FileselectAudiorah(RahAudioActivity.this);
            onlineMusicFragmentrah = new RahOnlineMusicFragment(RahAudioActivity.this);

            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // The progress bar is hidden whenever any page is requested.
            progress_bar1rah.setVisibility(View.GONE);
            switch (position) {
                case 0:

                    return onlineMusicFragmentrah;

                case 1:

                    return fragment_selectAudiorah;

                case 2:

                    return fragment_fileselectAudiorah;

                default:
                    // With getCount returning the tab count of 3, positions past 2 are never
                    // requested.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    /**
     * Releasing first keeps only one track playing at a time. Each step catches and prints its own
     * exception, so a failed release does not block init, and a bad path leaves the player silent
     * instead of crashing the screen.
     */
    private void new_method_playTcs(String path) {
        try {
            AudioWife.getInstance().release();
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // AudioWife then drives these controls itself: the play and pause icons, seek bar
            // position, elapsed time and total time.
            AudioWife.getInstance()
                    .init(RahAudioActivity.this, Uri.parse(path))
                    .setPlayView(iv_playrah)
                    .setPauseView(iv_music_pauserah)
                    .setSeekBar(seekbar_musicrah)
                    .setRuntimeView(left_pointer_musicrah)
                    .setTotalTimeView(right_pointer_musicrah);
            AudioWife.getInstance().play();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("adjdkasjdklsa ", "f ===  " + requestCode);

        // Only the crop screen's RESULT_OK reply is handled; if it carries result false, this
        // screen stays open so another track can be picked.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 4444:

                    boolean result = data.getBooleanExtra("result",false);
                    if (result) {

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", true);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    break;
            }
        }
    }

    private void performVideoViewClick_musicTcs() {

    }

    /**
     * The waveform callbacks are no-ops, so touches and flings on the waveform view change nothing
     * here.
     */
    @Override
    public void waveformTouchStartrah(float x) {

    }

    @Override
    public void waveformTouchMoverah(float x) {
    }

    @Override
    public void waveformTouchEndrah() {
    }

    @Override
    public void waveformFlingrah(float x) {
    }

    @Override
    public void waveformDrawrah() {
    }

    @Override
    public void onclick3Tcs(String path, int pos, int val) {

        filepathrah=path;
        if (val == 0) {
            new_method_playTcs(path);
        } else if (val == 1) {

            performVideoViewClick_musicTcs();

        }
    }
}
