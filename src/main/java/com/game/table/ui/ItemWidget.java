/*
 * Wraps a scene2d Image that shows one of two atlas regions, a normal one and a flash one, picked
 * by an item kind and a big/small flag. startFlash swaps in the flash drawable and starts a
 * countdown. tick, which the caller must drive each frame with the elapsed seconds, counts it down
 * and swaps the normal drawable back at zero. The reported width and height are fixed numbers
 * chosen by kind, not read from the image.
 */
package com.game.table.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ItemWidget {
    /**
     * The actor handed out by getImage; its drawable switches between the two below.
     */
    Image image;
    TextureRegionDrawable normalDrawable;
    TextureRegionDrawable flashDrawable;
    boolean big;
    /**
     * Selects the region pair in the constructor and the reported size in getWidth and getHeight.
     */
    int kind;
    TextureRegion normalRegion;
    TextureRegion flashRegion;
    /**
     * True from startFlash until tick runs remaining down to zero.
     */
    boolean flashing;
    /**
     * Seconds of flash left, counted down only while flashing.
     */
    float remaining;

    public ItemWidget(int kind, boolean big, TextureAtlas atlas) {
        this.kind = kind;
        this.big = big;
        // Kinds 0 to 10 each map to a normal and a flash region. There is no default branch, so
        // any other kind leaves both regions null.
        switch(this.kind) {
            case 0:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_taoto1");
                    this.flashRegion = atlas.findRegion("item_taoto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_taonho1");
                    this.flashRegion = atlas.findRegion("item_taonho2");
                }
                break;
            case 1:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_saoto1");
                    this.flashRegion = atlas.findRegion("item_saoto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_saonho1");
                    this.flashRegion = atlas.findRegion("item_saonho2");
                }
                break;
            case 2:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_chuongto1");
                    this.flashRegion = atlas.findRegion("item_chuongto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_chuongnho1");
                    this.flashRegion = atlas.findRegion("item_chuongnho2");
                }
                break;
            case 3:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_camto1");
                    this.flashRegion = atlas.findRegion("item_camto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_camnho1");
                    this.flashRegion = atlas.findRegion("item_camnho2");
                }
                break;
            case 4:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_bongto1");
                    this.flashRegion = atlas.findRegion("item_bongto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_bongnho1");
                    this.flashRegion = atlas.findRegion("item_bongnho2");
                }
                break;
            case 5:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_bayto1");
                    this.flashRegion = atlas.findRegion("item_bayto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_baynho1");
                    this.flashRegion = atlas.findRegion("item_baynho2");
                }
                break;
            case 6:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_duahauto1");
                    this.flashRegion = atlas.findRegion("item_duahauto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_duahaunho1");
                    this.flashRegion = atlas.findRegion("item_duahaunho2");
                }
                break;
            case 7:
                if(big) {
                    this.normalRegion = atlas.findRegion("item_barto1");
                    this.flashRegion = atlas.findRegion("item_barto2");
                } else {
                    this.normalRegion = atlas.findRegion("item_barnho1");
                    this.flashRegion = atlas.findRegion("item_barnho2");
                }
                break;
            case 8:
                // Kind 8 uses a single region pair whatever the big flag says.
                this.normalRegion = atlas.findRegion("item_moretime1");
                this.flashRegion = atlas.findRegion("item_moretime2");
                break;
            case 9:
                if(big) {
                    this.normalRegion = atlas.findRegion("bigLed_green1");
                    this.flashRegion = atlas.findRegion("bigLed_green2");
                } else {
                    this.normalRegion = atlas.findRegion("smallgreen1");
                    this.flashRegion = atlas.findRegion("smallgreen2");
                }
                break;
            case 10:
                if(big) {
                    this.normalRegion = atlas.findRegion("bigLed_red1");
                    this.flashRegion = atlas.findRegion("bigLed_red2");
                } else {
                    this.normalRegion = atlas.findRegion("smallred1");
                    this.flashRegion = atlas.findRegion("smallred2");
                }
        }

        // Both drawables are built once here, so each later swap reuses them instead of building
        // new ones.
        this.normalDrawable = new TextureRegionDrawable(this.normalRegion);
        this.flashDrawable = new TextureRegionDrawable(this.flashRegion);
        // The Image takes its starting size from the normal region.
        this.image = new Image(this.normalDrawable);
        // Centring the origin makes scale and rotation applied to the image pivot about its
        // middle.
        this.image.setOrigin(this.image.getWidth() / 2.0F, this.image.getHeight() / 2.0F);
        this.flashing = false;
    }

    public Image getImage() {
        return this.image;
    }

    // Counts down the flash time and restores the normal drawable when it runs out.
    public void tick(float delta) {
        if(this.flashing) {
            this.remaining -= delta;
            // Example: startFlash(0.5) followed by ticks of 0.2 leaves 0.3, then 0.1, then -0.1.
            // That last value is clamped to 0 and the normal image is restored on the third tick.
            if(this.remaining <= 0.0F) {
                this.remaining = 0.0F;
                this.flashing = false;
                this.image.setDrawable(this.normalDrawable);
            }
        }

    }

    public void setPosition(float x, float y) {
        this.image.setPosition(x, y);
    }

    public float getWidth() {
        // Kinds 9 and 10 report 64 and all others 56, whatever the big flag or the region's real
        // size; kind 3, for example, gives 56.
        return this.kind != 10 && this.kind != 9?56.0F:64.0F;
    }

    /**
     * Calling again while a flash runs restarts it, because remaining is overwritten, not added
     * to. A duration of zero or less ends the flash on the next tick.
     */
    public void startFlash(float duration) {
        this.image.setDrawable(this.flashDrawable);
        this.remaining = duration;
        this.flashing = true;
    }

    public float getHeight() {
        // Same rule as getWidth, so every item reports a square size.
        return this.kind != 10 && this.kind != 9?56.0F:64.0F;
    }
}
