/*
 * Integer ids naming bindable variables; AccountBindBindingImpl matches BR.presenter in
 * setVariable and BR._all in its title-layout change check.
 */
package com.zalrorel.winkchat;

public class BR {
  public static final int _all = 0;

  public static final int msg = 1;

  public static final int presenter = 2;

  public static final int chat = 3;

  public static final int itemClick = 4;

  public static final int friend = 5;

  public static final int user = 6;

  public static final int liked = 7;
}
