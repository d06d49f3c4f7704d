/*
 * Lets a signed-in attendee check in to an event by typing its check-in code. The constructor
 * inflates the panel layout, wires both the submit button and the Enter key to submitCode, and
 * themes every child view from the panel colors. submitCode finds the event whose code matches,
 * ignoring case, through the event content provider. It rejects duplicate check-ins and, for
 * time-bounded events, times outside the window. It may then ask for an honesty pledge before
 * writing a check-in row, scheduling an upload, and showing the event details in the prompt text.
 * A DelayedFadeHandler later turns the prompt back to the instructions.
 */
package com.zenmebex.android.widget;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenmebex.android.Activity;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.VisitorIdentificationActivity;
import com.zenmebex.android.data.GatheringDatabaseOpenHelper;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.EventsFeature;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.CheckInProvider;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.UploadManager;
import com.google.gson.JsonObject;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

import java.text.ParseException;
import java.util.Date;

import net.sqlcipher.database.SQLiteDatabase;

public class PanelCheckinView extends PanelView {

    /**
     * Animates the prompt text view between the instructions and the details of the last check-in.
     */
    private CheckinPromptFadeAnimator promptFader;
    /**
     * Holds the pending return-to-instructions fade from the previous check-in, so a new check-in
     * can cancel it before scheduling its own. It is null until the first check-in.
     */
    private DelayedFadeHandler delayedPromptFader;
    private AppCompatEditText codeTextField;

    /**
     * These are the results of checkinTimeStatus. submitCode stops with an alert for every value
     * except EVENT_IN_PROGRESS. DATE_PARSING_ERROR is positive, while the time results are zero or
     * negative.
     */
    static final int EVENT_IN_PROGRESS = 0, EVENT_FINISHED = -1, EVENT_NOT_STARTED = -2, DATE_PARSING_ERROR = 1;

    public PanelCheckinView(Context context) {
        super(context);
    }

    public PanelCheckinView(Context context, PhonePanel phonePanel, ViewGroup root, ColorMap colorMap) {
        super(context, phonePanel, root, colorMap);
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.panel_checkin_view, root, false);
        addView(view);
        // The lambda reads codeTextField when a click happens, and by then the constructor has
        // assigned it further down.
        view.setOnClickListener(v -> codeTextField.requestFocus());

        TextView panelTitle = view.findViewById(R.id.panel_title);
        panelTitle.setText(myPanel.label);

        AppCompatButton submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(v -> {
            // The keyboard is dismissed before submitting. getSystemService can return null, so
            // the hide call is guarded.
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            submitCode();
        });

