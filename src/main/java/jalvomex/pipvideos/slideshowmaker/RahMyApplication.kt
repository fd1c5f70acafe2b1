/*
 * Holds the app-wide state for building a slideshow: the selected images and their string copies,
 * the video frame paths, the chosen theme and music, plus the static flags, folders and counters
 * kept in the companion object. onCreate publishes the instance, starts the ads SDK, creates a
 * private working folder under filesDir and a public output folder under DCIM, and silences the
 * Logger library. Screens read and change this shared state through the instance that
 * getInstancerahrah returns, which stays null until onCreate has run. replaceOPFolderrah moves
 * files into the DCIM folder, so it relies on onCreate having set OUTPUT_DIRECTORYrah.
 */
package jalvomex.pipvideos.slideshowmaker

import android.app.Activity
import android.os.Environment
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import dagger.hilt.android.HiltAndroidApp

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import jalvomex.pipvideos.slideshowmaker.AdApi_rah.RahAppOpenManager
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES
import jalvomex.pipvideos.slideshowmaker.Model.TcsAppsModel
import jalvomex.pipvideos.slideshowmaker.Model.TcsImageDatarah
import jalvomex.pipvideos.slideshowmaker.Music__rah.RahMusicData

@HiltAndroidApp
class RahMyApplication : Hilt_RahMyApplication(){

    var secondrah: Float = 2.5f

    /**
     * An image object may be added more than once. Each addition is a separate entry and raises
     * that object's imageCount, so the count matches its number of entries here as long as every
     * change goes through addSelectedImagerah and removeSelectedImagerah.
     */
    val selectedImagesrah: ArrayList<TcsImageDatarah> = ArrayList()
    val selectedImagesCopyrah: ArrayList<String> = ArrayList()
    @JvmField
    var videoImagesrah: ArrayList<String>? = ArrayList()
    @JvmField
    var selectedThemerah: RahTHEMES = RahTHEMES.ALL_SPD
    @JvmField
    var isEditModeEnablerah = false
    @JvmField
    var isFromSdCardAudiorah = false
    @JvmField
    var min_posrah = Int.MAX_VALUE
    /**
     * Every assignment, null included, clears isFromSdCardAudiorah. Code that picks a file from
     * storage must set that flag after assigning the music, not before.
     */
    var musicDatarah: RahMusicData? = null
        set(musicData) {
            isFromSdCardAudiorah = false
            field = musicData
        }

    /**
     * Puts in a new empty list rather than clearing the old one, so a reference taken earlier
     * keeps its old contents.
     */
    fun initArrayrah() {
        videoImagesrah = ArrayList<String>()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstancerahrah already returns this object while the later steps
        // run.
        instancerahrah = this
        initAdmobrah()
        fileDirrah = getBaseContext().getFilesDir()
        // The working folder lives in app-private storage. mkdirs returns false when the folder
        // already exists, and that result is not checked.
        TEMPrah = File(filesDir, "PIP_Video_Maker")
        TEMPrah!!.mkdirs()
        initDirectoryrah()
        // The adapter answers false for every priority, so nothing sent through Logger reaches
        // logcat.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    fun addSelectedImageCopyrah(imageData: String) {
        selectedImagesCopyrah.add(imageData)
    }

    fun addSelectedImagerah(imageData: TcsImageDatarah) {
        selectedImagesrah.add(imageData)
        imageData.imageCount = imageData.imageCount + 1
    }

    /**
     * A position at or past the end is ignored. Otherwise the removed object's imageCount is
     * lowered to match.
     */
    fun removeSelectedImagerah(position: Int) {
        if (position < selectedImagesrah.size) {
            val removedImage: TcsImageDatarah = selectedImagesrah.removeAt(position)
            removedImage.imageCount = removedImage.imageCount - 1
        }
    }

    /**
     * Falls back to the name of ALL_SPD when nothing has been saved, so a fresh install reports
     * that theme.
     */
    fun getCurrentThemerah(): String? {
        return getSharedPreferences("theme", MODE_PRIVATE).getString(
            "current_theme",
            RahTHEMES.ALL_SPD.toString()
        )
    }

    fun setCurrentThemerah(currentTheme: String?) {
        val edit = getSharedPreferences("theme", MODE_PRIVATE).edit()
        edit.putString("current_theme", currentTheme)
        // commit writes on the calling thread before returning, so the new theme can be read right
        // afterwards.
        edit.commit()
    }

    private fun initDirectoryrah() {
        // Public DCIM folder for output; replaceOPFolderrah moves files here from the older folder
        // at the storage root.
        OUTPUT_DIRECTORYrah =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PIP_Video_Maker")
        if (!OUTPUT_DIRECTORYrah!!.exists()) {
            OUTPUT_DIRECTORYrah!!.mkdirs()
        }
    }

