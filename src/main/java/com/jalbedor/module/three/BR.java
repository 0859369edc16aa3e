/*
 * Holds this module's binding variable ids; only _all, id 0, is declared.
 */
package com.jalbedor.module.three;

public class BR {
  public static final int _all = 0;
}
