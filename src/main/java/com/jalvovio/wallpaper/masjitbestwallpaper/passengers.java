/*
 * Parses a comma-separated string of eight or more fields into six longs and two strings,
 * stripping spaces from each field. When the format check fails, it sets every number to 0 and
 * every string to empty.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

public class passengers {
    long fights,estimation,retire,sanford,naadir,vernon;
    String carat,anchors;

    public passengers(String nuggets41) {

        // Example: "3, 5, 2, 7, 0, 9, ABC, x" gives fights=3, estimation=5, retire=2, sanford=7,
        // naadir=1, vernon=9, carat="abc", anchors="x".
        String[] nuggets4 = (nuggets41).split(",");
        String empty = "";

        // Fields 0 to 5 must parse as longs; any fields after index 7 are ignored.
        if (nuggets4.length>7
                && isNumeric(nuggets4[0].replace(" ",empty))
                && isNumeric(nuggets4[1].replace(" ",empty))
                && isNumeric(nuggets4[2].replace(" ",empty))
                && isNumeric(nuggets4[3].replace(" ",empty))
                && isNumeric(nuggets4[4].replace(" ",empty))
                && isNumeric(nuggets4[5].replace(" ",empty))
                ) {
            fights= Long.parseLong(nuggets4[0].replace(" ",empty));
            estimation= Long.parseLong(nuggets4[1].replace(" ",empty));
            retire= Long.parseLong(nuggets4[2].replace(" ",empty));
            sanford= Long.parseLong(nuggets4[3].replace(" ",empty));
            naadir= Long.parseLong(nuggets4[4].replace(" ",empty));
            // naadir is kept at 1 or more, so an input of 0 or a negative becomes 1.
            if (naadir<1) {naadir=1;}
            vernon= Long.parseLong(nuggets4[5].replace(" ",empty));
            carat= nuggets4[6].replace(" ",empty).toLowerCase();
            anchors= nuggets4[7].replace(" ",empty);
            //any error, blank string
        } else {
            fights = 0;
            estimation = 0;
            retire = 0;
            sanford=0;
            naadir =0;
            vernon =0;
            carat= "";
            anchors= "";
        }

    }

    /**
     * Returns true exactly when Long.parseLong accepts the text: "-4" passes, while "4.0" and ""
     * fail.
     */
    public boolean isNumeric(String str) {
        try
        {
            long d = Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
