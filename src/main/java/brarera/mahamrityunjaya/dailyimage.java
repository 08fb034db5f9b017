/*
 * Shows four pictures chosen by the day of the month, lets the user pick one, and saves or shares
 * it. onCreate wires the views, hides the action buttons and starts a chain of Firebase Storage
 * downloads that fills grid slots 1 to 4. For each slot, the download's success or failure
 * callback sets that slot's bitmap and loaded flag; on failure a bundled drawable is used instead.
 * Tapping a loaded slot records its bitmap and index and switches to the single-picture view. The
 * save, share and WhatsApp actions each write the selected bitmap to a JPEG through ImageWriter,
 * and the share actions pass that file out as a FileProvider content URI.
 */
package brarera.mahamrityunjaya;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import app.ads.ImageWriter;

public class dailyimage extends Activity {

    /**
     * Logs an event when the screen opens and on each select, save, share and WhatsApp action.
     */
    private FirebaseAnalytics analytics;

    /**
     * Set in onCreate before the first download starts. It is used both in the storage paths and
     * in the names of saved files.
     */
    String dayOfMonth;
    GridLayout gridLayout;

    /**
     * selectedImage is the large preview. It takes the grid's place while a picture is selected.
     */
    ImageButton imageButton1, imageButton2, imageButton3, imageButton4, selectedImage;
    TextView loadingText1, loadingText2, loadingText3, loadingText4, captionTop, captionBottom;
    Button confirmButton, shareButton, backButton;
    LinearLayout saveLayout, whatsappButton, shareLayout;
    /**
     * Each slot holds either the decoded download or its fallback drawable, so once its flag is
     * set it is never null for a reason the code itself controls.
     */
    Bitmap image1, image2, image3, image4;
    /**
     * The initializer runs while image1 is still null, so this stays null until a slot or the
     * confirm button assigns it. The save methods test for null before writing.
     */
    Bitmap selectedBitmap = image1;
    /**
     * Ranges from 1 to 4. It goes into the saved file name, so two different picks on the same day
     * do not overwrite each other.
     */
    int selectedIndex = 1;
    /**
     * Each flag is set in both the success and the failure callback, so a slot becomes tappable as
     * soon as its download has finished either way. The flags are boxed Booleans and are unboxed
     * when tested in the click handlers.
     */
    Boolean loaded1 = false, loaded2 = false, loaded3 = false, loaded4 = false;
    /**
     * Once set to true it is never reset during the activity's lifetime.
     */
    Boolean storagePermitted = false;

    Animation clickAnimation;

    /**
     * These are temporary download targets. Each one is deleted right after it is decoded or after
     * its download fails.
     */
    File file1, file2, file3, file4;

    private AdView adView;
    private int adHeight;
    private float dimAlpha = 0.1f;
    private LinearLayout adContainer;

    JaapCounter helper;

