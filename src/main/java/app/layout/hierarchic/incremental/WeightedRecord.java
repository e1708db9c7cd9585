/*
 * Adds a package-visible double length to the base Record.
 */
package app.layout.hierarchic.incremental;

import app.base.Record;

/**
 * Record with an additional length value.
 */
class WeightedRecord extends Record {
  double length;
}
