/*
 * Sells and restores a one-time in-app product that turns ads off, using Play Billing, and records
 * the outcome in AdPreferences. onCreate builds a billing client whose purchase listener
 * acknowledges completed purchases, then connects it. Once connected, the product's details are
 * queried and shown in a list, and tapping a row opens the purchase flow. A successful
 * acknowledgement stores the remove-ad flag, logs an analytics event and leaves for MainActivity,
 * as does a successful restore. The restore button swaps in a second client that looks up owned
 * purchases, and onResume acknowledges any purchase still left unacknowledged.
 */
package brarera.mahamrityunjaya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.collect.ImmutableList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.AdPreferences;
import common.AnimIds;
import app.ads.DimenIds;
import common.LayoutIds;
import common.ProductAdapter;
import common.ProductClickListener;
import common.ViewIds;
import common.XmlIds;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoveAdsActivity extends AppCompatActivity implements ProductClickListener {

    ImageView spinningImage;
    Animation fadeAnimation;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    RelativeLayout bannerLayout,headerLayout;

    Activity hostActivity;
    TextView thankYouText,
            supportTitle,
            supportMessage,
            supportSubtitle;
    Handler handler;
    AdPreferences purchaseStore;
    ProgressBar loadingProgress;
    ImageView purchasedImage;
    RecyclerView productRecycler;
    ProductAdapter productAdapter;
    /**
     * Raw list that showProducts fills with ProductDetails; row positions from the adapter index
     * into it.
     */
    List productList;
    Button restoreButton;
    private FirebaseAnalytics analytics;




    /**
     * Spins the image a full turn about its centre every 20000 ms, which is 18 degrees a second,
     * at constant speed and without end.
     */
    private void startSpinAnimation() {
        Animation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(20000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        spinningImage.startAnimation(rotateAnimation);
    }

    /**
     * Must run before anything reads purchaseStore, handler or the looked-up views. The Handler is
     * made on the thread running onCreate, so its posts run on the main thread.
     */
    private void initViews() {
        hostActivity = this;
        handler = new Handler();
        purchaseStore = new AdPreferences(this);
        spinningImage =  findViewById(ViewIds.spinImage);
        startSpinAnimation();
        productList = new ArrayList();
        productRecycler = findViewById(ViewIds.productRecycler);
        thankYouText = findViewById(ViewIds.thankYouText);
        restoreButton =  findViewById(ViewIds.restoreButton);
        loadingProgress = findViewById(ViewIds.loadingProgress);
        purchasedImage = findViewById(ViewIds.purchasedImage);
        getSupportActionBar().hide();
    }

    /**
     * restorePurchases replaces this, so it holds the latest client made, not always the one from
     * onCreate.
     */
    private BillingClient billingClient;

    /**
     * Callback of an acknowledge request. Response code 0 is the library's OK, and only then is
     * the flag saved, the screen left for MainActivity and the purchase event logged; any other
     * code leaves everything as it was.
     */
    private void handlePurchaseResult(BillingResult result) {
        if (result.getResponseCode() == 0) {
            purchaseStore.setRemoveAd(true);
            onBackPressed();

            Bundle params = new Bundle();
            params.putString("Purchased_Remove_Ad", "Purchased_Remove_Ad");
            this.analytics.logEvent("Purchased_Remove_Ad", params);
        }
    }

    /**
     * Listener of the main client for purchase updates, such as the end of a purchase flow. Only
     * purchases in state 1, purchased, are acknowledged, so pending ones wait for a later update
     * or resume.
     */
    private void processPurchases(BillingResult result, List purchases) {
        if ((result.getResponseCode() == 0) && (purchases != null)) {
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase.getPurchaseState() == 1) {
                    this.acknowledgePurchase(purchase);
                }
            }
        }
    }

    private void onRestoreClicked(View view) {
        this.restorePurchases();
    }

    /**
     * Called with the owned one-time purchases queried in onResume; only those that are purchased
     * and not yet acknowledged are passed on.
     */
    private void acknowledgePendingPurchases(BillingResult result, List purchases) {
        if (result.getResponseCode() == 0) {
            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    this.acknowledgePurchase(purchase);
                }
            }
        }

    }


    // Purchase updates of the restore client are not handled.
    private static void ignorePurchaseUpdate(BillingResult result, List purchases) {
    }

    /**
     * Runs on the main thread through handler. It hides the spinner, appends the queried products
     * and builds a fresh adapter over them with a vertical layout manager, with this activity as
     * click listener.
     */
    private void showProducts(List products) {
        loadingProgress.setVisibility(View.INVISIBLE);
        this.productList.addAll(products);
        Log.d("billing_2", this.productList.toString());
        productAdapter = new ProductAdapter(this.getApplicationContext(), this.productList, this);
        productRecycler.setHasFixedSize(true);
        productRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        productRecycler.setAdapter(this.productAdapter);
    }

    /**
     * The list is cleared at once but refilled only after a one-second delay. Posting through
     * handler moves the UI work from the billing callback onto the main thread.
     */
    private void onProductsQueried(BillingResult result, List productDetails) {
        productList.clear();
        handler.postDelayed(() -> showProducts(productDetails), 1000L);
    }

    /**
     * Switches between the buying layout and the thank-you layout based on the stored remove-ad
     * flag. supportTitle and the two support texts must already be looked up, which onCreate does
     * before calling this.
     */
    void refreshAdState() {
        if (!purchaseStore.isRemoveAdEnabled()) {
            thankYouText.setVisibility(View.GONE);
            restoreButton.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            purchasedImage.setVisibility(View.GONE);

            supportTitle.setText("Support Us");
            supportMessage.setVisibility(View.VISIBLE);
            supportSubtitle.setVisibility(View.VISIBLE);

        } else {

            thankYouText.setVisibility(View.VISIBLE);
            restoreButton.setVisibility(View.GONE);
            productRecycler.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            purchasedImage.setVisibility(View.VISIBLE);

            supportTitle.setVisibility(View.GONE);
            supportMessage.setVisibility(View.GONE);
            supportSubtitle.setVisibility(View.GONE);


        }
    }

    /**
     * Connects billingClient. A successful setup, response code 0, triggers the product query, and
     * a dropped service connection starts a new connection the same way.
     */
    void connectBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    queryRemoveAdsProduct();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                connectBilling();
            }
        });
    }

    /**
     * Fetches and activates remote config values, subject to the one-hour minimum fetch interval
     * configured in onCreate just before this call.
     */
    void initAdBanner() {
        bannerLayout = findViewById(ViewIds.bannerLayout);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                task.getResult();
            }
        });


    }

    /**
     * Skips purchases already acknowledged. The outcome goes to handlePurchaseResult, so fresh
     * purchases and those found in onResume both end with the flag saved and the screen closed.
     */
    void acknowledgePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build(), result -> this.handlePurchaseResult(result));
        }

    }

    @Override
    public void onItemClick(int position) {
        // position indexes productList as shown by the adapter, so the list must already have been
        // filled by showProducts.
        launchPurchaseFlow((ProductDetails) this.productList.get(position));
    }

    /**
     * Opens checkout for one product with no offer token, as for a one-time product. The result
     * arrives later at the client's purchase listener, not here.
     */
    void launchPurchaseFlow(ProductDetails productDetails) {
        ImmutableList productOffer = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productOffer).build();
        billingClient.launchBillingFlow(hostActivity, billingFlowParams);
    }

    /**
     * Each tap builds a new client and stores it in billingClient, so later purchase flows,
     * acknowledgements and reconnections through connectBilling use it. Its own purchase updates
     * go to ignorePurchaseUpdate.
     */
    void restorePurchases() {
        final BillingClient client = BillingClient.newBuilder(this).enablePendingPurchases().setListener((result, purchases) -> ignorePurchaseUpdate(result, purchases)).build();
        this.billingClient = client;
        client.startConnection(new BillingClientStateListener() {

            // On an OK query, any purchased item turns the flag on, logs the restore, shows a
            // message and leaves. Finding none clears the flag, so ads are shown again. A non-OK
            // result changes nothing.
            private void handleRestoreResult(BillingResult result, List purchases) {
                if (result.getResponseCode() == 0) {
                    if (hasCompletedPurchase(purchases)) {
                        purchaseStore.setRemoveAd(true);

                        Bundle params = new Bundle();
                        params.putString("Purchased_Restored", "Purchased_Restored");
                        analytics.logEvent("Purchased_Restored", params);


                        showSnackbar(restoreButton, "Successfully restored");
                        Iterator iterator = purchases.iterator();
                        while (iterator.hasNext()) {
                            Purchase restored = (Purchase) iterator.next();

                        }
                        onBackPressed();
                    } else {
                        showSnackbar(restoreButton, "No purchase found");
                        purchaseStore.setRemoveAd(false);
                    }
                }

            }

            // True when at least one purchase is in state 1; a null or empty list gives false.
            private boolean hasCompletedPurchase(List purchases) {
                if (purchases == null) {
                    return false;
                }
                for (Object item : purchases) {
                    if (((Purchase) item).getPurchaseState() == 1) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == 0) {
                    // Queries owned one-time purchases only after the connection is ready.
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (queryResult, purchases) -> this.handleRestoreResult(queryResult, purchases));
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects through connectBilling, which acts on billingClient, the client just
                // stored above.
                connectBilling();
            }
        });
    }

    /**
     * Asks for the details of the single one-time product by id. The local productList shadows the
     * field, which stays untouched until onProductsQueried.
     */
    void queryRemoveAdsProduct() {
        ImmutableList productList = ImmutableList
                .of(QueryProductDetailsParams.Product.newBuilder().setProductId("spiritual_studio_remove_ads").setProductType("inapp").build());
        Log.d("billing", productList.toString());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        Log.d("billing_1", queryProductDetailsParams.toString());
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (result, prod) -> onProductsQueried(result, prod));
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Every exit, including the purchase and restore paths, goes back to a new MainActivity: super
     * finishes this activity, then MainActivity is started and finish is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent gi = new Intent(hostActivity, MainActivity.class);
        startActivity(gi);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.removeAds);
        mFirebaseRemoteConfig =  FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(XmlIds.remoteConfigDefaults);
        initAdBanner();
        // initViews comes before the font setup and billing code below, which use the
        // purchaseStore, thankYouText and restoreButton that it sets up.
        initViews();
        this.analytics = FirebaseAnalytics.getInstance(this);
        fadeAnimation = AnimationUtils.loadAnimation(this, AnimIds.fade);

        Bundle params = new Bundle();
        params.putString("Pro_started", "Pro_started");
        this.analytics.logEvent("Pro_started", params);

        headerLayout = findViewById(ViewIds.headerLayout);

        // These three are looked up here rather than in initViews, and must be set before
        // refreshAdState runs.
        supportTitle = findViewById(ViewIds.supportTitle);
        supportMessage = findViewById(ViewIds.supportMessage);
        supportSubtitle = findViewById(ViewIds.supportSubtitle);

        // Font files are read from the app's assets; if a file is missing, createFromAsset throws.
        Typeface poppinsMediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface poppinsBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");

        // The sizes are resource dimensions already converted to pixels, hence the pixel unit.
        supportTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.titleTextSize));
        supportTitle.setTypeface(poppinsBoldTypeface);
        supportMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.bodyTextSize));
        supportMessage.setTypeface(poppinsBoldTypeface);
        supportSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.bodyTextSize));
        supportSubtitle.setTypeface(poppinsMediumTypeface);
        thankYouText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.bodyTextSize));
        thankYouText.setTypeface(poppinsBoldTypeface);
        restoreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.bodyTextSize));
        restoreButton.setTypeface(poppinsBoldTypeface);
        // Pending purchases are enabled for one-time products, and completed purchases reach
        // processPurchases through the listener.
        this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener((result, purchases) -> processPurchases(result, purchases)).build();
        this.connectBilling();
        restoreButton.setOnClickListener((view) -> onRestoreClicked(view));
        // The layout is switched only when getPremium returns 0; otherwise the views keep their
        // layout-file defaults.
        if (purchaseStore.getPremium() == 0) {
            refreshAdState();
        }
    }

    /**
     * Checks owned purchases on every resume. acknowledgePendingPurchases acts only on an OK
     * result, so a query made before the connection from onCreate is ready does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final BillingClient client = this.billingClient;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, purchases) ->acknowledgePendingPurchases(result, purchases));
    }

}