    /**
     * Sets the flag only when the permission is already granted. requestPermissions shows its
     * dialog asynchronously and returns at once, so on the first tap the flag stays false and the
     * caller does nothing more. A later tap, after the user has granted the permission, passes the
     * check.
     */
    private void requestStoragePermission(){
        // Check if we have Write External Storage permission
        int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If don't have permission so prompt the user.
        if (writePermission != PackageManager.PERMISSION_GRANTED ) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0
            );
        }
        else
            storagePermitted = true;
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. The result only triggers a warning toast.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * The runtime permission check runs only on API 23 through 28. On other levels the code treats
     * storage as permitted. The file name uses the same pattern as the other save paths; for
     * example, on day 5 with slot 3 it is "lotusworks_mmm_5_3.jpg".
     */
    private void saveAndShareImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            requestStoragePermission();
        else
            storagePermitted = true;
        if (storagePermitted) {
            if (selectedBitmap != null)
                {
                    File myDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures/Lotus Works Pictures");
                    String fileName = "lotusworks_mmm_" + dayOfMonth + "_" +selectedIndex + ".jpg";
                    // The File that saveBitmap returns is handed straight to the generic share
                    // sheet.
                    shareFile(ImageWriter.saveBitmap(selectedBitmap, fileName, myDirectory));
                }
            else
                Toast.makeText(this, "Error: Picture not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same permission gate and file name as saveAndShareImage. The only difference is
     * that the saved file goes to shareToWhatsapp.
     */
    private void saveAndShareWhatsapp(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            requestStoragePermission();
        else
            storagePermitted = true;
        if (storagePermitted) {
            if (selectedBitmap != null)
                {
                    File myDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures/Lotus Works Pictures");
                    String fileName = "lotusworks_mmm_" + dayOfMonth + "_" +selectedIndex + ".jpg";
                    shareToWhatsapp(ImageWriter.saveBitmap(selectedBitmap, fileName, myDirectory));
                }
            else
                Toast.makeText(this, "Error: Picture not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The "Saving" toast appears before the null check, so a null selection shows it and then the
     * error toast.
     */
    private void saveImageToGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            requestStoragePermission();
        else
            storagePermitted = true;
        if (storagePermitted) {
            Toast.makeText(this, "Saving Image in Lotus Works Pictures", Toast.LENGTH_SHORT).show();
            if (selectedBitmap != null)
            {
                    File myDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures/Lotus Works Pictures");
                    String fileName = "lotusworks_mmm_" + dayOfMonth + "_" +selectedIndex + ".jpg";
                    ImageWriter.saveBitmap(selectedBitmap, fileName, myDirectory);
                    Toast.makeText(this, "Saved!!", Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(this, "Error: Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareFile(File imageFile) {
        Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", imageFile);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        share.putExtra(Intent.EXTRA_SUBJECT, "Maha Mrityunjaya Mantra: App by Lotus Works");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Throws ActivityNotFoundException when no installed app accepts ACTION_SEND, and that
            // case is caught below.
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Sharing on Whatsapp failed, Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToWhatsapp(File imageFile) {
        Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", imageFile);
        PackageManager pm = getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // Serves only as an install check. It throws NameNotFoundException when the package is
            // absent, which skips the chooser and shows the toast.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser wraps an intent already pinned to the com.whatsapp package.
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not call super, so this activity is not finished. MainActivity is started on top of it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(dailyimage.this, brarera.mahamrityunjaya.MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Shows the screen over the keyguard, turns the display on, and keeps it on while this
        // activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView; the platform throws if window features are requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dailyimage);

        helper = new JaapCounter();

        // The completion callback is empty, so the ad setup below does not wait for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adContainer = (LinearLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_DAILY_IMAGE_AD_UNIT_ID");
        adContainer.addView(adView);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);
        // The cast assumes the ad container's parent in the layout is a RelativeLayout; any other
        // parent type makes it throw.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
        params.height = adHeight;

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle msgData = new Bundle();
        msgData.putString("Daily_image_activity", "Daily_image_activity");
        analytics.logEvent("Daily_image_activity", msgData);

        // This is only a warning. The download chain below still starts, and with no network each
        // slot falls back to its drawable.
        if (!isOnline())
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();

        // One shrink animation is shared by every button.
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.shrink);

        gridLayout = (GridLayout) findViewById(R.id.mainGridLayout);

        imageButton1 = (ImageButton) findViewById(R.id.temp);
        imageButton2 = (ImageButton) findViewById(R.id.temp2);
        imageButton3 = (ImageButton) findViewById(R.id.temp3);
        imageButton4 = (ImageButton) findViewById(R.id.temp4);

        confirmButton = (Button) findViewById(R.id.confirmimagebutton);

        loadingText1 = (TextView) findViewById(R.id.loadingText1);
        loadingText2 = (TextView) findViewById(R.id.loadingText2);
        loadingText3 = (TextView) findViewById(R.id.loadingText3);
        loadingText4 = (TextView) findViewById(R.id.loadingText4);

        confirmButton.setVisibility(View.INVISIBLE);

        // Returns to the grid. showImageGrid disables and hides the actions again.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmButton.startAnimation(clickAnimation);
                selectedBitmap = image1;
                showImageGrid();
            }
        });

        // Each of the four slot listeners selects its slot only after that slot's flag is set. For
        // example, tapping slot 3 while slot 2 is still downloading shows the "Loading image.."
        // toast.
        imageButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (loaded1) {
                    selectedIndex = 1;
                    selectedBitmap = image1;
                    showSelectedImage();
                } else {
                    showLoadingMessage();
                }
            }
        });

        imageButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (loaded2) {
                    selectedIndex = 2;
                    selectedBitmap = image2;
                    showSelectedImage();
                } else {
                    showLoadingMessage();
                }
            }
        });

        imageButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (loaded3) {
                    selectedIndex = 3;
                    selectedBitmap = image3;
                    showSelectedImage();
                } else {
                    showLoadingMessage();
                }
            }
        });

        imageButton4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (loaded4) {
                    selectedIndex = 4;
                    selectedBitmap = image4;
                    showSelectedImage();
                } else {
                    showLoadingMessage();
                }
            }
        });

        selectedImage = (ImageButton) findViewById(R.id.selectedimage);

        selectedImage.setVisibility(View.INVISIBLE);

        shareButton = (Button) findViewById(R.id.sharebutton);
        saveLayout = (LinearLayout) findViewById(R.id.savebuttonlayout);
        whatsappButton = (LinearLayout) findViewById(R.id.whatsappbutton);
        shareLayout = (LinearLayout) findViewById(R.id.sharebuttonlayout);
        captionTop = (TextView) findViewById(R.id.topimagecaption);
        captionBottom = (TextView) findViewById(R.id.bottomimagecaption);

        // createFromAsset throws if the font file is missing from assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Barkentina.otf");
        captionTop.setTypeface(tf);
        captionBottom.setTypeface(tf);

        captionTop.setVisibility(View.VISIBLE);
        captionBottom.setVisibility(View.VISIBLE);

        // The actions start disabled and hidden. showSelectedImage and showImageGrid switch these
        // same four views as a set, so any new action view must be added to all three places.
        shareButton.setEnabled(false);
        saveLayout.setEnabled(false);
        whatsappButton.setEnabled(false);
        shareLayout.setEnabled(false);

        shareButton.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.INVISIBLE);
        whatsappButton.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);

        // Both shareButton and shareLayout end in saveAndShareImage. Only the layout's listener
        // logs an analytics event.
        setupShareListener();
        setupSaveListener();
        setupWhatsappListener();
        setupSharedListener();

        backButton = (Button) findViewById(R.id.back_button);
        // Goes through onBackPressed, so the on-screen button behaves like the system back key.
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                    onBackPressed();
                }
        });

        // The preview and the grid share one params object. On a screen 1080 pixels wide, both
        // become 1080 by 1080.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = width;

        // Square area: as tall as the screen is wide
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        parms.setMargins(0,0,0,0);
        selectedImage.setLayoutParams(parms);
        gridLayout.setLayoutParams(parms);

        Calendar calendar = Calendar.getInstance();
        // Uses the device's local date, not zero-padded, so it runs 1 to 31. Day 5 requests
        // "images/brarera_mmm_5_1.jpg" through "_5_4.jpg", so storage needs a set of four
        // for every day number.
        dayOfMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // Must run last. The download callbacks use dayOfMonth and the loading texts and buttons
        // found above.
        loadImage1();
    }

    /**
     * The condition is true only when nothing exists at the path. The result of mkdirs is ignored,
     * and every save or share listener calls this first.
     */
    public void createPictureDirectory() {
        File myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Lotus Works Pictures");
        if (!myDirectory.exists() && !myDirectory.isDirectory()) {
            myDirectory.mkdirs();
        }
    }

    // Images are downloaded one after another: 1, then 2, 3 and 4.
    public void loadImage1() {

        String path = "images/brarera_mmm_" + dayOfMonth + "_1.jpg";
        StorageReference gsRef = FirebaseStorage.getInstance().getReference().child(path);
        file1 = null;
        String temp = "lotusworks_mmm_" + dayOfMonth+ "_1";
        try {
            file1 = File.createTempFile(temp, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final File tempFile1 = file1;
        // Listeners added without an executor run on the main thread, so the callbacks can update
        // views directly.
        gsRef.getFile(tempFile1).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                loadingText1.setVisibility(View.INVISIBLE);
                image1 = BitmapFactory.decodeFile(tempFile1.getAbsolutePath());
                tempFile1.delete();
                imageButton1.setImageBitmap(image1);
                loaded1 = true;
                loadImage2();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                loadingText1.setVisibility(View.INVISIBLE);
                // The fallback is applied as the background rather than the image, and the same
                // drawable is decoded into image1 so it can still be saved or shared.
                imageButton1.setBackgroundResource(R.drawable.temp);
                image1 = BitmapFactory.decodeResource(getResources(), R.drawable.temp);
                if (tempFile1 != null) {
                    tempFile1.delete();
                }
                loaded1 = true;
                // Continuing on failure as well means one missing picture does not stop slots 2 to
                // 4 from loading.
                loadImage2();
            }
        });
    }

    /**
     * This is the end of the chain, so neither callback starts another download.
     */
    public void loadImage4() {

        String path = "images/brarera_mmm_" + dayOfMonth + "_4.jpg";
        StorageReference gsRef = FirebaseStorage.getInstance().getReference().child(path);
        file4 = null;
        String temp = "lotusworks_mmm_" + dayOfMonth+ "_4";
        try {
            file4 = File.createTempFile(temp, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final File tempFile4 = file4;
        gsRef.getFile(tempFile4).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                loadingText4.setVisibility(View.INVISIBLE);
                image4 = BitmapFactory.decodeFile(tempFile4.getAbsolutePath());
                tempFile4.delete();
                imageButton4.setImageBitmap(image4);
                loaded4 = true;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                loadingText4.setVisibility(View.INVISIBLE);
                imageButton4.setBackgroundResource(R.drawable.temp4);
                image4 = BitmapFactory.decodeResource(getResources(), R.drawable.temp4);
                if (tempFile4 != null) {
                    tempFile4.delete();
                }
                loaded4 = true;
            }
        });
    }

    /**
     * Runs only after slot 1's download has finished, and continues to slot 3 on either outcome.
     */
    public void loadImage2() {

        String path = "images/brarera_mmm_" + dayOfMonth + "_2.jpg";
        StorageReference gsRef = FirebaseStorage.getInstance().getReference().child(path);
        file2 = null;
        String temp = "lotusworks_mmm_" + dayOfMonth+ "_2";
        try {
            file2 = File.createTempFile(temp, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final File tempFile2 = file2;
        gsRef.getFile(tempFile2).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                loadingText2.setVisibility(View.INVISIBLE);
                image2 = BitmapFactory.decodeFile(tempFile2.getAbsolutePath());
                tempFile2.delete();
                imageButton2.setImageBitmap(image2);
                loaded2 = true;
                loadImage3();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                loadingText2.setVisibility(View.INVISIBLE);
                imageButton2.setBackgroundResource(R.drawable.temp2);
                image2 = BitmapFactory.decodeResource(getResources(), R.drawable.temp2);
                if (tempFile2 != null) {
                    tempFile2.delete();
                }
                loaded2 = true;
                loadImage3();
            }
        });
    }

    /**
     * Runs only after slot 2's download has finished, and continues to slot 4 on either outcome.
     */
    public void loadImage3() {

        String path = "images/brarera_mmm_" + dayOfMonth + "_3.jpg";
        StorageReference gsRef = FirebaseStorage.getInstance().getReference().child(path);
        file3 = null;
        String temp = "lotusworks_mmm_" + dayOfMonth+ "_3";
        try {
            file3 = File.createTempFile(temp, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final File tempFile3 = file3;
        gsRef.getFile(tempFile3).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                image3 = BitmapFactory.decodeFile(tempFile3.getAbsolutePath());
                tempFile3.delete();
                imageButton3.setImageBitmap(image3);
                loadingText3.setVisibility(View.INVISIBLE);
                loaded3 = true;
                loadImage4();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                loadingText3.setVisibility(View.INVISIBLE);
                imageButton3.setBackgroundResource(R.drawable.temp3);
                image3 = BitmapFactory.decodeResource(getResources(), R.drawable.temp3);
                if (tempFile3 != null) {
                    tempFile3.delete();
                }
                loaded3 = true;
                loadImage4();
            }
        });
    }

    /**
     * Undoes showSelectedImage: the grid and captions reappear, and the preview and actions are
     * hidden and disabled.
     */
    public void showImageGrid() {

        confirmButton.setVisibility(View.INVISIBLE);
        selectedImage.setVisibility(View.INVISIBLE);
        gridLayout.setVisibility(View.VISIBLE);

        shareButton.setEnabled(false);
        saveLayout.setEnabled(false);
        whatsappButton.setEnabled(false);
        shareLayout.setEnabled(false);

        shareButton.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.INVISIBLE);
        whatsappButton.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);

        captionTop.setVisibility(View.VISIBLE);
        captionBottom.setVisibility(View.VISIBLE);
    }

    /**
     * The analytics event is logged even when the permission gate stopped the save on this tap.
     */
    public void setupSaveListener() {

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLayout.startAnimation(clickAnimation);
                createPictureDirectory();
                saveImageToGallery();
                Bundle msgData = new Bundle();
                msgData.putString("Daily_image_saved", "Daily_image_saved");
                analytics.logEvent("Daily_image_saved", msgData);
            }
        });
    }
    /**
     * Saves and opens the generic share sheet without logging an analytics event.
     */
    public void setupShareListener() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareButton.startAnimation(clickAnimation);
                createPictureDirectory();
                saveAndShareImage();
            }
        });
    }

    /**
     * Does the same as the share button but also logs a shared event.
     */
    public void setupSharedListener() {
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLayout.startAnimation(clickAnimation);
                createPictureDirectory();
                saveAndShareImage();
                Bundle msgData = new Bundle();
                msgData.putString("Daily_image_shared", "Daily_image_shared");
                analytics.logEvent("Daily_image_shared", msgData);

            }
        });
    }

    public void showLoadingMessage() {
        Toast.makeText(this,"Loading image..",Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs an event on each selection, including when the same slot is tapped again.
     * selectedBitmap must already be set by the caller, because it is displayed here.
     */
    public void showSelectedImage() {
        Bundle msgData = new Bundle();
        msgData.putString("Daily_image_selected", "Daily_image_selected");
        analytics.logEvent("Daily_image_selected", msgData);

        confirmButton.setVisibility(View.VISIBLE);
        selectedImage.setVisibility(View.VISIBLE);
        selectedImage.setImageBitmap(selectedBitmap);
        gridLayout.setVisibility(View.INVISIBLE);

        shareButton.setEnabled(true);
        saveLayout.setEnabled(true);
        whatsappButton.setEnabled(true);
        shareLayout.setEnabled(true);

        shareButton.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
        whatsappButton.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);

        captionTop.setVisibility(View.INVISIBLE);
        captionBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * The event is logged whether or not WhatsApp turned out to be installed.
     */
    public void setupWhatsappListener() {
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatsappButton.startAnimation(clickAnimation);
                createPictureDirectory();
                saveAndShareWhatsapp();
                Bundle msgData = new Bundle();
                msgData.putString("Daily_image_whatsapp", "Daily_image_whatsapp");
                analytics.logEvent("Daily_image_whatsapp", msgData);
            }
        });
    }

    /**
     * The ad view follows the activity lifecycle: it resumes after super.onResume, and pauses and
     * is destroyed before the matching super calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
