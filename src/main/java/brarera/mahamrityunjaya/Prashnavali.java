/*
 * Runs the grid screen. onCreate shows a non-cancelable intro dialog and starts an interstitial ad
 * load. It then binds 225 buttons into buttonList, labels each from cellLetters with a shared
 * colour, background and size, enlarges or shrinks eight of them, and gives each a
 * SlotClickListener that carries its index. Those listeners, and the listeners they create, read
 * and overwrite the public dialogs, toggle counters and result TextViews held here, so this
 * activity holds the state for the whole flow. Back press and the result dialog's home button
 * start MainActivity and then call showInterstitialAd.
 */
package brarera.mahamrityunjaya;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.ads.DimenIds;
import app.ads.ImageIds;
import app.ads.ResourceIdTableA;
import app.ads.ResourceIdTableB;
import app.ads.PhraseStrings;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Prashnavali extends Activity {

    /**
     * Gate for the interstitial: showInterstitialAd shows an ad only while adTimer.isPending() is
     * true, and calls markDone right after the show call.
     */
    JaapCounter adTimer;

    /**
     * Replaced with a new Dialog by showResultDialog on every slot tap; the close and home
     * listeners dismiss whichever instance is current at that moment.
     */
    public Dialog resultDialog;
    /**
     * Created once by showIntroDialog in onCreate; onCreate looks up the intro views through it,
     * so it must exist before those lookups.
     */
    public Dialog introDialog;
    /**
     * LanguageToggleListener increments this on each tap, and nothing here resets it when a new
     * result dialog opens, so its parity carries from one dialog to the next.
     */
    public int resultToggleCount = 0;
    /**
     * Same parity scheme for the intro dialog's language button: an even count means the next tap
     * switches to the Alternate strings.
     */
    public int introToggleCount = 0;

    /**
     * Set only from the load callback in loadInterstitialAd and cleared from its failure and FullScreenContentCallback
     * callbacks. It stays null until a load succeeds.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set in onCreate; SlotClickListener logs a positive or negative event through it on every
     * slot tap, so it has to be set before any tap can happen.
     */
    FirebaseAnalytics analytics;
    /**
     * introLanguageButton is found once in onCreate; resultLanguageButton is reassigned by
     * SlotClickListener each time a new result dialog opens.
     */
    Button introLanguageButton, resultLanguageButton;
    /**
     * The intro views come from introDialog once. The result views are looked up again from each
     * new resultDialog by SlotClickListener, so after a tap they point at the latest dialog's
     * content.
     */
    TextView introTitle, introSubtitle, resultTitle, resultSubtitle, resultNote, resultNumber, resultLine1, resultLine2, resultLine3, resultLine4;

    /**
     * Shows the held interstitial only when a load has succeeded and adTimer reports pending, then
     * calls markDone on the timer. When either check fails the call does nothing, so it can be
     * called whether or not an ad is ready.
     */
    void showInterstitialAd(){

        // interstitialAd is null before the load completes and again after a dismissal or failed
        // show, so this check covers all of those cases.
        if (interstitialAd != null) {
            if (adTimer.isPending()) {
                interstitialAd.show(this);
                adTimer.markDone();

            }
        }
    }

    /**
     * Back press starts MainActivity instead of calling super.onBackPressed, so this activity is
     * not finished here; the interstitial is then tried.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, MainActivity.class);

        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Filled by bindNumberButtons, where index i holds the view with id cell(i+1), so indexes run
     * 0 to 224. Every loop over it stops at 224, and an entry read before bindNumberButtons runs
     * is null.
     */
    Button[] buttonList = new Button[225];

    /**
     * Label for each grid button, read by index in onCreate's loop. It needs an entry at every
     * index from 0 to 224, or that loop throws ArrayIndexOutOfBoundsException.
     */
    public String[] cellLetters = {"\u0938\u0941", "\u092a\u094d\u0930", "\u0909", "\u092c\u093f", "\u0939\u094b", "\u092e\u0941",
            "\u0917", "\u092c", "\u0938\u0941", "\u0928\u0941", "\u092c\u093f", "\u0918", "\u0927\u093f", "\u0907",
            "\u0926", "\u0930", "\u0930\u0941", "\u092b", "\u0938\u093f", "\u0938\u093f", "\u0930\u0939\u093f\u0902",
            "\u092c\u0938", "\u0939\u093f", "\u092e\u0902", "\u0932", "\u0928", "\u0932", "\u092f", "\u0928",
            "\u0905\u0902", "\u0938\u0941\u091c", "\u0938\u094b", "\u0917", "\u0938\u0941", "\u0915\u0941", "\u092e",
            "\u0938", "\u0917", "\u0924", "\u0928", "\u0907", "\u0932", "\u0927\u093e", "\u092c\u0947", "\u0928\u094b",
            "\u0924\u094d\u092f", "\u0930", "\u0928", "\u0915\u0941", "\u091c\u094b", "\u092e", "\u0930\u093f",
            "\u0930", "\u0930", "\u0905", "\u0915\u0940", "\u0939\u094b", "\u0938\u0902", "\u0930\u093e", "\u092f",
            "\u092a\u0941", "\u0938\u0941", "\u0925", "\u0938\u0940", "\u091c\u0947", "\u0907", "\u0917", "\u092e",
            "\u0938\u0902", "\u0915", "\u0930\u0947", "\u0939\u094b", "\u0938", "\u0938", "\u0928\u093f", "\u0924",
            "\u0930", "\u0924", "\u0930", "\u0938", "\u0939\u0941\u0901", "\u0939", "\u092c", "\u092c", "\u092a",
            "\u091a\u093f", "\u0938", "\u0939\u093f\u0902", "\u0938", "\u0924\u0941", "\u092e", "\u0915\u093e",
            "\u093e", "\u0930", "\u0930", "\u092e", "\u092e\u093f", "\u092e\u0940", "\u092e\u094d\u0939\u093e",
            "\u093e", "\u091c\u093e", "\u0939\u0942", "\u0939\u0940\u0902", "\u093e", "\u093e", "\u0924\u093e",
            "\u0930\u093e", "\u0930\u0947", "\u0930\u0940", "\u0939\u0943", "\u0915\u093e", "\u092b", "\u0916\u093e",
            "\u091c\u0942", "\u0908", "\u0930", "\u0930\u093e", "\u092a\u0942", "\u0926", "\u0932", "\u0928\u093f",
            "\u0915\u094b", "\u091c\u094b", "\u0917\u094b", "\u0928", "\u092e\u0941", "\u091c", "\u092f",
            "\u0928\u0947", "\u092e\u0928\u093f", "\u0915", "\u091c", "\u092a", "\u0938", "\u0932", "\u0939\u093f",
            "\u0930\u093e", "\u092e\u093f", "\u0938", "\u0930\u093f", "\u0917", "\u0926", "\u0928\u094d\u092e\u0941",
            "\u0916", "\u092e", "\u0916\u093f", "\u091c\u093f", "\u092e", "\u0924", "\u091c\u0902",
            "\u0938\u093f\u0902", "\u0916", "\u0928\u0941", "\u0928", "\u0915\u094b", "\u092e\u093f",
            "\u0928\u093f\u091c", "\u0930\u094d\u0915", "\u0917", "\u0927\u0941", "\u0927", "\u0938\u0941",
            "\u0915\u093e", "\u0938", "\u0930", "\u0917\u0941", "\u092c", "\u092e", "\u0905", "\u0930\u093f",
            "\u0928\u093f", "\u092e", "\u0932", "\u093e", "\u0928", "\u095d", "\u0924\u0940", "\u0928", "\u0915",
            "\u092d", "\u0928\u093e", "\u092a\u0941", "\u0935", "\u0905", "\u093e", "\u0930", "\u0932", "\u093e",
            "\u090f", "\u0924\u0941", "\u0930", "\u0928", "\u0928\u0941", "\u0935\u0948", "\u0925", "\u0938\u093f",
            "\u0939\u0941", "\u0938\u0941", "\u092e\u094d\u0939\u093e", "\u0930\u093e", "\u0930", "\u0938", "\u0938",
            "\u0930", "\u0924", "\u0928", "\u0916", "\u093e", "\u091c", "\u093e", "\u0930", "\u093e", "\u093e",
            "\u0932\u093e", "\u0927\u0940", "\u093e", "\u0930\u0940", "\u093e", "\u0939\u0942", "\u0939\u0940\u0902",
            "\u0916\u093e", "\u091c\u0942", "\u0908", "\u0930\u093e", "\u0930\u0947"};

    /**
     * Overrides the shared dimen02 size from onCreate's loop for eight buttons: seven get dimen32
     * and index 156 gets dimen01. It must run after that loop, which would otherwise overwrite
     * these sizes. Each size uses the same pixels-divided-by-density conversion, truncated to an
     * int.
     */
    public void applyNumberTextSizes(){

        buttonList[20].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[21].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[30].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[98].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[129].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[142].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[198].setTextSize((int) (getResources().getDimension(DimenIds.dimen32) / getResources().getDisplayMetrics().density));
        buttonList[156].setTextSize((int) (getResources().getDimension(DimenIds.dimen01) / getResources().getDisplayMetrics().density));
    }

    /**
     * Gives every button its own SlotClickListener holding its index, so one listener class serves
     * all 225 slots and the index alone decides the result. It reads buttonList, so
     * bindNumberButtons must run first or setOnClickListener is called on null.
     */
    public void attachButtonListeners(){

        for(int i=0; i<=224; i++){

            // A new listener per button, since each one keeps its own fixed slotIndex; for example
            // index 20 always opens remainder group 2.
            buttonList[i].setOnClickListener(new SlotClickListener(this, i));
        }

    }

    /**
     * Maps ids cell1 to cell225 onto indexes 0 to 224 with an offset of one; for example cell21
     * lands at index 20, one of the entries applyNumberTextSizes enlarges. findViewById searches
     * the activity's content view, so setContentView in onCreate must have run first.
     */
    public void bindNumberButtons(){

        buttonList[0] = (Button) findViewById(ResourceIdTableA.cell1);
        buttonList[1] = (Button) findViewById(ResourceIdTableA.cell2);
        buttonList[2] = (Button) findViewById(ResourceIdTableA.cell3);
        buttonList[3] = (Button) findViewById(ResourceIdTableA.cell4);
        buttonList[4] = (Button) findViewById(ResourceIdTableA.cell5);
        buttonList[5] = (Button) findViewById(ResourceIdTableA.cell6);
        buttonList[6] = (Button) findViewById(ResourceIdTableA.cell7);
        buttonList[7] = (Button) findViewById(ResourceIdTableA.cell8);
        buttonList[8] = (Button) findViewById(ResourceIdTableA.cell9);
        buttonList[9] = (Button) findViewById(ResourceIdTableA.cell10);
        buttonList[10] = (Button) findViewById(ResourceIdTableA.cell11);
        buttonList[11] = (Button) findViewById(ResourceIdTableA.cell12);
        buttonList[12] = (Button) findViewById(ResourceIdTableA.cell13);
        buttonList[13] = (Button) findViewById(ResourceIdTableA.cell14);
        buttonList[14] = (Button) findViewById(ResourceIdTableA.cell15);
        buttonList[15] = (Button) findViewById(ResourceIdTableA.cell16);
        buttonList[16] = (Button) findViewById(ResourceIdTableA.cell17);
        buttonList[17] = (Button) findViewById(ResourceIdTableA.cell18);
        buttonList[18] = (Button) findViewById(ResourceIdTableA.cell19);
        buttonList[19] = (Button) findViewById(ResourceIdTableA.cell20);
        buttonList[20] = (Button) findViewById(ResourceIdTableA.cell21);
        buttonList[21] = (Button) findViewById(ResourceIdTableA.cell22);
        buttonList[22] = (Button) findViewById(ResourceIdTableA.cell23);
        buttonList[23] = (Button) findViewById(ResourceIdTableA.cell24);
        buttonList[24] = (Button) findViewById(ResourceIdTableA.cell25);
        buttonList[25] = (Button) findViewById(ResourceIdTableA.cell26);
        buttonList[26] = (Button) findViewById(ResourceIdTableA.cell27);
        buttonList[27] = (Button) findViewById(ResourceIdTableA.cell28);
        buttonList[28] = (Button) findViewById(ResourceIdTableA.cell29);
        buttonList[29] = (Button) findViewById(ResourceIdTableA.cell30);
        buttonList[30] = (Button) findViewById(ResourceIdTableA.cell31);
        buttonList[31] = (Button) findViewById(ResourceIdTableA.cell32);
        buttonList[32] = (Button) findViewById(ResourceIdTableA.cell33);
        buttonList[33] = (Button) findViewById(ResourceIdTableA.cell34);
        buttonList[34] = (Button) findViewById(ResourceIdTableA.cell35);
        buttonList[35] = (Button) findViewById(ResourceIdTableA.cell36);
        buttonList[36] = (Button) findViewById(ResourceIdTableA.cell37);
        buttonList[37] = (Button) findViewById(ResourceIdTableA.cell38);
        buttonList[38] = (Button) findViewById(ResourceIdTableA.cell39);
        buttonList[39] = (Button) findViewById(ResourceIdTableA.cell40);
        buttonList[40] = (Button) findViewById(ResourceIdTableA.cell41);
        buttonList[41] = (Button) findViewById(ResourceIdTableA.cell42);
        buttonList[42] = (Button) findViewById(ResourceIdTableA.cell43);
        buttonList[43] = (Button) findViewById(ResourceIdTableA.cell44);
        buttonList[44] = (Button) findViewById(ResourceIdTableA.cell45);
        buttonList[45] = (Button) findViewById(ResourceIdTableA.cell46);
        buttonList[46] = (Button) findViewById(ResourceIdTableA.cell47);
        buttonList[47] = (Button) findViewById(ResourceIdTableA.cell48);
        buttonList[48] = (Button) findViewById(ResourceIdTableA.cell49);
        buttonList[49] = (Button) findViewById(ResourceIdTableA.cell50);
        buttonList[50] = (Button) findViewById(ResourceIdTableA.cell51);
        buttonList[51] = (Button) findViewById(ResourceIdTableA.cell52);
        buttonList[52] = (Button) findViewById(ResourceIdTableA.cell53);
        buttonList[53] = (Button) findViewById(ResourceIdTableA.cell54);
        buttonList[54] = (Button) findViewById(ResourceIdTableA.cell55);
        buttonList[55] = (Button) findViewById(ResourceIdTableA.cell56);
        buttonList[56] = (Button) findViewById(ResourceIdTableA.cell57);
        buttonList[57] = (Button) findViewById(ResourceIdTableA.cell58);
        buttonList[58] = (Button) findViewById(ResourceIdTableA.cell59);
        buttonList[59] = (Button) findViewById(ResourceIdTableA.cell60);
        buttonList[60] = (Button) findViewById(ResourceIdTableA.cell61);
        buttonList[61] = (Button) findViewById(ResourceIdTableA.cell62);
        buttonList[62] = (Button) findViewById(ResourceIdTableA.cell63);
        buttonList[63] = (Button) findViewById(ResourceIdTableA.cell64);
        buttonList[64] = (Button) findViewById(ResourceIdTableA.cell65);
        buttonList[65] = (Button) findViewById(ResourceIdTableA.cell66);
        buttonList[66] = (Button) findViewById(ResourceIdTableA.cell67);
        buttonList[67] = (Button) findViewById(ResourceIdTableA.cell68);
        buttonList[68] = (Button) findViewById(ResourceIdTableA.cell69);
        buttonList[69] = (Button) findViewById(ResourceIdTableA.cell70);
        buttonList[70] = (Button) findViewById(ResourceIdTableA.cell71);
        buttonList[71] = (Button) findViewById(ResourceIdTableA.cell72);
        buttonList[72] = (Button) findViewById(ResourceIdTableA.cell73);
        buttonList[73] = (Button) findViewById(ResourceIdTableA.cell74);
        buttonList[74] = (Button) findViewById(ResourceIdTableA.cell75);
        buttonList[75] = (Button) findViewById(ResourceIdTableA.cell76);
        buttonList[76] = (Button) findViewById(ResourceIdTableA.cell77);
        buttonList[77] = (Button) findViewById(ResourceIdTableA.cell78);
        buttonList[78] = (Button) findViewById(ResourceIdTableA.cell79);
        buttonList[79] = (Button) findViewById(ResourceIdTableA.cell80);
        buttonList[80] = (Button) findViewById(ResourceIdTableA.cell81);
        buttonList[81] = (Button) findViewById(ResourceIdTableA.cell82);
        buttonList[82] = (Button) findViewById(ResourceIdTableA.cell83);
        buttonList[83] = (Button) findViewById(ResourceIdTableA.cell84);
        buttonList[84] = (Button) findViewById(ResourceIdTableA.cell85);
        buttonList[85] = (Button) findViewById(ResourceIdTableA.cell86);
        buttonList[86] = (Button) findViewById(ResourceIdTableA.cell87);
        buttonList[87] = (Button) findViewById(ResourceIdTableA.cell88);
        buttonList[88] = (Button) findViewById(ResourceIdTableA.cell89);
        buttonList[89] = (Button) findViewById(ResourceIdTableA.cell90);
        buttonList[90] = (Button) findViewById(ResourceIdTableA.cell91);
        buttonList[91] = (Button) findViewById(ResourceIdTableA.cell92);
        buttonList[92] = (Button) findViewById(ResourceIdTableA.cell93);
        buttonList[93] = (Button) findViewById(ResourceIdTableA.cell94);
        buttonList[94] = (Button) findViewById(ResourceIdTableA.cell95);
        buttonList[95] = (Button) findViewById(ResourceIdTableA.cell96);
        buttonList[96] = (Button) findViewById(ResourceIdTableA.cell97);
        buttonList[97] = (Button) findViewById(ResourceIdTableA.cell98);
        buttonList[98] = (Button) findViewById(ResourceIdTableA.cell99);
        buttonList[99] = (Button) findViewById(ResourceIdTableA.cell100);
        buttonList[100] = (Button) findViewById(ResourceIdTableA.cell101);
        buttonList[101] = (Button) findViewById(ResourceIdTableA.cell102);
        buttonList[102] = (Button) findViewById(ResourceIdTableA.cell103);
        buttonList[103] = (Button) findViewById(ResourceIdTableA.cell104);
        buttonList[104] = (Button) findViewById(ResourceIdTableA.cell105);
        buttonList[105] = (Button) findViewById(ResourceIdTableA.cell106);
        buttonList[106] = (Button) findViewById(ResourceIdTableA.cell107);
        buttonList[107] = (Button) findViewById(ResourceIdTableA.cell108);
        buttonList[108] = (Button) findViewById(ResourceIdTableA.cell109);
        buttonList[109] = (Button) findViewById(ResourceIdTableA.cell110);
        buttonList[110] = (Button) findViewById(ResourceIdTableA.cell111);
        buttonList[111] = (Button) findViewById(ResourceIdTableA.cell112);
        buttonList[112] = (Button) findViewById(ResourceIdTableA.cell113);
        buttonList[113] = (Button) findViewById(ResourceIdTableA.cell114);
        buttonList[114] = (Button) findViewById(ResourceIdTableA.cell115);
        buttonList[115] = (Button) findViewById(ResourceIdTableA.cell116);
        buttonList[116] = (Button) findViewById(ResourceIdTableA.cell117);
        buttonList[117] = (Button) findViewById(ResourceIdTableA.cell118);
        buttonList[118] = (Button) findViewById(ResourceIdTableA.cell119);
        buttonList[119] = (Button) findViewById(ResourceIdTableA.cell120);
        buttonList[120] = (Button) findViewById(ResourceIdTableA.cell121);
        buttonList[121] = (Button) findViewById(ResourceIdTableA.cell122);
        buttonList[122] = (Button) findViewById(ResourceIdTableA.cell123);
        buttonList[123] = (Button) findViewById(ResourceIdTableA.cell124);
        buttonList[124] = (Button) findViewById(ResourceIdTableA.cell125);
        buttonList[125] = (Button) findViewById(ResourceIdTableA.cell126);
        buttonList[126] = (Button) findViewById(ResourceIdTableA.cell127);
        buttonList[127] = (Button) findViewById(ResourceIdTableA.cell128);
        buttonList[128] = (Button) findViewById(ResourceIdTableA.cell129);
        buttonList[129] = (Button) findViewById(ResourceIdTableA.cell130);
        buttonList[130] = (Button) findViewById(ResourceIdTableA.cell131);
        buttonList[131] = (Button) findViewById(ResourceIdTableA.cell132);
        buttonList[132] = (Button) findViewById(ResourceIdTableA.cell133);
        buttonList[133] = (Button) findViewById(ResourceIdTableA.cell134);
        buttonList[134] = (Button) findViewById(ResourceIdTableA.cell135);
        buttonList[135] = (Button) findViewById(ResourceIdTableA.cell136);
        buttonList[136] = (Button) findViewById(ResourceIdTableA.cell137);
        buttonList[137] = (Button) findViewById(ResourceIdTableA.cell138);
        buttonList[138] = (Button) findViewById(ResourceIdTableA.cell139);
        buttonList[139] = (Button) findViewById(ResourceIdTableA.cell140);
        buttonList[140] = (Button) findViewById(ResourceIdTableA.cell141);
        buttonList[141] = (Button) findViewById(ResourceIdTableA.cell142);
        buttonList[142] = (Button) findViewById(ResourceIdTableA.cell143);
        buttonList[143] = (Button) findViewById(ResourceIdTableA.cell144);
        buttonList[144] = (Button) findViewById(ResourceIdTableA.cell145);
        buttonList[145] = (Button) findViewById(ResourceIdTableA.cell146);
        buttonList[146] = (Button) findViewById(ResourceIdTableA.cell147);
        buttonList[147] = (Button) findViewById(ResourceIdTableA.cell148);
        buttonList[148] = (Button) findViewById(ResourceIdTableA.cell149);
        buttonList[149] = (Button) findViewById(ResourceIdTableA.cell150);
        buttonList[150] = (Button) findViewById(ResourceIdTableA.cell151);
        buttonList[151] = (Button) findViewById(ResourceIdTableA.cell152);
        buttonList[152] = (Button) findViewById(ResourceIdTableA.cell153);
        buttonList[153] = (Button) findViewById(ResourceIdTableA.cell154);
        buttonList[154] = (Button) findViewById(ResourceIdTableA.cell155);
        buttonList[155] = (Button) findViewById(ResourceIdTableA.cell156);
        buttonList[156] = (Button) findViewById(ResourceIdTableA.cell157);
        buttonList[157] = (Button) findViewById(ResourceIdTableA.cell158);
        buttonList[158] = (Button) findViewById(ResourceIdTableA.cell159);
        buttonList[159] = (Button) findViewById(ResourceIdTableA.cell160);
        buttonList[160] = (Button) findViewById(ResourceIdTableA.cell161);
        buttonList[161] = (Button) findViewById(ResourceIdTableA.cell162);
        buttonList[162] = (Button) findViewById(ResourceIdTableA.cell163);
        buttonList[163] = (Button) findViewById(ResourceIdTableA.cell164);
        buttonList[164] = (Button) findViewById(ResourceIdTableA.cell165);
        buttonList[165] = (Button) findViewById(ResourceIdTableA.cell166);
        buttonList[166] = (Button) findViewById(ResourceIdTableA.cell167);
        buttonList[167] = (Button) findViewById(ResourceIdTableA.cell168);
        buttonList[168] = (Button) findViewById(ResourceIdTableA.cell169);
        buttonList[169] = (Button) findViewById(ResourceIdTableA.cell170);
        buttonList[170] = (Button) findViewById(ResourceIdTableA.cell171);
        buttonList[171] = (Button) findViewById(ResourceIdTableA.cell172);
        buttonList[172] = (Button) findViewById(ResourceIdTableA.cell173);
        buttonList[173] = (Button) findViewById(ResourceIdTableA.cell174);
        buttonList[174] = (Button) findViewById(ResourceIdTableA.cell175);
        buttonList[175] = (Button) findViewById(ResourceIdTableA.cell176);
        buttonList[176] = (Button) findViewById(ResourceIdTableA.cell177);
        buttonList[177] = (Button) findViewById(ResourceIdTableA.cell178);
        buttonList[178] = (Button) findViewById(ResourceIdTableA.cell179);
        buttonList[179] = (Button) findViewById(ResourceIdTableA.cell180);
        buttonList[180] = (Button) findViewById(ResourceIdTableA.cell181);
        buttonList[181] = (Button) findViewById(ResourceIdTableA.cell182);
        buttonList[182] = (Button) findViewById(ResourceIdTableA.cell183);
        buttonList[183] = (Button) findViewById(ResourceIdTableA.cell184);
        buttonList[184] = (Button) findViewById(ResourceIdTableA.cell185);
        buttonList[185] = (Button) findViewById(ResourceIdTableA.cell186);
        buttonList[186] = (Button) findViewById(ResourceIdTableA.cell187);
        buttonList[187] = (Button) findViewById(ResourceIdTableA.cell188);
        buttonList[188] = (Button) findViewById(ResourceIdTableA.cell189);
        buttonList[189] = (Button) findViewById(ResourceIdTableA.cell190);
        buttonList[190] = (Button) findViewById(ResourceIdTableA.cell191);
        buttonList[191] = (Button) findViewById(ResourceIdTableA.cell192);
        buttonList[192] = (Button) findViewById(ResourceIdTableA.cell193);
        buttonList[193] = (Button) findViewById(ResourceIdTableA.cell194);
        buttonList[194] = (Button) findViewById(ResourceIdTableA.cell195);
        buttonList[195] = (Button) findViewById(ResourceIdTableA.cell196);
        buttonList[196] = (Button) findViewById(ResourceIdTableA.cell197);
        buttonList[197] = (Button) findViewById(ResourceIdTableA.cell198);
        buttonList[198] = (Button) findViewById(ResourceIdTableA.cell199);
        buttonList[199] = (Button) findViewById(ResourceIdTableA.cell200);
        buttonList[200] = (Button) findViewById(ResourceIdTableA.cell201);
        buttonList[201] = (Button) findViewById(ResourceIdTableA.cell202);
        buttonList[202] = (Button) findViewById(ResourceIdTableA.cell203);
        buttonList[203] = (Button) findViewById(ResourceIdTableA.cell204);
        buttonList[204] = (Button) findViewById(ResourceIdTableA.cell205);
        buttonList[205] = (Button) findViewById(ResourceIdTableA.cell206);
        buttonList[206] = (Button) findViewById(ResourceIdTableA.cell207);
        buttonList[207] = (Button) findViewById(ResourceIdTableA.cell208);
        buttonList[208] = (Button) findViewById(ResourceIdTableA.cell209);
        buttonList[209] = (Button) findViewById(ResourceIdTableA.cell210);
        buttonList[210] = (Button) findViewById(ResourceIdTableA.cell211);
        buttonList[211] = (Button) findViewById(ResourceIdTableA.cell212);
        buttonList[212] = (Button) findViewById(ResourceIdTableA.cell213);
        buttonList[213] = (Button) findViewById(ResourceIdTableA.cell214);
        buttonList[214] = (Button) findViewById(ResourceIdTableA.cell215);
        buttonList[215] = (Button) findViewById(ResourceIdTableA.cell216);
        buttonList[216] = (Button) findViewById(ResourceIdTableA.cell217);
        buttonList[217] = (Button) findViewById(ResourceIdTableA.cell218);
        buttonList[218] = (Button) findViewById(ResourceIdTableA.cell219);
        buttonList[219] = (Button) findViewById(ResourceIdTableA.cell220);
        buttonList[220] = (Button) findViewById(ResourceIdTableA.cell221);
        buttonList[221] = (Button) findViewById(ResourceIdTableA.cell222);
        buttonList[222] = (Button) findViewById(ResourceIdTableA.cell223);
        buttonList[223] = (Button) findViewById(ResourceIdTableA.cell224);
        buttonList[224] = (Button) findViewById(ResourceIdTableA.cell225);


    }

    /**
     * Called once from onCreate right after the intro dialog is shown, so the ad can load while
     * the intro is on screen.
     */
    public void loadInterstitialAd() {

        // Loading is asynchronous. interstitialAd stays null until onAdLoaded runs, so an early
        // showInterstitialAd call shows nothing.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the field null, so every later showInterstitialAd call
                // returns without showing anything.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd) {


                // The ad is stored before its callback is attached, so the callback is set on the
                // same instance that showInterstitialAd will show.
                interstitialAd = mInterstitialAd;

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // After either of these fires, interstitialAd is null and showInterstitialAd does
                        // nothing. No further load is started in this class.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show also drops the ad, so a later showInterstitialAd call does
                        // not try this instance again.
                        interstitialAd = null;
                    }

                    // Intentionally left empty: the held ad is kept when it is shown.
                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });

            }
        });

    }

    /**
     * Builds a fresh panel-themed dialog for the result layout on each slot tap. SlotClickListener
     * looks up its views right after this returns, which works because setContentView has already
     * inflated them.
     */
    public void showResultDialog() {
        resultDialog = new Dialog(Prashnavali.this, android.R.style.Theme_Light_Panel);
        // Must come before setContentView; Android rejects a window feature request made after
        // content has been added.
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setContentView(ResourceIdTableB.nums);
        resultDialog.show();




        // Not cancelable: back press and outside taps leave it open, so it is closed through the
        // dialog's own buttons that SlotClickListener wires up.
        resultDialog.setCancelable(false);
        // Dims the activity behind the dialog to half strength. dimAmount runs from 0, no dimming,
        // to 1, fully dark, and only takes effect with FLAG_DIM_BEHIND, which is added below.
        WindowManager.LayoutParams lp = resultDialog.getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        resultDialog.getWindow().setAttributes(lp);

        resultDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Same construction as showResultDialog, but with the intro layout and a heavier 0.85 dim. It
     * runs once from onCreate, which wires the intro's views and buttons after it returns.
     */
    public void showIntroDialog() {
        introDialog = new Dialog(Prashnavali.this, android.R.style.Theme_Light_Panel);
        introDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        introDialog.setContentView(ResourceIdTableB.pushpaddr);
        introDialog.show();




        // Not cancelable, so the intro leaves the screen through its start or use button.
        introDialog.setCancelable(false);
        WindowManager.LayoutParams lp = introDialog.getWindow().getAttributes();
        lp.dimAmount = 0.85f;
        introDialog.getWindow().setAttributes(lp);

        introDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


    }

    /**
     * Order matters here. The content view must be set before bindNumberButtons, the intro dialog
     * must exist before its views are looked up, analytics must be set before any slot can be
     * tapped, and the labeling loop must come before applyNumberTextSizes so the eight special
     * sizes are not overwritten.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdTableB.abc);

        // Created before anything can call showInterstitialAd, which reads it without a null
        // check.
        adTimer = new JaapCounter();

        showIntroDialog();
        loadInterstitialAd();

        analytics = FirebaseAnalytics.getInstance(this);

        // Looked up on introDialog rather than the activity, because these views belong to the
        // dialog's layout, not to the grid layout.
        introTitle = introDialog.findViewById(ResourceIdTableA.introTitle);
        introSubtitle = introDialog.findViewById(ResourceIdTableA.introSubtitle);

        introTitle.setText(PhraseStrings.introTitle);
        introSubtitle.setText(PhraseStrings.introSubtitle);
        // Starts in the default strings at dimen26, the same state the toggle's odd branch
        // restores, so the first tap, with the count at 0, switches to the Alternate set.
        introSubtitle.setTextSize((int) (getResources().getDimension(DimenIds.dimen26) / getResources().getDisplayMetrics().density));


        introLanguageButton = introDialog.findViewById(ResourceIdTableA.introLanguageButton);

        introLanguageButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                // Count 0 gives the label "Hindi", dimen25 and the Alternate strings, and the
                // count becomes 1; the next tap sees 1 and restores the defaults at dimen26.
                if(introToggleCount%2 == 0){
                    introLanguageButton.setText("Hindi");
                    introSubtitle.setTextSize((int) (getResources().getDimension(DimenIds.dimen25) / getResources().getDisplayMetrics().density));
                    introTitle.setText(PhraseStrings.introTitleAlternate);
                    introSubtitle.setText(PhraseStrings.introSubtitleAlternate);
                }
                else{
                    introLanguageButton.setText("English");
                    introSubtitle.setTextSize((int) (getResources().getDimension(DimenIds.dimen26) / getResources().getDisplayMetrics().density));
                    introTitle.setText(PhraseStrings.introTitle);
                    introSubtitle.setText(PhraseStrings.introSubtitle);
                }
                introToggleCount++;
            }
        });

        Button startButton = introDialog.findViewById(ResourceIdTableA.introStartButton);

        // Leaves for MainActivity without calling showInterstitialAd and without finishing this
        // activity.
        startButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                introDialog.dismiss();
                Intent intent = new Intent(Prashnavali.this, MainActivity.class);
                startActivity(intent);

            }
        });


        Button useButton = introDialog.findViewById(ResourceIdTableA.introUseButton);

        // Closes the intro and stays on the grid, whose buttons are bound and wired further down
        // in this same onCreate.
        useButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                introDialog.dismiss();
            }
        });

        bindNumberButtons();

        // Initialize all buttons with labels and properties
        for (int index = 0; index <= 224; index++) {
            // Each button gets its label from cellLetters at the same index, a fixed text colour
            // parsed from hex, the base dimen02 size, and drawable25, the background that
            // CloseDialogListener and ReturnHomeListener restore after a highlight.
            buttonList[index].setText(cellLetters[index]);
            buttonList[index].setTextColor(Color.parseColor("#450413"));
            buttonList[index].setBackgroundResource(ImageIds.drawable25);
            buttonList[index].setTextSize((int) (getResources().getDimension(DimenIds.dimen02) / getResources().getDisplayMetrics().density));
        }

        applyNumberTextSizes();
        // Attached last, after labels and sizes are set, so no tap can open a result dialog over a
        // half-prepared grid.
        attachButtonListeners();
    }

}
