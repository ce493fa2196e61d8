/*
 * Describes one file the updater tracks, either the launcher APK or a game file from server data,
 * with Gson field names used when the list is saved. The factory methods fill every field, and
 * validate rejects nulls, a blank path or url, and parent-directory segments. needToBeUpdated
 * decides from the local game file whether a download is needed. getRequest builds a Fetch2
 * request that writes to the download location, which uses the archive name when one is set.
 */
package com.obrirel.launcher.updater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.common.GPUInfo;
import com.obrirel.common.Logger;
import com.obrirel.common.Storage;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.data.ApkData;
import com.obrirel.launcher.data.FileData;
import com.obrirel.launcher.network.models.FileModel;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import java.io.File;

public class FileInfo {
  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("path")
  @Expose
  private String path; // Relative path

  @SerializedName("url")
  @Expose
  private String url;

  @SerializedName("is_apk")
  @Expose
  private Boolean is_apk;

  @SerializedName("version")
  @Expose
  private Integer version;

  @SerializedName("update_type")
  @Expose
  private FileModel.FileUpdateType update_type;

  @SerializedName("texture")
  @Expose
  private GPUInfo.TextureType texture;

  /**
   * Blank for a plain file; otherwise a name appended to path to form the download path.
   */
  @SerializedName("archive")
  @Expose
  private String archive;

  @SerializedName("size")
  @Expose
  private Long size;

  @SerializedName("load_size")
  @Expose
  private Long load_size;

  @SerializedName("hash")
  @Expose
  private String hash;

  public String getName() {
    return name;
  }
  public String getPath() {
    return path;
  }
  /**
   * Plain concatenation with no separator: path data/pack with archive .zip gives data/pack.zip,
   * while a blank archive gives path itself.
   */
  public String getLoadPath() {
    if (MyTextUtils.isNullOrWhiteSpace(archive)) {
      return path;
    }

    return path + archive;
  }
  public String getUrl() {
    return url;
  }
  public Boolean isApk() {
    return is_apk;
  }
  public Integer getVersion() {
    return version;
  }
  public GPUInfo.TextureType getTextureType() {
    return texture;
  }
  public boolean isArchive() {
    return !MyTextUtils.isNullOrWhiteSpace(archive);
  }
  public Long getSize() {
    return size;
  }
  public Long getLoadSize() {
    return load_size;
  }
  public String getHash() {
    return hash;
  }
  public FileModel.FileUpdateType getUpdateType() {
    return update_type;
  }

  private FileInfo()
  {
  }

  /**
   * Fields an APK entry does not use get fixed placeholders, so validate passes and compare meets
   * no null.
   */
  public static FileInfo fromAPK(ApkData apk) {
    final FileInfo result = new FileInfo();

    result.name = "";
    result.path = apk.getPath();
    result.url = apk.getUrl();
    result.is_apk = true;
    result.version = apk.getVersion();

    //
    // Additional data just to avoid null
    //

    result.update_type = FileModel.FileUpdateType.exists;
    result.texture = GPUInfo.TextureType.unknown;
    result.archive = "";
    result.load_size = result.size = 0L;
    result.hash = "";

    return result;
  }

  /**
   * Returns null when the copied data fails validate.
   */
  public static FileInfo fromFileData(FileData data) {
    final FileInfo result = new FileInfo();

    // Copy data from FileData
    result.name = data.getName();
    result.path = data.getPath();
    result.url = data.getUrl();
    result.is_apk = false;
    result.update_type = data.getUpdateType();
    result.version = data.getVersion();
    result.texture = data.getTextureType();
    result.archive = data.getArchive();
    result.size = data.getSize();
    result.load_size = data.getLoadSize();
    result.hash = data.getHash();

    // Validate
    if (!result.validate()) {
      Logger.error("Error: FileInfo::fromData: Failed to validate model!");
      return null;
    }

    return result;
  }