        codeTextField = view.findViewById(R.id.code_text_field);
        codeTextField.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // Only the key-down of Enter submits. Returning true consumes it, and the matching
            // key-up returns false, so one press submits once.
            if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                submitCode();
                return true;
            }
            return false;
        });

        TextView promptTextView = view.findViewById(R.id.checkin_prompt);
        // The "line_one" setting must be a JSON object holding a "value" string, which becomes the
        // initial prompt text.
        JsonObject promptObj = (JsonObject) panelSettings.get("line_one");
        promptTextView.setText(promptObj.get("value").getAsString());
        promptFader = new CheckinPromptFadeAnimator(promptTextView);

        setupBackground(view);
        // Theming runs after inflation and after the background is set up, so it reaches every
        // inflated child.
        recursivelyApplyThemeToChildrenOf(view);
    }

    /**
     * Walks the view tree depth first. ViewGroup is checked first so containers are recursed into.
     * AppCompatButton and AppCompatEditText are checked before TextView because both extend
     * TextView and would otherwise only get a text color.
     */
    private void recursivelyApplyThemeToChildrenOf(ViewGroup view) {
        // This shade is derived from the panel background by UI.offsetColor with a 0.04 offset and
        // the background's lightness. It fills headers and the check-mark background, and it is
        // recomputed at each level of recursion.
        int backgroundColor = UI.offsetColor(Color.parseColor(this.background_color),
                0.04F, UI.isLightColor(Color.parseColor(this.background_color)));

        for (int i = 0; i < view.getChildCount(); i++) {
            View currentChild = view.getChildAt(i);

            // A header still goes through the type checks below, so a header that is a ViewGroup
            // also has its children themed.
            if (currentChild.getId() == R.id.header) {
                currentChild.setBackgroundResource(getHeaderDrawable());
                currentChild.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
                currentChild.getBackground().setAlpha(alpha);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    currentChild.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // The outline rectangle reaches 100 pixels past the view's right edge
                            // and keeps the view's full height.
                            outline.setRect(0, 0, view.getWidth() + 100, view.getHeight());
                        }
                    });
                }

            }

            if (currentChild instanceof ViewGroup) {
                recursivelyApplyThemeToChildrenOf((ViewGroup) currentChild);
            } else if (currentChild instanceof AppCompatButton) {
                ((AppCompatButton) currentChild).setSupportBackgroundTintList(ColorStateList.valueOf(primaryTextColor));
                ((AppCompatButton) currentChild).setTextColor(Color.parseColor(background_color));
                currentChild.getBackground().setAlpha(alpha);
            } else if (currentChild instanceof AppCompatEditText) {
                ((AppCompatEditText) currentChild).setSupportBackgroundTintList(ColorStateList.valueOf(primaryTextColor));
                ((AppCompatEditText) currentChild).setTextColor(primaryTextColor);
            } else if (currentChild instanceof TextView) {
                ((TextView) currentChild).setTextColor(primaryTextColor);
            } else if (currentChild instanceof VectorMasterView) {
                VectorMasterView checkmark = ((VectorMasterView) currentChild);

                // The three paths are looked up by these names in the check-mark vector, then
                // recolored to match the panel.
                PathModel background = checkmark.getPathModelByName("background");
                PathModel checkmarkPath = checkmark.getPathModelByName("check_mark");
                PathModel outline = checkmark.getPathModelByName("outline");

                background.setFillColor(backgroundColor);
                // Fill alpha is a 0–1 fraction, while the panel alpha is used as 0–255 by
                // Drawable.setAlpha above, so it is scaled: 51 gives 0.2.
                background.setFillAlpha(alpha / 255f);
                checkmarkPath.setStrokeColor(primaryTextColor);
                outline.setStrokeColor(primaryTextColor);
            }
        }
    }

    /**
     * Checks happen in order. An unauthenticated user is sent to VisitorIdentificationActivity
     * with a flash message, and an empty profile opens the participate dialog. In both cases the
     * typed code is never read.
     */
    private void submitCode() {
        if (!getGDApplication().getIdentification().isAuthenticated()) {
            Intent intent = new Intent(getContext(), VisitorIdentificationActivity.class);
            intent.putExtra("flash_message", getContext().getString(R.string.login_new_photo));
            getContext().startActivity(intent);
            return;
        }

        if (getGDApplication().userProfile().size() == 0) {
            getGDApplication().openParticipateDialog(getContext());
            return;
        }

        // Trimming stops surrounding spaces from defeating the match. The query compares with
        // NOCASE, so "abc12" matches a stored "ABC12".
        final String checkinCode = codeTextField.getText().toString().trim();

        ContentResolver contentResolver = getContext().getContentResolver();

        // try-with-resources closes the cursor on every path, including the returns inside the
        // time checks.
        try (Cursor cursor = contentResolver.query(
                EventProvider.getContentUri(getActiveGathering().getId()),
                new String[] {"_id", "name", "check_in_type", "check_in_starts_at", "check_in_ends_at"},
                "check_in_code = ? COLLATE NOCASE",
                new String[] { checkinCode },
                "")) {

            // A null cursor ends the submission silently, with no alert.
            if (cursor == null) {
                return;
            }

            // If several events share a code, only the first row returned is used.
            if (cursor.moveToFirst()) {
                // Column 0 is "_id" because of the projection order.
                final int eventId = cursor.getInt(0);

                if (checkinExistsOnLoggedInAttendeeForEvent(eventId)) {
                    showAlert("You've already checked in to that event.");
                } else {
                    String checkinType = cursor.getString(cursor.getColumnIndex("check_in_type"));

                    final String startsAt = cursor.getString(cursor.getColumnIndex("check_in_starts_at"));
                    final String endsAt = cursor.getString(cursor.getColumnIndex("check_in_ends_at"));

                    // Only "code_and_time_bounded" events check the window. Every other type goes
                    // straight to the check-in.
                    if (checkinType.equals("code_and_time_bounded")) {
                        int checkinTimeStatus = checkinTimeStatus(startsAt, endsAt);
                        if (checkinTimeStatus == EVENT_NOT_STARTED) {
                            showAlert("This event hasn't started yet.");
                            return;
                        } else if (checkinTimeStatus == EVENT_FINISHED) {
                            showAlert("This event has finished.");
                            return;
                        } else if (checkinTimeStatus == DATE_PARSING_ERROR) {
                            showAlert("We encountered an unexpected error. Sorry!");
                            return;
                        }
                    }

                    // The enabled "events" feature supplies the honesty pledge message, which
                    // decides whether a confirmation dialog comes first.
                    final EventsFeature eventsFeature = (EventsFeature) getActiveGathering().getConfiguration().getFeatures().getEnabled().get("events");
                    final String eventName = cursor.getString(cursor.getColumnIndex("name"));

                    // The insert, the upload scheduling and the prompt update are bundled so the
                    // same steps run either directly or from the pledge dialog's Yes button.
                    // Choosing No writes nothing.
                    Runnable checkinLogic = () -> {
                        insertCheckinOnLoggedInAttendeeForEvent(eventId);
                        UploadManager.scheduleUpload(getContext());
                        showCheckinInformation(eventName, startsAt, endsAt);
                    };

                    // An empty pledge message skips the dialog and checks in at once.
                    if (!eventsFeature.getCheckinHonestyPledgeMessage().isEmpty()) {
                        showHonestyPledge(eventName, eventsFeature.getCheckinHonestyPledgeMessage(), (DialogInterface dialog, int which) -> {
                            checkinLogic.run();
                        });
                    } else {
                        checkinLogic.run();
                    }
                }
            } else {
                showAlert("No event has that checkin code.");
            }
        }
    }

    /**
     * Returns true when the check-in provider has any row for this event and the signed-in
     * attendee's profile "_id". A null cursor counts as no check-in, so the submission proceeds.
     */
    private boolean checkinExistsOnLoggedInAttendeeForEvent(int eventId) {
        ContentResolver contentResolver = getContext().getContentResolver();
        try (Cursor cursor = contentResolver.query(
                CheckInProvider.getContentUri(getActiveGathering().getId()),
                new String[] {"*"},
                "resource_id = ? AND attendee_id = ?",
                new String[] { String.valueOf(eventId), getGDApplication().userProfile().get("_id").toString() },
                "")) {
            if (cursor == null) {
                return false;
            }

            return cursor.moveToFirst();
        }
    }

    /**
     * Both bounds are parsed in the server format and both ends are inclusive, so being exactly at
     * startsAt or endsAt counts as in progress. For a 09:00–10:00 window, 10:30 makes
     * compareTo(endsAt) positive, giving EVENT_FINISHED. A ParseException in either bound gives
     * DATE_PARSING_ERROR.
     */
    private int checkinTimeStatus(String startsAtString, String endsAtString) {
        try {
            Date now = new Date();
            Date startsAt = DateFormats.getServerFormat().parse(startsAtString);
            Date endsAt = DateFormats.getServerFormat().parse(endsAtString);

            if (now.compareTo(startsAt) < 0) {
                return EVENT_NOT_STARTED;
            } else if (now.compareTo(endsAt) > 0) {
                return EVENT_FINISHED;
            }

            return EVENT_IN_PROGRESS;
        } catch (ParseException e) {
            return DATE_PARSING_ERROR;
        }
    }

    /**
     * Writes straight to the gathering's database rather than through CheckInProvider, which the
     * duplicate check reads from. checked_in_at and dirty_at get the same server-format timestamp.
     * The profile "_id" must parse as an integer, or Integer.valueOf throws NumberFormatException.
     */
    private void insertCheckinOnLoggedInAttendeeForEvent(int eventId) {
        SQLiteDatabase database = GatheringDatabaseOpenHelper.getDatabase(getContext(), getActiveGathering().getId());

        String formattedDate = DateFormats.getServerFormat().format(new Date());
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("checked_in_at", formattedDate);
        contentValues.put("resource_id", eventId);
        contentValues.put("kind", "event");
        contentValues.put("dirty_at", formattedDate);
        contentValues.put("attendee_id", Integer.valueOf(getUserProfile().get("_id").toString()));

        database.insert("check_ins", null, contentValues);
    }

    /**
     * "No" has no listener, so it only closes the dialog.
     */
    private void showHonestyPledge(String eventName, String honestyPledge, DialogInterface.OnClickListener yesListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme_Style_Light);
        dialogBuilder.setTitle(String.format("Checking in to %s", eventName));
        dialogBuilder.setMessage(honestyPledge);
        dialogBuilder.setPositiveButton("Yes", yesListener);
        dialogBuilder.setNegativeButton("No", null);
        dialogBuilder.show();
    }

    /**
     * Clears the field and cancels any pending fade from an earlier check-in, so that fade cannot
     * replace the new details early. It then shows the session and its time range and schedules a
     * fade back to the instructions text.
     */
    private void showCheckinInformation(String eventName, String startsAtString, String endsAtString) {
        codeTextField.setText("");
        if (delayedPromptFader != null) {
            delayedPromptFader.cancelDelayedRunnable();
        }

        promptFader.animate(String.format("Session: %s\nTime: %s", eventName, formatCheckinDate(startsAtString, endsAtString)));

        delayedPromptFader = new DelayedFadeHandler(() -> promptFader.animate(getResources().getString(R.string.checkin_panel_instructions)));

        delayedPromptFader.postDelayed();
    }

    /**
     * A message-only dialog with no buttons.
     */
    private void showAlert(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme_Style_Light);
        dialogBuilder.setMessage(message);
        dialogBuilder.show();
    }

    /**
     * Returns "" when either bound is missing and "Err" when either fails to parse. When both fall
     * on the same calendar day, the date appears once after the time range; otherwise each time is
     * followed by its own date.
     */
    private String formatCheckinDate(String startsAtString, String endsAtString) {
        if (startsAtString == null || endsAtString == null) {
            return "";
        }
        try {
            String startTime = DateFormats.parseAndFormat(DateFormats.getServerFormat(), startsAtString, "hh:mm aa");
            String startDate = DateFormats.parseAndFormat(DateFormats.getServerFormat(), startsAtString, "MM/dd/yyyy");

            String endTime = DateFormats.parseAndFormat(DateFormats.getServerFormat(), endsAtString, "hh:mm aa");
            String endDate = DateFormats.parseAndFormat(DateFormats.getServerFormat(), endsAtString, "MM/dd/yyyy");

            if (startDate.equals(endDate)) {
                return String.format("%s - %s, %s", startTime, endTime, startDate);
            } else {
                return String.format("%s, %s - %s, %s", startTime, startDate, endTime, endDate);
            }
        } catch (ParseException e) {
            return "Err";
        }
    }

    /**
     * These helpers cast the context to the app's Activity, so this view must live inside that
     * Activity.
     */
    private Application getGDApplication() { return ((Activity)getContext()).getGDApplication(); }
    private Gathering getActiveGathering() { return getGDApplication().getActiveGathering(); }
    private ContentValues getUserProfile() { return getGDApplication().userProfile(); }
}
