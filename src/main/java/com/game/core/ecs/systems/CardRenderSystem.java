/*
 * Draws card entities with a SpriteBatch from a texture atlas. loadAtlas fills 53 face regions
 * plus a mark overlay and effect animation frames. onAdded copies each card's region size into its
 * OffsetData, which the drag system hit-tests. processEntities sorts the tracked cards by tintBlue
 * and then draws them in that order. begin must run before loadAtlas, loadAtlas before any
 * onAdded, and setBatch before drawing.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.a.a.a.CardData;
import com.b.a.a.a.MarkType;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardRenderSystem extends EntitySystem {
    ComponentMapper<TintData> positions;
    ComponentMapper<CardData> faces;
    private SpriteBatch batch;
    private AtlasRegion[] cardRegions;
    private TextureRegion markRegion;
    private AtlasRegion[] effectRegions;
    private List<Entity> cards;
    /**
     * Seconds accumulated over all processed frames; this picks the effect animation frame.
     */
    private float elapsed;
    /**
     * Each effect frame is shown for 0.1 seconds, which is ten frames per second.
     */
    private float effectInterval = 0.1f;
    Comparator<Entity> depthComparator = new CardDepthComparator(this);

    public CardRenderSystem() {
        super(Aspect.all(TintData.class, CardData.class));
    }

    @Override
    public void begin() {
        positions = world.getMapper(TintData.class);
        faces = world.getMapper(CardData.class);
        cardRegions = new AtlasRegion[53];
        cards = new ArrayList<Entity>();
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    public void loadAtlas(TextureAtlas atlas) {
        for (int i = 0; i < cardRegions.length; i++) {
            // Regions are looked up as "card" with indices 0 to 52. The isFlipY check keeps a
            // second load from flipping a region back.
            AtlasRegion region = atlas.findRegion("card", i);
            region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            cardRegions[i] = region;
        }
        markRegion = atlas.findRegion("card_mark");
        markRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if (!markRegion.isFlipY()) {
            markRegion.flip(false, true);
        }
        // Every "card_effect" region becomes an animation frame in the order the atlas returns
        // them; these frames are not flipped.
        Array<AtlasRegion> regions = atlas.findRegions("card_effect");
        effectRegions = new AtlasRegion[regions.size];
        for (int i = 0; i < regions.size; i++) {
            AtlasRegion region = regions.get(i);
            effectRegions[i] = region;
        }
    }

    protected void drawCard(Entity element) {
        if (positions.has(element) && faces.has(element)) {
            TintData pc = positions.getSafe(element);
            CardData ad = faces.get(element);
            // An index above 52 is clamped to 52. A negative index never reaches here, because
            // onAdded does not track such cards.
            int index = ad.index <= 52 ? ad.index : 52;
            float originX = Math.abs(cardRegions[index].getRegionWidth());
            float originY = Math.abs(cardRegions[index].getRegionHeight());
            Color temp = batch.getColor().cpy();

            // CardData.scaleY acts as a grey brightness for red, green and blue while keeping the
            // batch alpha; the saved colour is restored after drawing.
            batch.setColor(ad.scaleY, ad.scaleY, ad.scaleY, temp.a);
            // scaleX scales the card uniformly around its centre, since the origin is half the
            // region's width and height.
            batch.draw(cardRegions[index], pc.tintRed, pc.tintGreen, originX / 2, originY / 2, originX, originY, ad.scaleX, ad.scaleX, 0);
            if (ad.markType == MarkType.MARK) {
                batch.draw(markRegion, pc.tintRed, pc.tintGreen, originX / 2, originY / 2, originX, originY, ad.scaleX, ad.scaleX, 0);
            } else if (ad.markType == MarkType.EFFECT) {
                // Effect frames cycle with elapsed time, centred on the card.
                int frameIndex = (int) (elapsed / effectInterval) % effectRegions.length;
                // At 0.75 s elapsed with five frames, (int) 7.5 % 5 gives frame 2. The offset
                // centres the frame in the card's box: a 100-wide card and a 60-wide frame shift x
                // by 20.
                batch.draw(effectRegions[frameIndex], pc.tintRed + (originX - effectRegions[frameIndex].getRegionWidth()) / 2,
                        pc.tintGreen + (originY - effectRegions[frameIndex].getRegionHeight()) / 2, effectRegions[frameIndex].getRegionWidth() / 2,
                        effectRegions[frameIndex].getRegionHeight() / 2, effectRegions[frameIndex].getRegionWidth(), effectRegions[frameIndex].getRegionHeight(),
                        ad.scaleX, ad.scaleX, 0);
            }

            batch.setColor(temp);
        }
    }

    @Override
    protected void processEntities(Array<Entity> array) {
        // Depths change during drags, so the list is sorted again every frame before drawing.
        elapsed += world.getDelta();
        Collections.sort(cards, depthComparator);
        for (int i = 0; cards.size() > i; i++)
            drawCard(cards.get(i));
    }

    @Override
    protected void onAdded(Entity element) {
        CardData ad = faces.get(element);
        OffsetData so = element.getComponent(OffsetData.class);
        // A card with a negative index gets no size and is never added to the drawn list.
        int index = ad.index <= 52 ? ad.index : 52;
        if (index >= 0) {
            so.offsetX = Math.abs(cardRegions[index].getRegionWidth());
            so.offsetY = Math.abs(cardRegions[index].getRegionHeight());
            cards.add(element);
        }
    }

    @Override
    protected void onRemoved(Entity element) {
        cards.remove(element);
    }

    @Override
    protected boolean checkProcessing() {
        return true;
    }
}
