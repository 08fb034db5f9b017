package brarera.mahamrityunjaya;

import android.content.Intent;
import android.view.View;

import app.ads.ImageIds;

// Listener for "Return Home" button in result dialog
class ReturnHomeListener implements View.OnClickListener {

    final SlotClickListener slot;

    ReturnHomeListener(SlotClickListener slot){
        this.slot = slot;
    }

    /**
     * Closes the result, restores every cell's background, leaves for MainActivity, then tries to
     * show an ad.
     */
    @Override
    public void onClick(View v){
        // Close dialog, reset all slot background colors, and go back to MainActivity
        slot.activity.resultDialog.dismiss();

        // Restores drawable25, the resting background from onCreate, on all 225 cells.
        for(int i=0; i<=224; i++){
            slot.activity.buttonList[i].setBackgroundResource(ImageIds.drawable25);
        }

        // This activity is not finished; MainActivity is started over it.
        Intent intent = new Intent(slot.activity, MainActivity.class);

        slot.activity.startActivity(intent);
        slot.activity.showInterstitialAd();
    }
}
