package com.zenmebex.android.activities;

public class SurveyActivity extends FeatureActivity {

    public SurveyActivity() {
        super("surveys", false);
    }
}
