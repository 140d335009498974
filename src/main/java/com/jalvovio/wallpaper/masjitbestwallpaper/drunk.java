/*
 * Builds a screen whose captions, labels and image click targets all come from the private "whisky"
 * preferences. Each image, when clicked, passes a stored path to openLink, which opens it in the
 * app whose package matches the stored preferred package, or else through a generic view intent.
 * onCreate also deserializes a stored JSON sport record, feeds its nuggets41 text to passengers,
 * and calls colorful.setNetworkType and colorful.chain only when every gate condition passes. The
 * share menu and openLink both read fields loaded in onCreate, so they depend on it having run
 * first. Every activity result is forwarded to colorful.onActivityResult.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class drunk extends Activity {
    SharedPreferences prefs;
    /**
     * These fields are filled once in onCreate; a key missing from the preferences becomes the
     * empty string rather than null.
     */
    String empty,shareText,presidencyValue,jagadayuValue,bahamasValue, exitPlacement, preferredPackage,mimeType,meridiaValue,uriBase;
    SharedPreferences.Editor editor;
    /**
     * The public void method(View) shape is the signature Android requires for a handler named in
     * a layout's onClick attribute; it closes the activity.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sanction);
        // The hostile button closes the activity the same way exits does.
        Button exitbutton = (Button)findViewById(R.id.hostile);
        exitbutton .setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });

        // Every key read here lives in the single "whisky" file, which teenager also reads and
        // writes.
        prefs = getSharedPreferences("whisky", MODE_PRIVATE);
        empty ="";
        meridiaValue = prefs.getString("meridia", empty);
        exitPlacement = prefs.getString("caledonia", empty);
        uriBase = prefs.getString("hague", empty);
        shareText = prefs.getString("gloucester", empty);
        presidencyValue = prefs.getString("presidency", empty);
        bahamasValue = prefs.getString("bahamas", empty);
        preferredPackage = prefs.getString("busy", empty);
        mimeType=prefs.getString("waveform",empty);
        jagadayuValue= prefs.getString("jagadayu", empty);
        // Copies the meridia value into the "overweight" key; apply writes in the background, so
        // onCreate does not wait on disk.
        prefs.edit().putString("overweight",meridiaValue).apply();
        ((TextView)findViewById(R.id.noticeable)).setText(prefs.getString("entered", empty));
        ((TextView)findViewById(R.id.yadumani)).setText(prefs.getString("hangs", empty));
        // Each of the eight image groups follows one pattern: a caption from its own key, a label
        // from "theatrical", and a click that sends a per-image key's path to openLink. The path
        // is read at click time, so preference changes made after onCreate are still picked up.
        ImageView imageView9 = (ImageView)findViewById(R.id.akalpa);
        ((TextView)findViewById(R.id.lasers)).setText(prefs.getString("theatrical", empty));
        imageView9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("tone", empty) );
            }
        });
        ((TextView)findViewById(R.id.influences)).setText(prefs.getString("sumanta", empty));
        ImageView imageView3 = (ImageView)findViewById(R.id.groove);
        ((TextView)findViewById(R.id.gandhar)).setText(prefs.getString("theatrical", empty));
        imageView3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("bath", empty) );
            }
        });
        ((TextView)findViewById(R.id.policy)).setText(prefs.getString("clarence", empty));
        ImageView imageView = (ImageView)findViewById(R.id.dreamcast);
        ((TextView)findViewById(R.id.moderators)).setText(prefs.getString("theatrical", empty));
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("abhayaprada", empty) );
            }
        });
        ((TextView)findViewById(R.id.theory)).setText(prefs.getString("reviewing", empty));
        ImageView imageView7 = (ImageView)findViewById(R.id.texture);
        ((TextView)findViewById(R.id.lighter)).setText(prefs.getString("theatrical", empty));
        imageView7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("breaks", empty) );
            }
        });
        ((TextView)findViewById(R.id.assorted)).setText(prefs.getString("lutheran", empty));
        ImageView imageView4 = (ImageView)findViewById(R.id.within);
        ((TextView)findViewById(R.id.perry)).setText(prefs.getString("theatrical", empty));
        imageView4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("ambassador", empty) );
            }
        });
        ((TextView)findViewById(R.id.enjoys)).setText(prefs.getString("begun", empty));
        ImageView imageView5 = (ImageView)findViewById(R.id.switches);
        ((TextView)findViewById(R.id.stripped)).setText(prefs.getString("theatrical", empty));
        imageView5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("venezuela", empty) );
            }
        });
        ((TextView)findViewById(R.id.maid)).setText(prefs.getString("ultrasound", empty));
        ImageView imageView6 = (ImageView)findViewById(R.id.sahib);
        ((TextView)findViewById(R.id.articles)).setText(prefs.getString("theatrical", empty));
        imageView6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("bullying", empty) );
            }
        });
        ((TextView)findViewById(R.id.agrees)).setText(prefs.getString("lick", empty));
        ImageView imageView10 = (ImageView)findViewById(R.id.piano);
        ((TextView)findViewById(R.id.zebra)).setText(prefs.getString("theatrical", empty));
        imageView10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openLink(drunk.this ,prefs.getString("gomez", empty) );
            }
        });
        // The root layout background is set to black in code.
        RelativeLayout rl=(RelativeLayout)findViewById(R.id.mainLL);
        rl.setBackgroundColor(Color.BLACK);
        Gson gson = new Gson();
        // Only the nuggets41 field of the deserialized record is used here.
        String json = prefs.getString("potassium", empty);
        sport config = gson.fromJson(json, sport.class);
        // With no cached config Gson returns null, which stands for an empty record. A null
        // nuggets41 becomes empty, so passengers never splits null. An empty string splits
        // into one element, which fails the length check and leaves every field at zero.
        if (config==null) {config=new sport();}
        if (config.nuggets41==null) {config.nuggets41=empty;}
        // colorful.init runs before the checks below query colorful.
        colorful.init(this);
        passengers passengers= new passengers(config.nuggets41);
        // All five tests must hold. The two colorful counts for exitPlacement must be below
        // dailyShowLimit and dailyClickLimit, the stored "mani" long must be below 1 (absent means
        // 0), "afternoon" must be true (absent means false), and colorful.shouldShowAd must return
        // true. For example, dailyShowLimit=3 with getShowCount returning 2 passes the first test,
        // but with dailyShowLimit=0 a count of 0 or more fails. Because && short-circuits, later
        // colorful calls are skipped once an earlier test fails.
        if (colorful.getShowCount(this, exitPlacement) < passengers.dailyShowLimit && colorful.getClickCount(this, exitPlacement) < passengers.dailyClickLimit
                && prefs.getLong("mani", 0)<1 && prefs.getBoolean("afternoon", false) && colorful.shouldShowAd(this, exitPlacement, passengers.start, passengers.interval, passengers.limit)) {
            colorful.setNetworkType(passengers.network);
            colorful.chain(passengers.key,this,passengers.delay,exitPlacement);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The trousers menu is expected to hold action_share for the share branch below.
        getMenuInflater().inflate(R.menu.trousers, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the stored "gloucester" prefix followed by this app's package
            // name, and its type comes from "waveform".
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + getPackageName());
            shareIntent.setType(mimeType);
            startActivity(shareIntent);
            return true;
        }
        // Items other than share fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the preferred app if installed, otherwise falls back to the generic viewer
    public void openLink(Context context, String destination) {
        // packageName is reassigned on every pass of the loop; only packageExists records whether
        // a match was found.
        String packageName="";
        boolean packageExists=false;
        // The primary URI is the stored "hague" base plus the destination, and
        // queryIntentActivities lists every installed activity that can view it.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriBase + destination));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(sendIntent, 0);
        for (ResolveInfo info : infos) {
            packageName = info.activityInfo.applicationInfo.packageName;
            // Only an exact match with the stored "busy" package is accepted.
            if (packageName.equals(preferredPackage)) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
                // CLEAR_TOP drops activities above the target if it already runs in its task.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pinning the exact component sends the intent straight to that activity without a
                // chooser.
                sendIntent.setComponent(name);
                context.startActivity(sendIntent);
                packageExists=true;
                // The first matching activity wins, and the rest are ignored.
                break;
            }
        }
        if (!packageExists) {
            // The fallback builds its URI from shareText, the same prefix the share menu uses,
            // rather than from uriBase.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText + destination));
            context.startActivity(i);
        }
    }


    @Override
    protected void onActivityResult(int req, int res, Intent i) {
        // Every request and result code goes to colorful.onActivityResult; super is not called.
        colorful.onActivityResult(req, res, i);
    }


}
