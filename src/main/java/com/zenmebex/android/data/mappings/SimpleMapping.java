/*
 * Holds the single record class that a mapping is built with and reports no associated record
 * classes. Its subclasses then only supply the content URI.
 */
package com.zenmebex.android.data.mappings;

import com.zenmebex.android.data.IMapping;

/**
 * A mapping of one record class with no nested records.
 */
public abstract class SimpleMapping implements IMapping {

  private final Class<? extends IJsonRecord> recordClass;

  public SimpleMapping(Class<? extends IJsonRecord> recordClass) {
    this.recordClass = recordClass;
  }

  @Override
  public Class<? extends IJsonRecord> getRecordClass() {
    return recordClass;
  }

  @Override
  public Class<? extends IJsonRecord>[] getAssociatedRecordClasses() {
    // Returns an empty array rather than null.
    return new Class[0];
  }
}
