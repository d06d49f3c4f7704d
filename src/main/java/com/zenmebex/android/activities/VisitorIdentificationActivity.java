package com.zenmebex.android.activities;

import com.zenmebex.android.Activity;

public class VisitorIdentificationActivity extends Activity {
}
