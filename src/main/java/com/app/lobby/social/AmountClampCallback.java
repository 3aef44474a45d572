/*
 * Keyboard action callback for the transfer amount: it parses the field, clamps the value into
 * UserSession's transferMin..transferMax range and writes the result back to the field, slider and
 * progress bar so all three show the same amount.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

class AmountClampCallback
implements ActionCallback {
    final AmountFieldListener owner;

    AmountClampCallback(AmountFieldListener amountFieldListener) {
        this.owner = amountFieldListener;
    }

    @Override
    public void onAction() {
        long l = 0;
        try {
            l = Long.parseLong(this.owner.owner.amountField.getText());
        }
        catch (Exception e) {
            // unparsable input leaves the amount at 0 before clamping
        }
        // Text that does not parse leaves l at 0, which is then raised to transferMin.
        l = l > UserSession.transferMax ? UserSession.transferMax : (l < UserSession.transferMin ? UserSession.transferMin : l);
        this.owner.owner.amountField.setText("" + l);
        this.owner.owner.amountSlider.setValue(l);
        // Progress is the amount's share of the range, floored at 0.05; e.g. min 1000, max 11000:
        // amount 6000 gives 0.5 and amount 1000 gives 0, shown as 0.05.
        this.owner.owner.amountBar.setProgress(Math.max(0.05f, (l - UserSession.transferMin) * 1.0f / (UserSession.transferMax - UserSession.transferMin)));
    }
}
