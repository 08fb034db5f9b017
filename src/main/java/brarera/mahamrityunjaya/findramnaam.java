/*
 * Runs a find-the-targets game on a grid of 315 buttons. Each round marks 11 randomly chosen
 * buttons with a distinct background; tapping one of them changes its background, disables it and
 * advances a progress counter. onCreate must bind the buttons and attach their listeners before
 * resetBoard paints the board, because resetBoard and the listeners both index the shared buttons
 * and selectedIndices arrays. Every correct tap also increments a lifetime total kept in default
 * SharedPreferences and logs analytics events at fixed milestones. Finding all 11 plays a reveal
 * animation whose end shows the Reset button; Reset replays a grid animation whose end starts a
 * new round, and Share sends a capture of the progress text as an image, or plain text when the
 * capture fails.
 */
package brarera.mahamrityunjaya;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.ImageWriter;

/**
 * All game state lives in instance fields that are rebuilt in onCreate and never read from
 * savedInstanceState, so a recreated activity always starts a fresh round with foundCount at 0.
 */
public class findramnaam extends Activity{
    /**
     * Receives the banner view in onCreate and is then hidden with GONE, so it takes no layout
     * space.
     */
    private LinearLayout adContainer;
    /**
     * Created in onCreate and paused, resumed and destroyed alongside the activity's own lifecycle
     * callbacks below.
     */
    private AdView adView;
    /**
     * No assignment to this field appears in the class, so it keeps the int default of 0 when
     * onCreate copies it into the ad container's layout height.
     */
    private int adHeight;

    
    /**
     * closeButton finishes the activity. resetButton and shareButton are looked up in onCreate
     * after the animation listeners that use them are created, which works because those listeners
     * only run later, on animation end or tap.
     */
    Button shareButton, resetButton, closeButton;
    /**
     * All five are loaded in onCreate after setClickListeners has run; the click listeners read
     * tapAnimation and revealAnimation only when a tap happens, by which point both are set.
     */
    Animation revealAnimation, tapAnimation, fadeInAnimation, gridEnterAnimation, resetAnimation;
    /**
     * Looked up in onCreate after resetBoard has run; it is the target of the enter and reset
     * animations.
     */
    GridLayout grid;
    /**
     * progressText shows "found / 11" for the current round, and totalCountText shows the lifetime
     * count read from preferences.
     */
    TextView progressText, titleText, subtitleText, totalCountText;
    JaapCounter adHelper;
    /**
     * Raw list used by pickRandomTargets as a shuffle pool holding 0..314; its elements are boxed
     * Integers, which is why reads from it need a cast.
     */
    ArrayList numbers = new ArrayList();
    /**
     * Indices into buttons for the current round's 11 targets; its length of 11 is both the goal
     * printed in progressText and the value foundCount is compared with to end a round.
     */
    int[] selectedIndices = new int[11];
    /**
     * Targets found this round, zeroed by resetBoard; it can rise only once per target because
     * each found button is made unclickable.
     */
    int foundCount = 0;
    /**
     * In-memory copy of the stored lifetime total; updateTotalCount re-reads preferences before
     * incrementing, so the stored value is the source of truth.
     */
    int totalCount;
    private float scale = 0.10f;
    /**
     * One slot per grid button, filled by bindButtons from ids buttonA0 through buttonA314 in
     * order; these positions are what selectedIndices and the parity colouring in resetBoard refer
     * to.
     */
    Button[] buttons = new Button[315];
    /**
     * Set to true once the last target of a round is found.
     */
    private Boolean finished = false;
    /**
     * Obtained in onCreate before any button can be tapped, since both the tap path (through
     * updateTotalCount) and the Share button log events through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Full display width in pixels; together with getDisplayHeight it sizes the grid to cover the
     * whole screen.
     */
    public int getDisplayWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
    
     public int getDisplayHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Picks 11 distinct indices in 0..314 by shuffling every index and taking the first 11, so
     * duplicates cannot occur and each index is equally likely to be picked. For example, if the
     * shuffle begins 207, 3, 150, then selectedIndices starts {207, 3, 150, ...}.
     */
    public void pickRandomTargets(){
        // Clearing first keeps the pool at exactly 315 entries across rounds; without it each
        // reset would append another 0..314 and the first 11 after shuffling could hold repeated
        // values.
        numbers.clear();
		for (int x = 0; x < 315; x++) {
            numbers.add(x);
        }
        Collections.shuffle(numbers);
        for (int y = 0; y < 11; y++) {
            // The cast unboxes the Integer stored by add(x), since the raw list returns Object.
            selectedIndices[y] = (int) numbers.get(y);
        }

    }


    /**
     * Starts a new round: repaints every button with its alternating base background, picks new
     * targets, paints those with the target drawable and zeroes foundCount. It does not touch
     * clickability; the reset animation's end listener re-enables all buttons before calling this,
     * and on the first call from onCreate no button has been disabled yet.
     */
    public void resetBoard(){

        for(int i=0;i<315;i++){
			// Even positions get buttna and odd ones buttn; for example index 6 gives 0 and
			// buttna, index 7 gives 1 and buttn. This also wipes the found-target backgrounds left
			// from the previous round.
			int siryu = i % 2;
			if(siryu == 0){
				buttons[i].setBackgroundResource(R.drawable.buttna);
			}
			if(siryu == 1){
				buttons[i].setBackgroundResource(R.drawable.buttn);
			}
         
        }
		
        // Targets are chosen and painted after the parity pass so the target drawable is not
        // overwritten by a base background.
        pickRandomTargets();
        for(int k = 0; k < 11; k++){
           buttons[selectedIndices[k]].setBackgroundResource(R.drawable.buttnn);
            }
        // progressText is not updated here because onCreate calls this before progressText is
        // looked up; the reset listener sets the text itself right after calling this.
        foundCount = 0;

    }


