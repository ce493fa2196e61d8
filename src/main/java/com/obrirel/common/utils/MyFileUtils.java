/*
 * File helpers for recursive size and deletion, creating directories for a path or for a file's
 * parent, reading or copying an asset, a CRC32 checksum and a FileProvider uri. Most failures are
 * sent to Logger.recordException and come back as null, 0 or false instead of an exception.
 * mkdirsForFile relies on getDirectoryPathFromFilePath, and copyFileFromAssets relies on
 * mkdirsForFile, so both need a path whose last '/' is not its first character.
 */
package com.obrirel.common.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.obrirel.common.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class MyFileUtils
{
    /** Get uri by file.*/
    public static Uri getUriFromFile(Context context, File file)
    {
        try {
            // Any exception from FileProvider, such as a file outside its configured roots, is
            // logged and returned as null.
            return FileProvider.getUriForFile(context, "com.obrirel.dev.provider", file);
        } catch (final Throwable e) {
            Logger.recordException(e);
            return null;
        }
    }

    /** Returns file-/directorysize. */
    public static long getFileOrDirectorySize(File fileOrDirectory)
    {
        if (fileOrDirectory == null || !fileOrDirectory.exists())
            return 0L;

        long totalSize = 0L;
        try
        {
            // A directory's size is the recursive sum of its children's sizes; when listFiles
            // returns null, the directory counts as 0.
            if (fileOrDirectory.isDirectory())
            {
                File[] files = fileOrDirectory.listFiles();
                if (files != null)
                {
                    for (File file : files)
                    {
                        totalSize += getFileOrDirectorySize(file);
                    }
                }
            }
            else
            {
                totalSize += fileOrDirectory.length();
            }
        } catch (Throwable e)
        {
            Logger.recordException(e);
            // An exception in this call gives 0 for the whole call, not a partial sum; a failure
            // in a nested call only zeroes that branch, because each call catches its own.
            totalSize = 0L;
        }
        return totalSize;
    }

    /** Returns directory path by file path. */
    public static String getDirectoryPathFromFilePath(String filePath)
    {
        if (MyTextUtils.isNullOrWhiteSpace(filePath))
            return null;
        final int index = filePath.lastIndexOf('/');
        // For example, "/a/b.txt" gives "/a", while "b.txt" (no slash) and "/b.txt" (slash at
        // index 0) both give null.
        if (index != -1 && index != 0)
            return filePath.substring(0, index);
        return null;
    }

    /** Creates all directories by directories path. */
    public static boolean mkdirs(String directoryPath)
    {
        return mkdirs(new File(directoryPath));
    }

    /** Creates all directories by directories path. */
    public static boolean mkdirs(File file)
    {
        // An existing directory counts as success, because File.mkdirs returns false when the
        // directory is already there.
        if (file.exists() && file.isDirectory())
            return true;
        try
        {
            return file.mkdirs();
        }
        catch (Throwable e)
        {
            Logger.recordException(e);
            return false;
        }
    }

    /** Creates all directories by file path. */
    public static boolean mkdirsForFile(String filePath)
    {
        return mkdirsForFile(new File(filePath));
    }

    /** Creates all directories by file. */
    public static boolean mkdirsForFile(File file)
    {
        String path = getDirectoryPathFromFilePath(file.getPath());
        // A null means no parent could be derived, for example for a bare file name, and is
        // reported as failure without creating anything.
        if (path == null)
            return false;
        return mkdirs(path);
    }

    /** Removes file for whole path completely. */
    public static void deleteFileOrDirectory(final File fileOrDirectory)
    {
        deleteFileOrDirectory(fileOrDirectory, false);
    }

    /** Removes file for whole path completely, optionally keeping the root directory. */
    public static void deleteFileOrDirectory(final File fileOrDirectory, boolean keepRootDirectory)
    {
        // A missing path is quietly ignored.
        if (!fileOrDirectory.exists())
            return;
        if (fileOrDirectory.isDirectory())
        {
            File[] files = fileOrDirectory.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    // Children always go through the one-argument form, so keepRootDirectory
                    // spares only the top directory and never its subdirectories.
                    deleteFileOrDirectory(file);
                }
            }
        }
        // A plain file is always deleted; a directory is deleted only when keepRootDirectory is
        // false, after its contents are gone.
        if (!fileOrDirectory.isDirectory() || !keepRootDirectory)
        {
            try
            {
                fileOrDirectory.delete();
            }
            catch (Throwable e)
            {
                Logger.recordException(e);
            }
        }
    }

    /** Returns the file content. */
    public static String readFileFromAssets(Context context, String path)
    {
        return readFileFromAssets(context, path, StandardCharsets.UTF_8);
    }

    /** Returns the file content. */
    public static String readFileFromAssets(Context context, String path, Charset charset)
    {
        String result = null;
        try
        {
            InputStream inputStream = context.getAssets().open(path);
            // The buffer is sized from available() and read until it is full or the stream ends.
            // An empty asset returns null.
            int size = inputStream.available();

            if (size > 0)
            {
                byte[] buffer = new byte[size];
                int length = 0;
                // A single read may return fewer bytes than asked for, so the offset advances
                // until the buffer is full or the stream ends. The string is built from the bytes
                // actually read; for example, with size 10 and a stream that ends after 8, the
                // string comes from 8 bytes.
                for (int read; length < size && (read = inputStream.read(buffer, length, size - length)) != -1; )
                    length += read;
                result = new String(buffer, 0, length, charset);
            }
            inputStream.close();
        }
        catch (Throwable e)
        {
            Logger.recordException(e);
            result = null;
        }
        return result;
    }

    /** Returns File from assets. */
    public static File copyFileFromAssets(Context context, String path, String filePath)
    {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File result = null;
        try
        {
            inputStream = context.getAssets().open(path);
            // available() only sets the buffer size; the copy loop below reads until end of
            // stream, so the whole asset is copied however large it is. An empty asset leaves
            // result null and creates no file.
            int size = inputStream.available();

            if (size > 0)
            {
                // Parent directories are created first; a target path with no usable '/' fails
                // here and gives null.
                if (mkdirsForFile(filePath))
                {
                    result = new File(filePath);
                    outputStream = new FileOutputStream(result);

                    byte[] buffer = new byte[size];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1)
                        outputStream.write(buffer, 0, read);
                }
                else
                {
                    result = null;
                }
            }
        }
        catch (Throwable e)
        {
            Logger.recordException(e);
            // A copy that failed part way is deleted and not returned.
            if (result != null)
                result.delete();
            result = null;
        }
        finally
        {
            // Each stream is closed separately and its close error logged, so a failed close of
            // one does not skip the other.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    Logger.recordException(e);
                }
            }

            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (Throwable e)
                {
                    Logger.recordException(e);
                }
            }
        }
        return result;
    }

    /**
     * Streams the file in 1024-byte blocks into CRC32 and returns the value in uppercase hex; an
     * IOException, such as a missing file, prints the stack trace and returns null.
     */
    public static String getCRC32Checksum(String path) {
        CRC32 crc32 = new CRC32();
        byte[] buffer = new byte[1024];

        try (FileInputStream fis = new FileInputStream(path)) {
            int read;
            while ((read = fis.read(buffer)) != -1) {
                crc32.update(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // Long.toHexString drops leading zeros, so the value 0x0ABC1234 gives the seven-digit
        // "ABC1234".
        return Long.toHexString(crc32.getValue()).toUpperCase();
    }
}
