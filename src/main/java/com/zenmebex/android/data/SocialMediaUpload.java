/*
 * Uploads a picked image or video to an S3-compatible bucket and collects the resulting public
 * URLs. A composition wraps a content Uri and produces a bitmap from it: images are EXIF-rotated,
 * and videos give one frame plus a byte size read from the content provider. The upload task runs
 * in the background and takes that bitmap from the composition. It compresses it to JPEG and puts
 * it under a random key, and for videos it also streams the original file under the same base
 * name. The URLs are stored in the composition's MediaUrl map, and the result code is handed back
 * to the composing activity.
 */
package com.zenmebex.android.data;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.zenmebex.android.Activity;
import com.zenmebex.android.activities.SocialComposeActivity;
import com.zenmebex.android.data.configuration.MediaUpload;
import com.zenmebex.android.util.Log;
import com.zenmebex.android.util.UI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

public class SocialMediaUpload {

    /**
     * Base for the two media kinds; mediaType tells the upload task which branch to take, and the
     * two length fields are filled in before the matching upload reads them into the object
     * metadata.
     */
    public static abstract class MediaComposition {
        static final int IMAGE_TYPE = 1;
        static final int VIDEO_TYPE = 2;

        int mediaType;

        Uri uri;
        String fileName;
        long imageContentLength;
        long videoContentLength;
        public MediaUrl mediaUrl;

        public MediaComposition(Uri uri) {
            this.uri = uri;
        }

        public abstract Bitmap getThumbnail(Context context);

        public abstract Bitmap getImage(Context context);

        /**
         * The UUID is made once per composition and then reused, so the image and video of one
         * video upload share a base name, e.g. "3f2a….jpg" and "3f2a….mp4".
         */
        private String getFilename() {
            if (fileName == null)
                fileName = UUID.randomUUID().toString();
            return fileName;
        }

        public String getImageFilename() {
            return getFilename() + ".jpg";
        }

        public String getVideoFilename() {
            return getFilename() + ".mp4";
        }

        public long getImageContentLength() {
            return imageContentLength;
        }

        public long getVideoContentLength() {
            return videoContentLength;
        }

        /**
         * Re-encodes the bitmap as JPEG at quality 40 regardless of its source format; the
         * returned array length is what the image upload declares as its content length.
         */
        public byte[] getCompressedImageBytes(Bitmap bmp) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            return bos.toByteArray();
        }

        public String getImageMimeType() {
            return "image/jpeg";
        }

