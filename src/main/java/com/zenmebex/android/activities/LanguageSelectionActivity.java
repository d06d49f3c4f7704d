package com.zenmebex.android.activities;

import com.zenmebex.android.Activity;

public class LanguageSelectionActivity extends Activity {
}
