/*
 * Checks people into an event by scanning their badges. When the intent names an event_id, a
 * loader shows that event in a small preview. The barcode view decodes continuously, and each read
 * starts a background task that looks up the attendee by lead_code. On a match the task inserts a
 * check-in row for that event and schedules an upload. Scanning is paused while the task runs and
 * resumed afterwards.
 */
package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.LinearLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.EventListLoader;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.data.providers.CheckInProvider;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.util.ArrayUtils;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.PermissionManager;
import com.zenmebex.android.util.SimpleViewAdapter;
import com.zenmebex.android.util.UploadManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteException;

public class PersonCheckInActivity extends FeatureActivity {

  /**
   * Parallel to CHECKIN_PREVIEW_VIEW_IDS: the column at index i is shown in the view at index i.
   * So name goes to event_list_name, day_time to event_time and location_name to event_location.
   */
  public final static String[] CHECKIN_PREVIEW_DISPLAY_COLUMNS = new String[]{"name", "day_time", "location_name"};
  public final static int[] CHECKIN_PREVIEW_VIEW_IDS = new int[]{R.id.event_list_name, R.id.event_time, R.id.event_location};
  /**
   * Filled once in the static block below, keyed by the same view ids as the preview.
   */
  public final static Map<Integer, ColorMap.TextColor> CHECKIN_PREVIEW_TEXT_COLORS = new HashMap<>();

  static {
    PersonCheckInActivity.CHECKIN_PREVIEW_TEXT_COLORS.put(R.id.event_list_name, ColorMap.TextColor.PRIMARY);
    PersonCheckInActivity.CHECKIN_PREVIEW_TEXT_COLORS.put(R.id.event_time, ColorMap.TextColor.SECONDARY);
    PersonCheckInActivity.CHECKIN_PREVIEW_TEXT_COLORS.put(R.id.event_location, ColorMap.TextColor.TERTIARY);
  }

  @BindView(R.id.scanner)
  BarcodeView scanner;
  @BindView(R.id.event_view)
  LinearLayout eventView;
  /**
   * Stays 0 when the intent carries no event_id; the check-in task then saves nothing.
   */
  private long eventId;
  /**
   * Created only when an event_id extra is present, so it is null for a screen opened without one.
   */
  SimpleViewAdapter eventViewAdapter;

  public PersonCheckInActivity() {
    super("attendees", false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    PermissionManager.requestCameraPermission(this, 103);
    setContentView(R.layout.activity_person_check_in);
    setTitle("Check In");

    if (getIntent().hasExtra("event_id")) {
      eventId = getIntent().getLongExtra("event_id", 0L);

      eventViewAdapter = new SimpleViewAdapter(this, eventView, getGatheringDesign().getColors(), CHECKIN_PREVIEW_TEXT_COLORS, CHECKIN_PREVIEW_DISPLAY_COLUMNS, CHECKIN_PREVIEW_VIEW_IDS);
      // The intent extras become the loader args, which is where EventLoader reads event_id.
      getLoaderManagerInstance().initLoader(generateLoaderId(), getIntent().getExtras(), new EventLoader());
    }

    // Each decoded barcode triggers a 200 ms vibration and a new check-in task, which pauses
    // scanning while it runs.
    scanner.decodeContinuous(new BarcodeCallback() {
      @Override
      public void barcodeResult(BarcodeResult barcodeResult) {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);

        new CheckInPersonTask(barcodeResult.getText()).execute();
      }

      @Override
      public void possibleResultPoints(List<ResultPoint> resultPoints) {

      }
    });
  }

  @Override
  protected void applyDesignCustomizations() {
    super.applyDesignCustomizations();
  }

  @Override
  protected void onPause() {
    // The camera is paused before the activity's own pause work and resumed only after
    // super.onResume, so scanning runs only while the activity is resumed.
    scanner.pause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    scanner.resume();
  }

  /**
   * Loads the single event named by event_id with EVENTS_PROJECTION plus day_time, giving the
   * preview every column it displays.
   */
  class EventLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      return new CursorLoader(
          PersonCheckInActivity.this,
          EventProvider.getContentUri(getActiveGathering().getId(), args.getLong("event_id", 0L)),
          ArrayUtils.append(EventListLoader.EVENTS_PROJECTION, "day_time"),
          null,
          null,
          null
      );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
      // Swapping in the new cursor refreshes the preview; onLoaderReset swaps in null so the
      // adapter drops the old cursor.
      eventViewAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
      eventViewAdapter.swapCursor(null);
    }
  }

  /**
   * Finds the attendee whose lead_code equals the scanned text and records an event check-in for
   * them.
   */
  private class CheckInPersonTask extends AsyncTask<Void, Void, Void> {

    private String leadCode;

    public CheckInPersonTask(String leadCode) {
      this.leadCode = leadCode;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      scanner.pause();
    }

    @Override
    protected Void doInBackground(Void... voids) {
      String[] projection = {
          "attendees._id",
          "full_name",
      };

      long gatheringId = getActiveGathering().getId();

      Cursor cursor = getContentResolver().query(
          AttendeeProvider.getContentUri(gatheringId),
          projection,
          "lead_code = ?",
          new String[]{leadCode},
          null
      );

      // Without a query result or a positive event id there is nothing to save, so any open cursor
      // is closed before returning.
      if (cursor == null || eventId <= 0) {
        if (cursor != null) cursor.close();
        return null;
      }

      // If several attendees share the code, only the first row is used; no row at all shows an
      // unknown-badge message.
      if (cursor.moveToFirst()) {
        CursorHelper cursorHelper = new CursorHelper(cursor);
        String fullName = cursorHelper.getString("full_name");

        Snackbar.make(getAboveContentView(), String.format("Scanned: %s", fullName), Snackbar.LENGTH_INDEFINITE).show();

        // The same timestamp goes into checked_in_at and dirty_at, so the new row is marked as
        // changed at the moment of check-in.
        String checkedInAt = DateFormats.getServerFormat().format(new Date());

        // Capacity 5 matches the five values put below.
        ContentValues checkIn = new ContentValues(5);
        checkIn.put("attendee_id", cursorHelper.getLong("_id"));
        checkIn.put("kind", "event");
        checkIn.put("resource_id", eventId);
        checkIn.put("checked_in_at", checkedInAt);
        checkIn.put("dirty_at", checkedInAt);

        try {
          getContentResolver().insert(CheckInProvider.getContentUri(gatheringId), checkIn);
        } catch (SQLiteException e) {
          Snackbar.make(getAboveContentView(), "Error: Check-in not saved.", Snackbar.LENGTH_INDEFINITE).show();
          cursor.close();
          return null;
        }

        // The upload is scheduled only after the insert succeeded.
        UploadManager.scheduleUpload(PersonCheckInActivity.this);
      } else {
        Snackbar.make(getAboveContentView(), "Error: Unknown badge id.", Snackbar.LENGTH_INDEFINITE).show();
      }

      cursor.close();
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // Scanning resumes on every outcome, because each path of doInBackground returns normally
      // and leads here.
      scanner.resume();
    }
  }

}