    private fun initAdmobrah() {
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            }
        })
        // The manager is built with the application and is not stored here.
        RahAppOpenManager(this)
    }

    companion object {
        // core elements
        private var instancerahrah: RahMyApplication? = null
        @JvmField
        var isStartVideoCreateServicerah: Boolean = false
        @JvmField
        var isBreakrah: Boolean = false
        @JvmField
        var isBreak_servicessrah: Boolean = false

        // directories
        @JvmField
        var OUTPUT_DIRECTORYrah: File? = null
        @JvmField
        var TEMPrah: File? = null
        @JvmField
        var fileDirrah: File? = null

        // lists
        @JvmField
        var arrayListrah: ArrayList<TcsAppsModel> = ArrayList()

        @JvmField
        var selectedMaskrah: Int = 0


        @JvmStatic
        fun getInstancerahrah(): RahMyApplication? {
            return instancerahrah
        }

        /**
         * Moves every entry of the storage-root folder into OUTPUT_DIRECTORYrah, then removes that
         * source folder if it is left empty. It throws if called before onCreate, because
         * OUTPUT_DIRECTORYrah is dereferenced with !!. Example: a folder holding three videos gets
         * three moveFilerah calls, the second listing comes back empty, and the folder is deleted.
         */
        @JvmStatic
        fun replaceOPFolderrah(activity: Activity) {
            val sdCardFolder: File =
                File(Environment.getExternalStorageDirectory(), "PIP_Video_Maker")

            val source = sdCardFolder.absolutePath
            val dest = OUTPUT_DIRECTORYrah!!.absolutePath
            Log.e("TAG", "adkashdkjsahdjsa ==> source :: $source ==> dest :: $dest")
            if (sdCardFolder.exists()) {
                val listFiles = sdCardFolder.listFiles()
                if (listFiles != null) {
                    Log.e("Sadsadsahdjsad", " ==== " + listFiles.size)
                    var i = 0
                    // length is the last index, so the do-while runs once per entry. An empty
                    // listing gives -1 and the loop is skipped.
                    val length = listFiles.size - 1
                    if (i <= length) {
                        do {
                            val current = i++
                            moveFilerah(
                                activity,
                                sdCardFolder.absolutePath,
                                listFiles[current].name,
                                OUTPUT_DIRECTORYrah!!.absolutePath
                            )
                        } while (i <= length)
                    }
                    // The folder is listed again because a failed move leaves its source file
                    // behind, and any file that remains keeps the folder. If this listing returns
                    // null, deletion is tried anyway.
                    val remainingFiles = sdCardFolder.listFiles()
                    if (remainingFiles != null) {
                        if (remainingFiles.size <= 0) {
                            sdCardFolder.delete()
                        }
                    } else {
                        sdCardFolder.delete()
                    }
                }
            }
        }

        /**
         * Moves one file by copying it byte for byte, under the same name, into outputPathrah,
         * creating that folder if needed, and then deleting the source. Any failure, such as a
         * subfolder that cannot be opened as a file, is logged and swallowed, so the caller cannot
         * tell a failed move from a good one. The source is deleted only after the copy has
         * finished.
         */
        fun moveFilerah(
            activity: Activity,
            inputPathrah: String,
            inputFilerah: String,
            outputPathrah: String
        ) {
            var `in`: InputStream? = null
            var out: OutputStream? = null

            Log.e(
                "asdjsalkdjsakdsa",
                " [==== $inputPathrah ==== $inputFilerah ==== $outputPathrah"
            )
            try {
                val dir = File(outputPathrah)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                `in` = FileInputStream("$inputPathrah/$inputFilerah")
                // An existing file with the same name in the target folder is overwritten.
                out = FileOutputStream("$outputPathrah/$inputFilerah")

                // Copies in 1024-byte chunks. read reports how many bytes it filled, so a
                // 2500-byte file is written as 1024, 1024 and 452.
                val buffer = ByteArray(1024)
                var read: Int
                while ((`in`.read(buffer).also { read = it }) != -1) {
                    out.write(buffer, 0, read)
                }
                `in`.close()

                // flush and close the output file
                out.flush()
                out.close()

                // delete the original file
                File("$inputPathrah/$inputFilerah").delete()
            } catch (fnfe1: FileNotFoundException) {
                Log.e("tag", fnfe1.message.toString())
            } catch (e: Exception) {
                Log.e("tag", e.message.toString())
            } finally {
                // Closing again here covers the cases where an exception skipped the close calls
                // above. Closing a file stream a second time has no effect.
                `in`?.close()
                out?.close()
            }
        }

        @JvmField
        var musicShowNativeCountrah = 7
        @JvmField
        var storeNativeCountrah = 3
        @JvmField
        var creationNativeCountrah = 6
    }

}
