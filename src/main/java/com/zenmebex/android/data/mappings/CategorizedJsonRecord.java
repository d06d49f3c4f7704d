/*
 * Adds a category_terms column to records whose terms arrive as objects with names. The superclass
 * fills the other columns first, then the term names are joined into one string.
 */
package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.text.TextUtils;

import com.zenmebex.android.data.configuration.Gathering;

import java.util.ArrayList;
import java.util.List;

/**
 * A record with category terms, whose names are stored joined in the category_terms column.
 */
public abstract class CategorizedJsonRecord extends EntityJsonRecord {

  List<Term> category_terms;

  @Override
  public ContentValues toContentValues(Resources resources, Gathering gathering) {
    ContentValues values = super.toContentValues(resources, gathering);
    // The superclass skips this list because it is not a String, number, Boolean or JSON value.
    // When the list is null, the column is left out entirely.
    if (category_terms != null) {
      List<String> names = new ArrayList<>();
      for (Term term : category_terms) {
        names.add(term.name);
      }
      // Example: terms named "Keynote" and "Sales" give "Keynote, Sales"; an empty list gives an
      // empty string.
      values.put("category_terms", TextUtils.join(", ", names));
    }
    return values;
  }

  static class Term {
    String name;
  }
}