        public String getVideoMimeType() {
            return "video/mp4";
        }
    }

    public static class ImageComposition extends MediaComposition {

        public ImageComposition(Uri uri) {
            super(uri);
            mediaType = IMAGE_TYPE;
        }

        @Override
        public Bitmap getThumbnail(Context context) {
            ExifInterface exifInterface = getExifInterface(context);
            return generateThumbnail(context, exifInterface);
        }

        /**
         * The Uri is opened twice, once for EXIF and once for decoding, because reading the EXIF
         * header consumes the first stream; with no readable EXIF the orientation falls back to
         * ORIENTATION_UNDEFINED.
         */
        @Override
        public Bitmap getImage(Context context) {
            ExifInterface exifInterface = getExifInterface(context);
            int orientation = exifInterface != null ? exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                if (is != null)
                    return UI.rotateBitmap(UI.decodeStream(is, null), orientation);
                else
                    return null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        private ExifInterface getExifInterface(Context context) {
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                if (inputStream != null) {
                    return new ExifInterface(inputStream);
                } else {
                    return null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Decodes at inSampleSize 8, so each dimension shrinks eightfold, e.g. a 4000x3000 photo
         * becomes about 500x375, keeping previews small in memory.
         */
        private Bitmap generateThumbnail(Context context, ExifInterface exifInterface) {
            int orientation = exifInterface != null ? exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                if (is != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    return UI.rotateBitmap(BitmapFactory.decodeStream(is, null, options), orientation);
                } else {
                    return null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static class VideoComposition extends MediaComposition {

        public VideoComposition(Uri uri) {
            super(uri);
            mediaType = VIDEO_TYPE;
        }

        /**
         * Returns null instead of a composition when the provider has no row for the Uri. Only
         * compositions built here have their video size set; a plain constructor leaves
         * videoContentLength at 0.
         */
        public static VideoComposition create(Context context, Uri uri) {
            try {
                VideoComposition videoComposition = new VideoComposition(uri);
                videoComposition.loadVideoProperties(context);
                return videoComposition;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public Bitmap getThumbnail(Context context) {
            return getUploadVideoKeyframe(context);
        }

        @Override
        public Bitmap getImage(Context context) {
            return getUploadVideoKeyframe(context);
        }

        /**
         * Thumbnail and upload image are the same single frame. The retriever is released in
         * finally so it is freed even when setDataSource throws.
         */
        private Bitmap getUploadVideoKeyframe(Context context) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, uri);
                return mediaMetadataRetriever.getFrameAtTime();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reads only the SIZE column (index 0) into videoContentLength; an empty or null cursor is
         * treated as a missing file.
         */
        private void loadVideoProperties(Context context) throws FileNotFoundException {
            String[] proj = {MediaStore.Video.Media.SIZE, MediaStore.Video.Media.MIME_TYPE};
            try (Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    videoContentLength = cursor.getLong(0);
                    cursor.close();
                } else {
                    throw new FileNotFoundException(uri.toString());
                }
            }
        }
    }

    /**
     * Result codes are negative for cancel and failure and 201 for success; onCancelled and
     * onPostExecute both hand the code to the composing activity.
     */
    public static class SocialMediaUploadTask extends AsyncTask<Void, Void, Integer> {
        static final int UPLOAD_CANCELLED = -1;
        static final int UPLOAD_FAILED = -2;
        public static final int UPLOAD_SUCCEEDED = 201;

        final Activity activity;
        final MediaComposition composition;
        final AmazonS3 s3;
        final MediaUpload.S3Configuration s3Configuration;

        public SocialMediaUploadTask(Activity activity, MediaComposition composition) {
            this.activity = activity;
            this.composition = composition;

            // Endpoint, bucket and keys all come from the app configuration. Path-style access
            // puts the bucket in the URL path rather than the host name, which custom endpoints
            // often need.
            s3Configuration = activity.getGDApplication().getAppConfiguration().getMediaUpload().getS3Configuration();
            MediaUpload.S3Credentials credentials = s3Configuration.getCredentials();
            BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials(credentials.getAccessKeyId(), credentials.getSecretAccessKey());
            s3 = new AmazonS3Client(basicAWSCredentials);
            s3.setEndpoint(s3Configuration.getEndpoint());
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }

        @Override
        protected void onCancelled(Integer resultCode) {
            ((SocialComposeActivity) activity).uploadCompleted(resultCode, composition);
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            ((SocialComposeActivity) activity).uploadCompleted(resultCode, composition);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Cancellation is checked only here, before any work; once uploads start the task runs
            // to its end.
            if (isCancelled())
                return UPLOAD_CANCELLED;

            // For a video this is the keyframe, which is uploaded as the poster image alongside
            // the video.
            Bitmap image = composition.getImage(activity);

            if (image == null) {
                return UPLOAD_FAILED;
            }

            try {
                // Replaces any earlier result so a retried upload starts with both keys mapped to
                // null.
                composition.mediaUrl = new MediaUrl(null, null);
                URL imageUrl = null;
                URL videoUrl = null;

                if (composition.mediaType == MediaComposition.IMAGE_TYPE) {
                    byte[] imageData = composition.getCompressedImageBytes(image);
                    InputStream imageStream = new ByteArrayInputStream(imageData);
                    // Must be set before uploadImage, which reads it into the object metadata as
                    // the declared length.
                    composition.imageContentLength = imageData.length;
                    imageUrl = uploadImage(imageStream);
                    composition.mediaUrl.setImageUrl(String.valueOf(imageUrl));
                }

                // Uploads the keyframe first and then the video; if the video upload fails, its
                // exception still returns UPLOAD_FAILED although the image is already stored.
                if (composition.mediaType == MediaComposition.VIDEO_TYPE) {
                    byte[] imageData = composition.getCompressedImageBytes(image);
                    InputStream imageStream = new ByteArrayInputStream(imageData);
                    composition.imageContentLength = imageData.length;
                    imageUrl = uploadImage(imageStream);
                    composition.mediaUrl.setImageUrl(String.valueOf(imageUrl));

                    // Use original video file.
                    InputStream videoStream = activity.getContentResolver().openInputStream(composition.uri);
                    videoUrl = uploadVideo(videoStream);
                    composition.mediaUrl.setVideoUrl(String.valueOf(videoUrl));
                }

                // Success depends only on the image URL; a mediaType matching neither branch
                // leaves it null and yields UPLOAD_FAILED.
                return imageUrl != null ? UPLOAD_SUCCEEDED : UPLOAD_FAILED;
            } catch (IOException e) {
                Log.printStackTrace(e);
                return UPLOAD_FAILED;
            } catch (AmazonClientException e) {
                Log.printStackTrace(e);
                return UPLOAD_FAILED;
            }
        }

        /**
         * Stores the stream under the composition's .jpg key, then returns the URL built for that
         * bucket and key.
         */
        URL uploadImage(InputStream imageStream) throws AmazonClientException {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentLength(composition.getImageContentLength());
            metadata.setContentType(composition.getImageMimeType());
            String objectKey = composition.getImageFilename();
            s3.putObject(s3Configuration.getBucket(), objectKey, imageStream, metadata);
            return s3.getUrl(s3Configuration.getBucket(), objectKey);
        }

        /**
         * Declares the size read from the content provider, so the streamed file must match that
         * length.
         */
        URL uploadVideo(InputStream videoStream) throws AmazonClientException {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentLength(composition.getVideoContentLength());
            metadata.setContentType(composition.getVideoMimeType());
            String objectKey = composition.getVideoFilename();
            s3.putObject(s3Configuration.getBucket(), objectKey, videoStream, metadata);
            return s3.getUrl(s3Configuration.getBucket(), objectKey);
        }
    }

    /**
     * Map sent with the post; both keys are always present, holding null until the matching upload
     * sets a URL.
     */
    public static class MediaUrl extends HashMap<String, String> {

        MediaUrl(String imageUrl, String videoUrl) {
            setImageUrl(imageUrl);
            setVideoUrl(videoUrl);
        }

        void setImageUrl(String url) {
            put("image_url", url);
        }

        void setVideoUrl(String url) {
            put("video_url", url);
        }
    }
}
