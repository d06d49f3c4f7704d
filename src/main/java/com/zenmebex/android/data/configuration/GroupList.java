package com.zenmebex.android.data.configuration;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The term groups of a videos feature, as the configuration JSON gives them.
 */
public class GroupList extends ArrayList<JsonObject> {
}
