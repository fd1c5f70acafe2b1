/*
 * Lets the user browse shared storage from /storage/emulated/0/ and pick an .mp3 or .wav file,
 * which is reported through ASonClickAudio2. readFileTcs is the one reload path: it builds the
 * folder's rows through readFile2Tcs and getFileItemrah, sorts them, rebinds the vertical list and
 * rebuilds the horizontal breadcrumb from the folder path. Folder taps, breadcrumb taps and
 * method_breckpressed_audiorah all set pathItemrah and call readFileTcs, so pathItemrah tracks the
 * folder on screen. The back handler derives the parent folder from that field. Going back from
 * the root finishes the host activity with RESULT_OK and a false "result" extra.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import jalvomex.pipvideos.slideshowmaker.R;

public class RahFragment_FileselectAudiorah extends Fragment {
    Context contextrah;
    RecyclerView mlistrah;
    RecyclerView ll_listview_toprah;
    TextView tv_no_datarah;
    /**
     * Rows of the current folder; the directory adapter holds this same list object, so
     * readFileTcs refills it in place and then attaches a fresh adapter.
     */
    ArrayList<RahFileItemrah> listItemrah;
    ArrayList<String> stringsrah;
    /**
     * Breadcrumb entries for the current folder, cleared and rebuilt by every readFileTcs call and
     * handed to Top_adapterASTcsrah.
     */
    ArrayList<RahModel_top_data> stringArrayListrah;
    /**
     * Folder currently listed; method_breckpressed_audiorah computes the parent from it, so every
     * navigation step has to set it.
     */
    String pathItemrah;
    ASonClickAudio2 onClickAudio2rah;
    /**
     * The callback receives the picked file's path and its row position in the sorted folder list.
     */
    public RahFragment_FileselectAudiorah(ASonClickAudio2 onClickAudio2rah) {
        this.onClickAudio2rah=onClickAudio2rah;

    }

    /** Used when the system restores the fragment; the activity is then the callback. */
    public RahFragment_FileselectAudiorah() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_fileselectaudio_rah,container,false);
        contextrah=getActivity();
        // When the no-argument constructor was used, the host activity must implement
        // ASonClickAudio2 or this cast throws ClassCastException.
        if (onClickAudio2rah == null) onClickAudio2rah = (ASonClickAudio2) getActivity();
        listItemrah=new ArrayList<RahFileItemrah>();
        stringsrah=new ArrayList<String>();
        stringArrayListrah=new ArrayList<RahModel_top_data>();
        mlistrah=view.findViewById(R.id.mlistrah);
        ll_listview_toprah=view.findViewById(R.id.ll_listview_toprah);
        tv_no_datarah=view.findViewById(R.id.tv_no_datarah);
        // Stays hidden unless readFileTcs finds no rows for the folder.
        tv_no_datarah.setVisibility(View.GONE);

        // Browsing starts at the primary shared storage root; the back handler compares against
        // this same string to decide when to leave the picker.
        String RahpathItemrah="/storage/emulated/0/";

        String path = RahpathItemrah;
        pathItemrah=path;
        readFileTcs(path);
        return view;
    }
    /**
     * Moves one folder up. It finishes the activity with RESULT_OK and result=false instead when
     * pathItemrah is null, when it is already the root, or when the parent cannot be computed.
     */
    public void method_breckpressed_audiorah() {



        if (pathItemrah != null) {

            // Searching back from length-2 skips a trailing slash, so both
            // "/storage/emulated/0/Music/" and "/storage/emulated/0/Music" find the slash before
            // "Music" at index 19. With no earlier slash, sep is -1 and substring throws, which
            // the catch turns into finishing the activity.
            int sep = pathItemrah.lastIndexOf("/", pathItemrah.length() - 2);
            try {
                // Drops the last segment and keeps the separator the root test compares with:
                // "/storage/emulated/0/Music/" becomes "/storage/emulated/0/".
                String parentPath = pathItemrah.substring(0, sep) + "/";
                if (!pathItemrah.equalsIgnoreCase("/storage/emulated/0/")) {

                    // The breadcrumb's root entry stores "//storage/emulated/0/", so this second
                    // spelling also counts as the root.
                    if (!pathItemrah.equalsIgnoreCase("//storage/emulated/0/")) {
                        listItemrah.clear();
                        readFileTcs(parentPath);
                        pathItemrah = parentPath;

                    } else {

                        if(getActivity() != null) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("result", false);
                            getActivity().setResult(Activity.RESULT_OK, returnIntent);
                            getActivity().finish();
                        }
                    }

                } else {

                    if(getActivity() != null) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", false);
                        getActivity().setResult(Activity.RESULT_OK, returnIntent);
                        getActivity().finish();
                    }
                }
            } catch (Exception e) {
                // Any failure while computing the parent ends the picker the same way as backing
                // out of the root.
                e.printStackTrace();
                if(getActivity() != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", false);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                }
            }
        }else {
            if(getActivity() != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", false);
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
            }
        }
    }
    /**
     * Returns one row if path is an accepted audio file, otherwise a row for each non-hidden child
     * that getFileItemrah accepts. If listFiles returns null for an unreadable or missing folder,
     * the loop throws and the rows gathered so far are returned, usually none.
     */
    public ArrayList<RahFileItemrah> readFile2Tcs(String path) {

        ArrayList<RahFileItemrah> arr = new ArrayList<RahFileItemrah>();
        try {
            File home = new File(path);
            if (home.isFile()) {

                if (getFileItemrah(home) != null) {
                    arr.add(getFileItemrah(home));
                }
            } else {
                File[] list = home.listFiles();
                for (int i = 0; i < list.length; i++) {
                    if (!list[i].isHidden()) {
                        if (getFileItemrah(list[i]) != null) {
                            arr.add(getFileItemrah(list[i]));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds a row for any folder, or for a file whose extension is exactly ".mp3" or ".wav". Any
     * other file yields null, so callers drop it. The hidden flag is stored, and filtering on it
     * is left to readFile2Tcs.
     */
    public RahFileItemrah getFileItemrah(File f) {

        // Date text holds the day, the full month name and the year, with month names from the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");

        String RahNamerah = f.getName();
        String RahPathFilerah = f.getPath();
        String date = sdf.format(new Date(f.lastModified()));

        Date parsedDate = null;
        try {
            // Reparsing the formatted text truncates the timestamp to midnight of that day in the
            // default time zone. If parsing fails, parsedDate stays null.
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean isFile = f.isFile();
        boolean isDirectory = f.isDirectory();
        boolean isHide = f.isHidden();

        // A folder's size is the sum of its direct child files only; subfolders add nothing. For
        // example, two files of 3 and 5 bytes plus one subfolder give 8. If listFiles returns
        // null, the exception is caught and the size stays 0.
        long size = 0;
        try {
            if (f.isDirectory()) {
                for (File file : f.listFiles()) {
                    if (file.isFile()) {
                        size = size + file.length();
                    } else {
                        size = size + 0;
                    }
                }
            } else if (f.isFile()) {
                size = size + f.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFile) {
            String extension = "";
            try {
                // The last dot in the whole path is used, so "/Music/song.MP3" gives ".MP3", which
                // does not match. With no dot, substring(-1) throws and the full path becomes the
                // extension, which cannot match.
                int dotIndex = RahPathFilerah.lastIndexOf(".");
                extension = RahPathFilerah.substring(dotIndex);
            } catch (Exception e) {
                extension = RahPathFilerah;
            }
            if (method_type_audiorah(extension)) {
                return new RahFileItemrah(RahNamerah, RahPathFilerah,
                        date, isFile, isDirectory,false, size, parsedDate, isHide);
            }
        } else {
            return new RahFileItemrah(RahNamerah, RahPathFilerah, date,
                    isFile, isDirectory,false, size, parsedDate, isHide);
        }
        return null;
    }

    /**
     * Matches case-sensitively on the exact strings ".mp3" and ".wav".
     */
    private boolean method_type_audiorah(String extension) {
        switch (extension) {
            case ".mp3":
                return true;
            case ".wav":
                return true;
        }
        return false;
    }


    /**
     * Reloads the view for path: it refills and sorts listItemrah, toggles the empty message,
     * attaches new adapters to both lists and rebuilds the breadcrumb. Exceptions from the view
     * steps are swallowed, so the steps after a failure are skipped.
     */
    private void readFileTcs(String path) {
        listItemrah.clear();
        listItemrah.addAll(readFile2Tcs(path));

        // Sorted by name ignoring case, with folders and files mixed. The position later passed to
        // onclick2Tcs is the index in this sorted list.
        Collections.sort(listItemrah, new Comparator<RahFileItemrah>() {
            @Override
            public int compare(RahFileItemrah item1, RahFileItemrah item2) {
                return item1.getNamerah()
                        .compareToIgnoreCase(item2.getNamerah());
            }

        });

        try {
            if (listItemrah.size() == 0){
                tv_no_datarah.setVisibility(View.VISIBLE);
            }else {
                tv_no_datarah.setVisibility(View.GONE);
            }
            mlistrah.setLayoutManager(new LinearLayoutManager(contextrah));
            mlistrah.setAdapter(new ASDirectory_adapterTcs(contextrah, listItemrah));

            path.replace("/storage/emulated/0","root");
            File pathFile = new File(path);
            // For "/storage/emulated/0/", File drops the trailing slash, so crumbText is exactly
            // "root"; for "/storage/emulated/0/Music" it is "root/Music".
            String crumbText = pathFile.getAbsolutePath().replace("/storage/emulated/0","root");

            // build the breadcrumb entries from the path segments
            String segments[]=crumbText.split("/");
            stringArrayListrah.clear();

            if(crumbText.equalsIgnoreCase("root")){

                // At the root, the single entry targets the absolute path "/storage/emulated/0".
                stringArrayListrah.add(new RahModel_top_data("root",pathFile.getAbsolutePath()));

            }else {

                // crumbPath collects the segments with a leading slash, so "root/Music" yields ("root",
                // "//storage/emulated/0/") then ("Music", "//storage/emulated/0//Music"). File
                // handling of these paths tolerates the doubled slashes.
                String crumbPath="";

                for (int i = 0; i <segments.length ; i++) {

                    // Empty segments, which come from leading or doubled slashes, are skipped.
                    if (!(segments[i].equalsIgnoreCase(""))) {

                        crumbPath=crumbPath+"/"+segments[i];

                        if(!crumbPath.equalsIgnoreCase("root")){

                            // Only the leading "root" is the marker; a folder name may hold the word too.
                            stringArrayListrah.add(new RahModel_top_data(segments[i],crumbPath.replaceFirst("root","/storage/emulated/0/")));
                            Log.e("name",""+segments[i]);
                            Log.e("path",""+crumbPath.replaceFirst("root","/storage/emulated/0/"));
                        }
                    }
                }
            }
            Log.d("===>>>>>",""+stringArrayListrah);


            // The breadcrumb scrolls horizontally, and its adapter reads stringArrayListrah.
            ll_listview_toprah.setLayoutManager(new LinearLayoutManager(contextrah, LinearLayoutManager.HORIZONTAL, false));

            ll_listview_toprah.setAdapter(new Top_adapterASTcsrah(contextrah,stringArrayListrah));
        }catch (Exception e){
        }
    }
    /**
     * Binds listItemrah rows with a folder or play icon. A tap either opens the folder in place or
     * reports the file.
     */
    public class ASDirectory_adapterTcs extends RecyclerView.Adapter<ASDirectory_adapterTcs.MyViewHolderASTcs> {
        Context mcontext;
        boolean flage_set=false;
        int pos_old;
        private ArrayList<RahFileItemrah> arrayList;

        public ASDirectory_adapterTcs(Context mcontext, ArrayList<RahFileItemrah> arrayList) {
            this.arrayList = arrayList;
            this.mcontext=mcontext;
        }

        @Override
        public MyViewHolderASTcs onCreateViewHolder(ViewGroup parent, int viewType) {
            View mitem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dir_listview_content_rah, parent, false);
            return new MyViewHolderASTcs(mitem);
        }

        @Override
        public void onBindViewHolder(ASDirectory_adapterTcs.MyViewHolderASTcs holder, final int position) {
            final RahFileItemrah fileItemTcs = arrayList.get(position);
            holder.txt_name_folderr.setText(fileItemTcs.getNamerah());

            if (fileItemTcs.isDirectoryrah()) {
                try {
                    Glide.with(mcontext).load(R.drawable.floder_rah).into(holder.img_folderr);

                } catch (Exception e) {
                }
            } else {
                if (fileItemTcs.isFilerah()) {
                    try {
                        Glide.with(mcontext).load(R.drawable.ic_sb_play_circle_rah).into(holder.img_folderr);

                    } catch (Exception e) {
                    }
                }
            }
            holder.rl_main_folder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Folders reload the listing. Files go to the callback with the row index, and
                    // folders count toward that index.
                    if (fileItemTcs.isDirectoryrah()) {

                        RahModel_top_data model_top_data=new RahModel_top_data(fileItemTcs.getNamerah(),fileItemTcs.getPathFilerah());
                        stringArrayListrah.add(model_top_data);

                        // Setting pathItemrah keeps the back handler in step. readFileTcs then
                        // rebuilds stringArrayListrah from this path.
                        pathItemrah=fileItemTcs.getPathFilerah();
                        readFileTcs(pathItemrah);
                    }else {

                        if(fileItemTcs.isFilerah()){

                            onClickAudio2rah.onclick2Tcs(fileItemTcs.getPathFilerah(),position);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolderASTcs extends RecyclerView.ViewHolder {
            TextView txt_name_folderr;
            ImageView img_folderr;
            RelativeLayout rl_main_folder;
            public MyViewHolderASTcs(View view) {
                super(view);
                txt_name_folderr=view.findViewById(R.id.txt_name_folderrrah);
                img_folderr=view.findViewById(R.id.img_folderrrah);
                rl_main_folder=view.findViewById(R.id.rl_main_folderrah);
            }
        }
    }
    /**
     * Implemented by whoever hosts the picker; it receives the picked file's path as listed and
     * its row position.
     */
    public interface ASonClickAudio2 {
        void onclick2Tcs(String pathFilerah, int position);
    }
    /**
     * Binds breadcrumb entries. Tapping one jumps straight to its stored path, which may contain
     * doubled slashes.
     */
    public class Top_adapterASTcsrah extends RecyclerView.Adapter<Top_adapterASTcsrah.MyViewHolderASTcs> {
        private ArrayList<RahModel_top_data> arrayList;
        Context mcontext;

        public Top_adapterASTcsrah(Context mcontext, ArrayList<RahModel_top_data> arrayList) {
            this.arrayList = arrayList;
            this.mcontext=mcontext;
        }

        @Override
        public MyViewHolderASTcs onCreateViewHolder(ViewGroup parent, int viewType) {
            View mitem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.top_adapter_rah, parent, false);
            return new MyViewHolderASTcs(mitem);
        }

        @Override
        public void onBindViewHolder(Top_adapterASTcsrah.MyViewHolderASTcs holder, final int position) {

            holder.tv_top.setText(arrayList.get(position).getNamerah());

            holder.tv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The root entry's "//storage/emulated/0/" path is one the back handler treats
                    // as the root, so backing out from there ends the picker.
                    pathItemrah=arrayList.get(position).getPathFilerah();

                    readFileTcs(pathItemrah);

                }
            });
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolderASTcs extends RecyclerView.ViewHolder {
            TextView tv_top;
            public MyViewHolderASTcs(View view) {
                super(view);
                tv_top=view.findViewById(R.id.tv_toprah);
            }
        }
    }

}
