package com.zalrorel.winkchat;

/**
 * <p>This class (and all other Manifest (android.Manifest) classes) is generated
 * by Android Gradle to collect the permissions used in the builds and it's used
 * for permission checks in ContentProviders.</p>
 *
 */
public final class Manifest {
  /**
   * Holds the custom permission names declared by this app's manifest.
   */
  public static final class permission {
    public static final String RECEIVE_MSG = "com.zalrorel.winkchat.permission.RECEIVE_MSG";
  }
}