    /**
     * Fills buttons by position from the layout ids. It must run after setContentView and before
     * setClickListeners and resetBoard, which dereference every slot; an id absent from
     * game_layout would leave a null slot and make those loops throw.
     */
    public void bindButtons(){
        buttons[0]=(Button)findViewById(R.id.buttonA0);
        buttons[1]=(Button)findViewById(R.id.buttonA1);
        buttons[2]=(Button)findViewById(R.id.buttonA2);
        buttons[3]=(Button)findViewById(R.id.buttonA3);
        buttons[4]=(Button)findViewById(R.id.buttonA4);
        buttons[5]=(Button)findViewById(R.id.buttonA5);
        buttons[6]=(Button)findViewById(R.id.buttonA6);
        buttons[7]=(Button)findViewById(R.id.buttonA7);
        buttons[8]=(Button)findViewById(R.id.buttonA8);
        buttons[9]=(Button)findViewById(R.id.buttonA9);
        buttons[10]=(Button)findViewById(R.id.buttonA10);
        buttons[11]=(Button)findViewById(R.id.buttonA11);
        buttons[12]=(Button)findViewById(R.id.buttonA12);
        buttons[13]=(Button)findViewById(R.id.buttonA13);
        buttons[14]=(Button)findViewById(R.id.buttonA14);
        buttons[15]=(Button)findViewById(R.id.buttonA15);
        buttons[16]=(Button)findViewById(R.id.buttonA16);
        buttons[17]=(Button)findViewById(R.id.buttonA17);
        buttons[18]=(Button)findViewById(R.id.buttonA18);
        buttons[19]=(Button)findViewById(R.id.buttonA19);
        buttons[20]=(Button)findViewById(R.id.buttonA20);
        buttons[21]=(Button)findViewById(R.id.buttonA21);
        buttons[22]=(Button)findViewById(R.id.buttonA22);
        buttons[23]=(Button)findViewById(R.id.buttonA23);
        buttons[24]=(Button)findViewById(R.id.buttonA24);
        buttons[25]=(Button)findViewById(R.id.buttonA25);
        buttons[26]=(Button)findViewById(R.id.buttonA26);
        buttons[27]=(Button)findViewById(R.id.buttonA27);
        buttons[28]=(Button)findViewById(R.id.buttonA28);
        buttons[29]=(Button)findViewById(R.id.buttonA29);
        buttons[30]=(Button)findViewById(R.id.buttonA30);
        buttons[31]=(Button)findViewById(R.id.buttonA31);
        buttons[32]=(Button)findViewById(R.id.buttonA32);
        buttons[33]=(Button)findViewById(R.id.buttonA33);
        buttons[34]=(Button)findViewById(R.id.buttonA34);
        buttons[35]=(Button)findViewById(R.id.buttonA35);
        buttons[36]=(Button)findViewById(R.id.buttonA36);
        buttons[37]=(Button)findViewById(R.id.buttonA37);
        buttons[38]=(Button)findViewById(R.id.buttonA38);
        buttons[39]=(Button)findViewById(R.id.buttonA39);
        buttons[40]=(Button)findViewById(R.id.buttonA40);
        buttons[41]=(Button)findViewById(R.id.buttonA41);
        buttons[42]=(Button)findViewById(R.id.buttonA42);
        buttons[43]=(Button)findViewById(R.id.buttonA43);
        buttons[44]=(Button)findViewById(R.id.buttonA44);
        buttons[45]=(Button)findViewById(R.id.buttonA45);
        buttons[46]=(Button)findViewById(R.id.buttonA46);
        buttons[47]=(Button)findViewById(R.id.buttonA47);
        buttons[48]=(Button)findViewById(R.id.buttonA48);
        buttons[49]=(Button)findViewById(R.id.buttonA49);
        buttons[50]=(Button)findViewById(R.id.buttonA50);

        buttons[51]=(Button)findViewById(R.id.buttonA51);

        buttons[52]=(Button)findViewById(R.id.buttonA52);
        buttons[53]=(Button)findViewById(R.id.buttonA53);
        buttons[54]=(Button)findViewById(R.id.buttonA54);
        buttons[55]=(Button)findViewById(R.id.buttonA55);
        buttons[56]=(Button)findViewById(R.id.buttonA56);
        buttons[57]=(Button)findViewById(R.id.buttonA57);
        buttons[58]=(Button)findViewById(R.id.buttonA58);
        buttons[59]=(Button)findViewById(R.id.buttonA59);
        buttons[60]=(Button)findViewById(R.id.buttonA60);
        buttons[61]=(Button)findViewById(R.id.buttonA61);
        buttons[62]=(Button)findViewById(R.id.buttonA62);
        buttons[63]=(Button)findViewById(R.id.buttonA63);
        buttons[64]=(Button)findViewById(R.id.buttonA64);
        buttons[65]=(Button)findViewById(R.id.buttonA65);
        buttons[66]=(Button)findViewById(R.id.buttonA66);
        buttons[67]=(Button)findViewById(R.id.buttonA67);
        buttons[68]=(Button)findViewById(R.id.buttonA68);
        buttons[69]=(Button)findViewById(R.id.buttonA69);
        buttons[70]=(Button)findViewById(R.id.buttonA70);
        buttons[71]=(Button)findViewById(R.id.buttonA71);
        buttons[72]=(Button)findViewById(R.id.buttonA72);
        buttons[73]=(Button)findViewById(R.id.buttonA73);
        buttons[74]=(Button)findViewById(R.id.buttonA74);
        buttons[75]=(Button)findViewById(R.id.buttonA75);
        buttons[76]=(Button)findViewById(R.id.buttonA76);
        buttons[77]=(Button)findViewById(R.id.buttonA77);
        buttons[78]=(Button)findViewById(R.id.buttonA78);
        buttons[79]=(Button)findViewById(R.id.buttonA79);
        buttons[80]=(Button)findViewById(R.id.buttonA80);
        buttons[81]=(Button)findViewById(R.id.buttonA81);
        buttons[82]=(Button)findViewById(R.id.buttonA82);
        buttons[83]=(Button)findViewById(R.id.buttonA83);
        buttons[84]=(Button)findViewById(R.id.buttonA84);
        buttons[85]=(Button)findViewById(R.id.buttonA85);
        buttons[86]=(Button)findViewById(R.id.buttonA86);
        buttons[87]=(Button)findViewById(R.id.buttonA87);
        buttons[88]=(Button)findViewById(R.id.buttonA88);
        buttons[89]=(Button)findViewById(R.id.buttonA89);
        buttons[90]=(Button)findViewById(R.id.buttonA90);
        buttons[91]=(Button)findViewById(R.id.buttonA91);
        buttons[92]=(Button)findViewById(R.id.buttonA92);
        buttons[93]=(Button)findViewById(R.id.buttonA93);
        buttons[94]=(Button)findViewById(R.id.buttonA94);
        buttons[95]=(Button)findViewById(R.id.buttonA95);
        buttons[96]=(Button)findViewById(R.id.buttonA96);
        buttons[97]=(Button)findViewById(R.id.buttonA97);
        buttons[98]=(Button)findViewById(R.id.buttonA98);
        buttons[99]=(Button)findViewById(R.id.buttonA99);
        buttons[100]=(Button)findViewById(R.id.buttonA100);
        buttons[101]=(Button)findViewById(R.id.buttonA101);
        buttons[102]=(Button)findViewById(R.id.buttonA102);
        buttons[103]=(Button)findViewById(R.id.buttonA103);
        buttons[104]=(Button)findViewById(R.id.buttonA104);
        buttons[105]=(Button)findViewById(R.id.buttonA105);
        buttons[106]=(Button)findViewById(R.id.buttonA106);
        buttons[107]=(Button)findViewById(R.id.buttonA107);
        buttons[108]=(Button)findViewById(R.id.buttonA108);
        buttons[109]=(Button)findViewById(R.id.buttonA109);
        buttons[110]=(Button)findViewById(R.id.buttonA110);
        buttons[111]=(Button)findViewById(R.id.buttonA111);
        buttons[112]=(Button)findViewById(R.id.buttonA112);
        buttons[113]=(Button)findViewById(R.id.buttonA113);
        buttons[114]=(Button)findViewById(R.id.buttonA114);
        buttons[115]=(Button)findViewById(R.id.buttonA115);
        buttons[116]=(Button)findViewById(R.id.buttonA116);
        buttons[117]=(Button)findViewById(R.id.buttonA117);
        buttons[118]=(Button)findViewById(R.id.buttonA118);
        buttons[119]=(Button)findViewById(R.id.buttonA119);
        buttons[120]=(Button)findViewById(R.id.buttonA120);
        buttons[121]=(Button)findViewById(R.id.buttonA121);
        buttons[122]=(Button)findViewById(R.id.buttonA122);
        buttons[123]=(Button)findViewById(R.id.buttonA123);
        buttons[124]=(Button)findViewById(R.id.buttonA124);
        buttons[125]=(Button)findViewById(R.id.buttonA125);
        buttons[126]=(Button)findViewById(R.id.buttonA126);
        buttons[127]=(Button)findViewById(R.id.buttonA127);
        buttons[128]=(Button)findViewById(R.id.buttonA128);
        buttons[129]=(Button)findViewById(R.id.buttonA129);
        buttons[130]=(Button)findViewById(R.id.buttonA130);
        buttons[131]=(Button)findViewById(R.id.buttonA131);
        buttons[132]=(Button)findViewById(R.id.buttonA132);
        buttons[133]=(Button)findViewById(R.id.buttonA133);
        buttons[134]=(Button)findViewById(R.id.buttonA134);
        buttons[135]=(Button)findViewById(R.id.buttonA135);
        buttons[136]=(Button)findViewById(R.id.buttonA136);
        buttons[137]=(Button)findViewById(R.id.buttonA137);
        buttons[138]=(Button)findViewById(R.id.buttonA138);
        buttons[139]=(Button)findViewById(R.id.buttonA139);
        buttons[140]=(Button)findViewById(R.id.buttonA140);
        buttons[141]=(Button)findViewById(R.id.buttonA141);
        buttons[142]=(Button)findViewById(R.id.buttonA142);
        buttons[143]=(Button)findViewById(R.id.buttonA143);
        buttons[144]=(Button)findViewById(R.id.buttonA144);
        buttons[145]=(Button)findViewById(R.id.buttonA145);
        buttons[146]=(Button)findViewById(R.id.buttonA146);
        buttons[147]=(Button)findViewById(R.id.buttonA147);
        buttons[148]=(Button)findViewById(R.id.buttonA148);
        buttons[149]=(Button)findViewById(R.id.buttonA149);
		
		
		
        buttons[150]=(Button)findViewById(R.id.buttonA150);

        buttons[151]=(Button)findViewById(R.id.buttonA151);
        buttons[152]=(Button)findViewById(R.id.buttonA152);
        buttons[153]=(Button)findViewById(R.id.buttonA153);
        buttons[154]=(Button)findViewById(R.id.buttonA154);
        buttons[155]=(Button)findViewById(R.id.buttonA155);
        buttons[156]=(Button)findViewById(R.id.buttonA156);
        buttons[157]=(Button)findViewById(R.id.buttonA157);
        buttons[158]=(Button)findViewById(R.id.buttonA158);
        buttons[159]=(Button)findViewById(R.id.buttonA159);
        buttons[160]=(Button)findViewById(R.id.buttonA160);
        buttons[161]=(Button)findViewById(R.id.buttonA161);
        buttons[162]=(Button)findViewById(R.id.buttonA162);
        buttons[163]=(Button)findViewById(R.id.buttonA163);
        buttons[164]=(Button)findViewById(R.id.buttonA164);
        buttons[165]=(Button)findViewById(R.id.buttonA165);
        buttons[166]=(Button)findViewById(R.id.buttonA166);
        buttons[167]=(Button)findViewById(R.id.buttonA167);
        buttons[168]=(Button)findViewById(R.id.buttonA168);
        buttons[169]=(Button)findViewById(R.id.buttonA169);
        buttons[170]=(Button)findViewById(R.id.buttonA170);
        buttons[171]=(Button)findViewById(R.id.buttonA171);
        buttons[172]=(Button)findViewById(R.id.buttonA172);
        buttons[173]=(Button)findViewById(R.id.buttonA173);
        buttons[174]=(Button)findViewById(R.id.buttonA174);
        buttons[175]=(Button)findViewById(R.id.buttonA175);
        buttons[176]=(Button)findViewById(R.id.buttonA176);
        buttons[177]=(Button)findViewById(R.id.buttonA177);
        buttons[178]=(Button)findViewById(R.id.buttonA178);
        buttons[179]=(Button)findViewById(R.id.buttonA179);
        buttons[180]=(Button)findViewById(R.id.buttonA180);
        buttons[181]=(Button)findViewById(R.id.buttonA181);
        buttons[182]=(Button)findViewById(R.id.buttonA182);
        buttons[183]=(Button)findViewById(R.id.buttonA183);
        buttons[184]=(Button)findViewById(R.id.buttonA184);
        buttons[185]=(Button)findViewById(R.id.buttonA185);
        buttons[186]=(Button)findViewById(R.id.buttonA186);
        buttons[187]=(Button)findViewById(R.id.buttonA187);
        buttons[188]=(Button)findViewById(R.id.buttonA188);
        buttons[189]=(Button)findViewById(R.id.buttonA189);
        buttons[190]=(Button)findViewById(R.id.buttonA190);
        buttons[191]=(Button)findViewById(R.id.buttonA191);
        buttons[192]=(Button)findViewById(R.id.buttonA192);
        buttons[193]=(Button)findViewById(R.id.buttonA193);
        buttons[194]=(Button)findViewById(R.id.buttonA194);
        buttons[195]=(Button)findViewById(R.id.buttonA195);
        buttons[196]=(Button)findViewById(R.id.buttonA196);
        buttons[197]=(Button)findViewById(R.id.buttonA197);
        buttons[198]=(Button)findViewById(R.id.buttonA198);
        buttons[199]=(Button)findViewById(R.id.buttonA199);
        buttons[200]=(Button)findViewById(R.id.buttonA200);
        buttons[201]=(Button)findViewById(R.id.buttonA201);
        buttons[202]=(Button)findViewById(R.id.buttonA202);
        buttons[203]=(Button)findViewById(R.id.buttonA203);
        buttons[204]=(Button)findViewById(R.id.buttonA204);
        buttons[205]=(Button)findViewById(R.id.buttonA205);
        buttons[206]=(Button)findViewById(R.id.buttonA206);
        buttons[207]=(Button)findViewById(R.id.buttonA207);
        buttons[208]=(Button)findViewById(R.id.buttonA208);
        buttons[209]=(Button)findViewById(R.id.buttonA209);
        buttons[210]=(Button)findViewById(R.id.buttonA210);
        buttons[211]=(Button)findViewById(R.id.buttonA211);
        buttons[212]=(Button)findViewById(R.id.buttonA212);
        buttons[213]=(Button)findViewById(R.id.buttonA213);
        buttons[214]=(Button)findViewById(R.id.buttonA214);
        buttons[215]=(Button)findViewById(R.id.buttonA215);
        buttons[216]=(Button)findViewById(R.id.buttonA216);
        buttons[217]=(Button)findViewById(R.id.buttonA217);
        buttons[218]=(Button)findViewById(R.id.buttonA218);
        buttons[219]=(Button)findViewById(R.id.buttonA219);
        buttons[220]=(Button)findViewById(R.id.buttonA220);
        buttons[221]=(Button)findViewById(R.id.buttonA221);
        buttons[222]=(Button)findViewById(R.id.buttonA222);
        buttons[223]=(Button)findViewById(R.id.buttonA223);
        buttons[224]=(Button)findViewById(R.id.buttonA224);
        buttons[225]=(Button)findViewById(R.id.buttonA225);
        buttons[226]=(Button)findViewById(R.id.buttonA226);
        buttons[227]=(Button)findViewById(R.id.buttonA227);
        buttons[228]=(Button)findViewById(R.id.buttonA228);
        buttons[229]=(Button)findViewById(R.id.buttonA229);
        buttons[230]=(Button)findViewById(R.id.buttonA230);
        buttons[231]=(Button)findViewById(R.id.buttonA231);
        buttons[232]=(Button)findViewById(R.id.buttonA232);
        buttons[233]=(Button)findViewById(R.id.buttonA233);
        buttons[234]=(Button)findViewById(R.id.buttonA234);
        buttons[235]=(Button)findViewById(R.id.buttonA235);
        buttons[236]=(Button)findViewById(R.id.buttonA236);
        buttons[237]=(Button)findViewById(R.id.buttonA237);
        buttons[238]=(Button)findViewById(R.id.buttonA238);
        buttons[239]=(Button)findViewById(R.id.buttonA239);
        buttons[240]=(Button)findViewById(R.id.buttonA240);
        buttons[241]=(Button)findViewById(R.id.buttonA241);
        buttons[242]=(Button)findViewById(R.id.buttonA242);
        buttons[243]=(Button)findViewById(R.id.buttonA243);
        buttons[244]=(Button)findViewById(R.id.buttonA244);
        buttons[245]=(Button)findViewById(R.id.buttonA245);
        buttons[246]=(Button)findViewById(R.id.buttonA246);
        buttons[247]=(Button)findViewById(R.id.buttonA247);
        buttons[248]=(Button)findViewById(R.id.buttonA248);
        buttons[249]=(Button)findViewById(R.id.buttonA249);
        buttons[250]=(Button)findViewById(R.id.buttonA250);
        buttons[251]=(Button)findViewById(R.id.buttonA251);
        buttons[252]=(Button)findViewById(R.id.buttonA252);
        buttons[253]=(Button)findViewById(R.id.buttonA253);
        buttons[254]=(Button)findViewById(R.id.buttonA254);
        buttons[255]=(Button)findViewById(R.id.buttonA255);
        buttons[256]=(Button)findViewById(R.id.buttonA256);
        buttons[257]=(Button)findViewById(R.id.buttonA257);
        buttons[258]=(Button)findViewById(R.id.buttonA258);
        buttons[259]=(Button)findViewById(R.id.buttonA259);
        buttons[260]=(Button)findViewById(R.id.buttonA260);
        buttons[261]=(Button)findViewById(R.id.buttonA261);
        buttons[262]=(Button)findViewById(R.id.buttonA262);
        buttons[263]=(Button)findViewById(R.id.buttonA263);
        buttons[264]=(Button)findViewById(R.id.buttonA264);
        buttons[265]=(Button)findViewById(R.id.buttonA265);
        buttons[266]=(Button)findViewById(R.id.buttonA266);
        buttons[267]=(Button)findViewById(R.id.buttonA267);
        buttons[268]=(Button)findViewById(R.id.buttonA268);
        buttons[269]=(Button)findViewById(R.id.buttonA269);
        buttons[270]=(Button)findViewById(R.id.buttonA270);
        buttons[271]=(Button)findViewById(R.id.buttonA271);
        buttons[272]=(Button)findViewById(R.id.buttonA272);
        buttons[273]=(Button)findViewById(R.id.buttonA273);
        buttons[274]=(Button)findViewById(R.id.buttonA274);
        buttons[275]=(Button)findViewById(R.id.buttonA275);
        buttons[276]=(Button)findViewById(R.id.buttonA276);
        buttons[277]=(Button)findViewById(R.id.buttonA277);
        buttons[278]=(Button)findViewById(R.id.buttonA278);
        buttons[279]=(Button)findViewById(R.id.buttonA279);
        buttons[280]=(Button)findViewById(R.id.buttonA280);
        buttons[281]=(Button)findViewById(R.id.buttonA281);
        buttons[282]=(Button)findViewById(R.id.buttonA282);
        buttons[283]=(Button)findViewById(R.id.buttonA283);
        buttons[284]=(Button)findViewById(R.id.buttonA284);
        buttons[285]=(Button)findViewById(R.id.buttonA285);
        buttons[286]=(Button)findViewById(R.id.buttonA286);
        buttons[287]=(Button)findViewById(R.id.buttonA287);
        buttons[288]=(Button)findViewById(R.id.buttonA288);
        buttons[289]=(Button)findViewById(R.id.buttonA289);
        buttons[290]=(Button)findViewById(R.id.buttonA290);
        buttons[291]=(Button)findViewById(R.id.buttonA291);
        buttons[292]=(Button)findViewById(R.id.buttonA292);
        buttons[293]=(Button)findViewById(R.id.buttonA293);
        buttons[294]=(Button)findViewById(R.id.buttonA294);
        buttons[295]=(Button)findViewById(R.id.buttonA295);
        buttons[296]=(Button)findViewById(R.id.buttonA296);
        buttons[297]=(Button)findViewById(R.id.buttonA297);
        buttons[298]=(Button)findViewById(R.id.buttonA298);
        buttons[299]=(Button)findViewById(R.id.buttonA299);
        buttons[300]=(Button)findViewById(R.id.buttonA300);
        buttons[301]=(Button)findViewById(R.id.buttonA301);
        buttons[302]=(Button)findViewById(R.id.buttonA302);
        buttons[303]=(Button)findViewById(R.id.buttonA303);
        buttons[304]=(Button)findViewById(R.id.buttonA304);
        buttons[305]=(Button)findViewById(R.id.buttonA305);
        buttons[306]=(Button)findViewById(R.id.buttonA306);
        buttons[307]=(Button)findViewById(R.id.buttonA307);
        buttons[308]=(Button)findViewById(R.id.buttonA308);
        buttons[309]=(Button)findViewById(R.id.buttonA309);
        buttons[310]=(Button)findViewById(R.id.buttonA310);
        buttons[311]=(Button)findViewById(R.id.buttonA311);
        buttons[312]=(Button)findViewById(R.id.buttonA312);
        buttons[313]=(Button)findViewById(R.id.buttonA313);
        buttons[314]=(Button)findViewById(R.id.buttonA314);
    }


