/*
 * Holds data binding variable ids; _all stands for every property changing at once.
 */
package com.melrotix.shotshort.shorts;

public class BR {
  public static final int _all = 0;

  /**
   * The only layout variable of this module: shorts_video_info's episode.
   */
  public static final int episode = 1;
}
