/*
 * Renders each entity's TextOverlay text as a row of glyph images from an atlas, covering the
 * digits, plus and minus. indexGlyphs fills glyphsByName after begin() has created the maps.
 * onAdded turns the text into an array of regions stored per entity id. drawLabel measures that
 * array, waits out a countdown held in rotation, then draws the glyphs right to left from an x set
 * by the alignment, with a gap after each group of three. Opacity comes from scaleY, and the batch
 * colour is restored afterwards.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.Alignment;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.TextOverlay;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

public class LabelRenderSystem extends EntitySystem {
    private SpriteBatch batch;
    private HashMap<String, TextureRegion> glyphsByName;
    /**
     * Holds one slot per character of the text, in text order; a null slot stands for a character
     * that has no glyph.
     */
    private HashMap<Integer, TextureRegion[]> glyphsByEntity;

    ComponentMapper<TextOverlay> labels;
    ComponentMapper<Position> positions;

    public LabelRenderSystem() {
        super(Aspect.all(TextOverlay.class, Position.class));
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    /**
     * Must run after begin(). Indexed regions are keyed name_index, so digits become fontName_7.
     * Unindexed regions (index -1) use the bare name, which the plus and minus lookups rely on.
     */
    public void indexGlyphs(TextureAtlas atlas) {
        for (AtlasRegion region : atlas.getRegions()) {
            region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            if (region.index >= 0) {
                glyphsByName.put(region.name + "_" + region.index, region);
            } else {
                glyphsByName.put(region.name, region);
            }
        }
    }

    @Override
    protected void processEntities(Array<Entity> entities) {
        // Labels are drawn in the order of the given array, with no depth sort.
        for (int i = 0; entities.size > i; i++) {
            Entity entity = entities.get(i);
            drawLabel(entity);
        }
    }

    @Override
    public void begin() {
        labels = world.getMapper(TextOverlay.class);
        positions = world.getMapper(Position.class);

        glyphsByName = new HashMap<String, TextureRegion>();
        glyphsByEntity = new HashMap<Integer, TextureRegion[]>();
    }

    protected void drawLabel(Entity entity) {
        if (!labels.has(entity) || !positions.has(entity))
            return;

        Position position = positions.get(entity);
        TextOverlay label = labels.get(entity);

        float auxX = 0;
        TextureRegion[] labelRegions = this.glyphsByEntity.get(entity.id);
        if (labelRegions != null) {
            // The copy keeps the prior tint, so setColor(color) at the end can restore it after
            // the alpha change.
            Color color = this.batch.getColor().cpy();
            this.batch.setColor(color.r, color.g, color.b, label.scaleY);
            // total width, with extra space after every third glyph counted from the right
            for (int i = labelRegions.length - 1; i >= 0; i--) {
                if (labelRegions[i] != null) {
                    auxX += labelRegions[i].getRegionWidth() * label.scaleX;
                }
                // For example, four glyphs 20 wide at scaleX 1 give 80, plus 10 once after the
                // third slot from the right, so auxX is 90; null slots still count toward the
                // grouping.
                if ((labelRegions.length - i) % 3 == 0) {
                    auxX += 10 * label.scaleX;
                }
            }

            // A positive rotation acts as a delay: it drops by the frame delta each pass, and
            // nothing is drawn until it is 0 or less.
            if (label.rotation > 0) {
                label.rotation -= this.world.getDelta();
            } else {
                float auxWidth = 0;
                int index = labelRegions.length - 1;

                // glyphs are drawn right to left
                for (int i = index; i >= 0; i--) {
                    if (labelRegions[i] == null) continue;

                    // auxWidth already includes the current glyph, so that glyph's right edge
                    // lands at the previous glyph's left edge, less any gap.
                    auxWidth += (labelRegions[i].getRegionWidth() * label.scaleX);
                    float xpos;

                    if (label.alignment == Alignment.LEFT) {
                        // LEFT shifts the anchor right by auxX, scaled a second time by scaleX.
                        xpos = position.positionX + (label.scaleX * auxX);
                    } else if (label.alignment == Alignment.RIGHT) {
                        xpos = position.positionX;
                    } else {
                        xpos = position.positionX + (auxX / 2 * label.scaleX);
                    }

                    // The origin uses integer halves of the region size, and both scale arguments
                    // take scaleX, so scaleY only sets the opacity.
                    this.batch.draw(labelRegions[i],
                            xpos - auxWidth,
                            position.positionY,
                            labelRegions[i].getRegionWidth() / 2,
                            labelRegions[i].getRegionHeight() / 2,
                            labelRegions[i].getRegionWidth(),
                            labelRegions[i].getRegionHeight(),
                            label.scaleX,
                            label.scaleX,
                            0);

                    if ((labelRegions.length - i) % 3 == 0) {
                        auxWidth += 7 * label.scaleX;
                    }
                }
            }
            this.batch.setColor(color);
        }
    }

    @Override
    protected void onAdded(Entity entity) {
        if (!labels.has(entity))
            return;

        TextOverlay label = labels.get(entity);
        // split("") yields one string per character, so "-120" gives four entries and four slots,
        // while an empty text gives one empty entry and so one null slot.
        String[] glyphs = label.text.split("");
        TextureRegion[] regions = new TextureRegion[glyphs.length];

        int index = 0;
        for (String glyph : glyphs) {
            if (glyph.equals("+")) {
                // Plus and minus reuse the font name with number replaced, so font_number looks up
                // the unindexed region font_plus.
                String name = label.fontName.replaceAll("number", "plus");
                regions[index++] = this.glyphsByName.get(name);
            } else if (glyph.equals("-")) {
                String name = label.fontName.replaceAll("number", "minus");
                regions[index++] = this.glyphsByName.get(name);
            } else if (glyph.equals("0")) {
                // Each digit d maps to the key fontName_d, which indexGlyphs builds from indexed
                // regions.
                regions[index++] = this.glyphsByName.get(label.fontName + "_0");
            } else if (glyph.equals("1")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_1");
            } else if (glyph.equals("2")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_2");
            } else if (glyph.equals("3")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_3");
            } else if (glyph.equals("4")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_4");
            } else if (glyph.equals("5")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_5");
            } else if (glyph.equals("6")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_6");
            } else if (glyph.equals("7")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_7");
            } else if (glyph.equals("8")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_8");
            } else if (glyph.equals("9")) {
                regions[index++] = this.glyphsByName.get(label.fontName + "_9");
            } else {
                // Any other character keeps a null slot, so the grouping and positions still count
                // it.
                regions[index++] = null;
            }
        }

        this.glyphsByEntity.put(entity.id, regions);
    }

    @Override
    protected void onRemoved(Entity entity) {
        this.glyphsByEntity.remove(entity.id);
    }
}
