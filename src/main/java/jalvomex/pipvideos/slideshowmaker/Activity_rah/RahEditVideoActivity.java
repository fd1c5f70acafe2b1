/*
 * Previews a slideshow made from the selected images and lets the user dress it with a frame,
 * theme, music, stickers, text and a per-image duration before saving. A background render service
 * fills the application's videoImagesrah list with frame paths. LockRunnableAS reposts itself on
 * handlerrah and calls displayImagerah, which loads the current frame into ivframerah with Glide,
 * moves the seek bar and starts the music. Changing the frame or the duration runs resetrah. That
 * pauses playback, deletes the old frames, restarts the service after 500 ms and calls setThemerah
 * 4 s later to start playback again. Many fields are static and are also read or set by other
 * screens, so they outlive a single instance.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jalvomex.pipvideos.slideshowmaker.Adapters__rah.RahEffectAdapter;
import jalvomex.pipvideos.slideshowmaker.Adapters__rah.RahGalleryAdapter;
import jalvomex.pipvideos.slideshowmaker.Adapters__rah.RahMoviewThemeAdapter;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFastBlur;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.Model.TcsStickerCategoryModel;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahAudioActivity;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahMusicData;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Service__rah.RahImageCreatorService;
import jalvomex.pipvideos.slideshowmaker.Sticker__rah.RahClgSingleFingerView;
import jalvomex.pipvideos.slideshowmaker.Sticker__rah.RahClgTagView;
import jalvomex.pipvideos.slideshowmaker.Sticker__rah.RahStickerData;
import jalvomex.pipvideos.slideshowmaker.Text__rah.RahTextnewActivity;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahConstant;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahFileZipOperation;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahHelper;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahRecyclerTouchListenerrah;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahEditVideoActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Copied from RahArrangeActivity.alBlurPathrah in initTcs, so later changes on that screen do
     * not reach this list.
     */
    public static ArrayList<String> alBlurPathrah = new ArrayList<>();
    /**
     * initTcs points this and fmasrah at the "blur" folder under RahHelper.getPathrah; onCreate
     * and the overlay task then move fmasrah to the mask folder.
     */
    public static File frah = null;
    public static File fmasrah = null;
    /**
     * Shows the frame being played; onCreate first fills it with the first selected image until
     * rendered frames arrive.
     */
    public static ImageView ivframerah = null;
    /**
     * Holds the decorative frame bitmap taken from the "frames" assets for framePosrah.
     */
    public static ImageView ivmainrah = null;
    /**
     * Index of the chosen frame; onCreate resets it to 0 because the static value survives earlier
     * visits. applyFrameTcs has geometry for 0 to 13.
     */
    public static int framePosrah = 0;
    public static String stickernamerah;
    public static RelativeLayout relivrah;
    /**
     * Snapshot of the sticker and text layer made by optionrah just before the progress screen
     * starts; being static, it outlives this activity's finish().
     */
    public static Bitmap final_last_bitmapoverlayrah;
    /**
     * Running byte total that deleteFilerah adds to; nothing in this class resets it.
     */
    public static long mDeleteFileCount = 0L;
    /**
     * Loader overlay; it stays visible until displayImagerah finds a rendered frame for the
     * current progress.
     */
    public static LinearLayout flLoaderrah;
    /**
     * Subfolder name under RahHelper.getPathrah that fmasrah is pointed at and created.
     */
    public static final String mask_folderrah = "mask";
    public static RelativeLayout relpbarrah;
    Context contextrah;
    RelativeLayout relivoutrah;
    RecyclerView rcvframerah,rvselectrah;
    RahEffectAdapter fadapterrah;
    LinearLayout pipLLrah, themeLLrah, musicLLrah, stickerLLrah, textLLrah, durationLLrah, ll_styletheme_layoutrah;
    View pipViewrah, musicView, stickerViewrah, textViewrah, durationViewrah, themeViewrah,vblackrah;
    FrameLayout llContainerrah;
    LinearLayout linearpiprah,linearStickerrah;
    ImageView ivoptionrah, ivplayrah,ivmorerah,stickerMorerah;
    Boolean clickedrah;
    /**
     * Screen pixels; frame geometry and video size are derived from widthrah only.
     */
    int indexrah, widthrah, heightrah;
    private RahGalleryAdapter galleryAdapterrah;
     private ImageView iv_gifffrah;
    LayoutInflater inflaterrah;

    public RecyclerView rvcat_strickersrah;
    StickerCategoryAdapterASrah stickerCategoryAdapterrah;
    /**
     * One entry per folder in the sticker root, each pointing at that folder's thumb.png;
     * stickerArrayListrah holds the sticker files of the selected category.
     */
    ArrayList<TcsStickerCategoryModel> stickerCategoryArrayListrah= new ArrayList<>();
    ArrayList<String> stickerArrayListrah= new ArrayList<>();

    RahClgSingleFingerView sfv2rah;
    /**
     * Seconds each image stays on screen; it also sets the playback tick, Math.round(secondsrah *
     * 30) ms, so the default 2.5 gives a 75 ms tick.
     */
    private float secondsrah = 2.5F;
    /**
     * Choices shown by DurationASAdapterrah; a row is highlighted when its value equals secondsrah
     * exactly, which holds because secondsrah is only set from this array or the 2.5F default.
     */
    private Float[] duration = {1f, 1.5f, 2f, 2.5f, 3f, 4f};
    private Handler handlerrah = new Handler();
    private RecyclerView rvDurationrah;
    /**
     * The only playback driver; run, play and pause all use this one instance so removeCallbacks
     * can cancel a pending tick.
     */
    private LockRunnableAS lockRunnable = new LockRunnableAS();
    /**
     * Index of the next frame to show; it doubles as seek bar progress and drives the elapsed-time
     * label and the music seek position.
     */
    private int frameIndex = 0;
    /**
     * True while the user drags the seek bar; displayImagerah then leaves the progress alone and
     * onProgressChanged renders the dragged position.
     */
    private boolean isFromTouchrah = false;
    private MediaPlayer mPlayerrah;

    private SeekBar seekBarrah;
    RahClgSingleFingerView sfvrah;
    private RequestManager gliderah;

    /**
     * True between onResume and onPause; setThemerah returns early when false, so a delayed start
     * after the screen is left does nothing.
     */
    boolean isInFrontrah = false;
    /**
     * Copy of the selected images taken in onCreate; sizes, end time and the overlay task use it,
     * and it must hold at least one image because index 0 is read directly.
     */
    private ArrayList<TcsImageDatarah> arrayListrah = new ArrayList<>();
    private TextView tvEndTimerah, tvTimerah;
    private ImageView imgBgrah;
    private RecyclerView rvThemerah;


    /**
     * Builds the editor: finds the views, reads the selected images, sizes the seek bar, wires the
     * bottom tabs, prepares stickers, shows the first frame and blurred background, clears earlier
     * render output and schedules resetrah one second later to start rendering.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_video_rah);
        // Keeps the screen on and shows the editor over the keyguard while the preview plays.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        inflaterrah = LayoutInflater.from(this);
        RahMyPreferenceManager manager = new RahMyPreferenceManager(RahEditVideoActivity.this);
        // Loads a native ad into containerrah; both result callbacks are left empty, so a failed
        // ad changes nothing here.
        new RahEthinicZone().showAndLoadGoogleNativeTcs(RahEditVideoActivity.this, manager.nadIdrah(), (FrameLayout) findViewById(R.id.containerrah),true, 1, new RahNativeAdListener() {
            @Override
            public void setNativeSuccessTcs() {
            }

            @Override
            public void setNativeFailedTcs() {
            }
        });
        framePosrah = 0;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        contextrah = this;
        // ivmorerah and ivoptionrah below are bound to the same view id.
        ivmorerah=findViewById(R.id.ivoptionrah);

        ivmainrah = findViewById(R.id.iveditrah);
        ivframerah = findViewById(R.id.ivframerah);
        relpbarrah = findViewById(R.id.relpbarrah);
        flLoaderrah = findViewById(R.id.flLoaderrah);



        iv_gifffrah = findViewById(R.id.iv_gifffrah);
        // Swallow taps while the loader overlay is shown
        flLoaderrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
         // Spinner for the loader: one full turn about the view's centre every 500 ms, repeated
         // forever with a constant speed.
         RotateAnimation rotateAnimation = new RotateAnimation(0, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);



        // Clears frame paths left on the application object so a stale list is never played.
        RahMyApplication.getInstancerahrah().videoImagesrah.clear();
        seekBarrah = findViewById(R.id.sbPlayTimerah);
        seekBarrah.setOnSeekBarChangeListener(this);
        imgBgrah = findViewById(R.id.imgBgrah);

        rvDurationrah = findViewById(R.id.rvDurationrah);

        tvEndTimerah = findViewById(R.id.tvEndTimerah);
        tvTimerah = findViewById(R.id.tvTimerah);
        arrayListrah.addAll(RahMyApplication.getInstancerahrah().getSelectedImagesrah());

        Log.e("sdhjsadhjsakd", " === " + arrayListrah.size());

        // Max is (int)ANIMATED_FRAMErah times (images - 1) times 1.2; with one image it is 0.
        // displayImagerah later replaces the 1.2 factor with 1.35.
        int newMax = arrayListrah.size() - 1;
        seekBarrah.setMax((int) ((int) RahFinalMaskBitmap3D.ANIMATED_FRAMErah * newMax * 1.2));
        // Total time is images × secondsrah, truncated to whole seconds: 5 images at 2.5 s gives
        // 12.5, shown as "00:12".
        int tempSec = (int) (arrayListrah.size() * secondsrah);
        tvEndTimerah.setText(String.format("%02d:%02d", tempSec / 60, tempSec % 60));


        gliderah = Glide.with(RahEditVideoActivity.this);
        gliderah.load(arrayListrah.get(0).imagePath).into(ivframerah);

        iv_gifffrah.startAnimation(rotateAnimation);


        rcvframerah = findViewById(R.id.rcvframerah);
        relivrah = findViewById(R.id.relivrah);
        relivoutrah = findViewById(R.id.relivoutrah);





        ivplayrah = findViewById(R.id.ivplayrah);

        ll_styletheme_layoutrah = findViewById(R.id.ll_styletheme_layoutrah);

        linearpiprah = findViewById(R.id.linearpiprah);

        linearStickerrah = findViewById(R.id.linearStickerrah);

        vblackrah = findViewById(R.id.viewblackrah);
        widthrah = getResources().getDisplayMetrics().widthPixels;
        heightrah = getResources().getDisplayMetrics().heightPixels;
        // Both video dimensions are set to the screen width, so later snapshots come out square.
        RahConstant.VIDEO_WIDTHrah = widthrah;
        RahConstant.VIDEO_HEIGHTrah = widthrah;


        pipLLrah = findViewById(R.id.pipLLrah);
        themeLLrah = findViewById(R.id.themeLLrah);
        musicLLrah = findViewById(R.id.musicLLrah);
        stickerLLrah = findViewById(R.id.stickerLLrah);
        textLLrah = findViewById(R.id.textLLrah);
        durationLLrah = findViewById(R.id.durationLLrah);
        llContainerrah = findViewById(R.id.llContainerrah);
        pipViewrah = findViewById(R.id.pipViewrah);
        musicView = findViewById(R.id.musicViewrah);
        stickerViewrah = findViewById(R.id.stickerVierah);
        textViewrah = findViewById(R.id.textViewrah);
        durationViewrah = findViewById(R.id.durationViewrah);
        themeViewrah = findViewById(R.id.themeViewrah);
        rvThemerah = findViewById(R.id.rvThemesrah);
        // initTcs wires the frame list before comoon hides every panel; the frame panel is then
        // shown as the default tab.
        initTcs();
        comoon();
        rvselectrah = findViewById(R.id.rvselect_strickerrah);
        rvselectrah.setLayoutManager(new GridLayoutManager(this,5));
        pipViewrah.setVisibility(View.VISIBLE);
        linearpiprah.setVisibility(View.VISIBLE);
        // Every tab handler calls comoon first so only one indicator and panel are visible at a
        // time.
        pipLLrah.setOnClickListener(v -> {
            comoon();
            pipViewrah.setVisibility(View.VISIBLE);
            linearpiprah.setVisibility(View.VISIBLE);

        });
        themeLLrah.setOnClickListener(v -> {
            comoon();
            themeViewrah.setVisibility(View.VISIBLE);
            ll_styletheme_layoutrah.setVisibility(View.VISIBLE);
        });
        // Playback is paused before the audio picker opens; onActivityResult with 101 swaps in the
        // picked track.
        musicLLrah.setOnClickListener(v -> {
            lockRunnable.pauserah();
            comoon();
            musicView.setVisibility(View.VISIBLE);
            Intent intent = new Intent(RahEditVideoActivity.this, RahAudioActivity.class);
            startActivityForResult(intent, 101);
        });
        // The gallery adapter is rebuilt on each tap over the current stickerArrayListrah, and its
        // click listener must be set again because it belongs to the new adapter.
        stickerLLrah.setOnClickListener(v -> {
            comoon();
            stickerViewrah.setVisibility(View.VISIBLE);
            linearStickerrah.setVisibility(View.VISIBLE);

            galleryAdapterrah = new RahGalleryAdapter(stickerArrayListrah, RahEditVideoActivity.this);
            rvselectrah.setAdapter(galleryAdapterrah);
            setClickrah();

        });
        // The text editor returns through request 5555, where its bitmap becomes a movable
        // sticker.
        textLLrah.setOnClickListener(v -> {
            comoon();
            textViewrah.setVisibility(View.VISIBLE);
            Intent intent = new Intent(RahEditVideoActivity.this, RahTextnewActivity.class);
            startActivityForResult(intent, 5555);

        });
        durationLLrah.setOnClickListener(v -> {
            comoon();
            durationViewrah.setVisibility(View.VISIBLE);
            rvDurationrah.setVisibility(View.VISIBLE);
        });
        ivoptionrah = findViewById(R.id.ivoptionrah);
        ivoptionrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionrah();
            }
        });
        // Order matters: bundled stickers are unzipped before the sticker root is listed, and the
        // "stiker" folder is loaded as the default category; get(0) needs at least one category
        // folder.
        setUpThemeAdapterrah();
        loadStaticStickerrah();
        loadStickerCategoryrah();
        loadStickerStoragerah("stiker");
        stickerCategoryArrayListrah.get(0).setSelected(true);

        rvcat_strickersrah();


        // Puts frame 0's asset bitmap in ivmainrah so the default frame shows before any tap.
        Bitmap b = RahHelper.getImageFromAssetrah(contextrah, "frames", framePosrah);
        if (b != null) {
            ivmainrah.setImageBitmap(b);
        } else {
            RahHelper.showLograh("OOO", "Bitmap is null");
        }
        fmasrah = null;
        // The mask folder is created now and the chosen frame is stored as the selected mask on
        // the application.
        fmasrah = new File(RahHelper.getPathrah(contextrah), mask_folderrah);
        fmasrah.mkdirs();
        RahMyApplication.selectedMaskrah = framePosrah;

        Log.e("SDAasdsadsad", " ====0000 " + RahMyApplication.getInstancerahrah().getSelectedImagesrah().size());

        // The first selected image is decoded and blurred with radius 25 to fill the background
        // behind the frame.
        Bitmap blur = RahFastBlur.doBlur(RahEditVideoActivity.this, BitmapFactory.decodeFile(RahMyApplication.getInstancerahrah().getSelectedImagesrah().get(0).getImagePath()), 25, true);
        imgBgrah.setImageBitmap(blur);

        // Raises the service break flag and deletes the current theme's directory and frame list
        // so the render started by resetrah begins clean.
        RahMyApplication.isBreak_servicessrah = true;

        RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;

        Log.e("reset: ", "111111111111200000000000000022222222222");

        deleteThemeDirrah(RahMyApplication.getInstancerahrah().selectedThemerah.toString());

        RahMyApplication.getInstancerahrah().videoImagesrah.clear();

        // The loader covers the screen until frames arrive; resetrah is delayed by one second
        // after these cleanups.
        flLoaderrah.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetrah();
            }
        }, 1000);

        copyAssetsrah();
    }



    /**
     * Unzips blank.zip into the zip path only when its "blank" folder is missing; an I/O error is
     * printed and otherwise ignored.
     */
    private void copyAssetsrah() {
        if (!new File(RahGlob.getZipPathrah(this) + "/blank").exists()) {
            try {
                RahFileZipOperation.unziprah(RahEditVideoActivity.this.getAssets().open("blank.zip"), RahGlob.getZipPathrah(this) + "/blank");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Themes go in a one-row horizontal grid; the duration list is a horizontal linear list of the
     * values in duration.
     */
    private void setUpThemeAdapterrah() {
        RahMoviewThemeAdapter adapter = new RahMoviewThemeAdapter(this);
        rvThemerah.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        rvThemerah.setItemAnimator(new DefaultItemAnimator());
        rvThemerah.setAdapter(adapter);

        rvDurationrah.setHasFixedSize(true);
        rvDurationrah.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDurationrah.setAdapter(new DurationASAdapterrah());
    }

    /**
     * Asks the media scanner about each path and, when each scan completes, deletes the returned
     * content entry; if that delete throws, it tries again with the path parsed as a Uri. The list
     * is turned into an array here, so clearing it right after the call does not change what is
     * scanned.
     */
    public static void deleteMediascanrah(Context context, ArrayList<String> arrayList) {
        MediaScannerConnection.scanFile(context, arrayList.toArray(new String[arrayList.size()]), null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(final String path, Uri uri) {
                try {
                    context.getContentResolver().delete(uri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        context.getContentResolver().delete(Uri.parse(path), null, null);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Restarts rendering with the current frame, theme and duration; every frame, duration and
     * music change goes through here.
     */
    public void resetrah() {
        // Stops reposting ticks and pauses music before the frame list is torn down.
        if (lockRunnable != null)
            lockRunnable.pauserah();
        RahMyApplication.isBreakrah = true;
        RahMyApplication.isBreak_servicessrah = true;
        // Old frames are removed from the media store first, then the list is cleared and replaced
        // with a new empty list.
        deleteMediascanrah(RahEditVideoActivity.this, RahMyApplication.getInstancerahrah().videoImagesrah);
        RahMyApplication.getInstancerahrah().videoImagesrah.clear();

        RahMyApplication.getInstancerahrah().videoImagesrah = new ArrayList<>();
        RahUtils.deleteTempDirrah();

        // Stops the running render service instance, if any, before a new one is started.
        if (RahImageCreatorService.getServiceObjectrah() != null) {
            RahImageCreatorService.getServiceObjectrah().destroyServiceTcs();
        }

        // Stores the frame's mask size and margins in RahHelper before the service starts 500 ms
        // later.
        applyFrameTcs(framePosrah);

        // The service receives the current theme in the "selected_theme" extra.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(RahMyApplication.getInstancerahrah(), RahImageCreatorService.class);
                intent.putExtra("selected_theme", RahMyApplication.getInstancerahrah().getCurrentThemerah());
                RahMyApplication.getInstancerahrah().startService(intent);
            }
        }, 500);
        // A pending tick is removed, then stopTcrah sets frame 0, clears the time label and
        // re-creates the music player.
        handlerrah.removeCallbacks(lockRunnable);
        lockRunnable.stopTcrah();
        // Glide's memory cache is cleared on the main thread; clearDiskCache runs on a new thread
        // because Glide does not allow it on the main thread.
        Glide.get(RahEditVideoActivity.this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(RahEditVideoActivity.this).clearDiskCache();
            }
        }).start();
        gliderah = Glide.with(RahEditVideoActivity.this);

        // Starts playback four seconds later, by which time the service has had time to render
        // frames.
        new Handler().postDelayed(() -> setThemerah(), 4000);
    }

    /**
     * The icon switches to pause even when no player exists; the player starts only if it is not
     * already playing.
     */
    private void playMusicrah() {
        ivplayrah.setImageResource(R.drawable.edit_pause_rah);
        if (mPlayerrah != null && !mPlayerrah.isPlaying()) {
            mPlayerrah.start();
        }
    }

    private void pauseMusicrah() {
        ivplayrah.setImageResource(R.drawable.edit_play_rah);
        if (mPlayerrah != null && mPlayerrah.isPlaying()) {
            mPlayerrah.pause();
        }
    }

    /**
     * Replaces the player with one built from the application's music data and sets it to loop; if
     * there is no music data the current player is kept. MediaPlayer.create returns null on
     * failure, which leaves playback silent.
     */
    private void reinitMusicrah() {
        RahMusicData data = RahMyApplication.getInstancerahrah().getMusicDatarah();
        if (data != null) {
            Log.e("asfdhasdkjsahd", " ==== " + data.track_datarah);
            if (mPlayerrah != null) {
                mPlayerrah.release();
            }
            // create returns a player that is already prepared.
            mPlayerrah = MediaPlayer.create(this, Uri.parse(data.track_datarah));
            if (mPlayerrah != null) {
                try {
                    mPlayerrah.setLooping(true);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows one frame per call and advances playback. It is synchronized because both ticks and
     * seek bar drags call it.
     */
    private synchronized void displayImagerah() {
        try {
            // At the end of the bar everything rewinds to 0 and stopTcrah pauses, so the runnable
            // stops reposting.
            if (frameIndex >= seekBarrah.getMax()) {
                frameIndex = 0;
                if (mPlayerrah != null) mPlayerrah.stop();
                seekBarrah.setProgress(0);
                lockRunnable.stopTcrah();
            } else {

                // Music is started on frames after the first if the loader is still showing.
                if (frameIndex > 0 && flLoaderrah.getVisibility() == View.VISIBLE) {
                    if (mPlayerrah != null && !mPlayerrah.isPlaying()) {
                        mPlayerrah.start();
                    }
                }
                // The secondary bar shows how many frames the service has rendered so far.
                seekBarrah.setSecondaryProgress(RahMyApplication.getInstancerahrah().videoImagesrah.size());
                Log.e("asdhsadjhsadjas", " ===== " + seekBarrah.getProgress() + " ==== " + seekBarrah.getSecondaryProgress());
                // A frame is shown only once it has been rendered; otherwise nothing happens and
                // the next tick tries again. An empty list gives a secondary of 0, so this branch,
                // and the modulo below, is never reached with zero frames.
                if (seekBarrah.getProgress() < seekBarrah.getSecondaryProgress()) {
                    Log.e("asdhsadjhsadjas", " ===== ");

                    RahEditVideoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RahEditVideoActivity.flLoaderrah.setVisibility(View.GONE);
                        }
                    });

                    // Wraps the index into the rendered list: with 40 rendered frames, index 40
                    // becomes 0.
                    frameIndex = frameIndex % RahMyApplication.getInstancerahrah().videoImagesrah.size();
                    Log.e("jdsahdsakjdhsajd", " === " + RahMyApplication.getInstancerahrah().videoImagesrah.get(frameIndex));



                    // The memory cache is skipped because frame files are rewritten on every
                    // reset; the bitmap arrives asynchronously and is set when ready.
                    gliderah.asBitmap().load(RahMyApplication.getInstancerahrah().videoImagesrah.get(frameIndex))
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ivframerah.setImageBitmap(resource);
                                }
                            });
                    // Progress is not pushed while the user drags, so the thumb is not pulled away
                    // from the finger.
                    ++this.frameIndex;
                    if (!isFromTouchrah) {
                        seekBarrah.setProgress(this.frameIndex);
                    }
                    int newMax = arrayListrah.size() - 1;
                    seekBarrah.setMax((int) ((int) RahFinalMaskBitmap3D.ANIMATED_FRAMErah * newMax * 1.35));
                    // Elapsed time treats ANIMATED_FRAMErah + 5 frames as one image: at 2.5 s, a
                    // frameIndex of four times that count gives 10 s, shown as "00:10".
                    int tempSec = (int) (frameIndex / (RahFinalMaskBitmap3D.ANIMATED_FRAMErah + 5.0F) * secondsrah);
                    int minute = tempSec / 60;
                    int second = tempSec % 60;
                    tvTimerah.setText(String.format("%02d:%02d", minute, second));

                    tempSec = (int) (arrayListrah.size() * secondsrah);
                    tvEndTimerah.setText(String.format("%02d:%02d", tempSec / 60, tempSec % 60));
                } else {
                    Log.e("displayImage", "displayImage");
                }
            }
        } catch (Exception e) {
            gliderah = Glide.with(RahEditVideoActivity.this);
        }


    }

    /**
     * Maps the frame to a music position, frameIndex / 30 × secondsrah × 1000 ms, wrapped by the
     * track length: frame 60 at 2.5 s gives 5000 ms, which is 1000 ms on a 4000 ms track.
     */
    private void seekMediaPlayerrah() {
        if (mPlayerrah != null) {
            try {
                mPlayerrah.seekTo((int) ((frameIndex / 30.0f) * secondsrah * 1000) % mPlayerrah.getDuration());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every progress change, including setProgress calls from this class, updates frameIndex. Only
     * during a drag is the value clamped to the rendered count and the frame and music moved; the
     * clamping setProgress call re-enters here with the clamped value.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        frameIndex = progress;
        if (isFromTouchrah) {
            seekBar.setProgress(Math.min(frameIndex, seekBar.getSecondaryProgress()));
            displayImagerah();
            seekMediaPlayerrah();

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isFromTouchrah = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isFromTouchrah = false;
    }

    /**
     * Starts playback after a reset. A track picked from storage is played again from frame 0;
     * otherwise the theme's music is first copied on a background thread, which then starts
     * playback on the UI thread.
     */
    public void setThemerah() {
        Log.e("SDAasdsadsad", " ====2222 ");
        if (!isInFrontrah) {
            return;
        }
        if (RahMyApplication.getInstancerahrah().isFromSdCardAudiorah) {
            frameIndex = 0;
            reinitMusicrah();
            lockRunnable.playrah();
        } else {
            new ASMainttread().start();
        }
    }

    /**
     * Handles returns from the text editor (5555), sticker store (444) and audio picker (101);
     * results other than RESULT_OK are ignored, so a cancelled pick leaves playback paused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;
        Log.e("adjdkasjdklsa ", " ===  " + requestCode);
        inflaterrah = LayoutInflater.from(this);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5555){
                lockRunnable.pauserah();
                // With a root given, inflate attaches the layout to llContainerrah and returns it,
                // so the last child is the sticker view just added.
                FrameLayout frameLayout = (FrameLayout) inflaterrah.inflate(R.layout.raw_image_sticker_rah, llContainerrah);
                sfv2rah = (RahClgSingleFingerView) frameLayout.getChildAt(frameLayout.getChildCount() - 1);
                // The tag and the list entry take the list size before the add, so both hold the
                // new sticker's index; the new sticker also becomes the selected one.
                sfv2rah.setTag(new RahClgTagView(RahUtils.clgstickerviewsListrah.size(), ""));
                RahUtils.clgstickerviewsListrah.add(new RahStickerData(sfv2rah, RahUtils.clgstickerviewsListrah.size()));
                RahUtils.selectedPosrah = RahUtils.clgstickerviewsListrah.size() - 1;
                // The text image comes from the static bitmap left by RahTextnewActivity.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), RahTextnewActivity.bmap_text_newrah);
                sfv2rah.setDrawableTcs(bitmapDrawable);
                sfv2rah.showPushViewrah();
                // The loop hides the handles of every sticker, the new one included.
                for (int i = 0; i < RahUtils.clgstickerviewsListrah.size(); i++) {
                    RahUtils.clgstickerviewsListrah.get(i).singlefviewrah.hidePushViewrah();
                }
            }
            else if (requestCode == 444) {
                loadStickerCategoryrah();

                String folder_name = data.getStringExtra("result");
                for (int i = 0; i < stickerCategoryArrayListrah.size(); i++) {
                    if (stickerCategoryArrayListrah.get(i).getPath().contains(folder_name)) {
                        for (int j = 0; j < stickerCategoryArrayListrah.size(); j++) {
                            stickerCategoryArrayListrah.get(j).setSelected(false);
                        }
                        stickerCategoryArrayListrah.get(i).setSelected(true);

                        loadStickerStoragerah(folder_name);
                        lockRunnable.playrah();
                        galleryAdapterrah.notifyDataSetChanged();
                        stickerCategoryAdapterrah.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 101) {
                RahMyApplication.getInstancerahrah().isFromSdCardAudiorah = true;
                frameIndex = 0;
                reinitMusicrah();
                comoon();
            }
        }
    }

    /**
     * Turns a tapped gallery sticker into a movable view in the same way as the text result, with
     * the bitmap decoded from the tapped file.
     */
    private void setClickrah() {
        galleryAdapterrah.setOnItemClickListenerTcs(new RahGalleryAdapter.OnRecyclerViewItemClickListenerAS() {
            public void onItemClick(View view, String picUrl) {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(picUrl).getAbsolutePath());
                lockRunnable.pauserah();
                FrameLayout frameLayout = (FrameLayout) inflaterrah.inflate(R.layout.raw_image_sticker_rah, llContainerrah);
                sfvrah = (RahClgSingleFingerView) frameLayout.getChildAt(frameLayout.getChildCount() - 1);
                sfvrah.setTag(new RahClgTagView(RahUtils.clgstickerviewsListrah.size(), ""));
                RahUtils.clgstickerviewsListrah.add(new RahStickerData(sfvrah, RahUtils.clgstickerviewsListrah.size()));
                RahUtils.selectedPosrah = RahUtils.clgstickerviewsListrah.size() - 1;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                sfvrah.setDrawableTcs(bitmapDrawable);
                sfvrah.showPushViewrah();
                for (int i = 0; i < RahUtils.clgstickerviewsListrah.size(); i++) {
                    RahUtils.clgstickerviewsListrah.get(i).singlefviewrah.hidePushViewrah();
                }
            }
        });
    }
    /**
     * Wires the horizontal category list and the more-stickers button, which pauses playback and
     * shows an interstitial ad. When the ad closes, the store opens only on a Wi-Fi connection, as
     * JCUtils.isWifiConnected reports; otherwise a toast is shown.
     */
    private void rvcat_strickersrah() {
        stickerMorerah=findViewById(R.id.stickerMorerah);
        rvcat_strickersrah=findViewById(R.id.rvcat_strickersrah);
        rvcat_strickersrah.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerCategoryAdapterrah = new StickerCategoryAdapterASrah();
        rvcat_strickersrah.setAdapter(stickerCategoryAdapterrah);


        stickerMorerah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockRunnable.pauserah();
                new RahEthinicZone().showIntrestrialAdsTcs(RahEditVideoActivity.this, new RahadmobCloseEvent() {
                    @Override
                    public void setAdmobCloseEventTcs() {
                        if (JCUtils.isWifiConnected(RahEditVideoActivity.this)) {
                            onAddStickerClickrah();
                        } else {
                            Toast.makeText(RahEditVideoActivity.this, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void setFailedTcs() {
                    }

                    @Override
                    public void setSuccessTcs() {
                    }
                }, new RahMyPreferenceManager(RahEditVideoActivity.this).fIdrah());
            }
        });
    }

    /**
     * When RahUtils.getStickerListrah reports more than zero, a second interstitial is shown
     * before the store opens; otherwise the store opens at once.
     */
    private void onAddStickerClickrah() {
        if (RahUtils.getStickerListrah(this) > 0) {
            new RahEthinicZone().showIntrestrialAdsTcs(this, new RahadmobCloseEvent() {
                @Override
                public void setAdmobCloseEventTcs() {
                    redirectToStickerStoreTcs();
                }

                @Override
                public void setFailedTcs() {

                }

                @Override
                public void setSuccessTcs() {

                }
            }, new RahMyPreferenceManager(this).fIdrah());
        } else {
            redirectToStickerStoreTcs();
        }
    }
    private void redirectToStickerStoreTcs() {
        Intent intent = new Intent(this, RahStickerStoreActivity.class);
        startActivityForResult(intent, 444);
    }
    /**
     * Unzips the bundled stiker.zip into the sticker path once; the folder's existence is the only
     * check.
     */
    private void loadStaticStickerrah() {
        if (!new File(RahGlob.getStickerPathTcs(this) + "/stiker").exists()) {
            try {
                RahFileZipOperation.unziprah(this.getAssets().open("stiker.zip"), RahGlob.getStickerPathTcs(this) + "/stiker");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Rebuilds the category list from the sticker root's entries in listFiles order, none
     * selected; callers choose which one to select.
     */
    private void loadStickerCategoryrah() {
        stickerCategoryArrayListrah.clear();
        for (File file : new File(RahGlob.getStickerPathTcs(this)).listFiles()) {
            stickerCategoryArrayListrah.add(new TcsStickerCategoryModel(file.getAbsolutePath() + "/thumb.png", false));
        }
    }
    /**
     * Records the category name and fills stickerArrayListrah with its files, skipping any whose
     * full absolute path contains "thumb"; a missing folder leaves the list empty.
     */
    public void loadStickerStoragerah(String folderName) {
        stickernamerah = folderName;
        stickerArrayListrah.clear();
        File file = new File(RahGlob.getStickerPathTcs(this) + "/" + stickernamerah);
        if (file.isDirectory()) {
            for (File stickerFile : file.listFiles()) {
                if (!stickerFile.getAbsolutePath().contains("thumb")) {
                    stickerArrayListrah.add(stickerFile.getAbsolutePath());
                }
            }
        }
    }
    /**
     * Tab indicators go INVISIBLE so the bar keeps its layout, while panels go GONE so they free
     * their space.
     */
    void comoon() {
        pipViewrah.setVisibility(View.INVISIBLE);
        musicView.setVisibility(View.INVISIBLE);
        stickerViewrah.setVisibility(View.INVISIBLE);
        textViewrah.setVisibility(View.INVISIBLE);
        durationViewrah.setVisibility(View.INVISIBLE);
        themeViewrah.setVisibility(View.INVISIBLE);
        rvDurationrah.setVisibility(View.GONE);
        linearpiprah.setVisibility(View.GONE);
        ll_styletheme_layoutrah.setVisibility(View.GONE);
        linearStickerrah.setVisibility(View.GONE);
    }

    /**
     * Sets up the horizontal frame list with the "fthumb" adapter and the blur and mask paths
     * before its touch listener is added.
     */
    private void initTcs() {
        rcvframerah.setLayoutManager(new LinearLayoutManager(contextrah, LinearLayoutManager.HORIZONTAL, false));
        rcvframerah.setItemAnimator(new DefaultItemAnimator());
        fadapterrah = new RahEffectAdapter(contextrah, "fthumb");
        rcvframerah.setAdapter(fadapterrah);
        clickedrah = false;
        alBlurPathrah = new ArrayList<>(RahArrangeActivity.alBlurPathrah);
        String pathh = RahHelper.getPathrah(contextrah);
        frah = new File(pathh, "blur");
        fmasrah = new File(pathh, "blur");
        indexrah = 0;
        setListenersrah();
    }
    /**
     * A tap records the new frame, hides the playing frame and starts ASOverlayBitmaprah, which
     * swaps the frame bitmap and resets rendering; long presses do nothing.
     */
    private void setListenersrah() {
        rcvframerah.addOnItemTouchListener(new RahRecyclerTouchListenerrah(contextrah, rcvframerah, new RahRecyclerTouchListenerrah.ClickListenerAS() {
            public void onClickrah(View view, int position) {
                framePosrah = position;
                Bitmap b = RahHelper.getImageFromAssetrah(contextrah, "frames", framePosrah);
                ivframerah.setVisibility(View.GONE);
                fadapterrah.notifyDataSetChanged();
                new ASOverlayBitmaprah(contextrah, b, position).execute();
            }

            public void onLongClickrah(View view, int position) {
            }
        }));
    }
    /**
     * Play button handler toggles between pause and play on the single lockRunnable.
     */
    public void playrah(View view) {
        for (int i = 0; i < RahMyApplication.getInstancerahrah().videoImagesrah.size(); i++) {
            Log.e("dasdjsahdsjda", " ==== " + RahMyApplication.getInstancerahrah().videoImagesrah.get(i));
        }

        if (!lockRunnable.isPauserah()) {
            lockRunnable.pauserah();
        } else {
            lockRunnable.playrah();
        }
    }
    /**
     * Leaving the screen pauses playback and marks it as not in front, so delayed setThemerah
     * calls do nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isInFrontrah = false;
        if (lockRunnable != null)
            lockRunnable.pauserah();
    }

    /**
     * Only marks the screen as in front; playback is not resumed here.
     */
    @Override
    protected void onResume() {
        RahEthinicZone.setAdShowDialog(this);
        isInFrontrah = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerrah != null) {
            mPlayerrah.release();
        }
    }
    /**
     * Stores where the photo sits inside each frame, as fractions of screen width: on a 1080 px
     * screen, frame 0 gives 658 × 658 px at left 140 and top 44. An index outside 0 to 13 leaves
     * the previous values in RahHelper.
     */
    public void applyFrameTcs(int framePos) {
        ivframerah.setImageBitmap(null);
        ivframerah.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rlp = null;
        switch (framePos) {
            case 0:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .61),
                        (int) (widthrah * .61));
                rlp.topMargin = (int) (widthrah * .041f);
                rlp.leftMargin = (int) (widthrah * .13f);
                break;
            case 1:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .45),
                        (int) (widthrah * .5));
                rlp.leftMargin = (int) (widthrah * .275f);
                rlp.topMargin = (int) (widthrah * .34f);
                break;
            case 2:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .44),
                        (int) (widthrah * .67));
                rlp.leftMargin = (int) (widthrah * .028f);
                rlp.topMargin = (int) (widthrah * .18f);
                break;
            case 3:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .35),
                        (int) (widthrah * .35));
                rlp.leftMargin = (int) (widthrah * .237);
                rlp.topMargin = (int) (widthrah * .423);
                break;
            case 4:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .7),
                        (int) (widthrah * .69));
                rlp.leftMargin = (int) (widthrah * .145f);
                rlp.topMargin = (int) (widthrah * .206f);
                break;
            case 5:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .5),
                        (int) (widthrah * .55));
                rlp.leftMargin = (int) (widthrah * .252);
                rlp.topMargin = (int) (widthrah * .06);
                break;
            case 6:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .68),
                        (int) (widthrah * .66));
                rlp.leftMargin = (int) (widthrah * .18f);
                rlp.topMargin = (int) (widthrah * .125f);
                break;
            case 7:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .6),
                        (int) (widthrah * .6));
                rlp.leftMargin = (int) (widthrah * .20f);
                rlp.topMargin = (int) (widthrah * .10);
                break;
            case 8:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .56),
                        (int) (widthrah * .48));
                rlp.leftMargin = (int) (widthrah * .25f);
                rlp.topMargin = (int) (widthrah * .15);
                break;
            case 9:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .61),
                        (int) (widthrah * .57));
                rlp.leftMargin = (int) (widthrah * .16f);
                rlp.topMargin = (int) (widthrah * .28f);
                break;
            case 10:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .457),
                        (int) (widthrah * .46));
                rlp.leftMargin = (int) (widthrah * .065f);
                rlp.topMargin = (int) (widthrah * .39f);
                break;
            case 11:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .756),
                        (int) (widthrah * .5));
                rlp.leftMargin = (int) (widthrah * .23f);
                rlp.topMargin = (int) (widthrah * .18f);
                break;
            case 12:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .58),
                        (int) (widthrah * .586));
                rlp.leftMargin = (int) (widthrah * .29f);
                rlp.topMargin = (int) (widthrah * .299f);
                break;
            case 13:
                rlp = new RelativeLayout.LayoutParams((int) (widthrah * .80),
                        (int) (widthrah * .69));
                rlp.leftMargin = (int) (widthrah * .12f);
                rlp.topMargin = (int) (widthrah * .14f);
                break;
        }
        if (rlp != null) {
            RahHelper.widthrah = rlp.width;
            RahHelper.heightrah = rlp.height;
            RahHelper.maskTopmarginrah = rlp.topMargin;
            RahHelper.maskLeftmarginrah = rlp.leftMargin;
        }
        ivframerah.setVisibility(View.VISIBLE);
        clickedrah = false;
    }
    /**
     * Save path: ignored while the loader shows. Sticker handles are hidden so they stay out of
     * the snapshot, playback stops, and the overlay layer and blurred background are captured
     * before the progress screen replaces this one.
     */
    public void optionrah() {
        if (flLoaderrah.getVisibility() == View.VISIBLE) return;

        if (sfv2rah != null) {
            sfv2rah.hidePushViewrah();
        }
        if (sfvrah != null) {
            sfvrah.hidePushViewrah();
        }
        // A tap re-selects an older sticker too, so every placed sticker's handles are hidden.
        for (int i = 0; i < RahUtils.clgstickerviewsListrah.size(); i++) {
            RahUtils.clgstickerviewsListrah.get(i).singlefviewrah.hidePushViewrah();
        }
        lockRunnable.pauserah();
        vblackrah.setVisibility(View.VISIBLE);
        relpbarrah.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = findViewById(R.id.ll_bitmapSFrah);
        final_last_bitmapoverlayrah = createBitmapFromViewTcs(relativeLayout);
        handlerrah.removeCallbacks(lockRunnable);
        Log.e("sadsakjdhsajd", " -0--- ");

        relativeLayout.setVisibility(View.GONE);
        ivframerah.setVisibility(View.GONE);

        // The blurred background is saved as bg1.png through RahProgressActivity's static helper
        // before that activity starts.
        RahProgressActivity.method_save_bitmaprah(createBitmapFromViewTcs(imgBgrah), "bg1.png");
        Intent intent = new Intent(RahEditVideoActivity.this, RahProgressActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Draws the view at its current measured size, then centre-crops it to a VIDEO_WIDTHrah square
     * by scaling with the larger ratio. A 1080 × 1500 view at 1080 scales by 1 and is drawn from
     * top -210, cutting 210 px from top and bottom. The new layout params only take effect on a
     * later layout pass.
     */
    public Bitmap createBitmapFromViewTcs(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        int width = RahConstant.VIDEO_WIDTHrah;
        int height = RahConstant.VIDEO_WIDTHrah;

        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        float scaleWidth = width / (float) bwidth;
        float scaleHeight = height / (float) bheight;
        float scale = Math.max(scaleWidth, scaleHeight);
        float newWidth = scale * bwidth;
        float newHeight = scale * bheight;
        float left = (width - newWidth) / 2;
        float top = (height - newHeight) / 2;
        RectF targetRect = new RectF(left, top, left + newWidth, top + newHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(bitmap, null, targetRect, null);
        return scaledBitmap;
    }
    public void backrah(View view) {
        onBackPressed();
    }
    /**
     * Asks for confirmation; on Yes it stops playback and the render service, removes rendered
     * frames from the media store, clears the selection and closes this screen and the earlier
     * arrange and gallery screens if they are open.
     */
    @Override
    public void onBackPressed() {

        RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("If you leave this page your changes will be lost.\n\nAre you sure want to Exit ?").setTitle("Confirmation");
        builder.setCancelable(false).setPositiveButton("Yes", (dialog, which) -> {
            lockRunnable.stopTcrah();
            RahMyApplication.isBreak_servicessrah = true;
            RahMyApplication.isBreakrah = true;

            Intent intent = new Intent(getApplicationContext(), RahImageCreatorService.class);
            stopService(intent);

            deleteMediascanrah(getApplicationContext(), RahMyApplication.getInstancerahrah().videoImagesrah);
            RahUtils.clearAllSelectionrah();
            finish();
            if (RahArrangeActivity.activityrah != null) RahArrangeActivity.activityrah.finish();
            if (RahGalleryActivity.activityrah != null) RahGalleryActivity.activityrah.finish();
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();

        // The buttons are coloured after show() because AlertDialog creates them only when shown.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.DKGRAY);
    }
    /**
     * getImageDirectoryrah creates the folder if missing, so the delete always targets an existing
     * directory.
     */
    public static boolean deleteThemeDirrah(String theme) {
        return deleteFilerah(getImageDirectoryrah(theme));
    }
    /**
     * Deletes a file or a whole tree depth-first, adding lengths to mDeleteFileCount. Null returns
     * true and a missing file false; the result reflects only the top entry, and failures on
     * children are ignored.
     */
    public static boolean deleteFilerah(File file) {
        boolean deleted = false;
        if (file == null) {
            return true;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File child : listFiles) {
                        mDeleteFileCount += child.length();
                        deleteFilerah(child);
                    }
                }
                mDeleteFileCount += file.length();
                if (file.delete()) {
                    deleted = true;
                }

            } else {
                mDeleteFileCount += file.length();
                if (file.delete()) {
                    deleted = true;
                }

            }
        }
        return deleted;
    }
    /**
     * Theme folder under RahUtils.TEMP_DIRECTORYrah, created on demand.
     */
    public static File getImageDirectoryrah(String theme) {
        File file = new File(RahUtils.TEMP_DIRECTORYrah, theme);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
    /**
     * Empty click handler; a click on the view it is bound to does nothing.
     */
    public void notouchrah(View view) {
    }
    /**
     * Applies a tapped frame: the loader is shown at once, then after the background step the
     * frame bitmap is set, the mask folder and selected mask are updated, and rendering is reset
     * with the selected theme.
     */
    public class ASOverlayBitmaprah extends AsyncTask<Void, Void, Void> {
        Context context;
        Bitmap b, niche, uper;
        int pos;

        private ASOverlayBitmaprah(Context context, Bitmap bitmap, int position) {
            uper = bitmap;
            this.context = context;
            pos = position;
            flLoaderrah.setVisibility(View.VISIBLE);
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only decodes the first selected image into niche; the frame bitmap was already read on
         * the calling thread.
         */
        protected Void doInBackground(Void... params) {
            niche = BitmapFactory.decodeFile(arrayListrah.get(0).getImagePath());
            b = uper;
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (b != null) {
                ivmainrah.setImageBitmap(b );
            } else {
                RahHelper.showLograh("OOO", "Bitmap is null");
            }
            RahEditVideoActivity.fmasrah = null;
            RahEditVideoActivity.fmasrah = new File(RahHelper.getPathrah(context), mask_folderrah);
            RahEditVideoActivity.fmasrah.mkdirs();
            RahMyApplication.selectedMaskrah = pos;

            RahEditVideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops the render service and deletes the theme's frames, then makes the
                    // selected theme current before resetrah runs one second later.
                    RahMyApplication.isBreak_servicessrah = true;

                    RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;

                    Log.e("reset: ", "111111111111200000000000000022222222222");
                    stopService(new Intent(RahEditVideoActivity.this.getApplicationContext(), RahImageCreatorService.class));

                    deleteThemeDirrah(RahMyApplication.getInstancerahrah().selectedThemerah.toString());

                    RahMyApplication.getInstancerahrah().videoImagesrah.clear();

                    RahMyApplication.getInstancerahrah().setCurrentThemerah(RahMyApplication.getInstancerahrah().selectedThemerah.toString());

                    flLoaderrah.setVisibility(View.VISIBLE);

                    new Handler().postDelayed(() -> resetrah(), 1000);
                }
            });
        }
    }



    /**
     * Shows one thumbnail per sticker category; the selected one gets a black background. A tap
     * moves the selection and reloads the sticker grid.
     */
    private class StickerCategoryAdapterASrah extends RecyclerView.Adapter<StickerCategoryAdapterASrah.ViewASHolderrah> {

        StickerCategoryAdapterASrah() {

        }

        public ViewASHolderrah onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewASHolderrah(inflaterrah.inflate(R.layout.stickercat_list_item_rah, viewGroup, false));
        }

        public void onBindViewHolder(final ViewASHolderrah holder, final int pos) {
            // Each bind decodes the thumbnail file again on the main thread.
            Bitmap myBitmap = BitmapFactory.decodeFile(new File(stickerCategoryArrayListrah.get(pos).getPath()).getAbsolutePath());
            holder.imageView.setImageBitmap(myBitmap);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The part before "thumb.png" in the thumbnail path is the category folder
                    // name, whatever depth getStickerPathTcs has.
                    String[] split = stickerCategoryArrayListrah.get(pos).getPath().split("/");
                    Log.e("onClick: ", split[split.length - 2]);

                    // Only one category is selected at a time; both adapters are refreshed so
                    // highlight and grid match.
                    for (int i = 0; i < stickerCategoryArrayListrah.size(); i++) {
                        stickerCategoryArrayListrah.get(i).setSelected(false);
                    }
                    stickerCategoryArrayListrah.get(pos).setSelected(true);
                    loadStickerStoragerah(split[split.length - 2]);
                    notifyDataSetChanged();
                    galleryAdapterrah.notifyDataSetChanged();
                }
            });
            if (stickerCategoryArrayListrah.get(pos).isSelected()) {
                holder.imageView.setBackgroundColor(Color.BLACK);
            } else {
                holder.imageView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        public int getItemCount() {
            return stickerCategoryArrayListrah.size();
        }

        public class ViewASHolderrah extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ViewASHolderrah(View view) {
                super(view);
                imageView = view.findViewById(R.id.item_sticker_categoryrah);
            }
        }
    }

    /**
     * Copies the selected theme's raw music to temp.mp3 under the app directory and stores it as
     * the current music, then builds and starts the player on the UI thread. Errors are logged and
     * the UI step still runs with whatever music data exists.
     */
    class ASMainttread extends Thread {
        ASMainttread() {
        }

        public void run() {
            Log.e("SDAasdsadsad", " ====3333 ");
            RahTHEMES t = RahMyApplication.getInstancerahrah().selectedThemerah;
            try {
                RahUtils.APP_DIRECTORYrah.mkdirs();
                File file = new File(RahUtils.APP_DIRECTORYrah, "temp.mp3");
                if (file.exists()) {
                    RahUtils.deleteFilerah(file);
                }
                InputStream inputStream = RahEditVideoActivity.this.getResources().openRawResource(t.getThemeMusicTcs());
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies in 1 KB chunks until read returns 0 or -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                inputStream.close();
                fileOutputStream.close();

                Log.e("SDAasdsadsad", " 4444==== ");
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                RahMusicData data = new RahMusicData();
                data.track_datarah = file.getAbsolutePath();
                // Set before prepare, so the listener hears that prepare; the player is only
                // needed for the duration.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setVolume(0, 0);
                        data.track_durationrah = mp.getDuration();
                        mp.stop();
                        mp.release();
                    }
                });
                mediaPlayer.prepare();

                Log.e("SDAasdsadsad", " 5555==== ");
                Log.e("SDAasdsadsad", " 6666==== ");
                data.track_Titlerah = "temp";
                RahMyApplication.getInstancerahrah().setMusicDatarah(data);
            } catch (Exception e) {
                Log.e("SDAasdsadsad", " 7777==== " + e.getLocalizedMessage());
                e.printStackTrace();
            }
            Log.e("SDAasdsadsad", " 8888==== ");
            RahEditVideoActivity.this.runOnUiThread(new innerThreadASrah());
        }

        /**
         * Runs on the UI thread so the player is rebuilt and ticks are posted from the main
         * thread.
         */
        class innerThreadASrah implements Runnable {
            innerThreadASrah() {
            }

            public void run() {
                RahEditVideoActivity.this.reinitMusicrah();
                Log.e("SDAasdsadsad", " 99999==== ");
                RahEditVideoActivity.this.lockRunnable.playrah();
            }
        }
    }

    /**
     * Playback tick. Each run shows one frame and, unless paused, reposts itself after
     * Math.round(secondsrah * 30) ms (30 ms at 1 s, 120 ms at 4 s). removeCallbacks first keeps
     * only one tick pending.
     */
    class LockRunnableAS implements Runnable {
        boolean isPause = false;

        LockRunnableAS() {
        }

        public void run() {
            Log.e("asdsadhsgadjsagd", " ==== calledddd");
            displayImagerah();
            if (!isPause) {
                handlerrah.removeCallbacks(lockRunnable);
                handlerrah.postDelayed(lockRunnable, Math.round(secondsrah * 30.0F));
            }
        }

        public boolean isPauserah() {
            return isPause;
        }

        /**
         * Clears the pause flag, starts music and schedules the next tick from scratch.
         */
        public void playrah() {
            Log.e("asdhasjdhsadkjsa", " ssssss==== " + handlerrah + " ==== " + lockRunnable);
            isPause = false;
            playMusicrah();
            RahEditVideoActivity.this.handlerrah.removeCallbacks(RahEditVideoActivity.this.lockRunnable);
            RahEditVideoActivity.this.handlerrah.postDelayed(RahEditVideoActivity.this.lockRunnable, Math.round((RahEditVideoActivity.this.secondsrah * 30.0F)));
            RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;
            Log.e("adsahdajsdhsajd", " ==== " + RahImageCreatorService.isImageComplaterah);
        }

        /**
         * Only sets the flag and pauses music; a tick already posted still runs once, shows a
         * frame and then stops reposting.
         */
        public void pauserah() {
            isPause = true;
            pauseMusicrah();
        }

        /**
         * Rewinds to frame 0 and rebuilds the player from the music data; setProgress(0) also
         * brings frameIndex back through onProgressChanged.
         */
        public void stopTcrah() {
            pauserah();
            frameIndex = 0;
            if (mPlayerrah != null) {
                mPlayerrah.stop();
                mPlayerrah.release();
            }
            reinitMusicrah();
            tvTimerah.setText(String.format("%02d:%02d", 0, 0));
            seekBarrah.setProgress(frameIndex);
        }
    }

    /**
     * Lists the per-image duration choices. A tap stores the new value on this activity and the
     * application, then resets rendering and rebinds so the highlight moves.
     */
    private class DurationASAdapterrah extends RecyclerView.Adapter<DurationASAdapterrah.ViewASHolder> {

        public ViewASHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewASHolder(inflaterrah.inflate(R.layout.duration_list_item_rah, parent, false));
        }

        public void onBindViewHolder(ViewASHolder holder, int position) {
            final float seconds = duration[position];
            // Shows one decimal place, for example "2.5 Sec.".
            holder.checkedTextView.setText(String.format("%.1f Sec.", seconds));
            boolean checked;
            if (seconds != secondsrah) {
                checked = false;
                holder.llMain.setBackground(getResources().getDrawable(R.drawable.duration_rah, getTheme()));
            } else {
                checked = true;
                holder.llMain.setBackground(getResources().getDrawable(R.drawable.duration_hover_rah, getTheme()));
            }
            holder.checkedTextView.setChecked(checked);
            // Shows the loader before resetrah because frames for the new timing are not ready
            // yet.
            holder.checkedTextView.setOnClickListener(v -> {
                RahEditVideoActivity.this.secondsrah = seconds;

                RahMyApplication.getInstancerahrah().setSecondrah(secondsrah);

                holder.checkedTextView.setTextColor(getResources().getColor(R.color.white));
                RahEditVideoActivity.flLoaderrah.setVisibility(View.VISIBLE);

                resetrah();
                notifyDataSetChanged();
            });
        }

        public int getItemCount() {
            return duration.length;
        }

        class ViewASHolder extends RecyclerView.ViewHolder {
            CheckedTextView checkedTextView;
            LinearLayout llMain;

            ViewASHolder(View v) {
                super(v);
                checkedTextView = v.findViewById(R.id.text1_chechkrah);
                llMain = v.findViewById(R.id.llMainrah);
            }
        }
    }
}