    /**
     * Gives each button its own listener that captures its index. Membership is checked against
     * selectedIndices at tap time, so the same listeners keep working after resetBoard replaces
     * the targets. Taps on non-target buttons only play the tap animation and then return.
     */
    public void setClickListeners() {
        for (int i = 0; i < buttons.length; i++) {
            // A final copy is needed because the anonymous listener class cannot capture the
            // changing loop variable i.
            final int buttonIndex = i;
            buttons[buttonIndex].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Apply tap feedback animation to the clicked button.
                    buttons[buttonIndex].startAnimation(tapAnimation);

                    // Compares against all 11 entries; since pickRandomTargets yields distinct
                    // indices, at most one entry can match.
                    final boolean isCorrect = (buttonIndex == selectedIndices[0])
                            || (buttonIndex == selectedIndices[1])
                            || (buttonIndex == selectedIndices[2])
                            || (buttonIndex == selectedIndices[3])
                            || (buttonIndex == selectedIndices[4])
                            || (buttonIndex == selectedIndices[5])
                            || (buttonIndex == selectedIndices[6])
                            || (buttonIndex == selectedIndices[7])
                            || (buttonIndex == selectedIndices[8])
                            || (buttonIndex == selectedIndices[9])
                            || (buttonIndex == selectedIndices[10]);

                    if (!isCorrect) {
                        return;
                    }

                    // foundCount is read before its increment, so the first six targets found
                    // (values 0 to 5) get buttns and the seventh onward get buttnt. For example,
                    // the sixth target sees 5 and gets buttns, while the seventh sees 6 and gets
                    // buttnt.
                    if (foundCount < 6) {
                        buttons[buttonIndex].setBackgroundResource(R.drawable.buttns);
                    } else {
                        buttons[buttonIndex].setBackgroundResource(R.drawable.buttnt);
						
                    }
					// The eleventh target sees 10 here and gets buttnt, the same drawable the else
					// branch has already set.
					if (foundCount == 10) {
                        buttons[buttonIndex].setBackgroundResource(R.drawable.buttnt);
                    }
					
                    // Disabling the found button stops a repeat tap from counting it twice, which
                    // keeps foundCount at most 11 and the lifetime total honest per target.
                    buttons[buttonIndex].setClickable(false);
                    foundCount++;
                    // For example, after the third target is found the text reads "3 / 11".
                    progressText.setText(foundCount + " / " + selectedIndices.length);
                    // Runs on every found target, so the lifetime total grows by one per target
                    // rather than once per finished round.
                    updateTotalCount();

                    // Reached exactly once per round, because disabled buttons cannot push
                    // foundCount past 11.
                    if (foundCount == selectedIndices.length) {
                        finished = true;

                        // Animate all targets once the last one is found.
                        for (int i = 0; i < 11; i++) {
                        // Plays the reveal animation on each target button; the listener attached
                        // to revealAnimation in onCreate then shows and fades in the Reset button.
                        buttons[selectedIndices[i]].startAnimation(revealAnimation);
                        }
                    }
                }
            });
        }
    }


    /**
     * Back simply closes the activity with no confirmation; the round in progress is not saved
     * anywhere.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Setup order matters here: inflate the layout, set up the banner, bind buttons, attach
     * listeners, reset the board, load the animations, look up the remaining views, load the
     * stored total, then start the grid's entry animation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Link the game_layout layout file (res/layout)
        // with the current Activity.
        setContentView(R.layout.game_layout);

        adHelper = new JaapCounter();
        // Init advertisements
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(
                    InitializationStatus initializationStatus) {
            }
        });

		// Ads initialization
		adContainer = (LinearLayout) findViewById(R.id.IDadScontainer);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.addView(adView);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);
        // This edits the container's existing LayoutParams object in place to height adHeight, and
        // the container is hidden just after.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        layoutParams.height = adHeight;
        adContainer.setVisibility(View.GONE);
		
		
        // Must be assigned before the first tap, because updateTotalCount and the Share listener
        // both call logEvent on it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        closeButton = (Button) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                finish();
            }
        });

        // These three calls must stay in this order: binding fills the array, the listeners need
        // non-null buttons, and resetBoard paints the board and chooses the targets the listeners
        // compare against.
        bindButtons();
        setClickListeners();
        resetBoard();

        // The enter animation is performed when the current
        // Activity is displayed on the screen and after a reset.
        gridEnterAnimation = AnimationUtils.loadAnimation(this,
                R.anim.game_enter_animation);
        // All three callbacks are empty; the listener has no effect on the animation's behaviour.
        gridEnterAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationEnd(Animation animation){

            }
            public void onAnimationRepeat(Animation animation){

            }
            public void onAnimationStart(Animation animation){

            }
        });
        // The fade in animation is performed when all numbers are
        // found. Will be used for the Reset and Share button.
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.game_fade_in_animation);

        // The tap animation is performed when the user taps
        // a button on the screen.
        tapAnimation = AnimationUtils.loadAnimation(this,
                R.anim.game_tap_animation);

        // The reveal animation is played on all targets
        // when the game is over.
        revealAnimation = AnimationUtils.loadAnimation(this,
                R.anim.game_reveal_animation);
        // When the reveal ends, Reset becomes visible and fades in, and Share is given the same
        // fade-in; Share's visibility itself is not changed in this listener.
        revealAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            // Animation.AnimationListener is implemented in order
            // to show the Reset and Share button at the moment
            // all numbers are found.
            public void onAnimationEnd(Animation animation)
            {
                resetButton.setVisibility(View.VISIBLE);
                resetButton.startAnimation(fadeInAnimation);
                shareButton.startAnimation(fadeInAnimation);


            }
            public void onAnimationRepeat(Animation animation)
            {

            }
            public void onAnimationStart(Animation animation)
            {

            }

        });
        // Loads the same animation resource as revealAnimation but as a separate instance with its
        // own listener, so finishing a reset never triggers the reveal listener that shows the
        // buttons.
        resetAnimation = AnimationUtils.loadAnimation(this,
                R.anim.game_reveal_animation);
        // With fill-after off, the grid returns to its untransformed state when the animation ends
        // instead of holding the last frame, so the next round is shown normally.
        resetAnimation.setFillAfter(false);
        resetAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            // When the reset animation ends, the board is
            // made clickable again and a new round starts.
            public void onAnimationEnd(Animation animation)
            {
                // Re-enables all 315 buttons, including the targets disabled last round, before
                // resetBoard picks and paints new targets.
                for(int i=0;i<315;i++)
                {
                    buttons[i].setClickable(true);
                }
                resetBoard();
                // Replays the entry animation so each new round appears the same way as the first.
                grid.startAnimation(gridEnterAnimation);
                // foundCount is 0 after resetBoard, so this always shows "0 / 11" at the start of
                // a round.
                progressText.setText(foundCount + " / " + selectedIndices.length);

            }
            public void onAnimationRepeat(Animation animation)
            {

            }
            public void onAnimationStart(Animation animation)
            {

            }

        });
        grid = (GridLayout) findViewById(R.id.GridLayoutB);
        // Width and height come from the display metrics in pixels, so the grid's layout params
        // span the full screen before the padding is applied.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getDisplayWidth(), getDisplayHeight());
        // Add padding to suit the current display's resolution
        // (don't draw the gridLayout to the edge of the screen).
        grid.setLayoutParams(lp);
        grid.setPadding(getResources().getDimensionPixelOffset(R.dimen.space),
                getResources().getDimensionPixelOffset(R.dimen.space),
                getResources().getDimensionPixelOffset(R.dimen.space),
                getResources().getDimensionPixelOffset(R.dimen.space));


        // Looked up only after resetBoard has run, which is why resetBoard itself never writes to
        // this view.
        progressText = (TextView) findViewById(R.id.ProgressText);
        totalCountText = (TextView) findViewById(R.id.textViewB2);

        // Defining the Share button.
        shareButton = (Button) findViewById(R.id.ShareButton);

        // When the Share button is tapped, a screenshot
        // of the progress text is shared to WhatsApp.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap animation plays first, then the share flow starts, then the event is
                // logged whether or not the share succeeded.
                shareButton.startAnimation(tapAnimation);
                shareScreenshot();
                // The event name, the bundle key and the bundle value all use the same string.
                Bundle bundle = new Bundle();
                bundle.putString("Name_find_Share", "Name_find_Share");
                mFirebaseAnalytics.logEvent("Name_find_Share", bundle);

            }
        });

        // Define the Reset button, and set a Click listener
        // that will make a reset animation on the board.
        resetButton = (Button) findViewById(R.id.ResetButton);

        // Ensure that the Reset button is not
        // visible while all numbers have not been found.
        resetButton.setVisibility(View.INVISIBLE);

        // The board does not change when Reset is tapped; only the reset animation starts on the
        // grid, and its end listener re-enables the buttons and starts the new round. Clearing
        // Share's animation first stops any fade still running on it.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButton.clearAnimation();
                resetButton.startAnimation(tapAnimation);
                grid.startAnimation(resetAnimation);
                               

            }
        });

        titleText = (TextView) findViewById(R.id.TitleText);

        subtitleText = (TextView) findViewById(R.id.SubtitleText);

        // Reads the stored lifetime total, defaulting to 0 on first run, under the same key that
        // updateTotalCount writes.
        totalCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("update_find_name_total_count_string", 0);
        totalCountText.setText("" + totalCount);

        // Started last, after the grid and every animation are set up.
        grid.startAnimation(gridEnterAnimation);
    }

    /**
     * Reads the stored total, adds one, writes it back and updates the screen, then logs an
     * analytics event when the new value equals exactly 11, 100, 1000 or 5000. Because the total
     * rises by one per call, each milestone value is reached once as the stored count grows.
     */
    private void updateTotalCount() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        totalCount = preferences.getInt("update_find_name_total_count_string", 0);
        SharedPreferences.Editor editor = preferences.edit();
        totalCount ++;
        editor.putInt("update_find_name_total_count_string", totalCount);
        // commit writes synchronously and finishes before the screen text changes or any milestone
        // check runs.
        editor.commit();
        totalCountText.setText("" + totalCount);

		// For example, a stored 10 becomes 11 on this call and logs the event once; the next call
		// makes 12 and logs nothing.
		if (totalCount == 11) {
        Bundle bundle = new Bundle();
        bundle.putString("Name_Find_eleven", "Name_Find_eleven");
        mFirebaseAnalytics.logEvent("Name_Find_eleven", bundle);
      }
	  
      if (totalCount == 100) {
        Bundle bundle = new Bundle();
        bundle.putString("Name_Find_one_hundred", "Name_Find_one_hundred");
        mFirebaseAnalytics.logEvent("Name_Find_one_hundred", bundle);
      }

      if (totalCount == 1000) {
        Bundle bundle = new Bundle();
        bundle.putString("Name_Find_one_thousand", "Name_Find_one_thousand");
        mFirebaseAnalytics.logEvent("Name_Find_one_thousand", bundle);
      }
	  
      if (totalCount == 5000) {
        Bundle bundle = new Bundle();
        bundle.putString("Name_Find_five_thousand", "Name_Find_five_thousand");
        mFirebaseAnalytics.logEvent("Name_Find_five_thousand", bundle);
      }
    }


    /**
     * Shares plain text only. getPackageInfo throws NameNotFoundException when the named package
     * is missing, which jumps to the Toast so no intent is started; otherwise the intent is
     * limited to that package and opened through a chooser.
     */
    private void shareTextToWhatsApp() {
        PackageManager packageManager = getPackageManager();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The returned PackageInfo is discarded; the call serves only as an existence check
            // for the package.
            packageManager.getPackageInfo("com.whatsapp",
                    PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            sendIntent.setPackage("com.whatsapp");

			sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "जो ध्यावे राम नाम, उसके पूरे हो सब काम" +
                            "\n\nDownload this Meditation app from Google Play Store https://play.google.com/store/apps/details?id=brarera.mahamrityunjaya");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the image file with a caption. getUriForFile builds a content URI from an authority
     * made of this app's package name plus a fixed suffix; that authority must match a
     * FileProvider declared for the app, or the call throws IllegalArgumentException before the
     * package check runs.
     */
    private void shareImageToWhatsApp(File imageFile) {
        // Obtain a shareable content URI for the given file using a content
        // provider.
        Uri fileUri = FileProvider.getUriForFile(
                this,
                getApplicationContext().getPackageName()
                        + ".my.package.name.provider", imageFile);
        PackageManager packageManager = getPackageManager();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The JPEG type matches the .jpg file name that shareScreenshot saves.
            sendIntent.setType("image/jpeg");
            packageManager.getPackageInfo("com.whatsapp",
                    PackageManager.GET_META_DATA);
            // Check if package exists or not. If not then code
            // in catch block will be called
            sendIntent.setPackage("com.whatsapp");

            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The read grant lets the receiving app open the content URI without holding any
            // storage permission of its own.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "जो ध्यावे शिव का नाम, उसके पूरे हो सब काम" +
                    "\n\nDownload Mahamrityunjaya Mantra app from Google Play Store \nhttps://play.google.com/store/apps/details?id=brarera.mahamrityunjaya");

            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // Captures the progress text and shares it as an image,
    // or shares only the text if the capture fails.
    private void shareScreenshot() {
        // Uses the bitmap returned by ImageWriter.captureView for progressText; a null result
        // sends control to the text-only share path below.
        Bitmap b = ImageWriter.captureView(progressText);

        if (b != null) {

            // Convert the image captured to a file
            File f = ImageWriter.saveBitmap(b, "screenshotramnaam.jpg", ImageWriter.getCacheDirectory(this));
            // Call the shareImage() to open the sharing menu.
            shareImageToWhatsApp(f);
        } else {
            // This is executed if the screenshot was not captured.
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();


            // Share only the text
            shareTextToWhatsApp();

        }
    }

    /**
     * The banner is destroyed before super.onDestroy so its resources are released while the
     * activity is still alive.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
           adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing before super.onPause and resuming after super.onResume keep the banner's pause
        // and resume nested inside the activity's own.
        if (adView != null) {
           adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (adView != null) {
           adView.resume();
        }
    }
	
    /**
     * onStart and onStop only call through to the superclass and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
