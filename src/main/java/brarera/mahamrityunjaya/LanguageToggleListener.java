/*
 * Switches the open result dialog between two text sets each time its button is tapped, working
 * only on views that SlotClickListener has already looked up and stored on the Prashnavali
 * activity. One counter on the activity, resultToggleCount, drives both halves of onClick. Its
 * parity before the increment picks the button label, the answer-line text size and the four
 * header strings. Its parity after the increment picks which version of the answer lines to write,
 * and the slot index modulo 9 picks which of the nine answer groups. Because the counter lives on
 * the activity, its parity carries from one result dialog to the next.
 */
package brarera.mahamrityunjaya;

import android.view.View;

import app.ads.DimenIds;
import app.ads.PhraseStrings;

// Listener for the language toggle button in the result dialog
class LanguageToggleListener implements View.OnClickListener {

    /**
     * The slot listener that built the dialog; through it this class reaches the activity's shared
     * result views and the slotIndex that fixes which answer group is rewritten.
     */
    final SlotClickListener slot;

    /**
     * Created by SlotClickListener.onClick after it has assigned every result view on the
     * activity, so those fields are already set when a tap reaches onClick.
     */
    LanguageToggleListener(SlotClickListener slot){
        this.slot = slot;
    }

    /**
     * Trace from a count of 0: the first branch sets the label to "Hindi", the dimen10 size and
     * the Alternate headers, the count becomes 1, and the odd parity then writes the Alternate
     * answer lines. A second tap sees 1, restores "English", dimen11 and the default headers,
     * makes the count 2 and writes the default lines.
     */
    @Override
    public void onClick(View v){

        // Toggle button label, answer text sizes and headers between languages
        if(slot.activity.resultToggleCount%2 == 0){
            // An even count before the increment switches to the Alternate set, matching the
            // Alternate answer lines written below once the count has turned odd.
            slot.activity.resultLanguageButton.setText("Hindi");

            // getDimension returns pixels, and dividing by the display density turns that into a
            // density-independent number, which setTextSize takes as sp. The int cast truncates,
            // so for example 31 px at density 2.0 gives 15.5 and then 15. The same value is
            // recomputed for each of the four lines.
            slot.activity.resultLine1.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen10) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultLine2.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen10) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultLine3.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen10) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultLine4.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen10) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultTitle.setText(PhraseStrings.resultTitleAlternate);
            slot.activity.resultSubtitle.setText(PhraseStrings.resultSubtitleAlternate);
            slot.activity.resultNote.setText(PhraseStrings.resultNoteAlternate);
            slot.activity.resultNumber.setText(PhraseStrings.resultNumberAlternate);
        }

        else{
            // An odd count returns to the default set, the same strings and dimen11 size that
            // SlotClickListener applies when it first fills the dialog.
            slot.activity.resultLanguageButton.setText("English");

            // Uses dimen11 rather than dimen10, so the line size always changes together with the
            // language of the text.
            slot.activity.resultLine1.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen11) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultLine2.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen11) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultLine3.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen11) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultLine4.setTextSize((int) (slot.activity.getResources().getDimension(DimenIds.dimen11) / slot.activity.getResources().getDisplayMetrics().density));
            slot.activity.resultTitle.setText(PhraseStrings.resultTitle);
            slot.activity.resultSubtitle.setText(PhraseStrings.resultSubtitle);
            slot.activity.resultNote.setText(PhraseStrings.resultNote);
            slot.activity.resultNumber.setText(PhraseStrings.resultNumber);
        }

        // Advance toggle counter so next tap shows the other language
        slot.activity.resultToggleCount++;

        // For each case, re-apply the answer text in the newly selected language —
        // the toggle count parity decides which version to show
        if((slot.slotIndex % 9) == 0){
            // Checked after the increment, so an even count here means the default strings; for
            // example a count that was 1 before the tap is 2 now and shows answer0Line1 to
            // answer0Line4 again.
            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer0Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer0Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer0Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer0Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer0Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer0Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer0Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer0Line4Alternate);
            }
        }

        // Remainder 1 covers slots 1, 10, 19 and so on up to 217. At most one of the nine
        // remainder blocks matches a tap, because the activity only gives indexes 0 to 224, whose
        // remainder lies between 0 and 8.
        if((slot.slotIndex % 9) == 1){
            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer1Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer1Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer1Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer1Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer1Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer1Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer1Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer1Line4Alternate);
            }
        }

        // Remainder 2 covers slots 2, 11, 20 up to 218; for example slot 20 lands here because 20
        // = 2 × 9 + 2.
        if((slot.slotIndex % 9) == 2){
            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer2Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer2Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer2Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer2Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer2Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer2Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer2Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer2Line4Alternate);
            }
        }

        // Remainder 3 covers slots 3, 12, 21 up to 219, each showing the answer3 group.
        if((slot.slotIndex % 9) == 3){

            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer3Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer3Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer3Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer3Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer3Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer3Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer3Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer3Line4Alternate);
            }

        }


        // Remainder 4 covers slots 4, 13, 22 up to 220.
        if((slot.slotIndex % 9) == 4){

            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer4Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer4Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer4Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer4Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer4Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer4Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer4Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer4Line4Alternate);
            }
        }

        // Remainder 5 covers slots 5, 14, 23 up to 221.
        if((slot.slotIndex % 9) == 5){
            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer5Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer5Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer5Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer5Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer5Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer5Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer5Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer5Line4Alternate);
            }

        }

        // Remainder 6 covers slots 6, 15, 24 up to 222.
        if((slot.slotIndex % 9) == 6){

            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer6Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer6Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer6Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer6Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer6Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer6Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer6Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer6Line4Alternate);
            }
        }

        // Remainder 7 covers slots 7, 16, 25 up to 223.
        if((slot.slotIndex % 9) == 7){

            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer7Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer7Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer7Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer7Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer7Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer7Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer7Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer7Line4Alternate);
            }

        }


        // Remainder 8 includes the last slot, 224, since 224 = 24 × 9 + 8.
        if((slot.slotIndex % 9) == 8){
            if(slot.activity.resultToggleCount%2 == 0){
                slot.activity.resultLine1.setText(PhraseStrings.answer8Line1);
                slot.activity.resultLine2.setText(PhraseStrings.answer8Line2);
                slot.activity.resultLine3.setText(PhraseStrings.answer8Line3);
                slot.activity.resultLine4.setText(PhraseStrings.answer8Line4);
            }

            else{
                slot.activity.resultLine1.setText(PhraseStrings.answer8Line1Alternate);
                slot.activity.resultLine2.setText(PhraseStrings.answer8Line2Alternate);
                slot.activity.resultLine3.setText(PhraseStrings.answer8Line3Alternate);
                slot.activity.resultLine4.setText(PhraseStrings.answer8Line4Alternate);
            }
        }
    }
}
