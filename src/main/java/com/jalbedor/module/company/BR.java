/*
 * Declares one constant, _all, with ID 0, which DataBinderMapperImpl maps back to its name.
 */
package com.jalbedor.module.company;

public class BR {
  public static final int _all = 0;
}
