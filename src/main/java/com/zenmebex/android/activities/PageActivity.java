/*
 * Shows one content page of the active gathering. A CursorLoader reads the page's body for this
 * feature id from PageProvider, and the first row's body string goes to WebViews.displayFragment
 * inside the page_body WebView. A view is tracked each time a load finishes. The WebView's own
 * state is saved and restored with the activity's instance state.
 */
package com.zenmebex.android.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.providers.PageProvider;
import com.zenmebex.android.util.WebViews;

public class PageActivity extends FeatureActivity implements LoaderManager.LoaderCallbacks<Cursor> {

  @BindView(R.id.page_body)
  WebView webView;

  public PageActivity() {
    super(0L, "pages", false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Resolved before super.onCreate so that the later getFeature() call for the title already
    // sees the id taken from the intent.
    if (featureId == 0) {
      featureId = getIntent().getLongExtra("feature_id", 0L);
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.page_view);
    setTitle(getFeature().getLabel());
    getLoaderManagerInstance().initLoader(generateLoaderId(), getIntent().getExtras(), this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    webView.saveState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    webView.restoreState(savedInstanceState);
  }

  @Override
  String getTrackingScreen() {
    return String.format("%s/show", featureType);
  }

  @Override
  String getTrackingTitle() {
    return String.format("%s", getTitle());
  }

  @Override
  String getTrackingPath() {
    // For gathering 7 and feature 42 this gives /apps/2636/gatherings/7/pages/42.
    return String.format("/apps/%d/gatherings/%d/pages/%d", 2636, getActiveGathering().getId(), featureId);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    String[] columns = {"_id", "body"};
    // Only rows whose feature_id matches are selected. The column order _id, body matters because
    // onLoadFinished reads index 1.
    return new CursorLoader(this, PageProvider.getContentUri(getActiveGathering().getId()), columns, "feature_id = ?", new String[]{String.valueOf(featureId)}, null);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    // With no matching row the WebView is left as it is, but the view is still tracked.
    if (cursor.moveToFirst()) {
      WebViews.displayFragment(this, R.id.page_body, cursor.getString(1));
    }
    trackView();
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {

  }

}
