/*
 * Builds a full-screen modal for forcing reel stops: five scrollable reels with UP/DOWN buttons,
 * numbered level buttons, a grid of symbol images, and APPLY/CANCEL labels. applyCheats opens it
 * with a stop grid. A level button sets selectedIndex, and a symbol tap scrolls that many leftmost
 * reels to the symbol. APPLY sends each reel's current index through the controller and closes the
 * menu; CANCEL only closes it.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

import java.util.ArrayList;

public class CheatsMenu extends ModalStage {

    /**
     * Chosen level, 1 to 5. It is the count of reels a symbol tap scrolls, and one more than the
     * index of the red button.
     */
    int selectedIndex;
    protected GameController handler;
    protected GameConfig config;
    private TextureProvider textures;
    private BaseAssetManager assets;
    ShapeRenderer shapes;

    //views
    protected ReelRow reels;
    private Array<Label> buttons;

    public CheatsMenu(GameController handler, GameConfig config, TextureProvider textures, BaseAssetManager assets) {
        this.handler = handler;
        this.config = config;
        this.textures = textures;
        this.assets = assets;

        reels = new ReelRow(config.getReels(), config, textures, assets);
        addActor(reels);

        shapes = new ShapeRenderer();

        Label.LabelStyle buttonStyle = new Label.LabelStyle(
                assets.getFont("cheats_font.ttf"),
                Color.WHITE
        );
        Label button = new Label("APPLY", buttonStyle);
        button.setPosition(
                Gdx.graphics.getWidth() - button.getWidth(),
                Gdx.graphics.getHeight() / 2 - button.getHeight() / 2
        );
        Label menu = new Label("CANCEL", buttonStyle);
        menu.setPosition(
                Gdx.graphics.getWidth() - menu.getWidth(),
                menu.getHeight()
        );

        buttons = new Array<>();
        for (int i=0;i<5;i++) {
            LevelButton levelButton = new LevelButton(this, buttonStyle, i);
            levelButton.setPosition(
                    reels.getRight()*1.05f + i * levelButton.getWidth(),
                    0
            );
            addActor(levelButton);
            buttons.add(levelButton.label);
        }
        // Both sides use the screen height, so cells are squares a sixth of it, truncated to an
        // int: 720 px gives 120 x 120.
        int cellHeight = Gdx.graphics.getHeight()/6;
        int cellWidth = Gdx.graphics.getHeight()/6;
        int i=0;
        // symbol palette: four symbols per column to the right of the reels
        for (Symbol symbol: config.getSymbols()) {
            Image symbolImage = new Image(textures.loadTexture(symbol));
            symbolImage.setWidth(cellWidth);
            symbolImage.setHeight(cellHeight);
            // Column is i / 4 and row is i % 4 + 1, so rows start one cell up; e.g. i = 5 lands in
            // column 1, row 2.
            symbolImage.setPosition(
                    reels.getRight()*1.05f+(i/4)*symbolImage.getWidth(),
                    (i % 4 + 1) * symbolImage.getHeight()
            );
            addActor(symbolImage);
            symbolImage.addListener(new BetSelectListener(this, symbol));
            i++;
        }
        button.addListener(new ApplyListener(this));
        menu.addListener(new CancelListener(this));
        highlight(1);
        // Added after the reel row, so its strips draw over the row, but before APPLY and CANCEL,
        // which draw above it.
        addActor(new DimOverlay(this));
        addActor(button);
        addActor(menu);
    }

    /**
     * Ignored while already enabled. The row is rebuilt only when the grid differs by content, so
     * an equal grid keeps the current scroll positions.
     */
    public void applyCheats(int[][] cheat) {
        if (!enabled) {
            if (reels.isDifferent(cheat)) {
                reels.remove();
                reels = new ReelRow(cheat, config, textures, assets);
                addActor(reels);
            }
            super.setEnabled(true);
        }

    }

    protected void submit(ArrayList<Integer> stops) {

        handler.sendRequest(buildMessage(stops));
        setEnabled(false);
    }

    /**
     * Each stop is followed by a comma, including a trailing one: stops 3, 0, 7, 2, 5 give "test
     * 3,0,7,2,5,".
     */
    protected String buildMessage(ArrayList<Integer> stops) {
        StringBuilder builder = new StringBuilder("test ");
        for (Integer stop : stops) {
            builder.append(stop.intValue());
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Only the button at position id - 1 turns red; e.g. id 3 reddens the label "3". Each
     * LevelButton copies its style, so a fontColor change touches one label only.
     */
    void highlight(int id) {
        selectedIndex = id;
        int i=0;
        for(Label button: buttons) {
            Label.LabelStyle buttonStyle = button.getStyle();
            buttonStyle.fontColor = i==id-1
                    ? Color.RED
                    : Color.WHITE;
            i++;
        }
    }

    @Override
    public void draw() {
        // Draws nothing while disabled. Otherwise a 90% opaque black fill, with blending on,
        // covers the screen beneath the actors.
        if (enabled) {
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapes.setColor(0,0,0,0.9f);
            shapes.begin(ShapeRenderer.ShapeType.Filled);
            shapes.rect(
                    0,
                    0,
                    Gdx.graphics.getWidth(),
                    Gdx.graphics.getHeight()
            );
            shapes.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
            super.draw();
        }
    }

    @Override
    public void dispose() {
        shapes.dispose();
        super.dispose();
    }
}
