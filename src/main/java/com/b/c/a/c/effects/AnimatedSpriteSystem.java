package com.b.c.a.c.effects;

import com.a.b_2;
import com.a.c_2;
import com.b.c.a.c.model.CoinView;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.Velocity;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Draws CoinView entities in ascending positionZ at their natural size. Each entity's region is
 * fixed at the moment it is added.
 */
public class AnimatedSpriteSystem extends com.a.b.b {
    private SpriteBatch batch;
    private HashMap<String, AtlasRegion> regionsByName;
    private HashMap<Integer, AtlasRegion> regionsById;
    private List<c_2> activeSprites;
    Comparator<c_2> depthOrder;

    b_2<Position> positions;
    b_2<CoinView> frames;

    public AnimatedSpriteSystem() {
        super(com.a.e.b(Position.class, CoinView.class));
        depthOrder = new AnimatedSpriteComparator(this);
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    /**
     * Must follow e() and come before entities are added. Keys are name_index, e.g. "coin_3"; a
     * region with no index is keyed with -1.
     */
    public void indexRegions(TextureAtlas atlas) {
        for (AtlasRegion region : atlas.getRegions()) {
            region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Checked because flip toggles, and another system may already have flipped the same
            // shared atlas regions.
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            regionsByName.put(region.name + "_" + region.index, region);
        }
    }

    @Override
    protected void a(Array<c_2> entities) {
        Collections.sort(this.activeSprites, this.depthOrder);

        for (int i = 0; this.activeSprites.size() > i; i++) {
            c_2 entity = this.activeSprites.get(i);
            this.drawSprite(entity);
        }
    }

    @Override
    protected boolean d() {
        return true;
    }

    @Override
    public void e() {
        positions = b_3.c(Position.class);
        frames = b_3.c(CoinView.class);

        regionsByName = new HashMap<>();
        regionsById = new HashMap<>();
        this.activeSprites = new ArrayList<c_2>();
    }

    protected void drawSprite(c_2 entity) {
        if (!positions.c(entity) || !frames.c(entity))
            return;

        Position position = positions.b(entity);
        CoinView coin = frames.b(entity);
        // regionsById has an entry only when g found a region named imageName_count.
        AtlasRegion region = regionsById.get(entity.b);

        float width = Math.abs(region.getRegionWidth());
        float height = Math.abs(region.getRegionHeight());

        // Nothing is drawn until flyDuration has counted down to zero or below.
        if (coin.flyDuration > 0) {
            coin.flyDuration -= this.b_3.d();
            return;
        }

        // Drawn at scale 1 with rotation 0, with the origin at the region centre.
        this.batch.draw(region,
                position.positionX,
                position.positionY,
                width / 2,
                height / 2,
                width,
                height,
                1.0f,
                1.0f,
                0);
    }

    @Override
    protected void g(c_2 entity) {
        CoinView coin = frames.a(entity);
        Velocity velocity = entity.a(Velocity.class);

        int count = coin.count;
        // The key must match the one built in indexRegions: imageName "coin" with count 3 gives
        // "coin_3".
        AtlasRegion region = this.regionsByName.get(coin.imageName + "_" + count);
        if (region != null) {
            velocity.dx = Math.abs(region.getRegionWidth());
            velocity.dy = Math.abs(region.getRegionHeight());
            this.regionsById.put(entity.b, region);
        }

        this.activeSprites.add(entity);
    }

    @Override
    protected void h(c_2 entity) {
        // Both removals do nothing for an entity that is not present.
        this.regionsById.remove(entity.b);
        this.activeSprites.remove(entity);
    }
}
