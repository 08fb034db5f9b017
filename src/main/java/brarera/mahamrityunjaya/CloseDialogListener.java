package brarera.mahamrityunjaya;

import android.view.View;

import app.ads.ImageIds;

// Listener for the close button in result dialog (stay on Prashnavali)
class CloseDialogListener implements View.OnClickListener {

    final SlotClickListener slot;

    CloseDialogListener(SlotClickListener slot){
        this.slot = slot;
    }

    @Override
    public void onClick(View v){
        // Close dialog and reset slot background colors without leaving the activity
        slot.activity.resultDialog.dismiss();

        // Restores drawable25 on all 225 cells, so the next tap highlights only its own group.
        for(int i=0; i<=224; i++){
            slot.activity.buttonList[i].setBackgroundResource(ImageIds.drawable25);
        }
    }
}
