/*
 * Copies eleven R.id values into static, non-final fields. Classes named ViewIds also exist in
 * app.ads and res, so the import decides which set a caller reads, and a name missing from that
 * set does not compile.
 */
package common;

import brarera.mahamrityunjaya.R;

/**
 * View ids (R.id) of the remove-ads screen.
 */
public abstract class ViewIds {
    public static int bannerLayout = R.id.bannerLayout;
    public static int headerLayout = R.id.headerLayout;
    public static int loadingProgress = R.id.loadingProgress;
    public static int productRecycler = R.id.productRecycler;
    public static int purchasedImage = R.id.purchasedImage;
    public static int restoreButton = R.id.restoreButton;
    public static int spinImage = R.id.spinImage;
    public static int supportMessage = R.id.supportMessage;
    public static int supportSubtitle = R.id.supportSubtitle;
    public static int supportTitle = R.id.supportTitle;
    public static int thankYouText = R.id.thankYouText;
}
