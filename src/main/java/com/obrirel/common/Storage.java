package com.obrirel.common;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.data.SettingsData;

import java.io.File;

/**
 * Static holder for the app's storage roots. init() must succeed before any path getter is used,
 * because the getters resolve against Files and InternalFiles.
 */
public class Storage
{
    private static boolean Initialized;
    private static boolean UsingExternalGameFiles;

    // external files
    private static File Files;

    // internal files
    private static File InternalFiles;

    /** Returns flag is initialized. */
    public static boolean isInitialized()
    {
        return Initialized;
    }

    /** Returns flag using external game files. */
    public static boolean isUsingExternalGameFiles()
    {
        return UsingExternalGameFiles;
    }

    /** Sets flag using external game files. */
    public static void setUsingExternalGameFiles(final boolean useExternalGameFiles)
    {
        // canUseExternalStorage() always returns false, so this call never changes the flag and
        // game files always resolve under the app's external files directory.
        if (canUseExternalStorage())
            UsingExternalGameFiles = useExternalGameFiles;
    }

    /** Returns true if external storage is available. */
    public static boolean canUseExternalStorage()
    {
        return false;
    }

    /** Initializes all custom paths. */
    public static boolean init(Context context) {
        Logger.event("Init Storage");

        // A null result (e.g. storage not mounted) aborts init and leaves Initialized false.
        Files = context.getExternalFilesDir(null);
        if (Files == null) {
            Logger.error("Error: Failed to get Files!");
            return false;
        }
        Logger.info("** Files: " + Files.getAbsolutePath());

        InternalFiles = context.getFilesDir();
        if (InternalFiles == null) {
            Logger.error("Error: Failed to get InternalFiles!");
            return false;
        }
        Logger.info("** InternalFiles: " + InternalFiles.getAbsolutePath());

        // Must run after InternalFiles is set, because getDownload resolves against it.
        MyFileUtils.mkdirs(getDownload(null));
        // getExternalFilesDir creates the named directory if it is missing, so these calls exist
        // only to create the folders; their return values are not needed.
        context.getExternalFilesDir("documents");
        context.getExternalFilesDir("documents/logs");

        context.getExternalFilesDir("game");
        // Set only after both roots are resolved. An early return above leaves it false.
        Initialized = true;

        Logger.initLogCat();

        return true;
    }

    /** Checks directory is exists. */
    private static boolean checkDirectoryIsExists(File dir)
    {
        // If a regular file sits at this path, it is deleted so a directory can be created in its
        // place. Returns false if the directory still cannot be made.
        if (dir.exists() && dir.isDirectory())
            return true;

        MyFileUtils.deleteFileOrDirectory(dir);
        return MyFileUtils.mkdirs(dir);
    }

    /** Returns file. */
    private static File getFile(String path)
    {
        // A null path resolves to the root itself.
        return new File(Files, path != null ? path : "");
    }

    /** Returns internal file. */
    private static File getInternalFile(String path)
    {
        return new File(InternalFiles, path != null ? path : "");
    }

    /** Returns internal game file. */
    private static File getInternalGameFile(String path)
    {
        File game_path = getFile("game");
        if (!checkDirectoryIsExists(game_path))
            throw new IllegalStateException("Fatal error in getInternalGameFile: " + path);

        // A null or blank path returns the game directory itself. deleteGameFiles relies on this.
        return MyTextUtils.isNullOrWhiteSpace(path) ? game_path : new File(game_path, path);
    }

    /** Returns external game file. */
    private static File getExternalGameFile(String path)
    {
        // Rooted at shared external storage, not the app-specific directory.
        File game_path = new File(Environment.getExternalStorageDirectory(), "ONLINE RP DEV/files");
        if (!checkDirectoryIsExists(game_path))
            throw new IllegalStateException("Fatal error in getExternalGameFile: " + path);

        return MyTextUtils.isNullOrWhiteSpace(path) ? game_path : new File(game_path, path);
    }

    /** Returns document by relative path. */
    public static File getDocument(String path)
    {
        File document_path = getFile("documents");
        if (!checkDirectoryIsExists(document_path))
            throw new IllegalStateException("Fatal error in getDocument: " + path);

        return MyTextUtils.isNullOrWhiteSpace(path) ? document_path : new File(document_path, path);
    }

    /** Returns path to document by relative path. */
    public static String getPathToDocument(String path)
    {
        return getDocument(path).getAbsolutePath();
    }

    /** Returns download by relative path. */
    public static File getDownload(String path)
    {
        File download_path = getInternalFile("downloads");
        if (!checkDirectoryIsExists(download_path))
            throw new IllegalStateException("Fatal error in getDownload: " + path);

        return MyTextUtils.isNullOrWhiteSpace(path) ? download_path : new File(download_path, path);
    }

    /** Returns path to download by relative path. */
    public static String getPathToDownload(String path)
    {
        return getDownload(path).getAbsolutePath();
    }

    /** Returns game file-/folder by relative path. */
    public static File getGameFile(String path)
    {
        // Every game-file getter routes through here, so the flag picks the root for all of them.
        return isUsingExternalGameFiles() ? getExternalGameFile(path) : getInternalGameFile(path);
    }

    /** Returns path to game file-/folder by relative path. */
    public static String getPathToGameFile(String path)
    {
        return getGameFile(path).getAbsolutePath();
    }

    /** Returns logcat file. */
    public static File getLogCatFile()
    {
        return getDocument(Logger.LOGCAT_FILE_PATH);
    }

    /** Returns client log file. */
    public static File getClientLogFile()
    {
        return getDocument(Logger.CLIENT_LOG_FILE_PATH);
    }

    /** Returns client settings file. */
    public static File getClientSettingsFile()
    {
        return getGameFile(SettingsData.CLIENT_SETTINGS_FILE_PATH);
    }

    /** Returns gta settings file. */
    public static File getGtaSettingsFile()
    {
        return getGameFile(SettingsData.GTA_SETTINGS_FILE_PATH);
    }

    /** Returns gta adjustable file. */
    public static File getGtaAdjustableFile()
    {
        return getGameFile(SettingsData.GTA_ADJUSTABLE_FILE_PATH);
    }

    /** Deletes downloads. */
    public static void deleteDownloads()
    {
        // Passing true empties the downloads folder but keeps the folder itself.
        MyFileUtils.deleteFileOrDirectory(getDownload(null), true);
    }

    /** Deletes game files. */
    public static void deleteGameFiles()
    {
        MyFileUtils.deleteFileOrDirectory(getGameFile(null), true);
    }

    /** Returns true if enough space on the external storage. */
    public static boolean isSpaceAvailable(long spaceBytes)
    {
        StatFs storage = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        Logger.debug("isSpaceAvailable: " + MyTextUtils.formatFileSize(storage.getAvailableBytes()));
        // Measures the shared external storage root, not the app directories. An exact match
        // counts as enough space.
        if (storage.getAvailableBytes() < spaceBytes)
            return false;
        return true;
    }
}
