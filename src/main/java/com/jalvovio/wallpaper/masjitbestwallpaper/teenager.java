/*
 * Shows the launching intent's "journalism" text in white, centered, on a full-screen window with
 * no title. When the "connection" extra is positive, it closes itself after that many milliseconds
 * and returns RESULT_OK with an extra keyed by the stored "counters" string. On every create it
 * also copies the stored "whatsoever" value into "overweight" in the shared "whisky" preferences.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class teenager extends Activity {
    String message,resultKey;
    Bundle extras;
    long timeoutMillis;
    CountDownTimer timer;
    SharedPreferences prefs;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        extras = getIntent().getExtras();
        // Without extras the timeout stays 0, so no timer starts and the screen stays open until
        // closed some other way.
        if (extras == null) {
            timeoutMillis = 0;
            this.message="";
        } else {
            // getLong returns 0 when "connection" is absent, which also skips the timer.
            timeoutMillis = extras.getLong("connection");
            this.message = extras.getString("journalism");
        }
        prefs = getSharedPreferences("whisky", MODE_PRIVATE);
        resultKey= prefs.getString("counters", "");
        String mode= prefs.getString("whatsoever","");
        prefs.edit().putString("overweight",mode).apply();
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout rl=new RelativeLayout(this);
        TextView textView=new TextView(this);
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlp);
        textView.setText(this.message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams rlp1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        rl.addView(textView,rlp1);
        setContentView(rl);

        if (timeoutMillis>0){
            // The tick interval equals the total time, so onTick does nothing useful and only
            // onFinish acts; for example, 3000 closes the screen after about three seconds.
            timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
                @Override
                public void onTick(long millisUntilFinished) { }
                @Override
                public void onFinish() {
                    Intent returnIntent = new Intent();
                    // The value is empty, so the caller learns only that the key is present, along
                    // with RESULT_OK.
                    returnIntent.putExtra(resultKey,"");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before the timeout sets no result and is not finished again.
        if (timer != null) {timer.cancel();}
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
