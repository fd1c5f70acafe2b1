/*
 * An image picker that reads every image in MediaStore, newest first, and groups them by parent
 * directory into folderDatarah. The folder grid shows one cell per directory. Tapping a cell
 * points the second grid at that directory's images, and tapping an image appends it to
 * selectionDatarah, which the horizontal strip displays. The three adapters share folderDatarah,
 * selectionDatarah, selectedPositionrah and customImageAdepterrah, and each selection stores
 * folder and file indices back into folderDatarah. Next accepts 2 to 50 images. It then calls
 * RahEthinicZone and starts RahArrangeActivity with the path list once that call reports its close
 * event.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES;
import jalvomex.pipvideos.slideshowmaker.Model.TcsFolderASData;
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah;
import jalvomex.pipvideos.slideshowmaker.Model.TcsSelectionData;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahGalleryActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the instance being
     * destroyed, so a newer instance's reference is not erased.
     */
    public static Activity activityrah;
    GridView gridViewrah, gridview_subrah;
    ArrayList<TcsFolderASData> folderDatarah = new ArrayList<>();
    ArrayList<TcsSelectionData> selectionDatarah = new ArrayList<>();
    ASCustomListAdapter customListAdapterrah;
    CustomImageAdepterASrah customImageAdepterrah;
    Boolean folderFoundrah = false;
    ASMyRecycleviewAdepterrah myRecycleviewAdepterrah;
    /**
     * Pixel gap used for both horizontal and vertical spacing of the image grid.
     */
    int gridSpacingrah = 5;
    RecyclerView recyclerViewrah;
    TextView tv_countrah, tv_titlerah;
    ImageView iv_backrah;
    /**
     * Index into folderDatarah of the folder whose cell shows the hover overlay; starts at 0,
     * matching the folder opened automatically after loading.
     */
    int selectedPositionrah = 0;
    RelativeLayout iv_nextrah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pip_activity_gallery_rah);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        activityrah = this;

        gridViewrah = findViewById(R.id.gridviewrah);
        gridview_subrah = findViewById(R.id.gridview_subTcs);
        recyclerViewrah = findViewById(R.id.recyclerViewrah);

        selectionDatarah = new ArrayList<>();
        gridview_subrah.setHorizontalSpacing(gridSpacingrah);
        gridview_subrah.setVerticalSpacing(gridSpacingrah);

        tv_countrah = findViewById(R.id.tv_countrah);
        // The counter shows the selection size in parentheses, "(0)" at start, and is rewritten
        // after every add or remove.
        tv_countrah.setText("(" + selectionDatarah.size() + ")");
        tv_titlerah = findViewById(R.id.tv_titlerah);
        iv_backrah = findViewById(R.id.iv_backrah);
        iv_nextrah = findViewById(R.id.iv_nextrah);

        // Loader id 0 leads to onCreateLoader and later onLoadFinished, which builds folderDatarah
        // and sets both grid adapters.
        getLoaderManager().initLoader(0, null, this);

        recyclerViewrah.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewrah.addItemDecoration(new ItemOffsetDecorationAS(3));
        myRecycleviewAdepterrah = new ASMyRecycleviewAdepterrah();
        recyclerViewrah.setAdapter(myRecycleviewAdepterrah);

        tv_titlerah.setText("Gallery");

        // Mirrors onBackPressed: while the image grid is showing, the first press returns to the
        // folder grid instead of closing the activity.
        iv_backrah.setOnClickListener(v -> {
            if (gridViewrah.getVisibility() == View.VISIBLE)
                finish();
            else {
                tv_titlerah.setText("Gallery");
                gridview_subrah.setVisibility(View.GONE);
                gridViewrah.setVisibility(View.VISIBLE);
            }
        });

        iv_nextrah.setOnClickListener(v -> {

            // The accepted range is 2 to 50 inclusive; for example 1 or 51 selections show a toast
            // and nothing is started.
            if (selectionDatarah.size() < 2) {
                Toast.makeText(RahGalleryActivity.this, "Please Add atleast 2 Images", Toast.LENGTH_SHORT).show();
                return;
            }

            if (selectionDatarah.size() > 50) {
                Toast.makeText(RahGalleryActivity.this, "Max 50 Images", Toast.LENGTH_SHORT).show();
                return;
            }

            // Paths are copied in selection order, which is the order the strip shows; an image
            // can appear at most once because the image grid only adds entries whose count is 0.
            ArrayList<String> stringsTcs = new ArrayList<>();
            for (int i = 0; i < selectionDatarah.size(); i++)
                stringsTcs.add(selectionDatarah.get(i).getFilepath());

            // RahArrangeActivity is started only from the close callback; the success and failure
            // callbacks do nothing, and the third argument comes from fIdrah().
            new RahEthinicZone().showIntrestrialAdsTcs(RahGalleryActivity.this, new RahadmobCloseEvent() {
                @Override
                public void setAdmobCloseEventTcs() {
                    Intent intent = new Intent(RahGalleryActivity.this, RahArrangeActivity.class);
                    intent.putExtra("stringarray", stringsTcs);
                    startActivity(intent);
                }

                @Override
                public void setSuccessTcs() {

                }

                @Override
                public void setFailedTcs() {

                }
            }, new RahMyPreferenceManager(RahGalleryActivity.this).fIdrah());
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection, selection and selection arguments return every column of every
        // external image; sorting by DATE_ADDED descending makes each folder's first entry its
        // newest image.
        return new CursorLoader(
                this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Rebuilt from scratch on every delivered cursor, so earlier folder data is dropped.
        folderDatarah = new ArrayList<>();
        int column_index_datarah = data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        folderFoundrah = false;
        int index_datarah = 0;
        // Group the images by their parent folder
        while (data.moveToNext()) {
            try {
                String imagePath = data.getString(column_index_datarah);

                // If getParentFile returns null, the getAbsolutePath call below throws, the catch
                // logs it, and that image is left out.
                File file_folder = new File(data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).getParentFile();

                // The flag is reset on each mismatch and the loop stops at the first match, so
                // afterwards it tells whether any folder matched; on the first image the list is
                // empty and the false from before the loop stands.
                for (int i = 0; i < folderDatarah.size(); i++) {
                    if (folderDatarah.get(i).getFolderName().equals(file_folder.getAbsolutePath())) {
                        folderFoundrah = true;
                        index_datarah = i;
                        break;
                    } else {
                        folderFoundrah = false;
                    }
                }
                if (folderFoundrah) {
                    // The folder's list is copied, the new image appended and the copy stored
                    // back, which keeps cursor order within the folder.
                    ArrayList<TcsImageDatarah> imageDataTcs = new ArrayList<>();
                    TcsImageDatarah imgData = new TcsImageDatarah();
                    imgData.setImagePath(imagePath);
                    imgData.setSelected(false);
                    imgData.setCount(0);
                    imageDataTcs.addAll(folderDatarah.get(index_datarah).getImageData());
                    imageDataTcs.add(imgData);
                    folderDatarah.get(index_datarah).setImageData(imageDataTcs);
                } else {
                    ArrayList<TcsImageDatarah> tcsImageData = new ArrayList<>();
                    TcsImageDatarah imgData = new TcsImageDatarah();
                    imgData.setImagePath(imagePath);
                    imgData.setSelected(false);
                    imgData.setCount(0);
                    tcsImageData.add(imgData);
                    TcsFolderASData folderTcs = new TcsFolderASData();
                    folderTcs.setFolderName(file_folder.getAbsolutePath());
                    folderTcs.setImageData(tcsImageData);
                    folderDatarah.add(folderTcs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The folder adapter is created only after grouping, since its getCount reads
        // folderDatarah.
        customListAdapterrah = new ASCustomListAdapter();
        tv_titlerah.setText("Gallery");
        gridViewrah.setAdapter(customListAdapterrah);
        // With at least one folder, the first one (holding the newest image) is opened in the
        // image grid and its directory name becomes the title; with none, only the empty folder
        // grid is set.
        if (!folderDatarah.isEmpty()) {
            customImageAdepterrah = new CustomImageAdepterASrah(0);
            tv_titlerah.setText(new File(folderDatarah.get(0).getFolderName()).getName());
            gridview_subrah.setAdapter(customImageAdepterrah);
            gridview_subrah.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Caches the views of one folder cell so a recycled convertView skips findViewById.
     */
    class ViewHolderAS {
        ImageView imageView, imageviewHover;
        TextView tv_count, tv_folder_name;
    }

    /**
     * Caches the views of one image cell: the thumbnail, the selection badge and its number.
     */
    class ViewHolderAS_s {
        ImageView imageView, lv_selected;
        TextView tv_count;

    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every resume, and also resets the application theme to
        // ALL_SPD each time this screen comes back.
        RahEthinicZone.setAdShowDialog(this);
        RahMyApplication.getInstancerahrah().selectedThemerah = RahTHEMES.ALL_SPD;
        RahMyApplication.getInstancerahrah().setCurrentThemerah(RahMyApplication.getInstancerahrah().selectedThemerah.toString());
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // From the folder grid the activity closes; from the image grid the press only hides it
        // and shows the folder grid again.
        if (gridViewrah.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            finish();
        } else {
            try {
                tv_titlerah.setText(("Gallery"));
                gridview_subrah.setVisibility(View.GONE);
                gridViewrah.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Folder grid adapter; getItem returns the position rather than a folder, and cells read
     * folderDatarah directly.
     */
    class ASCustomListAdapter extends BaseAdapter {
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();

        @Override
        public int getCount() {
            return folderDatarah.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderAS viewHolderAS;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adepter_folder_rah, parent, false);
                viewHolderAS = new ViewHolderAS();
                viewHolderAS.imageView = convertView.findViewById(R.id.imageviewrah);
                viewHolderAS.imageviewHover = convertView.findViewById(R.id.imageviewHoverrah);
                viewHolderAS.tv_folder_name = convertView.findViewById(R.id.tv_foldernamerah);
                viewHolderAS.tv_count = convertView.findViewById(R.id.tv_countrah);
                convertView.setTag(viewHolderAS);
            } else
                viewHolderAS = (ViewHolderAS) convertView.getTag();

            // Every folder holds at least one image because it is created with one, so index 0
            // exists and shows the folder's newest image.
            Glide.with(getApplicationContext()).load(folderDatarah.get(position).getImageData().get(0).getImagePath()).into(viewHolderAS.imageView);
            Log.e("getView", folderDatarah.get(position).getImageData().get(0).getImagePath());

            try {
                // Only the folder at selectedPositionrah shows the hover overlay; other cells
                // clear it, since a recycled view may still have it visible.
                if (selectedPositionrah == position) {
                    viewHolderAS.imageviewHover.setVisibility(View.VISIBLE);
                } else {
                    viewHolderAS.imageviewHover.setVisibility(View.GONE);
                }
                File file = new File(folderDatarah.get(position).getFolderName());
                viewHolderAS.tv_folder_name.setText(file.getName());
                viewHolderAS.tv_count.setText("" + folderDatarah.get(position).getImageData().size());
                // A tap builds a new image adapter for this folder and calls notifyDataSetChanged
                // so the overlay moves from the old folder cell to this one.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            selectedPositionrah = position;
                            customImageAdepterrah = new CustomImageAdepterASrah(position);
                            tv_titlerah.setText(file.getName());
                            gridview_subrah.setAdapter(customImageAdepterrah);
                            gridview_subrah.setVisibility(View.VISIBLE);
                            ASCustomListAdapter.this.notifyDataSetChanged();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }


    /**
     * Shows the images of the folder at rootPosition; a new instance is made each time a folder is
     * opened, so it never switches folders itself.
     */
    class CustomImageAdepterASrah extends BaseAdapter {
        private LayoutInflater mInflater;
        int rootPosition;

        CustomImageAdepterASrah(int rootPosition) {
            this.rootPosition = rootPosition;
            mInflater = LayoutInflater.from(RahGalleryActivity.this);
        }

        int getRootPositionrah() {
            return rootPosition;
        }

        @Override
        public int getCount() {
            return folderDatarah.get(rootPosition).getImageData().size();
        }

        @Override
        public Object getItem(int position) {
            return folderDatarah.get(rootPosition).getImageData().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolderAS_s holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.adepter_image_rah, parent, false);
                holder = new ViewHolderAS_s();
                holder.imageView = convertView.findViewById(R.id.imageviewrah);
                holder.lv_selected = convertView.findViewById(R.id.lv_selectedrah);
                holder.tv_count = convertView.findViewById(R.id.tv_countrah);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderAS_s) convertView.getTag();
            }
            try {
                final ViewHolderAS_s viewHolder = holder;

                Glide.with(RahGalleryActivity.this).load(folderDatarah.get(rootPosition).getImageData().get(position).getImagePath()).into(holder.imageView);
                // A count of 0 means not selected and hides the badge; any other count is shown as
                // the badge text.
                if (folderDatarah.get(rootPosition).getImageData().get(position).getCount() == 0) {
                    holder.lv_selected.setVisibility(View.GONE);
                } else {
                    holder.tv_count.setText("" + folderDatarah.get(rootPosition).getImageData().get(position).getCount());
                    holder.lv_selected.setVisibility(View.VISIBLE);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only unselected images react, so tapping an already selected image
                            // does nothing; removal happens only from the strip.
                            if (folderDatarah.get(rootPosition).getImageData().get(position).getCount() == 0) {
                                folderDatarah.get(rootPosition).getImageData().get(position).countadd();
                                // The folder and file indices are stored so the strip can later
                                // find and reset this exact entry in folderDatarah.
                                selectionDatarah.add(new TcsSelectionData(rootPosition, position, folderDatarah.get(rootPosition).getImageData().get(position).getImagePath()));
                                tv_countrah.setText("(" + selectionDatarah.size() + ")");
                                viewHolder.lv_selected.setImageDrawable(getResources().getDrawable(R.drawable.round_select_rah));
                                viewHolder.tv_count.setText("" + folderDatarah.get(rootPosition).getImageData().get(position).getCount());
                                viewHolder.lv_selected.setVisibility(View.VISIBLE);
                                // Refreshes the strip so the new entry appears, then scrolls it
                                // toward the end where the entry was appended.
                                myRecycleviewAdepterrah.notifyDataSetChanged();
                                recyclerViewrah.smoothScrollToPosition(selectionDatarah.size());
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Strip of selected images, in the order they were picked; a tap removes that selection.
     */
    public class ASMyRecycleviewAdepterrah extends RecyclerView.Adapter<ASMyRecycleviewAdepterrah.ViewHolderAS> {

        @Override
        public ViewHolderAS onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_image_recycle_rah, parent, false);
            return new ViewHolderAS(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolderAS holder, final int position) {
            try {
                Glide.with(getApplicationContext()).load(selectionDatarah.get(position).getFilepath()).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The stored indices lead back to the source entry, whose count is
                            // lowered with countremove.
                            folderDatarah.get(selectionDatarah.get(position).getFolderIndex()).getImageData().get(selectionDatarah.get(position).getFileIndex()).countremove();
                            // The image grid is refreshed only if it is showing the same folder;
                            // other folders get a new adapter, and so fresh badges, when they are
                            // opened.
                            if (customImageAdepterrah.getRootPositionrah() == selectionDatarah.get(position).getFolderIndex()) {
                                customImageAdepterrah.notifyDataSetChanged();
                            }
                            selectionDatarah.remove(position);
                            tv_countrah.setText("(" + selectionDatarah.size() + ")");
                            // The whole strip is rebound rather than one item removed, because
                            // each click listener captured its position and later entries shift
                            // down by one.
                            notifyDataSetChanged();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return selectionDatarah.size();
        }

        class ViewHolderAS extends RecyclerView.ViewHolder {
            ImageView imageView;

            ViewHolderAS(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageviewrah);
            }
        }
    }

    /**
     * Gives every strip item the same offset on all four sides, so two neighbours with offset 3
     * end up 6 pixels apart.
     */
    public class ItemOffsetDecorationAS extends RecyclerView.ItemDecoration {
        private int mItemOffset;

        ItemOffsetDecorationAS(int itemOffset) {
            mItemOffset = itemOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this instance.
        if (activityrah == this) activityrah = null;
    }
}
