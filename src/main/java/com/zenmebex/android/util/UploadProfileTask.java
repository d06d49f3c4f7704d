/*
 * Background task that posts a profile record, optionally with a JPEG photo, to a gathering's
 * endpoint as a multipart request, showing a progress dialog meanwhile. The activity also
 * implements ProgressDialogDelegate, which holds the dialog between onPreExecute, which shows it,
 * and onPostExecute, which dismisses it. A photo arrives as a file Uri or a Bitmap; a Uri is
 * turned into photoBitmap on the worker thread. On status 200 or 201 the response body updates
 * local data through the ResourceDependency and the finish callback runs; any other status shows
 * an error toast.
 */
package com.zenmebex.android.util;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.api.GsonRequestBody;
import com.zenmebex.android.data.ResourceDependency;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.IJsonRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The intersection bound lets one reference serve as both the Activity and the dialog holder.
 */
public class UploadProfileTask<T extends Activity & UploadProfileTask.ProgressDialogDelegate> extends AsyncTask<IJsonRecord, Void, Integer> {
    /**
     * Weak references keep the task from holding on to the activity or gathering; each step
     * re-reads them and stops early if they are gone.
     */
    WeakReference<T> activityReference;
    WeakReference<Gathering> gatheringReference;
    ResourceDependency resourceDependency;
    Uri photoUri;
    Bitmap photoBitmap;
    Runnable finish;

    public UploadProfileTask(T activity, Gathering gathering, ResourceDependency resourceDependency, Uri photo, Runnable finish) {
        this(activity, gathering, resourceDependency, photo, null, finish);
    }

    public UploadProfileTask(T activity, Gathering gathering, ResourceDependency resourceDependency, Bitmap photo, Runnable finish) {
        this(activity, gathering, resourceDependency, null, photo, finish);
    }

    public UploadProfileTask(T activity, Gathering gathering, ResourceDependency resourceDependency, Uri photo, Bitmap photoBitmap, Runnable finish) {
        this.activityReference = new WeakReference<>(activity);
        this.gatheringReference = new WeakReference<>(gathering);
        this.resourceDependency = resourceDependency;
        this.photoUri = photo;
        this.photoBitmap = photoBitmap;
        this.finish = finish;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        Activity activity = activityReference.get();
        if (activity == null){
            return;
        }
        // This is the same object as activity, read again with its delegate type.
        ProgressDialogDelegate delegate = activityReference.get();
        // Indeterminate and not cancelable, so the user cannot dismiss the dialog while saving.
        delegate.setProgressDialog(ProgressDialog.show(
                activity,
                null,
                activity.getString(R.string.saving) + "...",
                true,
                false
        ));
    }

    @Override
    protected Integer doInBackground(IJsonRecord... profile) {
        Activity activity = activityReference.get();
        Gathering gathering = gatheringReference.get();
        if (activity == null || gathering == null) {
            // A status of 0 is neither 200 nor 201, so onPostExecute shows the error toast.
            return 0;
        }
        // Stays 0 if the post throws before a response exists, which leads to the same error path.
        Integer responseStatus = 0;
        Response response = null;

        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            // A random UUID names the photo part when only a Bitmap was given; a Uri replaces it
            // with the file's name.
            String photoFileName = UUID.randomUUID().toString();

            if (this.photoUri != null && this.photoUri.getPath() != null) {
                final int orientation = UI.getPhotoOrientation(this.photoUri.getPath());

                final int maxSize = 1200;
                File file = new File(this.photoUri.getPath());
                photoFileName = file.getName();

                final Bitmap unRotatedBitmap = UI.scaleBitmap(activity, Uri.fromFile(file), maxSize);
                // This overwrites photoBitmap, so with the six-argument constructor a usable Uri
                // takes precedence over a Bitmap passed alongside it.
                this.photoBitmap = UI.rotateBitmap(unRotatedBitmap, orientation);
            }

            if (this.photoBitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // JPEG at quality 85, to match the image/jpeg media type of the part below.
                this.photoBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                byte[] bitmapdata = bos.toByteArray();

                multipartBuilder.addFormDataPart(
                        "photo",
                        photoFileName,
                        RequestBody.create(MediaType.parse("image/jpeg"), bitmapdata));
            }

            // Only the first record is sent; execute needs at least one, or profile[0] throws.
            RequestBody profileBody = GsonRequestBody.createFromObject(profile[0]);
            multipartBuilder.addFormDataPart("profile", null, profileBody);

            response = gathering.getEndpoint().multipartPost(resourceDependency.getResourceUri(), multipartBuilder.build());
            responseStatus = response.code();
            if (responseStatus == 200 || responseStatus == 201) {
                // The body stream is read here on the worker thread, before the finally block
                // closes it.
                resourceDependency.update(activity.getResources(), activity.getContentResolver(), response.body().byteStream());
            }
        } catch (IOException e) {
            // Only IOException is caught. The status keeps its value: 0, or the server code if the
            // update itself threw.
            Log.printStackTrace(e);
        } finally {
            // response is null when the post threw; otherwise the body is closed whatever the
            // status.
            if (response != null) {
                response.body().close();
            }
        }

        return responseStatus;
    }

    @Override
    protected void onPostExecute(Integer responseStatus) {
        final Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }

        ProgressDialogDelegate delegate = activityReference.get();
        // The dialog can be null if onPreExecute found no activity, and it is dismissed only while
        // still showing.
        if (delegate.getProgressDialog() != null && delegate.getProgressDialog().isShowing()) {
          delegate.getProgressDialog().dismiss();
        }

        String toastMsg;
        if (responseStatus == 200 || responseStatus == 201) {
            toastMsg = activity.getResources().getString(R.string.profile_updated);
            // finish runs only on success and before the toast is shown.
            if (this.finish != null) {
              this.finish.run();
            }
        } else {
            toastMsg = activity.getResources().getString(R.string.profile_update_error);
        }

        Toast.makeText(activity, toastMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Implemented by the activity so the dialog created in onPreExecute can be found again in
     * onPostExecute.
     */
    public interface ProgressDialogDelegate {
        ProgressDialog getProgressDialog();
        void setProgressDialog(ProgressDialog progressDialog);
    }
}
