/*
 * Handles a tap on one of the 225 grid slots. It highlights the 25 slots that share the tapped
 * slot's remainder modulo 9, opens a new result dialog and stores that dialog's views on the
 * Prashnavali activity. It then fills those views with the default headers and the answer picked
 * by the remainder, logs an analytics event, and wires the dialog's three buttons. The language,
 * close and home listeners receive this object and read the activity and slotIndex from it, so
 * they act on the views this method has just assigned.
 */
package brarera.mahamrityunjaya;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.ads.DimenIds;
import app.ads.ImageIds;
import app.ads.ResourceIdTableA;
import app.ads.PhraseStrings;

// Listener for tapping any of the 225 slots — resolves result based on slot index
class SlotClickListener implements View.OnClickListener {

    /**
     * The activity whose buttonList, dialogs, analytics and result view fields this listener reads
     * and overwrites.
     */
    final Prashnavali activity;
    /**
     * Index 0 to 224 into buttonList, fixed per button by attachButtonListeners; only slotIndex %
     * 9 affects which answer is shown.
     */
    final int slotIndex;

    /**
     * Built once per button when the activity starts and reused for every tap on that button.
     */
    SlotClickListener(Prashnavali activity, int slotIndex){
        this.activity = activity;
        this.slotIndex = slotIndex;
    }

