/*
 * Shows the image paths passed in the "stringarray" intent extra in a two-column grid whose items
 * can be dragged to reorder them. Tapping OK crops each image in turn to a square with UCrop,
 * saving img00.jpg, img01.jpg and so on in a hidden ".SelectedImage" folder under the app
 * directory. When the last crop returns, the cropped files are loaded into the application's
 * selected-image list, and the video edit screen opens from the interstitial ad's close callback.
 * The crop index currentCropPosrah is shared by cropImagesrah and onActivityResult, so crops run
 * strictly one after another in list order.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;
import jalvomex.pipvideos.slideshowmaker.helperr__rah.RahOnStartDragListener;
import jalvomex.pipvideos.slideshowmaker.helperr__rah.RahRecyclerListAdapter;
import jalvomex.pipvideos.slideshowmaker.helperr__rah.RahSimpleItemTouchHelperCallback;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

/**
 * Implements the drag listener so that adapter rows can ask this activity's ItemTouchHelper to
 * start a drag.
 */
public class RahArrangeActivity extends AppCompatActivity
        implements RahOnStartDragListener {
    private Context contextrah;
    RecyclerView rvSelectedImagesrah;
    private RahRecyclerListAdapter adapterrah;
    private ItemTouchHelper mItemTouchHelperrah;
    ImageView imgOkrah;
    /**
     * Static handle to the live instance; it is set in onCreate and cleared in onDestroy only if
     * it still points at this instance.
     */
    public static Activity activityrah;
    ProgressBar progressBarsaveDatarah;
    public static ArrayList<String> alBlurPathrah = new ArrayList<>();

    /**
     * Paths in display order; crops follow this order, so it must reflect the user's arrangement
     * before OK is tapped.
     */
    public static ArrayList<String> alpathTcs=new ArrayList<>();

    /**
     * Index into alpathTcs of the image being cropped; it is reset to 0 on each OK tap and
     * advanced once per successful crop result.
     */
    private int currentCropPosrah = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_rah);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        activityrah=this;
        RahMyPreferenceManager rahMyPreferenceManager =new RahMyPreferenceManager(this);

        RahEthinicZone rahEthinicZone =new RahEthinicZone();
        rahEthinicZone.showBannerAdrah(this, new RahadmobCloseEvent() {
            @Override
            public void setAdmobCloseEventTcs() {

            }

            @Override
            public void setFailedTcs() {

            }

            @Override
            public void setSuccessTcs() {
            }
        },rahMyPreferenceManager.getGBannerIDrah(),(LinearLayout)findViewById(R.id.adViewLayoutrah));

        contextrah=this;
        // The memory cache is cleared here on the main thread, but Glide requires clearDiskCache
        // to run on a background thread, so that call gets its own thread.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(RahArrangeActivity.this).clearDiskCache();
            }
        }).start();

        ImageView imageView=(ImageView)findViewById(R.id.ivBackrah);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgOkrah =(ImageView)findViewById(R.id.imgOkrah);
        progressBarsaveDatarah =(ProgressBar)findViewById(R.id.progressBarsaveDatarah);

        imgOkrah.setVisibility(View.VISIBLE);
        progressBarsaveDatarah.setVisibility(View.GONE);

        imgOkrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding OK while the progress bar shows stops a second tap from starting a
                // parallel crop chain; passing true wipes the output files of any earlier run.
                imgOkrah.setVisibility(View.GONE);
                progressBarsaveDatarah.setVisibility(View.VISIBLE);
                currentCropPosrah = 0;
                cropImagesrah(true);
            }
        });

        rvSelectedImagesrah=(RecyclerView)findViewById(R.id.rvVideoAlbumrah);
        initrah();

        // Marks editing as in progress; donerah switches it off once the cropped images are
        // loaded.
        RahMyApplication.getInstancerahrah().isEditModeEnablerah=true;
    }

    private void initrah() {
        int numberOfColumns =2;
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this,numberOfColumns,RecyclerView.VERTICAL,false);
        rvSelectedImagesrah.setLayoutManager(gridLayoutManager);
        // An 8 px inset on every side leaves a 16 px gap between neighbouring cells and 8 px at
        // the grid edges.
        ASItemOffsetDecoration itemDecoration =new ASItemOffsetDecoration(8);
        rvSelectedImagesrah.addItemDecoration(itemDecoration);
        rvSelectedImagesrah.setItemAnimator(new DefaultItemAnimator());
        alpathTcs=getIntent().getStringArrayListExtra("stringarray");

        adapterrah =new RahRecyclerListAdapter(RahArrangeActivity.this,RahArrangeActivity.this,alpathTcs);
        adapterrah.setHasStableIds(false);
        rvSelectedImagesrah.setAdapter(adapterrah);

        // The callback wraps the adapter, so drag moves are applied by the adapter to its own item
        // list.
        ItemTouchHelper.Callback callback =
                new RahSimpleItemTouchHelperCallback(adapterrah);
        mItemTouchHelperrah = new ItemTouchHelper(callback);
        mItemTouchHelperrah.attachToRecyclerView(rvSelectedImagesrah);
    }

    @Override
    public void onStartDragTcs(RecyclerView.ViewHolder viewHolder) {
        try {
            mItemTouchHelperrah.startDrag(viewHolder);
            // Re-reads the adapter's list after a drag starts, so later crops use the adapter's
            // current order.
            alpathTcs=adapterrah.getmItemsrah();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        RahEthinicZone.setAdShowDialog(RahArrangeActivity.this);
        // Restores the OK button when the screen returns, for example after the user cancels
        // UCrop, because a cancelled result does not continue the crop chain.
        imgOkrah.setVisibility(View.VISIBLE);
        progressBarsaveDatarah.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference from being cleared by an older one
        // being destroyed.
        if (activityrah == this) activityrah = null;
    }

    /**
     * Applies the same offset to all four sides of every item.
     */
    public class ASItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        ASItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Deletes only the direct children of the folder; listFiles returns null when the path is not
     * a readable directory, and then nothing is deleted.
     */
    void deleteImagesTcs(File destinationDir){

        File[] listFiles = destinationDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
    }

    /**
     * Launches one UCrop session for the image at currentCropPosrah; onActivityResult calls it
     * again for each next position.
     */
    private void cropImagesrah(boolean deleteImages) {
        File imagesDir = new File(RahUtils.APP_DIRECTORYrah, ".SelectedImage");

        // Only the first call of a run clears the folder, so crops already saved earlier in the
        // same run are kept.
        if (deleteImages) {
            if (!imagesDir.exists()) {
                imagesDir.mkdirs();
            }
            deleteImagesTcs(imagesDir);
        }

        int maxScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // Two-digit padding turns position 3 into img03.jpg, which keeps name order equal to crop
        // order for positions 0 to 99.
        File destinationFile = new File(imagesDir, String.format("img%02d.jpg", currentCropPosrah));
        // With an empty list, no crop is launched.
        if (alpathTcs.size() > 0) {
            // The crop is forced to 1:1 and capped at the screen width, so a 1080 px wide screen
            // gives at most a 1080x1080 result; start returns to onActivityResult with
            // UCrop.REQUEST_CROP.
            UCrop.of(Uri.fromFile(new File(alpathTcs.get(currentCropPosrah))), Uri.fromFile(destinationFile))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(maxScreenWidth, maxScreenWidth)
                    .start(RahArrangeActivity.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // Worked case with three paths: results move the index from 0 to 1 and then to 2, each
            // time cropping again; the third result moves it to 3, which is not below the size of
            // 3, so donerah runs.
            if (resultUri != null) {
                currentCropPosrah++;
                if (currentCropPosrah < alpathTcs.size()) {
                    cropImagesrah(false);
                } else {
                    donerah();
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Log.e("asdsahdjsahdjsa"," ==== "+cropError.getLocalizedMessage());
        }
    }

    private void donerah() {
        // Clearing the shared list first means a repeated run replaces the earlier images instead
        // of appending to them.
        RahMyApplication.getInstancerahrah().getSelectedImagesrah().clear();
        File imagesDir = new File(RahUtils.APP_DIRECTORYrah , ".SelectedImage");
        File[] listFiles = imagesDir.listFiles();
        if (listFiles != null) {
            // listFiles has no set order; sorting by name restores the crop (arranged) order.
            Arrays.sort(listFiles);
            // Each cropped file becomes one image entry, added in sorted name order.
            for (int i = 0; i < listFiles.length; i++) {
                TcsImageDatarah imageData = new TcsImageDatarah();
                imageData.setImagePath(listFiles[i].getAbsolutePath());
                RahMyApplication.getInstancerahrah().addSelectedImagerah(imageData);
            }
        }
        Log.e("sadhsajdhasjdsa"," ==== "+ RahMyApplication.getInstancerahrah().getSelectedImagesrah().size());
        RahMyApplication.getInstancerahrah().isEditModeEnablerah = false;
        Log.e("asdasjkdhasjdas"," ==== "+ RahMyApplication.getInstancerahrah().getSelectedImagesrah().size());
        RahEthinicZone rahEthinicZone=new RahEthinicZone();
        // The edit screen opens only from the close callback; the failed and success callbacks are
        // empty.
        rahEthinicZone.showIntrestrialAdsTcs(RahArrangeActivity.this, new RahadmobCloseEvent() {
            @Override
            public void setAdmobCloseEventTcs() {
                startActivity(new Intent(contextrah, RahEditVideoActivity.class));
            }

            @Override
            public void setFailedTcs() {

            }

            @Override
            public void setSuccessTcs() {

            }
        },new RahMyPreferenceManager(this).fIdrah());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
