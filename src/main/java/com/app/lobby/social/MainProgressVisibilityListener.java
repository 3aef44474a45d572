/*
 * Toggles two images from a ProgressModel value each time any event reaches it. The low image is
 * hidden at or below 0, the high image at or above 1, and both are shown in between.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cymetec.app.core.widget.ProgressModel;

class MainProgressVisibilityListener implements EventListener {
	final LobbyScreen owner;
    private final Image lowImage;
    private final Image highImage;
    private final ProgressModel progress;

    MainProgressVisibilityListener (LobbyScreen  owner1, final ProgressModel progress, final Image lowImage, final Image highImage) {
    	owner = owner1;
        this.progress = progress;
        this.lowImage = lowImage;
        this.highImage = highImage;
    }

    @Override
    public boolean handle (Event event) {
    	// Each end changes one image only. For example, at 0 the high image keeps its previous
    	// visibility.
    	if (progress.getProgress() <= 0)
    	{
    		lowImage.setVisible(false);
    	}
    	else if (progress.getProgress() >= 1)
    	{
    		highImage.setVisible(false);
    	}
    	else 
    	{
    		lowImage.setVisible(true);
    		highImage.setVisible(true);
    	}
        return true;
    }
}
