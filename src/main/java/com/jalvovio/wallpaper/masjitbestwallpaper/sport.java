/*
 * Plain data holder that Gson fills from stored JSON; drunk reads only nuggets41.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

public class sport {
    public String nuggets11,nuggets12,nuggets21,nuggets22,nuggets31,nuggets32,nuggets41,diapers,shifting,nuggets42,fellowship;
    public long faiz,above,crescent,correcting,tammy;
    public String kenneth;
}