    @Override
    public void onClick(View v){

        // Highlight every ninth slot starting from this slot's group
        for(int row = slotIndex % 9; row <= 224; row = row + 9){
            // Starting at the remainder and stepping by 9 visits exactly 25 buttons, since 225 = 9
            // × 25; for example slot 20 gives 2, 11, 20 up to 218.
            activity.buttonList[row].setBackgroundResource(ImageIds.drawable26);
        }

        // Open the result dialog
        activity.showResultDialog();
        // Must follow showResultDialog: each tap creates a new dialog, and these lookups repoint
        // the activity's shared fields at its freshly inflated views.
        activity.resultTitle = activity.resultDialog.findViewById(ResourceIdTableA.resultTitle);
        activity.resultSubtitle = activity.resultDialog.findViewById(ResourceIdTableA.resultSubtitle);
        activity.resultNote = activity.resultDialog.findViewById(ResourceIdTableA.resultNote);
        activity.resultNumber = activity.resultDialog.findViewById(ResourceIdTableA.resultNumber);

        // Default language headers before any toggle
        activity.resultTitle.setText(PhraseStrings.resultTitle);
        activity.resultSubtitle.setText(PhraseStrings.resultSubtitle);
        activity.resultNote.setText(PhraseStrings.resultNote);
        activity.resultNumber.setText(PhraseStrings.resultNumber);

        // Looked up before the size and text calls below, which would otherwise act on views from
        // an earlier dialog or on null.
        activity.resultLine1 = activity.resultDialog.findViewById(ResourceIdTableA.resultLine1);
        activity.resultLine2 = activity.resultDialog.findViewById(ResourceIdTableA.resultLine2);
        activity.resultLine3 = activity.resultDialog.findViewById(ResourceIdTableA.resultLine3);
        activity.resultLine4 = activity.resultDialog.findViewById(ResourceIdTableA.resultLine4);

        // Each new dialog starts at dimen11, the size LanguageToggleListener pairs with the
        // default strings, using the same pixels-divided-by-density conversion.
        activity.resultLine1.setTextSize((int) (activity.getResources().getDimension(DimenIds.dimen11) / activity.getResources().getDisplayMetrics().density));
        activity.resultLine2.setTextSize((int) (activity.getResources().getDimension(DimenIds.dimen11) / activity.getResources().getDisplayMetrics().density));
        activity.resultLine3.setTextSize((int) (activity.getResources().getDimension(DimenIds.dimen11) / activity.getResources().getDisplayMetrics().density));
        activity.resultLine4.setTextSize((int) (activity.getResources().getDimension(DimenIds.dimen11) / activity.getResources().getDisplayMetrics().density));

        // Exactly one of these nine blocks runs, because the remainder is 0 to 8. Remainders 0, 1,
        // 5, 6 and 8 log Prashnavali_positive, while 2, 3, 4 and 7 log Prashnavali_negative, each
        // with a one-entry Bundle whose key and value equal the event name.
        if((slotIndex % 9) == 0){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_positive", "Prashnavali_positive");
            activity.analytics.logEvent("Prashnavali_positive", dt);

            activity.resultLine1.setText(PhraseStrings.answer0Line1);
            activity.resultLine2.setText(PhraseStrings.answer0Line2);
            activity.resultLine3.setText(PhraseStrings.answer0Line3);
            activity.resultLine4.setText(PhraseStrings.answer0Line4);

        }

        if((slotIndex % 9) == 1){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_positive", "Prashnavali_positive");
            activity.analytics.logEvent("Prashnavali_positive", dt);
            activity.resultLine1.setText(PhraseStrings.answer1Line1);
            activity.resultLine2.setText(PhraseStrings.answer1Line2);
            activity.resultLine3.setText(PhraseStrings.answer1Line3);
            activity.resultLine4.setText(PhraseStrings.answer1Line4);

        }

        // Slot 20 ends up here: 20 % 9 = 2, so it logs the negative event and shows the answer2
        // lines.
        if((slotIndex % 9) == 2){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_negative", "Prashnavali_negative");
            activity.analytics.logEvent("Prashnavali_negative", dt);

            activity.resultLine1.setText(PhraseStrings.answer2Line1);
            activity.resultLine2.setText(PhraseStrings.answer2Line2);
            activity.resultLine3.setText(PhraseStrings.answer2Line3);
            activity.resultLine4.setText(PhraseStrings.answer2Line4);

        }

        if((slotIndex % 9) == 3){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_negative", "Prashnavali_negative");
            activity.analytics.logEvent("Prashnavali_negative", dt);
            activity.resultLine1.setText(PhraseStrings.answer3Line1);
            activity.resultLine2.setText(PhraseStrings.answer3Line2);
            activity.resultLine3.setText(PhraseStrings.answer3Line3);
            activity.resultLine4.setText(PhraseStrings.answer3Line4);

        }

        if((slotIndex % 9) == 4){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_negative", "Prashnavali_negative");
            activity.analytics.logEvent("Prashnavali_negative", dt);

            activity.resultLine1.setText(PhraseStrings.answer4Line1);
            activity.resultLine2.setText(PhraseStrings.answer4Line2);
            activity.resultLine3.setText(PhraseStrings.answer4Line3);
            activity.resultLine4.setText(PhraseStrings.answer4Line4);

        }

        if((slotIndex % 9) == 5){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_positive", "Prashnavali_positive");
            activity.analytics.logEvent("Prashnavali_positive", dt);

            activity.resultLine1.setText(PhraseStrings.answer5Line1);
            activity.resultLine2.setText(PhraseStrings.answer5Line2);
            activity.resultLine3.setText(PhraseStrings.answer5Line3);
            activity.resultLine4.setText(PhraseStrings.answer5Line4);

        }

        if((slotIndex % 9) == 6){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_positive", "Prashnavali_positive");
            activity.analytics.logEvent("Prashnavali_positive", dt);

            activity.resultLine1.setText(PhraseStrings.answer6Line1);
            activity.resultLine2.setText(PhraseStrings.answer6Line2);
            activity.resultLine3.setText(PhraseStrings.answer6Line3);
            activity.resultLine4.setText(PhraseStrings.answer6Line4);

        }

        if((slotIndex % 9) == 7){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_negative", "Prashnavali_negative");
            activity.analytics.logEvent("Prashnavali_negative", dt);


            activity.resultLine1.setText(PhraseStrings.answer7Line1);
            activity.resultLine2.setText(PhraseStrings.answer7Line2);
            activity.resultLine3.setText(PhraseStrings.answer7Line3);
            activity.resultLine4.setText(PhraseStrings.answer7Line4);

        }

        if((slotIndex % 9) == 8){
            Bundle dt = new Bundle();
            dt.putString("Prashnavali_positive", "Prashnavali_positive");
            activity.analytics.logEvent("Prashnavali_positive", dt);

            activity.resultLine1.setText(PhraseStrings.answer8Line1);
            activity.resultLine2.setText(PhraseStrings.answer8Line2);
            activity.resultLine3.setText(PhraseStrings.answer8Line3);
            activity.resultLine4.setText(PhraseStrings.answer8Line4);

        }

        // Language toggle button
        activity.resultLanguageButton = activity.resultDialog.findViewById(ResourceIdTableA.resultLanguageButton);

        // Each of the three listeners holds this object, so they use its slotIndex and the
        // activity fields just set. New listeners are attached on every tap because the dialog and
        // its buttons are new each time.
        activity.resultLanguageButton.setOnClickListener(new LanguageToggleListener(this));

        // "Return Home" button — close dialog and go back to MainActivity
        Button homeButton = activity.resultDialog.findViewById(ResourceIdTableA.resultHomeButton);

        // The home listener dismisses the dialog, restores every background, starts MainActivity
        // and then calls showInterstitialAd.
        homeButton.setOnClickListener(new ReturnHomeListener(this));

        // Dismiss dialog without navigating
        Button closeButton = activity.resultDialog.findViewById(ResourceIdTableA.resultCloseButton);

        // Close keeps the user on the grid and, unlike the home listener, does not call
        // showInterstitialAd.
        closeButton.setOnClickListener(new CloseDialogListener(this));
    }
}
