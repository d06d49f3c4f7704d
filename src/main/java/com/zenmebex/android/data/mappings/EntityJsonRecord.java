package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.provider.BaseColumns;

import com.google.gson.JsonElement;
import com.zenmebex.android.data.configuration.Gathering;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * A record with the server's id. By default each of its non-null String, number and Boolean
 * fields is stored in the column of the same name, a JSON field as its JSON text, and the id in _id.
 */
public abstract class EntityJsonRecord implements IJsonRecord {

  Long id;

  @Override
  public ContentValues toContentValues(Resources resources, Gathering gathering) {
    ContentValues values = new ContentValues();
    for (Class<?> klass = getClass(); klass != Object.class; klass = klass.getSuperclass()) {
      for (Field field : klass.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
          continue;
        }
        field.setAccessible(true);
        String column = field.getName().equals("id") ? BaseColumns._ID : field.getName();
        try {
          Object value = field.get(this);
          if (value instanceof Boolean) {
            values.put(column, (Boolean) value);
          } else if (value instanceof Number || value instanceof String || value instanceof JsonElement) {
            values.put(column, value.toString());
          }
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return values;
  }

  @Override
  public Map getAssociatedRecords() {
    return null;
  }
}