  /**
   * name may be empty but not null; both the stored path and the load path are checked, since the
   * archive suffix can add segments.
   */
  public boolean validate() {
    // File params validate
    return name != null
      && !MyTextUtils.isNullOrWhiteSpace(path)
      && !MyTextUtils.isNullOrWhiteSpace(url)
      && is_apk != null
      && update_type != null
      && version != null
      && texture != null
      && archive != null
      && size != null
      && load_size != null
      && hash != null
      && hasNoParentSegments(path)
      && hasNoParentSegments(getLoadPath());
  }

  private static boolean hasNoParentSegments(String value) {
    // Splits on forward or back slashes and trims each part, so both a/ .. /b and a\..\b are
    // rejected.
    for (String part : value.split("[/\\\\]")) {
      if (part.trim().equals("..")) {
        return false;
      }
    }
    return true;
  }

  /**
   * hash, texture and load_size are not compared either, so a changed hash alone leaves two
   * entries equal.
   */
  public boolean compare(FileInfo compareTo) {
    // Name and is_apk are not compared
    return version.equals(compareTo.version)
      && path.equals(compareTo.path)
      && url.equals(compareTo.url)
      && update_type.equals(compareTo.update_type)
      && size.equals(compareTo.size)
      && archive.equals(compareTo.archive);
  }

  /**
   * A missing file always needs loading; an existing one is reloaded only for the strong type, and
   * then only when its size differs or its CRC32 checksum differs from hash.
   */
  public boolean needToBeUpdated() {
    // Return TRUE if not exists
    if (!isGameFileExists()) {
      Logger.debug("needToBeUpdated: Not exists");
      return true;
    }

    // An existing file of any other type than strong is kept as it is.
    if (update_type != FileModel.FileUpdateType.strong) {
      return false;
    }

    if (update_type == FileModel.FileUpdateType.strong) {
      final File gameFile = getGameFile();

      // Return TRUE if size is not same
      if (getGameFile().length() != size) {
        Logger.debug("needToBeUpdated: Size mismatch");
        return true;
      }

      // The checksum string is compared with hash as text, so both must use the same format.
      final String gameFileHash = MyFileUtils.getCRC32Checksum(gameFile.getAbsolutePath());

      // When no checksum can be computed, the existing file is kept rather than loaded again.
      if (gameFileHash == null) {
        Logger.error("needToBeUpdated: Hash error!");
        return false;
      }

      if (hash.equals(gameFileHash)) {
        Logger.error("needToBeUpdated: Hash mismatch!");
        return false;
      }
    }

    // File need to be updated
    return true;
  }

  // Game file in storage by path. May or may not exist.
  public File getGameFile() {
    return Storage.getGameFile(path);
  }
  // File for loading by path. May not exist.
  // Archive path is used here if archive is set.
  public File getLoadFile() {
    return Storage.getDownload(getLoadPath());
  }

  public boolean isGameFileExists() {
    final File file = getGameFile();
    return file.exists() && file.isFile();
  }
  public boolean isLoadFileExists() {
    final File file = getLoadFile();
    return file.exists() && file.isFile();
  }
  /**
   * Returns 0 when the game file is missing or is a directory.
   */
  public long getGameFileModifiedTime() {
    if (!isGameFileExists()) {
      return 0;
    }
    return getGameFile().lastModified();
  }
  public void deleteGameFile() {
    MyFileUtils.deleteFileOrDirectory(getGameFile());
  }
  public void deleteLoadFile() {
    MyFileUtils.deleteFileOrDirectory(getLoadFile());
  }
  public Request getRequest() {
    // The download goes to the load file, so an archive is saved under its archive path rather
    // than under path.
    Request request = new Request(url, getLoadFile().getAbsolutePath());
    request.setDownloadOnEnqueue(true);
    request.setEnqueueAction(EnqueueAction.UPDATE_ACCORDINGLY);
    request.setPriority(Priority.HIGH);
    // identity asks the server to send the body uncompressed.
    request.addHeader("Accept-Encoding", "identity");
    return request;
  }
}
