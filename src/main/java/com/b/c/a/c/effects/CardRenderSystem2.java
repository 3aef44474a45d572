/*
 * Draws card entities that have a Position and a HoleCardView, in ascending positionZ order, from
 * 53 atlas regions indexed by cardIndex. begin() creates the region array and the active list.
 * loadRegions fills the array from an atlas, and onAdded records each card and copies its region
 * size into Velocity. processEntities sorts the list with CardDepthComparator2 and draws it. Each
 * card first waits out startDelay; then its x scale steps toward duration, scale tints its colour,
 * and a MARK face adds an overlay drawn with the same geometry.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.HoleCardFace;
import com.b.c.a.c.model.HoleCardView;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.Velocity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardRenderSystem2 extends EntitySystem {
    private SpriteBatch batch;
    /**
     * Slot i holds the atlas region card with index i; drawCard and onAdded read slot 52 for any
     * cardIndex above 52.
     */
    private TextureAtlas.AtlasRegion[] cardRegions;
    private TextureRegion markRegion;

    ComponentMapper<Position> positions;
    ComponentMapper<HoleCardView> cards;

    private List<Entity> activeCards;
    Comparator<Entity> depthOrder;

    public CardRenderSystem2() {
        super(Aspect.all(Position.class, HoleCardView.class));
        depthOrder = new CardDepthComparator2(this);
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    /**
     * Must run after begin(), which creates cardRegions. Each of the 53 slots needs a "card" region
     * with that index, or a NullPointerException follows.
     */
    public void loadRegions(TextureAtlas atlas) {
        for (int i = 0; i < cardRegions.length; i++) {
            AtlasRegion region = atlas.findRegion("card", i);
            region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            if (!region.isFlipY()) {
                region.flip(false, true);
            }

            cardRegions[i] = region;

            // The mark overlay is looked up and flipped inside the loop, once per slot. flip runs
            // only while the region is not yet flipped on y, so the repeats leave it unchanged.
            markRegion = atlas.findRegion("card_mark");
            markRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            if (!markRegion.isFlipY()) {
                markRegion.flip(false, true);
            }
        }
    }

    @Override
    protected void processEntities(Array<Entity> entities) {
        // Sorting by positionZ first makes higher-z cards draw later, and so over lower ones.
        Collections.sort(this.activeCards, this.depthOrder);

        for (int i = 0; this.activeCards.size() > i; i++) {
            Entity entity = this.activeCards.get(i);
            this.drawCard(entity);
        }
    }

    @Override
    protected boolean checkProcessing() {
        return true;
    }

    @Override
    public void begin() {
        positions = world.getMapper(Position.class);
        cards = world.getMapper(HoleCardView.class);

        cardRegions = new AtlasRegion[53];
        this.activeCards = new ArrayList<Entity>();
    }

    protected void drawCard(Entity entity) {
        if (!positions.has(entity) || !cards.has(entity))
            return;

        Position position = positions.getSafe(entity);
        HoleCardView card = cards.getSafe(entity);
        // every index above 52 is drawn with the last region
        int index = card.cardIndex <= 52 ? card.cardIndex : 52;
        float width = Math.abs(cardRegions[index].getRegionWidth());
        float height = Math.abs(cardRegions[index].getRegionHeight());
        // While startDelay is positive, the card only counts down by world.getDelta() and is not drawn.
        // Afterwards startDelay is pinned at 0.
        if (card.startDelay > 0) {
            card.startDelay -= this.world.getDelta();
            return;
        }
        card.startDelay = 0;

        // rotationFrom, which is passed below as the x scale, grows by 0.08 on each drawn pass
        // until it reaches duration. Starting from 0 with duration 1, it reads about 0.96 after
        // twelve passes, 1.04 on the thirteenth, and is set to exactly 1 on the fourteenth.
        if (card.rotationFrom < card.duration) {
            card.rotationFrom = card.rotationFrom + 0.08f;
        } else
            card.rotationFrom = card.duration;

        Color color = this.batch.getColor();
        // Red, green and blue all take card.scale, so a scale of 0.5 draws the card at half
        // brightness, while the batch's current alpha is kept.
        this.batch.setColor(card.scale, card.scale, card.scale, color.a);
        // The origin is the region's centre; rotationFrom and rotationTo are the x and y scales,
        // and the rotation is 0.
        this.batch.draw(this.cardRegions[index],
                position.positionX,
                position.positionY,
                width / 2,
                height / 2,
                width,
                height,
                card.rotationFrom,
                card.rotationTo,
                0);

        if (card.face == HoleCardFace.MARK) {
            this.batch.draw(this.markRegion,
                    position.positionX,
                    position.positionY,
                    width / 2,
                    height / 2,
                    width,
                    height,
                    card.rotationFrom,
                    card.rotationTo,
                    0);
        }
    }

    @Override
    protected void onAdded(Entity entity) {
        if (!cards.has(entity))
            return;
        HoleCardView card = cards.getSafe(entity);
        Velocity velocity = entity.getComponent(Velocity.class);

        // Uses the same clamp as drawCard, so cardIndex 60 reads slot 52; that slot's width and
        // height then go into Velocity's dx and dy.
        int index = card.cardIndex <= 52 ? card.cardIndex : 52;

        velocity.dx = Math.abs(this.cardRegions[index].getRegionWidth());
        velocity.dy = Math.abs(this.cardRegions[index].getRegionHeight());

        this.activeCards.add(entity);
    }

    @Override
    protected void onRemoved(Entity entity) {
        this.activeCards.remove(entity);
    }
}
