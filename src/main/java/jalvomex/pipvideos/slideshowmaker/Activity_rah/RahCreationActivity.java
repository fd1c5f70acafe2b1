/*
 * Shows the videos in the app's output directory as a three-column grid, newest first, with
 * full-width native ad rows mixed in. Tapping a video opens it in the player, with an interstitial
 * on every second tap. A long press starts a selection that can then be deleted.
 * getDataANDSetDataTcs rebuilds modelclassesrah, the list the adapter reads directly, and
 * multiSelectrah edits multiselect_listrah, which the adapter checks on each bind to show the
 * selection overlay. On Android 11 and later, deletion goes through a MediaStore delete request
 * whose result arrives in onActivityResult under code 1020 and triggers the refresh; older
 * versions delete the files at once and refresh straight away.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahRecyclerItemClickListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahNativeAdListener;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahCreationActivity extends AppCompatActivity {
    /**
     * Backing list of the grid, holding video entries and "ad" placeholders; an index here is an
     * adapter position, so handlers must check the type before using the path.
     */
    ArrayList<ASmodelclass> modelclassesrah = new ArrayList<>();
    MultiSelectAdapterASrah customListAdapterrah;
    RecyclerView gridVierah;
    ImageView mIv_Backrah, btndeleterah, btncancelrah;
    /**
     * Entries chosen for deletion; the adapter matches them to grid items by file path, not by
     * identity.
     */
    ArrayList<ASmodelclass> multiselect_listrah = new ArrayList<>();
    int selectPosition = 0;
    boolean isMultiSelectrah = false;
    boolean DESelectrah = false;
    boolean is_select_longrah = false;
    LinearLayout tv_no_datarah;
    /**
     * 0 means the next tap opens the player directly, 1 means it shows an interstitial first.
     */
    public int adCounterrah = 0;
    /**
     * Content Uris collected for the MediaStore delete request on Android 11 and later.
     */
    private ArrayList<Uri> listrah = new ArrayList<>();
    /**
     * Kept so a refresh can remove the previous touch listener before adding a new one.
     */
    RahRecyclerItemClickListener itemClickListenerrah;

    @Override
    protected void onResume() {
        RahEthinicZone.setAdShowDialog(this);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_rah);

        // Asks for dark status bar icons, a flag that exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        gridVierah = (RecyclerView) findViewById(R.id.gridviewrah);
        mIv_Backrah = (ImageView) findViewById(R.id.btnBackrah);
        btndeleterah = (ImageView) findViewById(R.id.btndeleterah);
        btncancelrah = (ImageView) findViewById(R.id.btncancelrah);
        tv_no_datarah = (LinearLayout) findViewById(R.id.tv_no_datarah);

        // The empty view and the selection buttons stay hidden until a load or a long press shows
        // them.
        tv_no_datarah.setVisibility(View.GONE);
        btndeleterah.setVisibility(View.GONE);
        btncancelrah.setVisibility(View.GONE);

        mIv_Backrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // First load; it also creates the adapter and the touch listener that the buttons below
        // rely on.
        getDataANDSetDataTcs();
        btndeleterah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only visible in selection mode, but the selection can still be
                // empty here, so this guards the delete path.
                if (multiselect_listrah.size() == 0) {
                    Toast.makeText(RahCreationActivity.this, "Please Select Video", Toast.LENGTH_SHORT).show();

                } else {

                    // From Android 11 the system delete request shows its own confirmation, so the
                    // app dialog is used only on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        deleteVideosrah();
                    } else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(RahCreationActivity.this);
                        alert.setMessage("Your video will be deleted permanently.\n\nAre you sure want to Delete ?");
                        alert.setTitle("Confirmation");
                        alert.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();

                                        deleteVideosrah();


                                    }
                                });

                        alert.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();

                                    }
                                });

                        AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                    }
                }
            }
        });
        btncancelrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btndeleterah.setVisibility(View.GONE);
                btncancelrah.setVisibility(View.GONE);
                // Each press alternates: the first press clears the whole selection, the next
                // press selects every entry, ad placeholders included, and so on, tracked by
                // DESelectrah.
                if (DESelectrah) {

                    isMultiSelectrah = true;
                    multiselect_listrah.addAll(modelclassesrah);
                    DESelectrah = false;

                } else {

                    DESelectrah = true;
                    isMultiSelectrah = false;
                    multiselect_listrah.removeAll(modelclassesrah);
                }
                // The adapter exists only once a load has found files, and an empty list leaves it
                // unset.
                if (modelclassesrah.size() != 0) {
                    customListAdapterrah.notifyDataSetChanged();
                }
            }
        });
    }


    private void deleteVideosrah() {
        // A fresh list on each call keeps Uris from an earlier, cancelled request out of this one.
        listrah = new ArrayList<>();
        for (int i = 0; i < multiselect_listrah.size(); i++) {
            File file = new File(multiselect_listrah.get(i).filepath);
            // Entries whose file is already gone are skipped without notice.
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    try {
                        // A file the media store has not indexed yet has no Uri and is left out.
                        Uri uri = getUriFromPathrah(file.getAbsolutePath(), RahCreationActivity.this);
                        if (uri != null) listrah.add(uri);
                        Log.e("TAG", "deleteVideo1 ==>" + uri + " ==> " + file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Below Android 11 the file is removed directly, and the boolean result is not
                    // checked.
                    file.delete();
                }

            }
        }
        RahMyApplication.getInstancerahrah();
        File directory = RahMyApplication.OUTPUT_DIRECTORYrah;
        // Leaves selection mode, so further taps open videos instead of toggling them.
        is_select_longrah = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A request needs at least one Uri.
            if (!listrah.isEmpty()) {
                try {
                    PendingIntent editPendingIntent = MediaStore.createDeleteRequest(getContentResolver(), listrah);
                    // The user's answer returns through onActivityResult with request code 1020,
                    // which clears the selection and reloads the grid; on this path the list is
                    // not refreshed here.
                    startIntentSenderForResult(editPendingIntent.getIntentSender(),
                            1020, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
            // Rescans the output directory so the media store catches up with the change.
            MediaScannerConnection.scanFile(RahCreationActivity.this,
                    new String[]{directory.getAbsolutePath()},
                    null,
                    (path, uri) -> {
                        Log.e("ExternalStorage", "Scanned " + path + ":");
                        Log.e("ExternalStorage", "-> uri=" + uri);
                    });

        } else {

            MediaScannerConnection.scanFile(RahCreationActivity.this,
                    new String[]{directory.getAbsolutePath()},
                    null,
                    (path, uri) -> {
                        Log.e("ExternalStorage", "Scanned " + path + ":");
                        Log.e("ExternalStorage", "-> uri=" + uri);
                    });

            // Older versions already deleted the files above, so the selection is dropped and the
            // grid is rebuilt at once.
            multiselect_listrah = new ArrayList<>();
            getDataANDSetDataTcs();
            btndeleterah.setVisibility(View.GONE);
            btncancelrah.setVisibility(View.GONE);
        }
    }

    private Uri getUriFromPathrah(String filePath, Context context) {
        // Looks up the video row whose DATA column equals the exact absolute path and reads only
        // its _ID.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri temp = null;
        // Only the first matching row is used; with no row the method returns null.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // Builds a content Uri such as the external video collection followed by "/42" for row
            // id 42.
            temp = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (cursor != null) cursor.close();
        Log.e("dasjdahsdkjsadsa", " ===== " + temp);
        return temp;
    }

    private void getDataANDSetDataTcs() {

        ASmodelclass model;
        File outputDir = RahMyApplication.OUTPUT_DIRECTORYrah;
        File[] files = outputDir.listFiles();
        // A missing or unreadable directory gives null and an empty one gives length zero; both
        // show the empty view.
        if (files != null && outputDir.listFiles().length > 0) {
            tv_no_datarah.setVisibility(View.GONE);
            gridVierah.setVisibility(View.VISIBLE);
            // Sorted newest first by last-modified time.
            File listFile[] = getAllFoldersByDescendingDaterah(outputDir);
            modelclassesrah = new ArrayList<>();
            try {
                if (listFile != null) {
                    for (int i = 0; i < listFile.length; i++) {
                        ASmodelclass item = new ASmodelclass();
                        item.filename = listFile[i].getName();
                        item.filepath = listFile[i].getAbsolutePath();
                        item.filesize = getFileSizerah(listFile[i]);
                        item.type = "video";
                        modelclassesrah.add(item);
                    }

                } else {
                    tv_no_datarah.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("sdsdjsaddsa", " ---> " + modelclassesrah.size());
            ArrayList<ASmodelclass> tempList = new ArrayList<>();
            // With N = creationNativeCountrah and 10 videos where N = 4, an ad is put before
            // indexes 4 and 8, giving V0–V3, ad, V4–V7, ad, V8, V9: 12 entries. The tempList check
            // keeps an ad from leading the list.
            if (modelclassesrah.size() > RahMyApplication.creationNativeCountrah) {
                for (int i = 0; i < modelclassesrah.size(); i++) {
                    if (tempList.size() != 0 && (i % RahMyApplication.creationNativeCountrah) == 0) {
                        model = new ASmodelclass();
                        model.type = "ad";
                        tempList.add(model);
                    }
                    tempList.add(modelclassesrah.get(i));
                }
            } else {
                // With N videos or fewer, a single ad goes after all of them.
                tempList.addAll(modelclassesrah);
                model = new ASmodelclass();
                model.type = "ad";
                tempList.add(model);
            }
            // From here on, modelclassesrah holds the interleaved list, so positions include the
            // ad entries.
            modelclassesrah.clear();
            modelclassesrah.addAll(tempList);
            tv_no_datarah.setVisibility(View.GONE);
            customListAdapterrah = new MultiSelectAdapterASrah(this);
            final GridLayoutManager manager = new GridLayoutManager(this, 3);
            // View type 0 (ad) spans all 3 columns and type 1 (video) takes one.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (customListAdapterrah.getItemViewType(position)) {
                        case 0:
                            return 3;
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            gridVierah.setLayoutManager(manager);
            gridVierah.setAdapter(customListAdapterrah);
            // One listener at a time: each refresh replaces the previous one instead of stacking.
            if (itemClickListenerrah != null) gridVierah.removeOnItemTouchListener(itemClickListenerrah);
            gridVierah.addOnItemTouchListener(itemClickListenerrah = new RahRecyclerItemClickListener(this, gridVierah, new RahRecyclerItemClickListener.OnItemClickListenerAS() {
                @Override
                public void onItemClickrah(View view, int position) {
                    // Position -1 and ad placeholders are ignored, since an ad entry has no file
                    // path.
                    if (position != -1 && !modelclassesrah.get(position).type.equalsIgnoreCase("ad")) {
                        if (is_select_longrah) {
                            multiSelectrah(position);
                        } else {
                            // Taps alternate: the first tap sets the counter to 1 and plays at
                            // once, and the next shows an interstitial. Only its close callback
                            // resets the counter to 0 and opens the video.
                            if (adCounterrah == 1) {
                                new RahEthinicZone().showIntrestrialAdsTcs(RahCreationActivity.this, new RahadmobCloseEvent() {
                                    @Override
                                    public void setAdmobCloseEventTcs() {
                                        adCounterrah = 0;
                                        redirectToNextrah(modelclassesrah.get(position).filepath);
                                    }

                                    @Override
                                    public void setSuccessTcs() {
                                    }

                                    @Override
                                    public void setFailedTcs() {

                                    }
                                }, new RahMyPreferenceManager(RahCreationActivity.this).fIdrah());
                            } else {
                                adCounterrah = 1;
                                redirectToNextrah(modelclassesrah.get(position).filepath);
                            }

                        }
                    }
                }

                @Override
                public void onItemLongClickrah(View v, final int position) {
                    // A long press starts a new selection with this item, replacing any earlier
                    // selection, and shows the delete and cancel buttons.
                    if (position != -1 && !modelclassesrah.get(position).type.equalsIgnoreCase("ad")) {

                        is_select_longrah = true;
                        multiselect_listrah = new ArrayList<>();
                        multiSelectrah(position);

                        btndeleterah.setVisibility(View.VISIBLE);
                        btncancelrah.setVisibility(View.VISIBLE);
                    }
                }
            }));

        } else {
            tv_no_datarah.setVisibility(View.VISIBLE);
            gridVierah.setVisibility(View.GONE);
        }

    }

    /**
     * RahPlayActivity gets the path and a flag under the key "craetion", spelled as it must be
     * read there.
     */
    private void redirectToNextrah(String filepath) {
        Intent intent = new Intent(getApplicationContext(), RahPlayActivity.class);
        intent.putExtra("path", filepath);
        intent.putExtra("craetion", true);
        startActivity(intent);
    }

    /**
     * Toggles the entry at position: the first selected entry with the same path, compared without
     * case, is removed, and otherwise the entry is added. The grid is redrawn, and once the
     * selection is empty, selection mode ends and both buttons hide.
     */
    public void multiSelectrah(int position) {
        boolean is_exist = false;
        Log.e("shdjsahdjsa", " --- " + position + " size -> " + multiselect_listrah.size());
        String filepath = modelclassesrah.get(position).filepath;
        if (multiselect_listrah.size() != 0) {
            for (int i = 0; i < multiselect_listrah.size(); i++) {

                if (multiselect_listrah.get(i).filepath.equalsIgnoreCase(filepath)) {
                    multiselect_listrah.remove(i);
                    is_exist = true;
                    break;

                }
            }
            if (!is_exist) {
                multiselect_listrah.add(modelclassesrah.get(position));

            }
        } else {
            multiselect_listrah.add(modelclassesrah.get(position));

        }
        for (int i = 0; i < multiselect_listrah.size(); i++) {
            Log.e("Adsdkjhsjad", " --- " + multiselect_listrah.get(i).filepath);
        }
        customListAdapterrah.notifyDataSetChanged();

        if (multiselect_listrah.size() <= 0) {
            btndeleterah.setVisibility(View.GONE);
            btncancelrah.setVisibility(View.GONE);
            is_select_longrah = false;
        }
    }

    /**
     * Returns null for a path that is not a directory. Otherwise it returns its children sorted by
     * last-modified time, latest first; because Arrays.sort on objects is stable, a comparator of
     * 0 keeps listing order.
     */
    public File[] getAllFoldersByDescendingDaterah(File parentTcs) {
        if (!parentTcs.isDirectory()) {
            return null;
        }
        File[] children = parentTcs.listFiles();
        Arrays.sort(children, new Comparator<File>() {
            public int compare(File f1, File f2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
                return 0;
            }
        });

        return children;
    }

    /**
     * One grid entry: type "ad" marks a placeholder whose path, name and size stay null, and
     * "video" marks a file from the output directory.
     */
    class ASmodelclass {
        String filepath;
        String filename;
        String filesize;
        String type = "";
    }

    /**
     * Reads modelclassesrah and multiselect_listrah from the enclosing activity directly, so
     * changes to them need a notify call to show.
     */
    public class MultiSelectAdapterASrah extends RecyclerView.Adapter<MultiSelectAdapterASrah.MyViewHolderASTcs> {
        Activity mContext;

        public MultiSelectAdapterASrah(Activity mContext) {
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public MyViewHolderASTcs onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Type 0 inflates the native ad container and type 1 the video cell; both use the same
            // holder class.
            switch (viewType) {
                case 0:
                    View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_layout_list_native_container_rah, viewGroup, false);
                    return new MyViewHolderASTcs(adView);
                case 1:
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adepter_video_creation_rah, viewGroup, false);
                    return new MyViewHolderASTcs(view);
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Any entry whose type is "ad", in any case, is type 0 and every other entry is type
            // 1.
            return modelclassesrah.get(position).type.equalsIgnoreCase("ad") ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolderASTcs holder, int position) {
            // An ad cell loads a native ad into its container each time it is bound, including
            // after scrolling back to it.
            if (getItemViewType(position) == 0) {
                RahMyPreferenceManager preferenceManager = new RahMyPreferenceManager(RahCreationActivity.this);
                new RahEthinicZone().showAndLoadGoogleNativeTcs(RahCreationActivity.this, preferenceManager.nadIdrah(), holder.container, true, 1, new RahNativeAdListener() {
                    @Override
                    public void setNativeSuccessTcs() {
                    }

                    @Override
                    public void setNativeFailedTcs() {

                    }
                });
            } else {
                // Glide draws the thumbnail from the file path; name and size come from the entry.
                Glide.with(mContext).load(modelclassesrah.get(position).filepath).into(holder.image);
                holder.tv_filename.setText(modelclassesrah.get(position).filename);
                holder.tv_filesize.setText(modelclassesrah.get(position).filesize);
                // Holders are recycled, so the overlay is reset before checking whether this path
                // is selected.
                holder.ll_select.setVisibility(View.GONE);
                for (int j = 0; j < multiselect_listrah.size(); j++) {
                    // Ad placeholders that "select all" put in the selection have a null path; the
                    // null check lets them be skipped.
                    if (multiselect_listrah.get(j).filepath != null && multiselect_listrah.get(j).filepath.equalsIgnoreCase(modelclassesrah.get(position).filepath)) {
                        holder.ll_select.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        @Override
        public int getItemCount() {
            return modelclassesrah.size();
        }

        public class MyViewHolderASTcs extends RecyclerView.ViewHolder {
            public ImageView image;
            public RelativeLayout ll_select, ll_listitem;
            TextView tv_filename, tv_filesize, txtNoSpace;
            LinearLayout banner_container;
            FrameLayout container;


            /**
             * Looks up the views of both layouts; an id missing from the inflated layout leaves
             * its field null, so ad cells use only container and video cells only the others.
             */
            public MyViewHolderASTcs(View view) {
                super(view);
                ll_listitem = (RelativeLayout) view.findViewById(R.id.ll_listitemrah);
                image = (ImageView) view.findViewById(R.id.squreimageviewrah);
                ll_select = (RelativeLayout) view.findViewById(R.id.ll_selectrah);
                tv_filename = (TextView) view.findViewById(R.id.tv_filenamerah);
                tv_filesize = (TextView) view.findViewById(R.id.tv_filesizerah);
                banner_container = (LinearLayout) view.findViewById(R.id.banner_containerrah);
                txtNoSpace = (TextView) view.findViewById(R.id.txtNoSpacerah);
                container = (FrameLayout) view.findViewById(R.id.containerrah);
            }
        }


    }

    /**
     * Uses binary units: 500 bytes gives "500.0Bytes", 1536 gives 1.5 and "1.5KB", and 3145728
     * gives "3.0MB". A path that is not a regular file gives "Unknown".
     */
    String getFileSizerah(File file) {

        if (!file.isFile()) {
            return "Unknown";
        } else {
            double sizeInBytes = file.length();
            if (sizeInBytes < 1024) {
                return String.valueOf(sizeInBytes).concat("Bytes");
            } else if (sizeInBytes >= 1024 && sizeInBytes < 1024 * 1024) {
                double value = sizeInBytes / 1024;
                return String.valueOf(roundTwoDecimalsTcs(value)).concat("KB");
            } else if (sizeInBytes > 1024 && sizeInBytes < 1024 * 1024 * 1024) {
                double value = sizeInBytes / (1024 * 1024);
                return String.valueOf(roundTwoDecimalsTcs(value)).concat("MB");
            } else if (sizeInBytes > 1024 && sizeInBytes < 1024L * 1024 * 1024 * 1024) {
                double value = sizeInBytes / (1024 * 1024 * 1024);
                return String.valueOf(roundTwoDecimalsTcs(value)).concat("GB");
            } else {
                double value = sizeInBytes / (1024L * 1024 * 1024 * 1024);
                return String.valueOf(roundTwoDecimalsTcs(value)).concat("TB");
            }
        }
    }

    /**
     * Rounds to at most two decimals, for example 1.456 to 1.46 and 2.0 to 2. If formatting or
     * parsing throws, it returns 1.0.
     */
    double roundTwoDecimalsTcs(double d) {

        double forTwoDigit = 1.0;
        try {
            // A point, whatever the locale, so Double.valueOf can read it back.
            DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            forTwoDigit = Double.valueOf(twoDForm.format(d));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return forTwoDigit;
    }


    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, dropping the selection; only with nothing selected
        // does it open the home screen and close this task's activities.
        if (multiselect_listrah.size() > 0) {
            btndeleterah.setVisibility(View.GONE);
            btncancelrah.setVisibility(View.GONE);
            is_select_longrah = false;
            multiselect_listrah = new ArrayList<>();
            customListAdapterrah.notifyDataSetChanged();
        } else {
            startActivity(new Intent(RahCreationActivity.this, RahHomeActivity.class));
            finish();
            finishAffinity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the user approves the system delete request; a cancel keeps the
        // current selection and buttons.
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            btndeleterah.setVisibility(View.GONE);
            btncancelrah.setVisibility(View.GONE);
            multiselect_listrah = new ArrayList<>();
            getDataANDSetDataTcs();
        }
    }
}
