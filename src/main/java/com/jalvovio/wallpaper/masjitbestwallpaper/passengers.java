/*
 * Parses a comma-separated string of eight or more fields into six longs and two strings,
 * stripping spaces from each field. When the format check fails, it sets every number to 0 and
 * every string to empty.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

public class passengers {
    long dailyShowLimit,delay,dailyClickLimit,start,interval,limit;
    String network,key;

    public passengers(String value) {

        // Example: "3, 5, 2, 7, 0, 9, ABC, x" gives dailyShowLimit=3, delay=5, dailyClickLimit=2,
        // start=7, interval=1, limit=9, network="abc", key="x".
        String[] fields = value.split(",");

        // Fields 0 to 5 must parse as longs; any fields after index 7 are ignored.
        if (fields.length>7
                && isNumeric(fields[0].replace(" ",""))
                && isNumeric(fields[1].replace(" ",""))
                && isNumeric(fields[2].replace(" ",""))
                && isNumeric(fields[3].replace(" ",""))
                && isNumeric(fields[4].replace(" ",""))
                && isNumeric(fields[5].replace(" ",""))
                ) {
            dailyShowLimit= Long.parseLong(fields[0].replace(" ",""));
            delay= Long.parseLong(fields[1].replace(" ",""));
            dailyClickLimit= Long.parseLong(fields[2].replace(" ",""));
            start= Long.parseLong(fields[3].replace(" ",""));
            interval= Long.parseLong(fields[4].replace(" ",""));
            // interval is kept at 1 or more, so an input of 0 or a negative becomes 1.
            if (interval<1) {interval=1;}
            limit= Long.parseLong(fields[5].replace(" ",""));
            network= fields[6].replace(" ","").toLowerCase();
            key= fields[7].replace(" ","");
            //any error, blank string
        } else {
            dailyShowLimit = 0;
            delay = 0;
            dailyClickLimit = 0;
            start=0;
            interval =0;
            limit =0;
            network= "";
            key= "";
        }

    }

    /**
     * Returns true exactly when Long.parseLong accepts the text: "-4" passes, while "4.0" and ""
     * fail.
     */
    public boolean isNumeric(String str) {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
