package com.zenmebex.android.data.configuration;

public class MessagesFeature extends BasicFeature {
}
