/*
 * Keeps the list of files the updater must load, saved in a SharedPrefs file together with a
 * format version, and turns that list into Fetch2 download requests. init loads and checks the
 * saved list. Either updateData overload then builds a fresh list, from one APK or from server
 * file data filtered by texture type and local file state, and compares it with the saved one. The
 * saved list is replaced, and a new session started, only when the two differ; both overloads then
 * refresh progress from the final list.
 */
package com.obrirel.launcher.updater;

import android.content.Context;

import com.obrirel.common.GPUInfo;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.data.ApkData;
import com.obrirel.launcher.data.FileData;
import com.obrirel.launcher.data.UpdateData;
import com.tonyodev.fetch2.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Data extends Progress {
  public final static String PREFS_FILE = "update_data";

  /**
   * Written with the list on every save; a stored value other than this one makes loadData discard
   * the saved list.
   */
  private final int mVersion = 420;

  private ArrayList<FileInfo> mFiles = new ArrayList<>();
  /**
   * True only after the saved list was replaced during this run; resetData clears it and
   * setAsNewSession sets it once the new list is saved.
   */
  private boolean mIsNewSession = false;

  public ArrayList<FileInfo> getFiles() {
    return mFiles;
  }
  protected boolean isNewSession() {
    return mIsNewSession;
  }

  private void setAsNewSession() {
    Updater.get().clearLoaderQueue();
    mIsNewSession = true;
  }

  protected void init(Context context) {
    loadData(context);
  }

  @Override
  protected void reset() {
    super.reset();
  }

  /**
   * Any of three faults resets to an empty list, writes it back and starts a new session: a
   * version mismatch, no stored list, or any entry failing validate. On success the entries are
   * appended and the session flag is left as it was.
   */
  private void loadData(Context context) {
    Logger.debug("Updater::loadData");

    final SharedPrefs prefs = SharedPrefs.get(context, PREFS_FILE);

    if (prefs.getInt("version", 0) != mVersion) {
      Logger.error("Error: Version mismatch!");
      resetData();
      saveData(context);
      setAsNewSession();
      return;
    }

    final List<FileInfo> files = prefs.getList("files", FileInfo.class);

    if (files == null) {
      Logger.error("Error: No files!");
      resetData();
      saveData(context);
      setAsNewSession();
      return;
    }

    for (FileInfo file : files) {
      if (!file.validate()) {
        Logger.error("Error: One or more files is not valid!");
        resetData();
        saveData(context);
        setAsNewSession();
        return;
      }
    }

    mFiles.addAll(files);

    Logger.debug("Loaded: %d files", files.size());
  }

  private void resetData() {
    mFiles = new ArrayList<>();
    mIsNewSession = false;
  }

  private void saveData(Context context) {
    final SharedPrefs prefs = SharedPrefs.get(context, PREFS_FILE);
    prefs.setInt("version", mVersion);
    prefs.setObject("files", mFiles);
  }

  //
  // F2 methods
  //

  public Request getRequest(int index) {
    FileInfo fileInfo = mFiles.get(index);
    return fileInfo.getRequest();
  }

  /**
   * Each request's identifier is its index in mFiles, so the third file gets identifier 2,
   * matching getRequest(2).
   */
  public List<Request> getRequests() {
    List<Request> result = new ArrayList<>();
    for (int i = 0; i < mFiles.size(); i++) {
      Request request = mFiles.get(i).getRequest();
      request.setIdentifier(i);
      result.add(request);
    }
    return result;
  }

  //
  // Compare methods
  //

  private FileInfo findApkInfo() {
    // Only a list of exactly one APK entry counts; an empty list or a list of game files gives
    // null, which makes updateData replace the list.
    if (mFiles.size() == 1) {
      final FileInfo info = mFiles.get(0);
      if (info.isApk()) {
        return info;
      }
    }
    return null;
  }

  protected void updateData(Context context, ApkData apkData) {
    Logger.debug("Updater::Data::updateFromApkData");

    final FileInfo apkInfo = FileInfo.fromAPK(apkData);
    final FileInfo prevApkInfo = findApkInfo();

    // We need to compare is new file same than saved (if exists)
    if (prevApkInfo == null || !prevApkInfo.compare(apkInfo)) {
      Logger.info("Updater data was updated!");

      resetData();
      mFiles.add(apkInfo);
      saveData(context);
      setAsNewSession();
    } else {
      Logger.info("Last updater data is same than current.");
      mIsNewSession = false;
    }

    updateProgress(mFiles);
  }

  protected boolean updateData(Context context, UpdateData updateData) {
    Logger.debug("Updater::Data::updateFromUpdateData");

    final ArrayList<FileData> files = updateData.getFiles();

    // Make a temporary files array which have a parsed FileData
    final ArrayList<FileInfo> tempFiles = new ArrayList<>();

    for (final FileData file: files) {
      // fromFileData returns null on failed validation, so one bad entry throws
      // NullPointerException and aborts the whole update before anything is saved.
      final FileInfo fileInfo = Objects.requireNonNull(FileInfo.fromFileData(file));
      final GPUInfo.TextureType texture = fileInfo.getTextureType();

      // Skip if texture type is set and different with current
      if (texture != GPUInfo.TextureType.unknown && texture != GPUInfo.get().getTexType()) {
        Logger.info("File %s (texture type: %s) - Ignored (Texture type diff)", fileInfo.getPath(), texture.name());
        continue;
      }

      // Check file conditions and add or ignore
      if (!fileInfo.needToBeUpdated()) {
        Logger.info("File %s (texture type: %s) - Ignored (Not outdated)", fileInfo.getPath(), texture.name());
        continue;
      }

      // Good to push
      Logger.info("File %s (texture type: %s) - Added in compare array", fileInfo.getPath(), texture.name());
      tempFiles.add(fileInfo);
    }

    // Do nothing if nothing to update
    if (tempFiles.isEmpty()) {
      // Returns false with the saved list and progress left untouched.
      Logger.info("Nothing to update.");
      return false;
    }

    // Sort in compare version
    tempFiles.sort((o1, o2) -> o1.getPath().compareToIgnoreCase(o2.getPath()));

    // Compare it with existing array
    boolean dataUpdated = false;

    // A different count alone counts as changed; with equal counts the first unequal pair decides.
    if (mFiles.size() == tempFiles.size()) {
      for (int i = 0; i < tempFiles.size(); i++) {
        final FileInfo tempFile = tempFiles.get(i);
        final FileInfo currentFile = mFiles.get(i);
        if (!tempFile.compare(currentFile)) {
          dataUpdated = true;
          break;
        }
      }
    } else {
      dataUpdated = true;
    }

    // Replace saved data only if it changed
    if (dataUpdated) {
      Logger.info("Updater data was updated!");

      resetData();
      mFiles = tempFiles;
      saveData(context);
      setAsNewSession();
    } else {
      Logger.info("Last updater data is same than current.");
      mIsNewSession = false;
    }

    updateProgress(mFiles);

    Logger.info(
      "At least %d files need to be updated (Overall load size: %s)",
      mFiles.size(),
      MyTextUtils.formatFileSize(getTotalBytes())
    );

    // True means files remain to load, whether or not the saved list changed.
    return true;
  }
}
