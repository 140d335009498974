package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
    private Gallery gallery;
    private ImageView preview;

    private Bitmap previewBitmap;
    private concurrent decodeTask;
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;
    String fileExtension;
    String buffer;
    String insect;
    int pendingAction;
    String imageName;
    String spine;
    String shareFolder;
    String ball;
    String pathSeparator;
    int permissionRequestCode;
    SharedPreferences.Editor editor;
    String shareTitle;
    String resourceType;
    String madhupuspa;
    String gaganjyot;
    String clan;
    String docking;
    String archer;
    long resumeCount;
    long randomDraw;

    String emptyString;
    String defaultCount;
    String whatsoeverValue;
    String mountain;
    String desk;
    String hipaa;
    String rugby;
    String chainPlacement;
    String transitPlacement;
    String usable;
    String requested;
    String forty;
    String trong;
    String exitPlacement;
    String mines;
    String august;
    String scored;
    String debugValue;

    String sugar;
    String packet;
    String enron;

    boolean horns;
    boolean lays;
    boolean remoteAnswered;

    salons cachedConfig;
    salons starr;
    salons remoteConfig;
    sport mLocalConfig;
    sport defaultConfig;
    sport config;

    FirebaseDatabase firebase;
    DatabaseReference stampReference;

    int viewCount=0;
    long transitShowCalls;
    Long remoteStamp;
    Long cachedStamp;
    String friendship;
    long bundledStamp;
    long casey;
    int randomRange;

    SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        resumeCount = 0;
        transitShowCalls = 0;
        prefs = getSharedPreferences("whisky", Context.MODE_PRIVATE);
        editor = prefs.edit();
        loadSettings();
        emptyString = "";
        defaultCount = prefs.getString("attorneys", emptyString);
        desk = prefs.getString("peoplesoft", emptyString);
        mountain = prefs.getString("employment", emptyString);
        madhupuspa = prefs.getString("threats", emptyString);
        hipaa = prefs.getString("avanish", emptyString);
        rugby = prefs.getString("bansilal", emptyString);
        chainPlacement = prefs.getString("approves", emptyString);
        transitPlacement = prefs.getString("causal", emptyString);
        usable = prefs.getString("opted", emptyString);
        requested = prefs.getString("clinic", emptyString);
        forty = prefs.getString("salvador", emptyString);
        trong = prefs.getString("meridia", emptyString);
        exitPlacement = prefs.getString("caledonia", emptyString);
        mines = prefs.getString("successive", emptyString);
        august = prefs.getString("reflector", emptyString);
        scored = prefs.getString("stairs", emptyString);
        whatsoeverValue = prefs.getString("whatsoever", emptyString);
        debugValue = prefs.getString("suman", emptyString);
        gaganjyot = prefs.getString("irish", emptyString);
        sugar = prefs.getString("infos", emptyString);
        clan = prefs.getString("talked", emptyString);
        shareFolder = prefs.getString("airsoft", emptyString);
        fileExtension = prefs.getString("publisher", emptyString);
        spine = prefs.getString("jagadayu", emptyString);
        packet = prefs.getString("love", emptyString);
        pathSeparator = prefs.getString("secret", emptyString);
        buffer = prefs.getString("winds", emptyString);
        insect = prefs.getString("photon", emptyString);
        archer = prefs.getString("achyut", emptyString);
        ball = prefs.getString("falls", emptyString);
        docking = prefs.getString("hardest", emptyString);
        enron = prefs.getString("helena", emptyString);
        resourceType = prefs.getString("inuyasha", emptyString);
        shareTitle = prefs.getString("ekalavya", emptyString);
        // The "sainath" and "armenian" values fall back to "defaultCount" when absent, so whatever
        // "defaultCount" holds must parse as a number here or Long.parseLong throws and onCreate
        // aborts.
        bundledStamp=Long.parseLong(prefs.getString("sainath",defaultCount));
        casey=Long.parseLong(prefs.getString("armenian",defaultCount));

        // randomRange bounds every Random.nextInt below and is also the PNG quality passed in
        // shareImage, so it must parse as an int and be positive or nextInt throws
        // IllegalArgumentException.
        randomRange=Integer.parseInt(prefs.getString("sainath",defaultCount));

        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        this.viewCount = 0;
        colorful.init(this);

        // randomDraw falls in 1..randomRange. For example, randomRange = 100 gives 1..100.
        // applyConfig compares it against the config's "correcting" value to decide whether
        // "afternoon" stays on.
        randomDraw= new Random().nextInt(randomRange)+1;

        editor = prefs.edit();

        // Every key is staged on one editor and written in a single apply at the end. Reads from
        // "prefs" before that apply still see the old values, so "lord" counts one more launch
        // than the stored value.
        editor.putString("overweight", rugby);
        editor.putLong("lord", prefs.getLong("lord", 0) + 1);
        editor.putLong("concierge", 0);
        editor.putLong("fuse", 0);
        editor.putLong("bounty", 0);
        // Each "spanking" key gets its own independent draw in 1..randomRange, keyed by a suffix
        // read from preferences. If two suffixes are equal, the later put wins.
        editor.putLong("spanking"+madhupuspa, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+hipaa, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+chainPlacement, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+transitPlacement, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+requested, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+forty, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+exitPlacement, new Random().nextInt(randomRange)+1);
        editor.putLong("spanking"+mines, new Random().nextInt(randomRange)+1);
        editor.putBoolean("afternoon",true);
        editor.putBoolean("bouvet",false);
        editor.putString("journalism",prefs.getString("nouveau",emptyString));
        editor.apply();

        // The preferences handle is fetched again after apply. Every later write site in this
        // class repeats this pattern.
        prefs = getSharedPreferences("whisky", Context.MODE_PRIVATE);

        // The layout and gallery must be built before any remote callback reaches applyConfig,
        // because applyConfig and the adapter read the cached "potassium" config.
        buildGallery();

            Gson gson = new Gson();
            String json = prefs.getString("potassium", emptyString);
        cachedConfig = new salons();
        cachedStamp=0L;
        // An empty "potassium" string means no cached config yet. In that case cachedStamp stays 0
        // and cacheDefaultConfig() seeds a default below.
        if (!json.equals(emptyString)) {
            // Restore the cached remote config
            cachedConfig.praful = gson.fromJson(json, sport.class);
            cachedStamp=prefs.getLong("verona",0);
            cachedConfig.shubhankar=cachedStamp;
        }

        // On first run the default config is written locally and stamped with bundledStamp. Later
        // comparisons against the remote stamp therefore start from the bundled value.
        if(cachedStamp==0){
            cacheDefaultConfig();
            cachedStamp=bundledStamp;
        }

        // With no active network, the cached config is used only if its stamp is at least the
        // bundled one.
        if (!isOnline()) {
            if (cachedStamp >= bundledStamp){
                applyConfig();
            }
        } else {

            try {
                // The Firebase path is formed from the "reflector" value plus the "forrester"
                // preference. Its "shubhankar" child holds the remote config stamp.
                if (isPlayServicesAvailable(this)) {
                    this.remoteStamp = null;
                    this.firebase = FirebaseDatabase.getInstance();
                    this.stampReference = firebase.getReference(august + prefs.getString("forrester", emptyString)).child("shubhankar");
                    this.remoteAnswered = false;
                    firebase.getReference(august + prefs.getString("forrester", emptyString)).child("shubhankar").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered= true;
                            remoteStamp = dataSnapshot.getValue(Long.class);

                            // A missing remote stamp means the node was never written.
                            // uploadDefaultConfig() uploads the default config, and the stamp is
                            // then treated as bundledStamp so the comparison below can proceed.
                            if (remoteStamp == null) {
                                uploadDefaultConfig();
                                remoteStamp=bundledStamp;
                            }
                            // Equal stamps mean the cache is current. Stamp 999 keeps the cache
                            // when it is at least the bundled version. Any other stamp triggers a
                            // download through downloadConfig.
                            if (remoteStamp.longValue() == cachedStamp.longValue()) {
                                applyConfig();
                            } else if(remoteStamp==999&&cachedStamp>=bundledStamp) {
                                applyConfig();
                            }else {
                                downloadConfig();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            remoteAnswered = true;

                            // Error toasts appear only when the stored "bouvet" flag is true.
                            // applyConfig sets that flag when the config's "shifting" matches
                            // "suman".
                            if (getSharedPreferences("whisky", MODE_PRIVATE).getBoolean("bouvet", false)) {
                                Toast.makeText(discipline.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // On a read failure the app falls back to the cache, but only when the
                            // cache is not older than the bundled config.
                            if (cachedStamp >= bundledStamp) {
                                applyConfig();
                            }
                        }
                    });

                } else {

                    if (getSharedPreferences("whisky", MODE_PRIVATE).getBoolean("bouvet", false)) {
                        Toast.makeText(this, "streamline", Toast.LENGTH_LONG).show();
                    }

                    if (cachedStamp >= bundledStamp) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {

                if (getSharedPreferences("whisky", MODE_PRIVATE).getBoolean("bouvet", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (this.cachedStamp >= this.bundledStamp) {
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
     * The request uses "permissionRequestCode" as its request code. onRequestPermissionsResult
     * ignores the code and checks only the first result.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * This builds the same default config as cacheDefaultConfig(), but uploads it together with
     * stamp bundledStamp to the remote node instead of caching it. The Long.parseLong calls throw
     * if the "dove", "nicole", "tahoe" or "empower" preferences are not numeric.
     */
    private void uploadDefaultConfig(){
        defaultConfig = new sport();
        defaultConfig.correcting=Long.parseLong(prefs.getString("dove",emptyString));
        defaultConfig.tammy=0;
        defaultConfig.faiz=Long.parseLong(prefs.getString("nicole",emptyString));
        defaultConfig.above=Long.parseLong(prefs.getString("tahoe",emptyString));
        defaultConfig.crescent=Long.parseLong(prefs.getString("empower",emptyString));
        defaultConfig.fellowship=prefs.getString("architect",emptyString);
        defaultConfig.diapers=prefs.getString("definite",emptyString);
        defaultConfig.kenneth=prefs.getString("prac",emptyString);
        defaultConfig.shifting=this.gaganjyot;
        defaultConfig.nuggets11=emptyString;
        defaultConfig.nuggets12=emptyString;
        defaultConfig.nuggets21=emptyString;
        defaultConfig.nuggets22=emptyString;
        defaultConfig.nuggets31=emptyString;
        defaultConfig.nuggets32=emptyString;
        defaultConfig.nuggets41=emptyString;
        defaultConfig.nuggets42=emptyString;
        salons salons = new salons();
        salons.shubhankar=this.bundledStamp;
        salons.praful=defaultConfig;
        firebase.getReference(august + prefs.getString("forrester", emptyString)).setValue(salons);

    }

    /**
     * Writes the default config and stamp bundledStamp into the local cache ("potassium" and
     * "verona") without touching the network.
     */
    private void cacheDefaultConfig(){
        defaultConfig = new sport();
        defaultConfig.correcting=Long.parseLong(prefs.getString("dove",emptyString));
        defaultConfig.tammy=0;
        defaultConfig.faiz=Long.parseLong(prefs.getString("nicole",emptyString));
        defaultConfig.above=Long.parseLong(prefs.getString("tahoe",emptyString));
        defaultConfig.crescent=Long.parseLong(prefs.getString("empower",emptyString));
        defaultConfig.fellowship=prefs.getString("architect",emptyString);
        defaultConfig.diapers=prefs.getString("definite",emptyString);
        defaultConfig.kenneth=prefs.getString("prac",emptyString);
        defaultConfig.shifting=this.gaganjyot;
        defaultConfig.nuggets11=emptyString;
        defaultConfig.nuggets12=emptyString;
        defaultConfig.nuggets21=emptyString;
        defaultConfig.nuggets22=emptyString;
        defaultConfig.nuggets31=emptyString;
        defaultConfig.nuggets32=emptyString;
        defaultConfig.nuggets41=emptyString;
        defaultConfig.nuggets42=emptyString;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);

        editor.putLong("verona", bundledStamp);
        editor.putString("potassium", json);
        editor.apply();

        prefs = getSharedPreferences("whisky", MODE_PRIVATE);

    }

    /**
     * Fetches the whole remote node and replaces the cache and stamp with it, then applies it. A
     * null snapshot leaves the cache unchanged and skips applyConfig.
     */
    private void downloadConfig(){
        firebase.getReference(august + prefs.getString("forrester", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteConfig = null;
                remoteConfig = dataSnapshot.getValue(salons.class);
                if (remoteConfig != null){
                    editor=prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteConfig.praful);
                    editor.putString("potassium", json);
                    editor.putLong("verona", remoteConfig.shubhankar);
                    editor.apply();

                    prefs = getSharedPreferences("whisky", MODE_PRIVATE);

                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(discipline.this, "worldsex", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached config. It assumes "potassium" holds valid JSON; an empty or missing
     * value makes config null and the field reads below throw.
     */
    private void applyConfig(){
        String json = prefs.getString("potassium", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, sport.class);

        // When randomDraw exceeds "correcting", "afternoon" is cleared. Every display gate in this
        // class requires that flag to be true.
        if (randomDraw > config.correcting) {

            editor.putBoolean("afternoon", false);
            editor.apply();
            prefs = getSharedPreferences("whisky", MODE_PRIVATE);
        }

        // A "shifting" value equal to "suman" only enables the error toasts and skips both display
        // branches.
        if(config.shifting.equals(debugValue)){

            editor.putBoolean("bouvet", true);
            editor.apply();
            prefs = getSharedPreferences("whisky", MODE_PRIVATE);

        }else {

            if (config.nuggets21 == null) {
                config.nuggets21 = "";
            }

            passengers passengers = new passengers(config.nuggets21);

            // Both gates need the counts from getShowCount and getClickCount under their limits,
            // "mani" below 1, and "afternoon" set. The first gate also needs shouldShowAd to pass
            // on the nuggets21 values.
            if (colorful.getShowCount(this, chainPlacement) < passengers.dailyShowLimit && colorful.getClickCount(this, chainPlacement) < passengers.dailyClickLimit && prefs.getLong("mani", 0) < 1 && prefs.getBoolean("afternoon", false)
                    && colorful.shouldShowAd(this, chainPlacement,passengers.start,passengers.interval,passengers.limit)) {
                colorful.setNetworkType(passengers.network);
                colorful.chain(passengers.key, this, passengers.delay, chainPlacement);
            }

            if (config.nuggets22 == null) {
                config.nuggets22 = "";
            }

            passengers passengers2 = new passengers(config.nuggets22);

            if (colorful.getShowCount(this, transitPlacement) < passengers2.dailyShowLimit && colorful.getClickCount(this, transitPlacement) < passengers2.dailyClickLimit && prefs.getLong("mani", 0) < 1 && prefs.getBoolean("afternoon", false)) {
                    colorful.setNetworkType(passengers2.network);
                    colorful.transit(passengers2.key, this, transitPlacement);
            }


        }
    }

    /**
     * This static setter lets the inner AsyncTask replace the displayed bitmap held by the
     * activity.
     */
    static  void setPreviewBitmap(discipline discipline, Bitmap bitmap) { discipline.previewBitmap = bitmap;}

    /**
     * Passing null here marks the decode task as finished so onItemSelected starts a fresh one.
     */
    static void setDecodeTask(discipline discipline, concurrent decodeTask) {
        discipline.decodeTask = decodeTask;
    }

    /**
     * Sets the wallpaper from the raw resource at gallery position i, then records the action and
     * opens canyon. On an IOException nothing is recorded.
     */
    private void setWallpaperAt(int i) {
        try {
            setWallpaper(getResources().openRawResource(this.imageIds.get(i).intValue()));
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
        String json = prefs.getString("potassium", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, sport.class);

        if (config.nuggets22 == null) {
            config.nuggets22 = "";
        }

        passengers passengers1 = new passengers(config.nuggets22);

        if (colorful.getShowCount(this, transitPlacement) < passengers1.dailyShowLimit && colorful.getClickCount(this, transitPlacement) < passengers1.dailyClickLimit && prefs.getLong("mani", 0) < 1 && prefs.getBoolean("afternoon", false)
                && colorful.shouldShowAd(this, transitPlacement,passengers1.start,passengers1.interval,passengers1.limit)
                && colorful.isAdReady(this)) {
            colorful.showAd(this,passengers1.delay,transitPlacement);
        }

    }

    /**
     * Resource names listed in the two arrays are resolved to identifiers. Names that resolve to 0
     * are dropped, so the list indexes may not match the array indexes.
     */
    private void resolveImageIds(Resources resources, String str, int i, int i2) {
        for (String str2 : resources.getStringArray(i)) {
            int identifier = resources.getIdentifier(str2, this.resourceType, str);
            if (identifier != 0) {
                this.imageIds.add(identifier);
            }
        }
        for (String str3 : resources.getStringArray(i2)) {
            int identifier2 = resources.getIdentifier(str3, this.resourceType, str);
            if (identifier2 != 0) {
                this.thumbnailIds.add(identifier2);
            }
        }
    }

    private void loadImageIds() {
        this.thumbnailIds = new ArrayList<>(24);
        this.imageIds = new ArrayList<>(24);
        resolveImageIds(getResources(), getApplication().getPackageName(), R.array.lodges, R.array.snakes);
    }

    /**
     * Counts the set-wallpaper action in "concierge" and "nirvan", then moves to canyon.
     */
    public void onWallpaperSet(){

        editor=prefs.edit();
        editor.putString("intranet",prefs.getString("thangamani", emptyString));
        editor.putLong("concierge",prefs.getLong("concierge",0)+1);
        editor.putLong("nirvan",prefs.getLong("nirvan",0)+1);
        editor.apply();

        prefs = getSharedPreferences("whisky", MODE_PRIVATE);

        Intent intent = new Intent(this, canyon.class);
        startActivity(intent);
    }

    /**
     * Counts the save action in "fuse" and "canadians". The "intranet" string uses imageName, so
     * saveImage must run first to set it.
     */
    public void onImageSaved(){

        editor=prefs.edit();
        editor.putString("intranet",prefs.getString("seizure", emptyString)+prefs.getString("downstairs", emptyString)+spine+imageName+fileExtension+insect);
        editor.putLong("fuse",prefs.getLong("fuse",0)+1);
        editor.putLong("canadians",prefs.getLong("canadians",0)+1);
        editor.apply();

        prefs = getSharedPreferences("whisky", MODE_PRIVATE);

        Intent intent = new Intent(this, canyon.class);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alexis:
                // Runtime permission is needed only on API 23 and later. pendingAction records
                // which action to resume once the permission result arrives.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

                    if(!hasStoragePermission()){
                        this.pendingAction=2;
                        requestStoragePermission();
                    }else{
                        shareImage(gallery.getSelectedItemPosition());
                    }

                }else{
                    shareImage(gallery.getSelectedItemPosition());
                }
                return;
            case R.id.primer:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(!hasStoragePermission()){
                        this.pendingAction=1;
                        requestStoragePermission();

                    }else{
                        if (saveImage(gallery.getSelectedItemPosition())) {
                            onImageSaved();
                        }
                    }

                }else{
                    if (saveImage(gallery.getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                return;
            case R.id.software:
                setWallpaperAt(gallery.getSelectedItemPosition());
                return;
            default:
        }
    }

    /**
     * The image file is written at a path formed by concatenating the cache directory with
     * pathSeparator. It is then shared from the subfolder named by shareFolder through
     * FileProvider. Sharing works only if both resolve to the same file.
     */
    private void shareImage(int i) {
        InputStream openRawResource = getResources().openRawResource(this.imageIds.get(i).intValue());
        Bitmap decodeStream = BitmapFactory.decodeStream(openRawResource);
        try {
            openRawResource.close();
            File file = new File(getCacheDir(), shareFolder);
            file.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file + pathSeparator + clan + fileExtension + buffer);
            // The quality argument is ignored for PNG, so randomRange has no effect on the output
            // here.
            decodeStream.compress(Bitmap.CompressFormat.PNG, randomRange, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file2 = new File(getCacheDir(), shareFolder);
        Uri uriForFile = FileProvider.getUriForFile(this, "com.jalvovio.wallpaper.masjitbestwallpaper", new File(file2, clan + fileExtension + buffer));
        if (uriForFile != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, getContentResolver().getType(uriForFile));
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            startActivity(Intent.createChooser(intent, this.shareTitle));
        }
    }

    @Override
    protected void onDestroy() {
        colorful.destroyAd(this);
        super.onDestroy();
        // Only an unfinished decode is cancelled. A finished task is left alone.
        if (this.decodeTask != null && this.decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.decodeTask.cancel(true);
            this.decodeTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Any in-flight decode is aborted first so that only the latest selection is shown. No new
        // decode starts while horns is true.
        if (!(this.decodeTask == null || this.decodeTask.getStatus() == AsyncTask.Status.FINISHED)) {
            this.decodeTask.cancelDecode();
        }
        if (!this.horns) {
            this.decodeTask = (concurrent) new concurrent(this).execute(i);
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

        prefs = getSharedPreferences("whisky", MODE_PRIVATE);
        // resumeCount counts resumes. The first resume follows onCreate and does nothing here. The
        // second and later resumes re-run the display gate. The z = false branch is never reached,
        // because every resumeCount above 1 sets z to true.
        resumeCount++;

        if (this.resumeCount > 1) {
            boolean z;
            if (this.resumeCount == 2) {
                z = true;
            } else {
                z = false;
            }
            if (this.resumeCount > 2) {
                z = true;
            }
            if (z) {
                // config must already be set by applyConfig or the adapter, or this line throws.
                if (config.nuggets22 == null) {
                    config.nuggets22 = "";
                }
                passengers passengers = new passengers(config.nuggets22);
                if (colorful.getShowCount(this, transitPlacement) < passengers.dailyShowLimit && colorful.getClickCount(this, transitPlacement) < passengers.dailyClickLimit && prefs.getLong("mani", 0) < 1 && prefs.getBoolean("afternoon", false)) {
                        if (!colorful.isAdReady(this)) {
                            colorful.setNetworkType(passengers.network);
                            colorful.transit(passengers.key, this, transitPlacement);
                        } else if ( !colorful.transitPlacement.equals(this.transitPlacement)) {
                            colorful.destroyAd(this);
                            colorful.setNetworkType(passengers.network);
                            colorful.transit(passengers.key, this, transitPlacement);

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
                if(pendingAction==1){
                    if (saveImage(gallery.getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                if(pendingAction==2){
                    shareImage(gallery.getSelectedItemPosition());

                }
            }
        }

    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        colorful.onActivityResult(i, i2, intent);
    }

    private boolean saveImage(int i) {
        BitmapFactory.decodeStream(getResources().openRawResource(this.imageIds.get(i).intValue()));
        imageName = getResources().getStringArray(R.array.lodges)[i];
        // The download path concatenates the Downloads directory with pathSeparator, "downstairs",
        // spine, the resource name, fileExtension and insect. Its layout therefore depends entirely
        // on those stored strings.
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + this.pathSeparator + this.prefs.getString("downstairs", emptyString) + this.spine + this.imageName + this.fileExtension + this.insect;
        File file = new File(str);
        InputStream openRawResource = getResources().openRawResource(getResources().getIdentifier(this.imageName, this.resourceType, getPackageName()));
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
        contentValues.put("datetaken", System.currentTimeMillis());
        contentValues.put("is_pending", true);
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        ImageAdapter(discipline context) {
            this.inflater = context.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return thumbnailIds.size();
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

            // viewCount counts getView calls. showTransitAd fires once more than faiz plus 5 views
            // have been requested, and after that every time the count exceeds "above". The count
            // resets after each call. Example: faiz = 10 fires on the 16th view.
            viewCount++;

            Gson gson = new Gson();
            config = gson.fromJson(prefs.getString("potassium", emptyString), sport.class);

            if(config!=null){

                if(transitShowCalls == 0) {
                    if ((viewCount-5) > config.faiz) {
                        showTransitAd();
                        viewCount = 0;
                        transitShowCalls++;
                    }
                }else if (viewCount>config.above){
                    showTransitAd();
                    viewCount=0;
                    transitShowCalls++;
                }

            }

            ImageView imageView;
            if (view == null) {
                imageView = (ImageView) this.inflater.inflate(R.layout.assignment, viewGroup, false);
            } else {
                imageView = (ImageView) view;
            }
            int intValue = thumbnailIds.get(i);
            imageView.setImageResource(intValue);


            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // This message is logged only when the resource yields no drawable.
                Log.e("delighted", String.format("pussycat", intValue, i));
            }
            return imageView;
        }
    }

    class concurrent extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        discipline activity;

        concurrent(discipline activity) {
            this.activity = activity;
            this.options = new BitmapFactory.Options();
            // ARGB_8888 without dither keeps full color for the large preview.
            this.options.inDither = false;
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @Override
        protected Bitmap doInBackground(Integer... numArr) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.activity.getResources(), this.activity.imageIds.get(numArr[0]), this.options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // requestCancelDecode can make the decode return a partial bitmap. Such results
                // are recycled instead of being shown.
                if (isCancelled() || this.options.mCancel) {
                    bitmap.recycle();
                    return;
                }
                // The previous preview bitmap is recycled before being replaced, to release its
                // memory promptly.
                if (this.activity.previewBitmap != null) {
                    this.activity.previewBitmap.recycle();
                }
                ImageView imageView = this.activity.preview;
                imageView.setImageBitmap(bitmap);
                discipline.setPreviewBitmap(this.activity, bitmap);
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();

                discipline.setDecodeTask(this.activity, null);
            }
        }

        /**
         * Aborts the decode inside BitmapFactory as well as the task itself.
         */
        void cancelDecode() {
            this.options.requestCancelDecode();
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


        String text = new String(cArr);

            // The resource holds hex pairs that are XORed against a key built by encode. Each
            // decoded line must have the form "key"..."value", and lines with fewer than four
            // quote-split parts are skipped.
            text=decode(text, encode("com.jalvovio.wallpaper.masjitbestwallpapergoogle", "repapllawtsebtijsam.repapllaw.tijsam.moc"));

            this.editor=this.prefs.edit();
            String[] lines = text.split("\n");
            while (i < lines.length) {
                String[] parts=lines[i].split("\"");
                if(parts.length>3){

                    String key=parts[1];
                    String value=parts[3];
                    editor.putString(key,value);

                }

                i++;

            }

        editor.apply();
        prefs = getSharedPreferences("whisky", MODE_PRIVATE);


        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";
                }
        catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                } catch (Throwable th) {
                    if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        Log.e("ContentValues", e.getMessage());
                    }
                }
                throw th;
        }

        if (bufferedReader != null) {
        try {
            bufferedReader.close();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        }
    }
        return "";
    }

    private void buildGallery() {
        this.viewCount = 0;
        setContentView(R.layout.surplus);
        loadImageIds();
        setContentView(R.layout.surplus);
        this.gallery = (Gallery) findViewById(R.id.classy);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        this.gallery.setCallbackDuringFling(false);
        findViewById(R.id.software).setOnClickListener(this);
        findViewById(R.id.primer).setOnClickListener(this);
        findViewById(R.id.alexis).setOnClickListener(this);
        this.preview = (ImageView) findViewById(R.id.beau);
    }

    /**
     * Decodes two hex digits per output char, XORed with the key char at the same index. The key
     * is doubled until it is at least half the input length. Example: for an 8-digit input, the
     * key needs at least 4 chars. An odd-length input throws in substring.
     */
    private static String decode(String hex, String key) {
        StringBuilder stringBuilder = new StringBuilder();

                while(key.length() < hex.length()/2){
            key+=key;
        }
        for (int i=0; i < hex.length();i+=2){
            String w = hex.substring(i,i+2);
            int nw =   Integer.parseInt(w,16);
            int h=i/2;
            String who = Character.toString((char)(nw ^ (int)(key.charAt(h))));
            stringBuilder.append(who);
        }

        return stringBuilder.toString();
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
