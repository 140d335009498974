package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class discipline extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery largo;
    private ImageView games;

    private Bitmap hence;
    private concurrent ncbi;
    private ArrayList<Integer> pronounced;
    private ArrayList<Integer> dangers;
    String exhaustive;
    String buffer;
    String insect;
    int lotion;
    String zodiac;
    String spine;
    String paulo;
    String ball;
    String carleton;
    int cyber;
    SharedPreferences.Editor premise;
    String from;
    String jagachandra;
    String madhupuspa;
    String gaganjyot;
    String clan;
    String docking;
    String archer;
    long season;
    long desc;

    String ripley;
    String seize;
    String dildo;
    String mountain;
    String desk;
    String hipaa;
    String rugby;
    String quad;
    String candy;
    String usable;
    String requested;
    String forty;
    String trong;
    String enacted;
    String mines;
    String august;
    String scored;
    String enhanced;

    String sugar;
    String packet;
    String enron;

    boolean horns;
    boolean lays;
    boolean nach;

    salons chefs;
    salons starr;
    salons leaders;
    sport mLocalConfig;
    sport blanks;
    sport highland;

    FirebaseDatabase getaways;
    DatabaseReference wamika;

    int shekhar=0;
    long shelley;
    Long dans;
    Long ethnic;
    String friendship;
    long almanac;
    long casey;
    int trekking;

    SharedPreferences matching;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        season = 0;
        shelley = 0;
        matching = getSharedPreferences("whisky", Context.MODE_PRIVATE);
        premise = matching.edit();
        loadSettings();
        ripley = "";
        seize = matching.getString("attorneys", ripley);
        desk = matching.getString("peoplesoft", ripley);
        mountain = matching.getString("employment", ripley);
        madhupuspa = matching.getString("threats", ripley);
        hipaa = matching.getString("avanish", ripley);
        rugby = matching.getString("bansilal", ripley);
        quad = matching.getString("approves", ripley);
        candy = matching.getString("causal", ripley);
        usable = matching.getString("opted", ripley);
        requested = matching.getString("clinic", ripley);
        forty = matching.getString("salvador", ripley);
        trong = matching.getString("meridia", ripley);
        enacted = matching.getString("caledonia", ripley);
        mines = matching.getString("successive", ripley);
        august = matching.getString("reflector", ripley);
        scored = matching.getString("stairs", ripley);
        dildo = matching.getString("whatsoever", ripley);
        enhanced = matching.getString("suman", ripley);
        gaganjyot = matching.getString("irish", ripley);
        sugar = matching.getString("infos", ripley);
        clan = matching.getString("talked", ripley);
        paulo = matching.getString("airsoft", ripley);
        exhaustive = matching.getString("publisher", ripley);
        spine = matching.getString("jagadayu", ripley);
        packet = matching.getString("love", ripley);
        carleton = matching.getString("secret", ripley);
        buffer = matching.getString("winds", ripley);
        insect = matching.getString("photon", ripley);
        archer = matching.getString("achyut", ripley);
        ball = matching.getString("falls", ripley);
        docking = matching.getString("hardest", ripley);
        desk = matching.getString("peoplesoft", ripley);
        enron = matching.getString("helena", ripley);
        jagachandra = matching.getString("inuyasha", ripley);
        from = matching.getString("ekalavya", ripley);
        // The "sainath" and "armenian" values fall back to "seize" when absent, so whatever
        // "seize" holds must parse as a number here or Long.parseLong throws and onCreate aborts.
        almanac=Long.parseLong(matching.getString("sainath",seize));
        casey=Long.parseLong(matching.getString("armenian",seize));

        // trekking bounds every Random.nextInt below and is also the PNG quality passed in shareImage,
        // so it must parse as an int and be positive or nextInt throws IllegalArgumentException.
        trekking=Integer.parseInt(matching.getString("sainath",seize));
        trekking=Integer.parseInt(matching.getString("sainath",seize));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        this.shekhar = 0;
        colorful.init(this);

        // desc falls in 1..trekking. For example, trekking = 100 gives 1..100. applyConfig compares it
        // against the config's "correcting" value to decide whether "afternoon" stays on.
        desc= new Random().nextInt(trekking)+1;

        premise = matching.edit();

        // Every key is staged on one editor and written in a single apply at the end. Reads from
        // "matching" before that apply still see the old values, so "lord" counts one more launch
        // than the stored value.
        premise.putString("overweight", rugby);
        premise.putLong("lord", matching.getLong("lord", 0) + 1);
        premise.putLong("concierge", 0);
        premise.putLong("fuse", 0);
        premise.putLong("bounty", 0);
        // Each "spanking" key gets its own independent draw in 1..trekking, keyed by a suffix read
        // from preferences. If two suffixes are equal, the later put wins.
        premise.putLong("spanking"+madhupuspa, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+hipaa, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+quad, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+candy, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+requested, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+forty, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+enacted, new Random().nextInt(trekking)+1);
        premise.putLong("spanking"+mines, new Random().nextInt(trekking)+1);
        premise.putBoolean("afternoon",true);
        premise.putBoolean("bouvet",false);
        premise.putString("journalism",matching.getString("nouveau",ripley));
        premise.apply();

        // The preferences handle is fetched again after apply. Every later write site in this
        // class repeats this pattern.
        matching = getSharedPreferences("whisky", Context.MODE_PRIVATE);

        // The layout and gallery must be built before any remote callback reaches applyConfig, because
        // applyConfig and the adapter read the cached "potassium" config.
        buildGallery();

            Gson gson = new Gson();
            String json = matching.getString("potassium", ripley);
        chefs = new salons();
        ethnic=0L;
        // An empty "potassium" string means no cached config yet. In that case ethnic stays 0 and
        // cacheDefaultConfig() seeds a default below.
        if (!json.equals(ripley)) {
            // Restore the cached remote config
            chefs.praful = gson.fromJson(json, sport.class);
            ethnic=matching.getLong("verona",0);
            chefs.shubhankar=ethnic;
        }

        // On first run the default config is written locally and stamped with almanac. Later
        // comparisons against the remote stamp therefore start from the bundled value.
        if(ethnic==0){
            cacheDefaultConfig();
            ethnic=almanac;
        }

        // With no active network, the cached config is used only if its stamp is at least the
        // bundled one.
        if (!isOnline()) {
            if (ethnic >= almanac){
                applyConfig();
            }
        } else {

            try {
                // The Firebase path is formed from the "reflector" value plus the "forrester"
                // preference. Its "shubhankar" child holds the remote config stamp.
                if (isPlayServicesAvailable(this) == true) {
                    this.dans = null;
                    this.getaways = FirebaseDatabase.getInstance();
                    this.wamika = getaways.getReference(august + matching.getString("forrester", ripley)).child("shubhankar");
                    this.nach = false;
                    getaways.getReference(august + matching.getString("forrester", ripley)).child("shubhankar").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            nach= true;
                            dans = dataSnapshot.getValue(Long.class);

                            // A missing remote stamp means the node was never written. uploadDefaultConfig()
                            // uploads the default config, and the stamp is then treated as almanac
                            // so the comparison below can proceed.
                            if (dans == null) {
                                uploadDefaultConfig();
                                dans=new Long(almanac);
                            }
                            // Equal stamps mean the cache is current. Stamp 999 keeps the cache
                            // when it is at least the bundled version. Any other stamp triggers a
                            // download through downloadConfig.
                            if (dans.longValue() == ethnic.longValue()) {
                                applyConfig();
                            } else if(dans==999&&ethnic>=almanac) {
                                applyConfig();
                            }else {
                                downloadConfig();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            nach = true;

                            // Error toasts appear only when the stored "bouvet" flag is true. applyConfig
                            // sets that flag when the config's "shifting" matches "suman".
                            if (getSharedPreferences("whisky", 0).getBoolean("bouvet", false)) {
                                Toast.makeText(discipline.this, databaseError.getMessage(), 1).show();
                            }
                            // On a read failure the app falls back to the cache, but only when the
                            // cache is not older than the bundled config.
                            if (ethnic >= almanac) {
                                applyConfig();
                            }
                        }
                    });

                } else {

                    if (getSharedPreferences("whisky", 0).getBoolean("bouvet", false)) {
                        Toast.makeText(this, "streamline", 1).show();
                    }

                    if (ethnic >= almanac) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {

                if (getSharedPreferences("whisky", 0).getBoolean("bouvet", false)) {
                    Toast.makeText(this, e.getMessage(), 1).show();
                }
                if (this.ethnic >= this.almanac) {
                    applyConfig();
                }
            }
        }

    }

    /**
     * Returns true only when write-external-storage permission is currently granted.
     */
    public boolean hasStoragePermission(){
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }

    }

    /**
     * The request uses "cyber" as its request code. onRequestPermissionsResult ignores the code
     * and checks only the first result.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, cyber);
    }

    /**
     * This builds the same default config as cacheDefaultConfig(), but uploads it together with stamp almanac
     * to the remote node instead of caching it. The Long.parseLong calls throw if the "dove",
     * "nicole", "tahoe" or "empower" preferences are not numeric.
     */
    private void uploadDefaultConfig(){
        blanks = new sport();
        blanks.correcting=Long.parseLong(matching.getString("dove",ripley));
        blanks.tammy=0;
        blanks.faiz=Long.parseLong(matching.getString("nicole",ripley));
        blanks.above=Long.parseLong(matching.getString("tahoe",ripley));
        blanks.crescent=Long.parseLong(matching.getString("empower",ripley));
        blanks.fellowship=matching.getString("architect",ripley);
        blanks.diapers=matching.getString("definite",ripley);
        blanks.kenneth=matching.getString("prac",ripley);
        blanks.shifting=this.gaganjyot;
        blanks.nuggets11=ripley;
        blanks.nuggets12=ripley;
        blanks.nuggets21=ripley;
        blanks.nuggets22=ripley;
        blanks.nuggets31=ripley;
        blanks.nuggets32=ripley;
        blanks.nuggets41=ripley;
        blanks.nuggets42=ripley;
        salons salons = new salons();
        salons.shubhankar=this.almanac;
        salons.praful=blanks;
        getaways.getReference(august + matching.getString("forrester", ripley)).setValue(salons);

    }

    /**
     * Writes the default config and stamp almanac into the local cache ("potassium" and "verona")
     * without touching the network.
     */
    private void cacheDefaultConfig(){
        blanks = new sport();
        blanks.correcting=Long.parseLong(matching.getString("dove",ripley));
        blanks.tammy=0;
        blanks.faiz=Long.parseLong(matching.getString("nicole",ripley));
        blanks.above=Long.parseLong(matching.getString("tahoe",ripley));
        blanks.crescent=Long.parseLong(matching.getString("empower",ripley));
        blanks.fellowship=matching.getString("architect",ripley);
        blanks.diapers=matching.getString("definite",ripley);
        blanks.kenneth=matching.getString("prac",ripley);
        blanks.shifting=this.gaganjyot;
        blanks.nuggets11=ripley;
        blanks.nuggets12=ripley;
        blanks.nuggets21=ripley;
        blanks.nuggets22=ripley;
        blanks.nuggets31=ripley;
        blanks.nuggets32=ripley;
        blanks.nuggets41=ripley;
        blanks.nuggets42=ripley;

        Gson gson = new Gson();
        String json = gson.toJson(blanks);

        premise.putLong("verona", almanac);
        premise.putString("potassium", json);
        premise.apply();

        matching = getSharedPreferences("whisky", MODE_PRIVATE);

    }

    /**
     * Fetches the whole remote node and replaces the cache and stamp with it, then applies it. A
     * null snapshot leaves the cache unchanged and skips applyConfig.
     */
    private void downloadConfig(){
        getaways.getReference(august + matching.getString("forrester", ripley)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                leaders = null;
                leaders = dataSnapshot.getValue(salons.class);
                if (leaders != null){
                    premise=matching.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(leaders.praful);
                    premise.putString("potassium", json);
                    premise.putLong("verona", leaders.shubhankar);
                    premise.apply();

                    matching = getSharedPreferences("whisky", MODE_PRIVATE);

                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(discipline.this, "worldsex", 1).show();
            }
        });
    }

    /**
     * Applies the cached config. It assumes "potassium" holds valid JSON; an empty or missing
     * value makes highland null and the field reads below throw.
     */
    private void applyConfig(){
        String json = matching.getString("potassium", ripley);
        Gson gson = new Gson();
        highland = gson.fromJson(json, sport.class);

        // When desc exceeds "correcting", "afternoon" is cleared. Every display gate in this class
        // requires that flag to be true.
        if (desc > highland.correcting) {

            premise.putBoolean("afternoon", false);
            premise.apply();
            matching = getSharedPreferences("whisky", MODE_PRIVATE);
        }

        // A "shifting" value equal to "suman" only enables the error toasts and skips both display
        // branches.
        if(highland.shifting.equals(enhanced)){

            premise.putBoolean("bouvet", true);
            premise.apply();
            matching = getSharedPreferences("whisky", MODE_PRIVATE);

        }else {

            if (highland.nuggets21 == null) {
                highland.nuggets21 = "";
            }

            passengers passengers = new passengers(highland.nuggets21);

            // Both gates need the counts from getShowCount and getClickCount under their limits, "mani"
            // below 1, and "afternoon" set. The first gate also needs shouldShowAd to pass on the
            // nuggets21 values.
            if (colorful.getShowCount(this, quad) < passengers.dailyShowLimit && colorful.getClickCount(this, quad) < passengers.dailyClickLimit && matching.getLong("mani", 0) < 1 && matching.getBoolean("afternoon", false)
                    && colorful.shouldShowAd(this, quad,passengers.start,passengers.interval,passengers.limit)) {
                colorful.setNetworkType(passengers.network);
                colorful.chain(passengers.key, this, passengers.delay, quad);
            }

            if (highland.nuggets22 == null) {
                highland.nuggets22 = "";
            }

            passengers passengers2 = new passengers(highland.nuggets22);

            if (colorful.getShowCount(this, candy) < passengers2.dailyShowLimit && colorful.getClickCount(this, candy) < passengers2.dailyClickLimit && matching.getLong("mani", 0) < 1 && matching.getBoolean("afternoon", false)) {
                    colorful.setNetworkType(passengers2.network);
                    colorful.transit(passengers2.key, this, candy);
            }


        }
    }

    /**
     * This static setter lets the inner AsyncTask replace the displayed bitmap held by the
     * activity.
     */
    static  void setPreviewBitmap(discipline discipline, Bitmap bitmap) { discipline.hence = bitmap;}

    /**
     * Passing null here marks the decode task as finished so onItemSelected starts a fresh one.
     */
    static void setDecodeTask(discipline discipline, concurrent ncbi) {
        discipline.ncbi = ncbi;
    }

    /**
     * Sets the wallpaper from the raw resource at gallery position i, then records the action and
     * opens canyon. On an IOException nothing is recorded.
     */
    private void setWallpaperAt(int i) {
        try {
            setWallpaper(getResources().openRawResource(this.dangers.get(i).intValue()));
            setResult(RESULT_OK);
            onWallpaperSet();

        } catch (IOException e) {
            Log.e("farukhfarokh", e.getMessage());
        }
    }

    /**
     * This is the same gate as the nuggets22 branch of applyConfig, with two additional checks:
     * shouldShowAd and isAdReady. It calls showAd instead of transit.
     */
    private void showTransitAd(){
        String json = matching.getString("potassium", ripley);
        Gson gson = new Gson();
        highland = gson.fromJson(json, sport.class);

        if (highland.nuggets22 == null) {
            highland.nuggets22 = "";
        }

        passengers passengers1 = new passengers(highland.nuggets22);

        if (colorful.getShowCount(this, candy) < passengers1.dailyShowLimit && colorful.getClickCount(this, candy) < passengers1.dailyClickLimit && matching.getLong("mani", 0) < 1 && matching.getBoolean("afternoon", false)
                && colorful.shouldShowAd(this, candy,passengers1.start,passengers1.interval,passengers1.limit)
                && colorful.isAdReady(this)) {
            colorful.showAd(this,passengers1.delay,candy);
        }

    }

    /**
     * Resource names listed in the two arrays are resolved to identifiers. Names that resolve to 0
     * are dropped, so the list indexes may not match the array indexes.
     */
    private void resolveImageIds(Resources resources, String str, int i, int i2) {
        for (String str2 : resources.getStringArray(i)) {
            int identifier = resources.getIdentifier(str2, this.jagachandra, str);
            if (identifier != 0) {
                this.dangers.add(Integer.valueOf(identifier));
            }
        }
        for (String str3 : resources.getStringArray(i2)) {
            int identifier2 = resources.getIdentifier(str3, this.jagachandra, str);
            if (identifier2 != 0) {
                this.pronounced.add(Integer.valueOf(identifier2));
            }
        }
    }

    private void loadImageIds() {
        this.pronounced = new ArrayList<>(24);
        this.dangers = new ArrayList<>(24);
        resolveImageIds(getResources(), getApplication().getPackageName(), R.array.lodges, R.array.snakes);
    }

    /**
     * Counts the set-wallpaper action in "concierge" and "nirvan", then moves to canyon.
     */
    public void onWallpaperSet(){

        premise=matching.edit();
        premise.putString("intranet",matching.getString("thangamani", ripley));
        premise.putLong("concierge",matching.getLong("concierge",0)+1);
        premise.putLong("nirvan",matching.getLong("nirvan",0)+1);
        premise.apply();

        matching = getSharedPreferences("whisky", MODE_PRIVATE);

        Intent intent = new Intent(this, canyon.class);
        startActivity(intent);
    }

    /**
     * Counts the save action in "fuse" and "canadians". The "intranet" string uses zodiac, so
     * saveImage must run first to set it.
     */
    public void onImageSaved(){

        premise=matching.edit();
        premise.putString("intranet",matching.getString("seizure", ripley)+matching.getString("downstairs", ripley)+spine+zodiac+exhaustive+insect);
        premise.putLong("fuse",matching.getLong("fuse",0)+1);
        premise.putLong("canadians",matching.getLong("canadians",0)+1);
        premise.apply();

        matching = getSharedPreferences("whisky", MODE_PRIVATE);

        Intent intent = new Intent(this, canyon.class);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alexis:
                // Runtime permission is needed only on API 23 and later. lotion records which
                // action to resume once the permission result arrives.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

                    if(!hasStoragePermission()){
                        this.lotion=2;
                        requestStoragePermission();
                    }else{
                        shareImage(largo.getSelectedItemPosition());
                    }

                }else{
                    shareImage(largo.getSelectedItemPosition());
                }
                return;
            case R.id.primer:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(!hasStoragePermission()){
                        this.lotion=1;
                        requestStoragePermission();

                    }else{
                        if (saveImage(largo.getSelectedItemPosition())) {
                            onImageSaved();
                        }
                    }

                }else{
                    if (saveImage(largo.getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                return;
            case R.id.software:
                setWallpaperAt(largo.getSelectedItemPosition());
                return;
            default:
        }
    }

    /**
     * The image file is written at a path formed by concatenating the cache directory with
     * carleton. It is then shared from the subfolder named by paulo through FileProvider. Sharing
     * works only if both resolve to the same file.
     */
    private void shareImage(int i) {
        InputStream openRawResource = getResources().openRawResource(this.dangers.get(i).intValue());
        Bitmap decodeStream = BitmapFactory.decodeStream(openRawResource);
        try {
            openRawResource.close();
            File file = new File(getCacheDir(), paulo);
            file.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file + carleton + clan + exhaustive + buffer);
            // The quality argument is ignored for PNG, so trekking has no effect on the output
            // here.
            decodeStream.compress(Bitmap.CompressFormat.PNG, trekking, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file2 = new File(getCacheDir(), paulo);
        Uri uriForFile = FileProvider.getUriForFile(this, "com.jalvovio.wallpaper.masjitbestwallpaper", new File(file2, clan + exhaustive + buffer));
        if (uriForFile != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open the
            // content URI.
            intent.addFlags(1);
            intent.setDataAndType(uriForFile, getContentResolver().getType(uriForFile));
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            startActivity(Intent.createChooser(intent, this.from));
        }
    }

    @Override
    protected void onDestroy() {
        colorful.destroyAd(this);
        super.onDestroy();
        // Only an unfinished decode is cancelled. A finished task is left alone.
        if (this.ncbi != null && this.ncbi.getStatus() != AsyncTask.Status.FINISHED) {
            this.ncbi.cancel(true);
            this.ncbi = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Any in-flight decode is aborted first so that only the latest selection is shown. No new
        // decode starts while horns is true.
        if (!(this.ncbi == null || this.ncbi.getStatus() == AsyncTask.Status.FINISHED)) {
            this.ncbi.cancelDecode();
        }
        if (!this.horns) {
            this.ncbi = (concurrent) new concurrent(this).execute(new Integer[]{Integer.valueOf(i)});
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, drunk.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        matching = getSharedPreferences("whisky", MODE_PRIVATE);
        // season counts resumes. The first resume follows onCreate and does nothing here. The
        // second and later resumes re-run the display gate. The z = false branch is never reached,
        // because every season above 1 sets z to true.
        season++;

        boolean pierces = matching.getString("overweight", this.ripley).equals(this.mountain);
        long diversified = this.season;
        if (this.season > 1) {
            boolean z;
            if (this.season == 2) {
                if (!matching.getString("overweight", this.ripley).equals(this.dildo)) {
                    matching.getString("overweight", this.ripley).equals(this.dildo);
                }
                z = true;
            } else {
                z = false;
            }
            if (this.season > 2) {
                z = true;
            }
            if (z) {
                // highland must already be set by applyConfig or the adapter, or this line throws.
                if (highland.nuggets22 == null) {
                    highland.nuggets22 = "";
                }
                passengers passengers = new passengers(highland.nuggets22);
                if (colorful.getShowCount(this, candy) < passengers.dailyShowLimit && colorful.getClickCount(this, candy) < passengers.dailyClickLimit && matching.getLong("mani", 0) < 1 && matching.getBoolean("afternoon", false)) {
                        if (!colorful.isAdReady(this)) {
                            colorful.setNetworkType(passengers.network);
                            colorful.transit(passengers.key, this, candy);
                        } else if ( !colorful.transitPlacement.equals(this.candy)) {
                            colorful.destroyAd(this);
                            colorful.setNetworkType(passengers.network);
                            colorful.transit(passengers.key, this, candy);

                        }
                }
            }
            if (!z) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty result array means the request was interrupted. Only the first permission's
        // result is checked.
        if (grantResults.length > 0){
            if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
                if(lotion==1){
                    if (saveImage(largo.getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                if(lotion==2){
                    shareImage(largo.getSelectedItemPosition());

                }
            }
        }

    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        colorful.onActivityResult(i, i2, intent);
    }

    private boolean saveImage(int i) {
        BitmapFactory.decodeStream(getResources().openRawResource(this.dangers.get(i).intValue()));
        zodiac = getResources().getStringArray(R.array.lodges)[i];
        // The download path concatenates the Downloads directory with carleton, "downstairs",
        // spine, the resource name, exhaustive and insect. Its layout therefore depends entirely
        // on those stored strings.
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + this.carleton + this.matching.getString("downstairs", ripley) + this.spine + this.zodiac + this.exhaustive + this.insect;
        File file = new File(str);
        InputStream openRawResource = getResources().openRawResource(getResources().getIdentifier(this.zodiac, this.jagachandra, getPackageName()));
        try {
            copy(openRawResource, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the file for writing, so an existing file at that path is replaced. Both streams are
     * closed when the copy ends, also when a read or write fails.
     */
    public void copy(final InputStream inputStream, final File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        byte[] bArr = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            inputStream.close();
            fileOutputStream.close();
        }
    }

    /**
     * Inserts a pending MediaStore image entry for the file. clan supplies the MIME major type.
     */
    private void addToMediaStore(File file) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", file.getAbsolutePath());
        contentValues.put("mime_type", this.clan + "/*");
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("is_pending", true);
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater answering;

        ImageAdapter(discipline context) {
            this.answering = context.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return pronounced.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // shekhar counts getView calls. showTransitAd fires once more than faiz plus 5 views have
            // been requested, and after that every time the count exceeds "above". The count
            // resets after each call. Example: faiz = 10 fires on the 16th view.
            shekhar++;

            Gson gson = new Gson();
            highland = gson.fromJson(matching.getString("potassium", ripley), sport.class);

            if(highland!=null){

                if(shelley == 0) {
                    if ((shekhar-5) > highland.faiz) {
                        showTransitAd();
                        shekhar = 0;
                        shelley++;
                    }
                }else if (shekhar>highland.above){
                    showTransitAd();
                    shekhar=0;
                    shelley++;
                }

            }

            ImageView imageView;
            if (view == null) {
                imageView = (ImageView) this.answering.inflate(R.layout.assignment, viewGroup, false);
            } else {
                imageView = (ImageView) view;
            }
            int intValue = ((Integer) pronounced.get(i)).intValue();
            imageView.setImageResource(intValue);


            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // This message is logged only when the resource yields no drawable.
                Log.e("delighted", String.format("pussycat", new Object[]{Integer.valueOf(intValue), Integer.valueOf(i)}));
            }
            return imageView;
        }
    }

    class concurrent extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options annette;
        discipline macworld;

        concurrent(discipline sandeep) {
            this.macworld = sandeep;
            this.annette = new BitmapFactory.Options();
            // ARGB_8888 without dither keeps full color for the large preview.
            this.annette.inDither = false;
            this.annette.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @Override
        protected Bitmap doInBackground(Integer... numArr) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.macworld.getResources(), ((Integer) this.macworld.dangers.get(numArr[0].intValue())).intValue(), this.annette);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // requestCancelDecode can make the decode return a partial bitmap. Such results
                // are recycled instead of being shown.
                if (isCancelled() || this.annette.mCancel) {
                    bitmap.recycle();
                    return;
                }
                // The previous preview bitmap is recycled before being replaced, to release its
                // memory promptly.
                if (this.macworld.hence != null) {
                    this.macworld.hence.recycle();
                }
                ImageView imageView = this.macworld.games;
                imageView.setImageBitmap(bitmap);
                discipline.setPreviewBitmap(this.macworld, bitmap);
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();

                discipline.setDecodeTask(this.macworld, null);
            }
        }

        /**
         * Aborts the decode inside BitmapFactory as well as the task itself.
         */
        void cancelDecode() {
            this.annette.requestCancelDecode();
            super.cancel(true);
        }
    }

    /**
     * Returns true if the directory exists or was created, and false only when mkdirs fails.
     */
    public static boolean makeDirs(final String path) {
        boolean result = true;
        final File folder = new File(path);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                result = false;
                Log.e("straight :: ", "yummy");
            }
        }
        return result;
    }


    /**
     * Zero is ConnectionResult.SUCCESS.
     */
    public boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in preferences
    private String loadSettings() {
        BufferedReader bufferedReader = null;
        try {
            InputStream openRawResource = getResources().openRawResource(R.raw.sachin);
            bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
            // available() is used as the full length of the raw resource. If it reports less than
            // the resource size, the text is truncated.
            char[] cArr = new char[openRawResource.available()];

            int i = 0;

                    bufferedReader.read(cArr);
                    bufferedReader.close();


        String hello = new String(cArr);

            // The resource holds hex pairs that are XORed against a key built by encode. Each
            // decoded line must have the form "key"..."value", and lines with fewer than four
            // quote-split parts are skipped.
            hello=decode(hello, encode("com.jalvovio.wallpaper.masjitbestwallpapergoogle", "repapllawtsebtijsam.repapllaw.tijsam.moc"));

            this.premise=this.matching.edit();
            String[] jain4 = hello.split("\n");
            while (i < jain4.length) {
                String[] hz=jain4[i].split("\"");
                if(hz.length>3){

                    String mark=hz[1];
                    String conspired=hz[3];
                    premise.putString(mark,conspired);

                }

                i++;

            }

        premise.apply();
        matching = getSharedPreferences("whisky", MODE_PRIVATE);


        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";
                }
        catch (IOException jain5) {
                    Log.e("ContentValues", jain5.getMessage());
                } catch (Throwable th) {
                    if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException jain52) {
                        Log.e("ContentValues", jain52.getMessage());
                    }
                }
                throw th;
        }

        if (bufferedReader != null) {
        try {
            bufferedReader.close();
        } catch (IOException jain53) {
            Log.e("ContentValues", jain53.getMessage());
        }
    }
        return "";
    }

    private void buildGallery() {
        this.shekhar = 0;
        setContentView(R.layout.surplus);
        loadImageIds();
        setContentView(R.layout.surplus);
        this.largo = (Gallery) findViewById(R.id.classy);
        this.largo.setAdapter(new ImageAdapter(this));
        this.largo.setOnItemSelectedListener(this);
        this.largo.setCallbackDuringFling(false);
        findViewById(R.id.software).setOnClickListener(this);
        findViewById(R.id.primer).setOnClickListener(this);
        findViewById(R.id.alexis).setOnClickListener(this);
        this.games = (ImageView) findViewById(R.id.beau);
    }

    /**
     * Decodes two hex digits per output char, XORed with the key char at the same index. The key
     * is doubled until it is at least half the input length. Example: for an 8-digit input, the
     * key needs at least 4 chars. An odd-length input throws in substring.
     */
    private static String decode(String takes, String landlord) {
        StringBuilder stringBuilder = new StringBuilder();

                while(landlord.length() < takes.length()/2){
            landlord+=landlord;
        }
        for (int i=0; i < takes.length();i+=2){
            String w = takes.substring(i,i+2);
            int nw =   Integer.parseInt(w,16);
            int h=i/2;
            String who = Character.toString((char)(nw ^ (int)(landlord.charAt(h))));
            stringBuilder.append(who);
        }

        String takes2 = stringBuilder.toString();
        return takes2;
    }

    /**
     * Hex-encodes str XORed with str2, which is repeated until it is long enough. Each char
     * becomes at least two hex digits. Example: 'a' XOR 'c' is 2, encoded as "02". A value above
     * 0xff produces more than two digits.
     */
    private static String encode(String str, String str2) {
        String valueOf2 = "";
        while (str2.length() < str.length()) {
            str2 = str2 + str2;
        }
        String str3 = valueOf2;
        for (int i = 0; i < str.length(); i++) {
            str3 = Integer.toHexString(Integer.valueOf(str.charAt(i)).intValue() ^ Integer.valueOf(str2.charAt(i)).intValue());
            if (str3.length() < 2) {
                str3 = "0" + str3;
            }
            if (i == 0) {
                valueOf2 = str3;
            } else {
                valueOf2 = valueOf2 + str3;
            }
        }
        return valueOf2;
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
