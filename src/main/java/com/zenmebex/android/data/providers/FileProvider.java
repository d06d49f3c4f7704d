/*
 * Creates and shares picture files in the app's external Pictures directory through a fixed
 * FileProvider authority. Temp files are created there under a timestamped name, then exposed as
 * content URIs. moveFileToPictures relocates an existing file into that directory.
 * getImageFileForUri maps a content URI back to the file by its last path segment.
 */
package com.zenmebex.android.data.providers;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileProvider extends androidx.core.content.FileProvider {
  /**
   * An empty file is created first, and its content URI is returned for another component to write
   * into.
   */
  public static Uri getUriForImageFile(Context context) throws IOException {
    File tempFile = FileProvider.getTempFileForImage(context);
    return getUriForFile(context, tempFile);
  }

  public static Uri moveFileToPictures(Context context, Uri fileUri) throws IOException {
    // The URI's path is read as a filesystem path, so this expects a file-style URI, not a content
    // URI.
    String fileUriPath = fileUri.getPath();
    File srcFile = new File(fileUriPath);
    if(!srcFile.exists()) {
      throw new FileNotFoundException(fileUriPath);
    }
    String fileName = srcFile.getName();
    // The extension includes the dot ("clip.mp4" gives ".mp4"). A name with no dot gets an empty
    // suffix.
    String extension = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
    File newFile = createPicturesTempFile(context, extension);
    Uri outputUri = getUriForFile(context, newFile);
    // The temp file is created first to reserve a unique name, and the rename then moves the
    // source onto it. Failure is reported as an IOException.
    if (!srcFile.renameTo(newFile)) {
      throw new IOException("Could not move file into provider: " + fileUriPath);
    }

    return outputUri;
  }

  private static File getTempFileForImage(Context context) throws IOException {
    return createPicturesTempFile(context, ".jpg");
  }

  private static Uri getUriForFile(Context context, File file) {
    return getUriForFile(context, "org.socra.gd.annualconf2017.fileprovider", file);
  }

  public static File getImageFileForUri(Context context, Uri tempImageUri) throws FileNotFoundException {
    // This resolves the file only because every file this class shares sits directly in the
    // Pictures directory under its own name.
    File imagePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), tempImageUri.getLastPathSegment());
    if (!imagePath.exists()) {
      throw new FileNotFoundException(imagePath.getAbsolutePath());
    }
    return imagePath;
  }

  private static File createPicturesTempFile(Context context, String suffix) throws IOException {
    // createTempFile adds random characters between the prefix and the suffix, which keeps two
    // files made in the same second distinct.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String prefix = "GD_" + timeStamp + "_";
    return createPicturesTempFile(context, prefix, suffix);
  }

  private static File createPicturesTempFile(Context context, String prefix, String suffix) throws IOException {
    return File.createTempFile(
        prefix,
        suffix,
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    );
  }

}
