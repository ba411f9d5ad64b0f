/*
 * Full-area jackpot overlay: a black backdrop slides open from the centre, then native videos play
 * for the intro, for each symbol win and for the total win, while scene labels show the amounts.
 * Calls are meant to run in the order start, playIntro, showSymbolWin for each cell, showTotalWin,
 * then hidePresentation. Each stage reports back through the listener stored by start, either from
 * video callbacks or from timer tasks fired a quarter second after a slide ends. Videos are
 * positioned in screen coordinates offset by x and y, while child labels and cells use coordinates
 * local to the group.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class JackpotPresentation extends Group {

    /**
     * Nine cells in a three-by-three grid, indexed row by row; package-visible so WinShownListener
     * can fill them.
     */
    WinCell[] symbolCells;
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Color backdropColor = new Color(0, 0, 0, 1);
    private VideoPlayer introVideo;
    private MaskVideoPlayer bronzeMask;
    private MaskVideoPlayer silverMask;
    private MaskVideoPlayer goldMask;
    private VideoPlayer winVideo;
    private Label totalWinLabel;
    private Label totalWinValue;
    private GladiatorDimens config;
    /**
     * slideProgress is the backdrop width in pixels, changing by slideSpeed group widths per
     * second; startX keeps the backdrop centred.
     */
    private boolean sliding;
    private float slideSpeed;
    private float slideProgress;
    private float startX;
    /**
     * Set by start and read by the callback and timer classes, so start must come before any call
     * that reports back.
     */
    PresentationListener listener;

    public JackpotPresentation(int x, int y, int width, int height, Context context,
                               TextureRenderer renderer) {

        // presentation bounds
        setBounds(x, y, width, height);

        config = Services.getBackgroundAssets();

        // intro video
        int introX = x + (width - config.jackpotIntroWidth) / 2;
        int introY = y + (height - config.jackpotIntroHeight) / 2;
        introVideo = new VideoPlayer(context, renderer, "gladiator/animations/intro.mp4", false, 0,
                true, introX, introY, config.jackpotIntroWidth, config.jackpotIntroHeight);
        // mask videos
        this.bronzeMask = new MaskVideoPlayer(context, renderer, "gladiator/animations/bronze.mp4",
                config.jackpotMaskWidth, config.jackpotMaskHeight, 0);
        this.silverMask = new MaskVideoPlayer(context, renderer, "gladiator/animations/silver.mp4",
                config.jackpotMaskWidth, config.jackpotMaskHeight, 0);
        this.goldMask = new MaskVideoPlayer(context, renderer, "gladiator/animations/gold.mp4",
                config.jackpotMaskWidth, config.jackpotMaskHeight, 0);

        // total win video
        int winPresentationX = config.jackpotWinPresentationX;
        // y is the height minus the configured offset and the video height; e.g. height 720,
        // offset 100 and video height 200 give 420.
        int winPresentationY = height - config.jackpotWinPresentationY -
                config.jackpotWinPresentationHeight;
        winVideo = new VideoPlayer(context, renderer,
                "gladiator/animations/Win_Presentation.mp4", false, 0, true, x +
                winPresentationX, y + winPresentationY, config.jackpotWinPresentationWidth,
                config.jackpotWinPresentationHeight);

        // total win cell
        totalWinLabel = new Label(I18nManager.getInstance().translate("TOTAL_WIN"),
                new Label.LabelStyle(GladiatorResources.getInstance().getFont("jackpotFont.ttf"),
                        null));
        addActor(totalWinLabel);
        // The label sits two of its own heights below the win video's bottom edge, at the same
        // left offset as the video.
        totalWinLabel.setPosition(config.jackpotWinPresentationX, winPresentationY -
                2 * totalWinLabel.getHeight());
        totalWinValue = new Label("$1",
                new Label.LabelStyle(GladiatorResources.getInstance().getFont("jackpotFont.ttf"),
                        null));
        addActor(totalWinValue);
        // The value's right edge is placed the same configured offset from the right as the label
        // is from the left, using the width of its initial text.
        totalWinValue.setPosition(width - config.jackpotWinPresentationX - totalWinValue.getWidth(),
                winPresentationY - 2 * totalWinValue.getHeight());
        totalWinValue.setAlignment(Align.right);

        // symbol grid of win amounts
        symbolCells = new WinCell[9];
        int cellSize = config.symbolHeight;
        // The first column starts 1.5 cells plus one gap left of centre so the middle column is
        // centred; e.g. width 1200, cell 200 and gap 10 give 600 - 300 - 10 = 290.
        float xStart = width / 2 - (1.5F * cellSize) - config.jackpotCellsDistance;
        // The top row sits half a cell above the centre and each row below is one cell lower with
        // no vertical gap; i / 3 is the row and i % 3 the column.
        float yStart = height / 2 + 0.5F * cellSize;
        for (int i = 0; i < symbolCells.length; i++) {
            WinCell cell = new WinCell(cellSize);
            cell.setPosition(xStart + ((i % 3) * (config.jackpotCellsDistance + cellSize)),
                    yStart - (i / 3 * cellSize));
            addActor(cell);
            symbolCells[i] = cell;
        }

        setVisible(false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The batch is ended so the ShapeRenderer can draw the backdrop, then restarted before the
        // children draw, so labels and cells appear on top of it.
        batch.end();

        // draw backdrop
        Gdx.gl.glEnable(GL20.GL_BLEND);
        // Standard alpha blending, so the backdrop colour's alpha is honoured.
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(backdropColor);
        // The rectangle's width is slideProgress, so the backdrop grows from zero to full width
        // around the group's centre.
        shapeRenderer.rect(startX, getY(), slideProgress, getHeight());
        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);

        batch.begin();

        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (sliding) {
            // At speed 2 and width 1000, a 0.016 s frame adds 32 px, so a full opening takes half
            // a second.
            slideProgress += slideSpeed * delta * getWidth();
            // Recentres each frame: the left edge is the centre minus half the current width.
            startX = getX() + getWidth() / 2F - slideProgress / 2F;
            // Fully open: clamp to the group's width, stop sliding and report the presentation end
            // after 0.25 s through a timer task.
            if (slideProgress >= getWidth()) {
                slideProgress = getWidth();
                startX = getX();
                sliding = false;
                Timer.schedule(new PresentationEndTask(this), 0.25F);
            } else if (slideProgress <= 0) {
                slideProgress = 0;
                sliding = false;
                setVisible(false);
                Timer.schedule(new RetreatTask(this), 0.25F);
            }
        }

    }

    /**
     * Resets the slide to open from zero width and hides the labels and cells, so a presentation
     * can run again; the group becomes visible at once while the backdrop grows.
     */
    public void start(PresentationListener listener) {
        this.listener = listener;
        slideSpeed = 2F;
        slideProgress = 0;
        startX = getWidth() / 2F;
        sliding = true;
        totalWinLabel.setVisible(false);
        totalWinValue.setVisible(false);
        for (WinCell cell : symbolCells) {
            cell.setVisible(false);
        }
        setVisible(true);
    }

    public void playIntro() {
        // Playback is asynchronous; onIntroDone arrives through IntroFinishedListener once the
        // video completes.
        introVideo.startPlaybackAsync(new IntroFinishedListener(this));
    }

    public void showSymbolWin(int cell, int symbolId, long amount) {
        // The mask video is centred on the cell in screen coordinates: group position plus cell
        // centre minus half the mask size. The amount is written to the cell only after the video
        // completes, through WinShownListener.
        selectMask(symbolId).play(
                (int) (getX() + symbolCells[cell].getCenterX() - config.jackpotMaskWidth / 2),
                (int) (getY() + symbolCells[cell].getCenterY() - config.jackpotMaskHeight / 2),
                new WinShownListener(this, cell, amount));
    }

    public void showTotalWin(long totalWin) {
        // The cells are hidden and all three mask players released, removing their layers, before
        // the total appears.
        for (WinCell cell : symbolCells) {
            cell.setVisible(false);
        }
        bronzeMask.release();
        silverMask.release();
        goldMask.release();
        totalWinValue.setText(MoneyFormatter.getInstance().format(totalWin));
        totalWinValue.setVisible(true);
        totalWinLabel.setVisible(true);
        // onTotalWinShown is reported when the win video completes.
        winVideo.startPlaybackAsync(new TotalWinListener(this));
    }

    public void hidePresentation() {
        totalWinValue.setVisible(false);
        totalWinLabel.setVisible(false);
        // A negative speed makes act shrink the backdrop back to the centre; reaching zero hides
        // the group and schedules onRetreat.
        slideSpeed = -2F;
        sliding = true;
    }

    private MaskVideoPlayer selectMask(int symbolId) {
        MaskVideoPlayer result;
        // Symbol id 2 uses silver and 4 uses gold; every other id, including unknown ones, uses
        // bronze.
        switch (symbolId) {
            case 2:
                result = silverMask;
                break;
            case 4:
                result = goldMask;
                break;
            default:
                result = bronzeMask;
                break;
        }

        return result;
    }
}
