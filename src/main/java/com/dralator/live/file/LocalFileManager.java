package com.dralator.live.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Creates fixed subdirectories under BASE_DIR on external storage and records each absolute path
 * in the "mobilepaper" preferences, keyed by the PATH_KEY_* names.
 */
public class LocalFileManager {

    // the root path of soft in sdcard
    public static final String BASE_DIR = "/MobilePaper_MiGu_Mag";
    private static final String TAG_LOCAL_FILE = "local_file";

    // name of the shared preferences holding the paths
    private final String PREFS_NAME = "mobilepaper";

    // save the file which download from Internet
    private final String PATH_DOWNLOAD = "/download";
    // save the images
    private final String PATH_IMAGE = "/image";
    // save the images of sina weibo
    private final String PATH_IMAGE_SINA_WEIBO = "/image/sina_weibo";

    // save the xeb file
    private final String PATH_SHELF_XEB = "/shelf/xeb";
    // save the cover file
    private final String PATH_SHELF_COVER = "/shelf/cover";
    // save the cache data of video
    private final String PATH_VIDEO_CACHE = "/cache/video";
    // save the cache data of update
    private final String PATH_UPDATE_CACHE = "/cache/update";
    // save the catch data of news
    private final String PATH_NEWS_CACHE = "/cache/news";
    // save the cache of interactive topic
    private final String PATH_INTERACTIVETOPIC_CACHE = "/cache/topic";

    private final String PATH_SHELF_MUSICFILE = "/musicfile";

    /* 针对上述目录需要存储的键值列表 */
    public final String PATH_KEY_DOWNLOAD = "key_download";
    public final String PATH_KEY_IMAGE = "key_image";
    public final String PATH_KEY_IMAGE_SINA_WEIBO = "key_image_sina_weibo";
    public final String PATH_KEY_SHELF_XEB = "key_xeb";
    public final String PATH_KEY_SHELF_COVER = "key_cover";
    public final String PATH_KEY_VIDEO_CACHE = "key_video";
    public final String PATH_KEY_NEWS_CACHE = "key_news";
    public final String PATH_KEY_UPDATE_CACHE = "key_update";
    public final String PATH_KEY_INTERACTIVETOPIC_CACHE = "key_interactivetopic";

    public final String PATH_KEY_MUSICFILE = "key_musicfile";

    private Context context;

    public LocalFileManager(Context context) {
        this.context = context;
    }

    /**
     * Determine if the external storage is available.
     *
     * @return the result of external storage if is available
     */
    private boolean externalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Determine if the external storage is writeable.
     *
     * @return the result of external storage if is writeable
     */
    private boolean externalStorageWriteable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Create the directory of all data store at sdcard while starting the soft.
     */
    public void initSoftDir() {
        // A writeable card is also available, so this branch is taken only when storage is not
        // mounted at all; a read-only mount still goes on to initPath.
        if (!externalStorageAvailable() && !externalStorageWriteable()) {
            Log.e("file",
                    "The external storage is not available or writeable while init the soft dir!");
        } else {
            // The music file key is left out here; getPath creates that directory the first time
            // it is asked for.
            initPath(PATH_KEY_DOWNLOAD);
            initPath(PATH_KEY_IMAGE);
            initPath(PATH_KEY_IMAGE_SINA_WEIBO);
            initPath(PATH_KEY_SHELF_XEB);
            initPath(PATH_KEY_SHELF_COVER);
            initPath(PATH_KEY_VIDEO_CACHE);
            initPath(PATH_KEY_UPDATE_CACHE);
            initPath(PATH_KEY_NEWS_CACHE);
            initPath(PATH_KEY_INTERACTIVETOPIC_CACHE);
        }
    }

    /**
     * Init the path for save file.
     *
     * @param key
     *          the key of path
     */
    private void initPath(String key) {
        // Check invalid parameter
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Find the path
        String path = null;
        // Each key maps to one fixed relative path. An unknown key is logged and nothing is
        // stored, so getPath then returns null for it.
        if (key.equals(PATH_KEY_SHELF_COVER)) {
            path = PATH_SHELF_COVER;
        } else if (key.equals(PATH_KEY_DOWNLOAD)) {
            path = PATH_DOWNLOAD;
        } else if (key.equals(PATH_KEY_IMAGE)) {
            path = PATH_IMAGE;
        } else if (key.equals(PATH_KEY_IMAGE_SINA_WEIBO)) {
            path = PATH_IMAGE_SINA_WEIBO;
        } else if (key.equals(PATH_KEY_SHELF_XEB)) {
            path = PATH_SHELF_XEB;
        } else if (key.equals(PATH_KEY_VIDEO_CACHE)) {
            path = PATH_VIDEO_CACHE;
        } else if (key.equals(PATH_KEY_UPDATE_CACHE)) {
            path = PATH_UPDATE_CACHE;
        } else if (key.equals(PATH_KEY_NEWS_CACHE)) {
            path = PATH_NEWS_CACHE;
        } else if (key.equals(PATH_KEY_INTERACTIVETOPIC_CACHE)) {
            path = PATH_INTERACTIVETOPIC_CACHE;
        } else if (key.equals(PATH_KEY_MUSICFILE)) {
            path = PATH_SHELF_MUSICFILE;
        } else {
            Log.e("file", "Unsupport the path key");
            return;
        }
        File root = Environment.getExternalStorageDirectory();
        // Example: a root of /sdcard with key_cover gives
        // /sdcard/MobilePaper_MiGu_Mag/shelf/cover.
        File file = new File(root + BASE_DIR + path);
        // Create the file
        if (!file.exists()) {
            boolean result = file.mkdirs();
            if (result) {
                Log.i("flie", ">>>>> success to create the file save path ("
                        + key + ") -> "
                        + file.getAbsolutePath());
                savePathToSharedPref(key, file.getAbsolutePath());
            } else {
                Log.i("flie", ">>>>> failure to create the file save path ("
                        + key + ")  -> "
                        + file.getAbsolutePath());
            }
        }

        // This runs whether the directory already existed, was just created or could not be
        // created, so the expected path is always stored for a known key.
        savePathToSharedPref(key, file.getAbsolutePath());

    }

