/*
 * Draws one avatar tile for each entity holding RoomData and TintData: a background disc, the
 * avatar (a cached texture or the atlas default, grayed in viewing mode), the frame, a name or
 * sort-state label, a yellow count, a home marker and a countdown ring of particles along the
 * frame border. The owner must call setBatches and loadRegions before the first frame, because the
 * regions, font, border path, projections and timebar buffers are only created there. begin then
 * fetches the mappers and loads the glow and gray shaders. Gray avatars and the countdown ring are
 * rendered off-screen through ShaderPipeline buffers, so processEntity ends and restarts the
 * shared main batch partway through an entity.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.render.shader.ShaderPipeline;
import com.cymetec.app.core.cache.TextureCache;
import com.b.a.a.a.AlphaData;
import com.b.a.a.a.BoundsData;
import com.b.a.a.a.RoomData;
import com.b.a.a.a.RoomMode;
import com.b.a.a.a.SortState;
import com.b.a.a.a.TintData;
import com.app.font.Fonts;
import com.app.core.util.Point;
import com.app.core.util.SplinePath;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class AvatarRenderSystem extends IteratingSystem {

    /**
     * Holds TintData, whose tintRed and tintGreen fields processEntity uses as the x and y of the
     * frame's origin corner.
     */
    ComponentMapper<TintData> positionMapper;
    /**
     * Holds RoomData, which supplies the mode, names, sort state, count, home flag and countdown
     * fields for each tile.
     */
    ComponentMapper<RoomData> playerMapper;

    /**
     * batch draws to the screen and must already be begun by the caller; fboBatch draws only into
     * the off-screen buffers.
     */
    private SpriteBatch batch;
    private SpriteBatch fboBatch;

    /**
     * Ortho projection sized to the timebar buffers (frame size plus 15 by 10), used by fboBatch
     * in the countdown pass; fboProjection is re-sized to each avatar texture in the gray pass.
     */
    private Matrix4 projection;
    private Matrix4 fboProjection;

    private TextureRegion avatarRegion;
    private TextureRegion avatarGrayRegion;

    private TextureRegion boundRegion;
    private TextureRegion backgroundRegion;
    private TextureRegion particleRegion;
    private TextureRegion homeRegion;

    private BitmapFont font;

    /**
     * Frame outline, computed once in loadRegions; its size sets how many particles the countdown
     * ring can show.
     */
    private ArrayList<Point> borderPoints;

    private final int segmentCount = 8;

    private ShaderPipeline postProcessor;

    /**
     * Screen rectangle set back as the GL viewport after each off-screen pass, before the main
     * batch draws again.
     */
    private Rectangle viewport;

    public AvatarRenderSystem(ShaderPipeline postProcessor, Rectangle viewport) {
        // Only entities holding both RoomData and TintData are iterated.
        super(Aspect.all(RoomData.class, TintData.class));

        this.postProcessor = postProcessor;
        this.viewport = viewport;
    }
    /**
     * Divides by 1000 until the value drops below 1000, stepping the suffix K, M, B, then prints
     * two decimals with trailing zeros trimmed: 1500 gives "1.50" then "1.5K"; 2000 gives "2.00",
     * whose last three characters, separator included, are cut to "2K"; 1234567 gives "1.23M".
     * Values under 1000, negatives included, print as plain integers.
     */
    private String formatCount(long count) {
        if (count >= 1000) {
            String suffix = null;
            double c2 = (double) count;
            do {
                c2 /= 1000;
                if (suffix == null) suffix = "K";
                else if (suffix.equals("K")) suffix = "M";
                else if (suffix.equals("M")) suffix = "B";
            }
            while (c2 >= 1000);

            String str = String.format("%.2f", c2);
            if(str.endsWith("00")) str = str.substring(0, str.length()-3);
            else if(str.endsWith("0")) str = str.substring(0, str.length()-1);

            return str + suffix;
        }
        else {
            return Long.toString(count);
        }
    }
    /**
     * Names longer than 8 characters keep their first 5 plus an ellipsis; 8 or fewer pass
     * unchanged. A null name throws.
     */
    private String shortenName(String str) {
        if(str.length() > 8)
            return str.substring(0, 5) + "...";
        return str;
    }
    // Outline of a rounded rectangle, starting and ending at the middle of the top edge.
    private ArrayList<Point> buildBorderPath(
            final float x,
            final float y,
            final float width,
            final float height,
            final float radius)
    {
        // Walks along the y edge toward x + width, along x + width toward y + height, back along y
        // + height, along x toward y, and back to the start, as nine SplinePath pieces: straight
        // edges from two points and corners from three (edge end, 45-degree point, next edge
        // start). Each piece's points are appended in order.
        ArrayList<Point> points =  new ArrayList<Point>();

        SplinePath path = new SplinePath();

        // Inset of a quarter circle's 45-degree point from the square corner, radius times (1 -
        // 1/sqrt 2); for radius 6 this is about 1.76, and the int casts truncate the sums, so with
        // x 0, y 0 and width 100 the top-right corner's middle point lands at (98, 1).
        double dr = radius * (1.0 - 1.0 / Math.sqrt(2));

        // Every coordinate is cast to int, so half widths truncate: width 101 with x 0 puts the
        // start at 50.
        path.add((int) (x + width / 2), (int) (y));
        path.add((int) (x + width - radius), (int) (y));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        // Each piece begins at the point where the previous one ended, keeping the path
        // continuous.
        path.clear();
        path.add((int) (x + width - radius), (int) (y));
        path.add((int) (x + width - dr), (int) (y + dr));
        path.add((int) (x + width), (int) (y + radius));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        path.clear();
        path.add((int) (x + width), (int) (y + radius));
        path.add((int) (x + width), (int) (y + height - radius));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }


        path.clear();
        path.add((int) (x + width), (int) (y + height - radius));
        path.add((int) (x + width - dr), (int) (y + height - dr));
        path.add((int) (x + width - radius), (int) (y + height));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }


        path.clear();
        path.add((int) (x + width - radius), (int) (y + height));
        path.add((int) (x + radius), (int) (y + height));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        path.clear();
        path.add((int) (x + radius), (int) (y + height));
        path.add((int) (x + dr), (int) (y + height - dr));
        path.add((int) (x), (int) (y + height - radius));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        path.clear();
        path.add((int) (x), (int) (y + height - radius));
        path.add((int) (x), (int) (y + radius));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        path.clear();
        path.add((int) (x), (int) (y + radius));
        path.add((int) (x + dr), (int) (y + dr));
        path.add((int) (x + radius), (int) (y));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        path.clear();
        path.add((int) (x + radius), (int) (y));
        path.add((int) (x + width / 2), (int) (y));

        for(Point p : path.buildPoints()) {
            points.add(p);
        }

        return points;
    }

    /**
     * Both batches are kept by reference; processEntity expects batch to be begun on entry and
     * leaves it begun.
     */
    public void setBatches(SpriteBatch batch, SpriteBatch fbo) {
        this.batch = batch;
        this.fboBatch = fbo;
    }
    /**
     * Must run before the first processEntity. findRegion results are used without null checks, so
     * the atlas has to hold every named region.
     */
    public void loadRegions(TextureAtlas atlas) {
        avatarRegion = atlas.findRegion("avatar_default");
        avatarRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        avatarGrayRegion = atlas.findRegion("avatar_default_gray");
        avatarGrayRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Regions are flipped vertically only when not already flipped, so a second call with the
        // same atlas keeps them flipped instead of flipping them back.
        if(!avatarRegion.isFlipY())
            avatarRegion.flip(false, true);
        if(!avatarGrayRegion.isFlipY())
            avatarGrayRegion.flip(false, true);

        boundRegion = atlas.findRegion("normal_bound");
        boundRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if(!boundRegion.isFlipY())
            boundRegion.flip(false, true);

        backgroundRegion = atlas.findRegion("avatar_background");
        backgroundRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if(!backgroundRegion.isFlipY())
            backgroundRegion.flip(false, true);

        particleRegion = atlas.findRegion("particle");
        particleRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if(!particleRegion.isFlipY())
            particleRegion.flip(false, true);

        homeRegion = atlas.findRegion("home");
        if(!homeRegion.isFlipY())
            homeRegion.flip(false, true);

        font = Fonts.getFont15Alt();

        // Outline is 3 pixels shorter than the frame, with 6-pixel corners, in the frame's own
        // coordinates; processEntity adds 3 to each point when drawing particles.
        borderPoints =
                buildBorderPath(
                        0,
                        0,
                        Math.abs(boundRegion.getRegionWidth()),
                        Math.abs(boundRegion.getRegionHeight()) - 3,
                        6);

        // Both timebar buffers are 15 wider and 10 taller than the frame; the glowed result is
        // later drawn at the frame origin minus 7 in x and 4 in y.
        postProcessor.createFrameBuffer("timebar1", Math.abs(boundRegion.getRegionWidth()) + 15, Math.abs(boundRegion.getRegionHeight()) + 10);
        postProcessor.createFrameBuffer("timebar2", Math.abs(boundRegion.getRegionWidth()) + 15, Math.abs(boundRegion.getRegionHeight()) + 10);
        projection = new Matrix4();
        projection.setToOrtho2D(
                0, 0,
                Math.abs(boundRegion.getRegionWidth()) + 15,
                Math.abs(boundRegion.getRegionHeight()) + 10);
        // Left as identity here; the gray path sets it to each avatar texture's size before use.
        fboProjection = new Matrix4();
    }
    @Override
    public void begin() {
        // Mappers are fetched here, so processEntity depends on begin having run first.
        positionMapper = world.getMapper(TintData.class);
        playerMapper = world.getMapper(RoomData.class);
        postProcessor.loadShader("glow", "default.vert", "glow.frag");
        postProcessor.loadShader("gray", "default.vert", "gray.frag");
    }
    @Override
    protected void processEntity(Entity entity) {
        if(positionMapper.has(entity)
                && playerMapper.has(entity)) {
            TintData tint = positionMapper.getSafe(entity);
            RoomData player = playerMapper.get(entity);
            // AlphaData and BoundsData are optional; either may be null and each use below checks
            // for it.
            AlphaData alpha = entity.getComponent(AlphaData.class);
            BoundsData bounds = entity.getComponent(BoundsData.class);

            // Copied so the tint set below can be undone at the end and its alpha kept in every
            // tint.
            Color previousColor = batch.getColor().cpy();

            // Viewing mode dims the colour channels to 70 percent and takes precedence over
            // AlphaData; otherwise alpha.alpha scales the channels, while the batch's own alpha
            // stays as it was.
            if(player.mode == RoomMode.VIEWING)
                batch.setColor(0.7f, 0.7f, 0.7f, previousColor.a);
            else if(alpha != null)
                batch.setColor(alpha.alpha, alpha.alpha, alpha.alpha, previousColor.a);

            // Writes the frame's current position and size into BoundsData on each pass, so
            // readers of it see where the tile was last drawn.
            if(bounds != null) {
                bounds.bounds.x = tint.tintRed;
                bounds.bounds.y = tint.tintGreen;
                bounds.bounds.width = Math.abs(boundRegion.getRegionWidth());
                bounds.bounds.height = Math.abs(boundRegion.getRegionHeight());
            }
            // Region width is an int, so halving is integer division: a 101-wide frame gives
            // centerX = tintRed + 50. The background and the 70 by 70 avatar are placed at center
            // minus 35.
            float centerX = tint.tintRed + Math.abs(boundRegion.getRegionWidth()) / 2;
            float centerY = tint.tintGreen + Math.abs(boundRegion.getRegionHeight()) / 2;

            // Looked up by playerName; with no entry the atlas default avatar is drawn, gray in
            // viewing mode.
            Texture texture = TextureCache.AvatarCache.get(player.playerName);

            batch.draw(backgroundRegion, centerX - 35, centerY - 35);
            if(texture == null) {
                if(player.mode == RoomMode.VIEWING)
                    batch.draw(avatarGrayRegion, centerX - 35, centerY - 35);

                else
                    batch.draw(avatarRegion, centerX - 35, centerY - 35);
            }
            else {
                if(player.mode == RoomMode.VIEWING) {
                    // Render the avatar through the gray shader via two off-screen buffers.
                    postProcessor.createFrameBuffer("avatar1", texture.getWidth(), texture.getHeight());
                    postProcessor.createFrameBuffer("avatar2", texture.getWidth(), texture.getHeight());

                    batch.end();

                    postProcessor.beginFrameBuffer("avatar1");
                    // Buffers are shared by all tiles, so clearing to transparent black keeps
                    // earlier contents from showing around this avatar.
                    Gdx.gl.glClearColor(0, 0, 0, 0);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

                    fboProjection.setToOrtho2D(0, 0, texture.getWidth(), texture.getHeight());
                    fboBatch.setProjectionMatrix(fboProjection);
                    fboBatch.begin();
                    fboBatch.draw(
                            texture,
                            0, 0,
                            texture.getWidth(), texture.getHeight(),
                            0, 0,
                            texture.getWidth(), texture.getHeight(),
                            false, true);
                    fboBatch.end();
                    postProcessor.endFrameBuffer();

                    postProcessor.beginFrameBuffer("avatar2");
                    Gdx.gl.glClearColor(0, 0, 0, 0);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
                    postProcessor.beginShader("gray");
                    postProcessor.renderFrameBuffer("avatar1");
                    postProcessor.endShader();
                    postProcessor.endFrameBuffer();

                    batch.begin();
                    // Sets the screen viewport again after rendering into the texture-sized
                    // buffers.
                    Gdx.gl.glViewport(
                            (int) viewport.x,
                            (int) viewport.y,
                            (int) viewport.width,
                            (int) viewport.height);

                    // Draws the grayed buffer scaled to 70 by 70, sampling the full texture size
                    // and flipping it vertically.
                    batch.draw(
                            postProcessor.getFrameBufferTexture("avatar2"),
                            centerX - 35, centerY - 35,
                            70, 70,
                            0, 0,
                            texture.getWidth(), texture.getHeight(),
                            false, true);
                }
                else {
                    batch.draw(
                            texture,
                            centerX - 35, centerY - 35,
                            70, 70,
                            0, 0,
                            texture.getWidth(), texture.getHeight(),
                            false, true);
                }
            }

            // Frame is drawn after the avatar so it lies over it.
            batch.draw(boundRegion, tint.tintRed, tint.tintGreen);

            // For example, "PlayerName1" is shown as "Playe...".
            String description = shortenName(player.tableId);
            // Measured once for the name; the sort-state branches below measure again with their
            // own labels before centering, since label widths differ.
            GlyphLayout bounds1 = new GlyphLayout(font, description);
            Color fontColor = Color.WHITE;

            // Label colour follows the batch tint: white times 0.7 in viewing mode, white times
            // alpha.alpha otherwise, always with the previous batch alpha.
            if(player.mode == RoomMode.VIEWING) {
                font.setColor(
                        fontColor.r * 0.7f,
                        fontColor.g * 0.7f,
                        fontColor.b * 0.7f,
                        previousColor.a);
                // In viewing mode the shortened name is drawn whatever the sort state.
                font.draw(
                        batch, description,
                        centerX - bounds1.width / 2f,
                        centerY - 32 - font.getCapHeight() / 2);
            }
            else {

                if(alpha != null) {
                    font.setColor(
                            fontColor.r * alpha.alpha,
                            fontColor.g * alpha.alpha,
                            fontColor.b * alpha.alpha,
                            previousColor.a);
                }
                else
                    font.setColor(fontColor);

                // Outside viewing mode the sort state picks the text: DEFAULT shows the shortened
                // name, the next three states show fixed labels, and any other state draws no
                // label.
                if(player.sortState == SortState.DEFAULT) {
                    bounds1.setText(font, description);
                    font.draw(
                            batch, description,
                            centerX - bounds1.width / 2f,
                            centerY - 32 - font.getCapHeight() / 2);
                }
                else if(player.sortState == SortState.SORTING) {
                    bounds1.setText(font, "Đang xếp");
                    font.draw(
                            batch, "Đang xếp",
                            centerX - bounds1.width / 2f,
                            centerY - 32 - font.getCapHeight() / 2);
                }
                else if(player.sortState == SortState.SORT_DONE) {
                    bounds1.setText(font, "Xếp xong");
                    font.draw(
                            batch, "Xếp xong",
                            centerX - bounds1.width / 2f,
                            centerY - 32 - font.getCapHeight() / 2);
                }
                else if(player.sortState == SortState.SORT_AGAIN) {
                    bounds1.setText(font, "Xếp lại");
                    font.draw(
                            batch, "Xếp lại",
                            centerX - bounds1.width / 2f,
                            centerY - 32 - font.getCapHeight() / 2);
                }
            }

            // A negative timestamp hides the count; zero and above are formatted by formatCount
            // and drawn in yellow, centered at centerY + 36.
            if(player.timestamp >= 0) {
                String timeString = formatCount(player.timestamp);
                fontColor = Color.YELLOW;
                if(player.mode == RoomMode.VIEWING)
                    font.setColor(
                            fontColor.r * 0.7f,
                            fontColor.g * 0.7f,
                            fontColor.b * 0.7f,
                            previousColor.a);
                else if(alpha != null) {
                    font.setColor(
                            fontColor.r * alpha.alpha,
                            fontColor.g * alpha.alpha,
                            fontColor.b * alpha.alpha,
                            previousColor.a);
                }
                else
                    font.setColor(fontColor);

                bounds1.setText(font, timeString);
                font.draw(
                        batch, timeString,
                        centerX - bounds1.width / 2f,
                        36 + centerY - font.getCapHeight() / 2);
            }

            // Home marker sits 9 to the left of the frame, placed so that marker and frame end at
            // the same y.
            if(player.sorted)
                batch.draw(
                        homeRegion,
                        tint.tintRed - 9,
                        tint.tintGreen + boundRegion.getRegionHeight()
                                - homeRegion.getRegionHeight());

            // Countdown runs while duration is positive: elapsed grows by the world delta on each
            // pass, and once it passes duration, duration is set to 0; the next pass then resets
            // elapsed to 0, so a new countdown needs only a new positive duration.
            if(player.duration > 0) {
                player.elapsed += world.getDelta();

                if(player.elapsed <= player.duration) {
                    // Remaining time: border particles fade from green to red, then get a glow pass.
                    batch.end();

                    postProcessor.beginFrameBuffer("timebar1");
                    Gdx.gl.glClearColor(0, 0, 0, 0);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

                    // p is border points per unit of duration, q colour steps out of 255 per unit;
                    // r counts points already used up and s is the red share. With 200 points,
                    // duration 10 and elapsed 2.5: p 20, r 50, q 25.5, s 63.75, so points 50 to
                    // 199 are drawn with red 0.25 and green 0.75.
                    float p = (borderPoints.size() * 1f) / (player.duration * 1f);
                    float q = 255f / (player.duration * 1f);
                    int r = (int) (p * player.elapsed);
                    float s = q * player.elapsed;

                    fboBatch.setProjectionMatrix(projection);
                    fboBatch.begin();
                    // Viewing mode scales both channels by 0.7 and AlphaData by alpha.alpha; blue
                    // stays 0 and opacity 1.
                    if(player.mode == RoomMode.VIEWING)
                        fboBatch.setColor(
                                s * 0.7f * 1f / 255f,
                                0.7f * (1f - s * 1f / 255f),
                                0, 1);
                    else if(alpha != null)
                        fboBatch.setColor(
                                alpha.alpha * s * 1f / 255f,
                                alpha.alpha * (1f - s * 1f / 255f),
                                0, 1);
                    else
                        fboBatch.setColor(1f * (s * 1f / 255f), 1f * (1f - s * 1f / 255f), 0, 1);

                    // Skips the first r points, so the ring shrinks from the start of the border
                    // path as time passes, and close to the end of the duration almost no points
                    // remain.
                    for(int i = 0; i < borderPoints.size(); i++) {
                        if(i >= r) {
                            fboBatch.draw(
                                    particleRegion,
                                    borderPoints.get(i).x + 3,
                                    borderPoints.get(i).y + 3);
                        }
                    }
                    fboBatch.end();
                    postProcessor.endFrameBuffer();

                    postProcessor.beginFrameBuffer("timebar2");
                    Gdx.gl.glClearColor(0, 0, 0, 0);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
                    // The glow shader gets timebar1 both as the glowTexture uniform and as the
                    // rendered buffer, with brightness 5 and blurScale 0.03, and writes into
                    // timebar2.
                    postProcessor.beginShader("glow");
                    postProcessor.setUniformTexture("glowTexture", postProcessor.getFrameBufferTexture("timebar1"));
                    postProcessor.setUniformf("brightness", 5f);
                    postProcessor.setUniformf("blurScale", 0.03f);
                    postProcessor.renderFrameBuffer("timebar1");
                    postProcessor.endShader();
                    postProcessor.endFrameBuffer();

                    batch.begin();
                    Gdx.gl.glViewport(
                            (int) viewport.x,
                            (int) viewport.y,
                            (int) viewport.width,
                            (int) viewport.height);
                    // Drawn at full buffer size with flipY, at the frame origin minus 7 and 4.
                    int postWidth = postProcessor.getFrameBufferTexture("timebar2").getWidth();
                    int postHeight = postProcessor.getFrameBufferTexture("timebar2").getHeight();
                    batch.draw(
                            postProcessor.getFrameBufferTexture(
                                    "timebar2"),
                            tint.tintRed - 7, tint.tintGreen - 4,
                            postWidth, postHeight,
                            0, 0,
                            postWidth, postHeight,
                            false, true);
                } else player.duration = 0f;
            } else player.elapsed = 0f;

            // Restores the batch colour saved at the start, so the next entity begins from the
            // caller's tint.
            batch.setColor(previousColor);
        }
    }
}
