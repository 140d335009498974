/*
 * Pairs a sport record with a long; it holds no behaviour.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

public class salons  {
    public sport praful;
    public long shubhankar;
}