    /**
     * Save the path into shared preferences.
     *
     * @param key
     *          the key of path
     * @param path
     *          the path name of key
     */
    private void savePathToSharedPref(String key, String path) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, path);
        // commit writes synchronously, so getPath can read the value back straight after initPath
        // returns.
        editor.commit();

    }

    /**
     * Get the path store by the key from shared preferences.
     *
     * @param key
     *          the key of the file's path
     * @return the target path
     */
    private String getPathFromSharedPref(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return settings.getString(key, null);
    }

    /**
     * Get the path of the key, it can be identified by the key what the file
     * being save.
     *
     * @param key
     *          the key of the file's path
     * @return the path save by the key
     */
    public String getPath(String key) {
        // A stored path is used as is, and its directory is recreated if it was removed since it
        // was saved.
        String path = getPathFromSharedPref(key);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            // Nothing is stored for this key yet, so it is built now and read back. An unknown key
            // still yields null.
            initPath(key);
            path = getPathFromSharedPref(key);
            if (TextUtils.isEmpty(path)) {
                Log.e("file", "The path can not be create");
            }
        }

        return path;
    }

    /**
     * 删除目录中的文件和子目录（空目录本身也会删除）
     *
     * @param filePath 目录路径
     */
    public void delDir(String filePath) {
        File f = new File(filePath);
        // Missing paths and plain files are ignored.
        if (!(f.exists() && f.isDirectory()))
            return;
        // filePath itself is deleted only when it is empty on entry. A non-empty directory keeps
        // itself and loses only its contents.
        if (f.listFiles().length == 0)
            f.delete();
        else {
            File delFile[] = f.listFiles();
            int i = f.listFiles().length;
            for (int j = 0; j < i; j++) {
                if (delFile[j].isDirectory()) {
                    // Subdirectories are emptied first because File.delete removes only empty
                    // directories.
                    delDir(delFile[j].getAbsolutePath());
                }
                delFile[j].delete();
            }
        }
    }

    /** 写图片到SDCARD */
    public boolean saveBitmapToSdcard(Bitmap bitmap, String path, String fileName) {

        boolean isOK = false;

        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            // Only availability is checked, so on a read-only mount the write reaches
            // FileOutputStream and ends in FileNotFoundException.
            boolean isAvailable = externalStorageAvailable();
            Log.d(TAG_LOCAL_FILE, "isAvailable = " + isAvailable);
            if (isAvailable) {
                Log.d(TAG_LOCAL_FILE, "path = " + path);
                File dirFile = new File(path);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                // The copy is what gets compressed and recycled, so the caller's bitmap is not
                // recycled here. A null bitmap throws at this line.
                Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), false);

                File myCaptureFile = new File(path, fileName);
                try (FileOutputStream fos = new FileOutputStream(myCaptureFile)) {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    if (copyBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                        fos.close();
                        copyBitmap.recycle();

                        long fileLength = myCaptureFile.length();
                        Log.d(TAG_LOCAL_FILE, "FileNotFoundException fileLength = " + fileLength);
                        // Success needs both a successful compress and a file of at least 1024
                        // bytes. Smaller output is reported as failure, but the file is left on
                        // disk.
                        if (fileLength >= 1024) {
                            isOK = true;
                        }

                    } else {
                        Log.d(TAG_LOCAL_FILE, "copy fail = ");
                        fos.close();
                        copyBitmap.recycle();

                    }

                } catch (FileNotFoundException e) {
                    Log.d(TAG_LOCAL_FILE, "FileNotFoundException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.d(TAG_LOCAL_FILE, "IOException");
                    e.printStackTrace();
                    copyBitmap.recycle();
                }
            }
        } else {
            Log.d(TAG_LOCAL_FILE, "path = null or filename = null ");
        }

        return isOK;
    }
}
