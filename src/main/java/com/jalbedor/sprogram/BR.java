/*
 * Holds this module's binding IDs. Only _all is defined, as 0, which DataBinderMapperImpl's
 * InnerBrLookup maps back to the string "_all".
 */
package com.jalbedor.sprogram;

public class BR {
  public static final int _all = 0;
}
