/*
 * Runs the coliseum bonus screen: a 4-row by 5-column grid of BonusCell stones, a sliding label
 * for each row, an arrow video beside the active row, two torch videos, and intro and result
 * panels that drop in from above. After start, scheduleFirstReveal reveals stones one at a time
 * through onRevealed, and the intro panel follows two seconds after the last. The caller then
 * drives play with selectRow, spinStone or revealStone, showStoneHint, setResults and
 * showBonusResult. Callbacks report through the listener stored by start, so start comes first.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.reel.animation.ColumnUpAnimation;
import com.bralevo.nativecasino.game.reel.animation.StoneRotatingAnimation;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;

public class ColiseumView extends ModalStage implements BonusCellListener {
    /**
     * Indexed row*5 + column, with row 0 lowest on screen; package-visible so StoneRevealTask can
     * begin the reveal chain at stones[0].
     */
    BonusCell[] stones;
    private TextureRenderer stage;
    private GameConfig symbols;

    private int originX;
    private int originY;
    private GladiatorDimens layout;
    private RowTitleButton[] featureLabels;
    /**
     * Per-row y that vertically centers the arrow on that row; selectRow moves the arrow there.
     */
    private int[] arrowYs;
    /**
     * Overwritten for each label in the constructor, so it ends up computed from the last label's
     * width; every label later slides to this x.
     */
    private int labelX;
    IntroScreen spinButton;
    private ResultScreen collectButton;
    private Label tipLabel;
    private StoneRotatingAnimation rotationEffect;
    private ColumnUpAnimation cellEffect;

    /**
     * Set by start and read by every callback class here, so none of them may fire before start.
     */
    ColiseumViewListener listener;
    VideoPlayer arrow;
    VideoPlayer leftTorch;
    VideoPlayer rightTorch;
    private int arrowX;

    public ColiseumView(Context context, TextureRenderer stage, GameConfig config) {
        GladiatorResources resources = GladiatorResources.getInstance();
        this.layout = Services.getBackgroundAssets();

        this.stage = stage;
        this.symbols = config;

        Image background = new Image(resources.getTexture("gladiator/BG2.png"));
        background.setPosition((int)((Gdx.graphics.getWidth()/2) - (background.getWidth() / 2)), (int)((Gdx.graphics.getHeight()/2) - (background.getHeight() / 2)));
        addActor(background);

        Texture frameImage = resources.getTexture("gladiator/coliseumbonus/row-01.png");
        stones = new BonusCell[20];
        int width = frameImage.getWidth();
        int height =  frameImage.getHeight();

        // Centers five columns with four gaps, and likewise four rows with three gaps. For
        // example, a 1280x720 screen, 100x80 stones and a gap of 10 give originX 370 and originY
        // 185.
        originX = (int) (Gdx.graphics.getWidth()/2 - 2.5f*width - 2*layout.coliseumItemsDistance);
        originY = (int) (Gdx.graphics.getHeight() / 2 - (2 * height) - 1.5*layout.coliseumItemsDistance);

        int index = 0;
        for (int i = 0; i < 4; i ++) {
            for (int j = 0; j < 5; j++) {
                // The cell's index equals its slot in stones, i*5 + j, and onRevealed and onPicked
                // report that index back.
                BonusCell stone = new BonusCell(originX + j*(width + layout.coliseumItemsDistance), originY + i*(height + layout.coliseumItemsDistance), index++, this);
                stones[index - 1] = stone;
                addActor(stone);
            }
        }

        featureLabels = new RowTitleButton[4];
        String[] labelTexts = {"FREE_GAMES", "MULTIPLIER", "EXTRA_SCATTER", "EXTRA_WILD"};
        arrowYs = new int[4];
        for (int i = 0; i < featureLabels.length; i++) {
            RowTitleButton label = new RowTitleButton(I18nManager.getInstance().translate(labelTexts[i]));
            addActor(label);
            featureLabels[i] = label;
            addActor(label);
            labelX = (int) (originX - 1.1f * label.getWidth());
            // Vertical center of row i; with the numbers above, row 1 centers at 185 + 120 + 10 =
            // 315.
            float rowY = (originY + (0.5f + i) * height + i * layout.coliseumItemsDistance);
            label.setPosition(labelX, (int) (rowY - label.getHeight()/2));
            arrowYs[i] = (int) (rowY - layout.arrowHeight / 2);
        }

        spinButton = new IntroScreen(new ColiseumSpinListener(this));
        addActor(spinButton);

        spinButton.setX((int) (getWidth()/2 - spinButton.getWidth()/2));

        collectButton = new ResultScreen(new ColiseumCollectListener(this));
        addActor(collectButton);
        collectButton.setX((int) (getWidth()/2 - collectButton.getWidth()/2));

        tipLabel = new Label(I18nManager.getInstance().translate("COLISEUM_TIP_1"), new Label.LabelStyle(resources.getFont("coliseumTipFont.ttf"), null));
        addActor(tipLabel);
        tipLabel.setWidth(Gdx.graphics.getWidth());
        tipLabel.setAlignment(Align.center);
        tipLabel.setPosition(0, originY - 2*tipLabel.getHeight());

        rotationEffect = new StoneRotatingAnimation(context, stage);
        cellEffect = new ColumnUpAnimation(context, stage);

        // The -2 is the same value draw passes to stage.drawZOrder.
        leftTorch = new VideoPlayer(
                context,
                stage,
                "gladiator/animations/torch_1.mp4",
                Gdx.graphics.getWidth()/2 - layout.torchLeftX + layout.torchLeftWidth/2,
                Gdx.graphics.getHeight()/2 + layout.torchLeftY + layout.torchLeftHeight/2,
                layout.torchLeftWidth,
                layout.torchLeftHeight,
                true,
                -2,
                true);

        rightTorch = new VideoPlayer(
                context,
                stage,
                "gladiator/animations/torch_4.mp4",
                Gdx.graphics.getWidth()/2 + layout.torchRightX + layout.torchRightWidth/2,
                Gdx.graphics.getHeight()/2 + layout.torchRightY + layout.torchRightHeight/2,
                layout.torchRightWidth,
                layout.torchRightHeight,
                true,
                -2,
                true);

        arrowX = originX + 5 * (width + layout.coliseumItemsDistance) + layout.arrowWidth/4;
        arrow = new VideoPlayer(
                context,
                stage,
                "gladiator/animations/SideARROW.mp4",
                true,
                -2,
                true,
                arrowX,
                arrowYs[0],
                layout.arrowWidth,
                layout.arrowHeight);
        reset();
    }

    /**
     * Draws only while enabled. Actors come first, then order -2 through the texture renderer,
     * then each stone's labels in a separate batch pass so the numbers land over the videos.
     */
    @Override
    public void draw() {
        if (enabled) {
            super.draw();

            stage.drawZOrder(-2);

            Batch batch = getBatch();
            batch.begin();
            for (int i = 0; i < stones.length; i++) {
                stones[i].drawLabels(batch);
            }
            batch.end();
        }
    }

    /**
     * Parks the spin and collect panels, hidden, at the top edge. When the stage matches the
     * screen height, the later moveBy of -(H/2 + h/2) centers them: with H 720 and h 100 they end
     * at 310.
     */
    public void reset() {

        spinButton.setVisible(false);
        spinButton.setY(getHeight());

        collectButton.setVisible(false);
        collectButton.setY(getHeight());

        for (BonusCell stone: stones) {
            stone.setVisible(false);
        }

        for (RowTitleButton label: featureLabels) {
            label.setVisible(false);
            // Shifts each label left by its right edge, so a label spanning 200 to 350 moves to
            // -150, just off the left side. The later moveTo is absolute, so repeated resets do
            // not change where a label returns.
            label.moveBy(-label.getRight(), 0);
        }

        tipLabel.setVisible(false);
    }

    /**
     * Stores the listener before anything can call back, hides everything again, starts both
     * torches and enables drawing.
     */
    public void start(ColiseumViewListener listener) {
        this.listener = listener;
        reset();
        leftTorch.playAsync();
        rightTorch.playAsync();
        setEnabled(true);
    }

    public void scheduleFirstReveal() {
        Timer.schedule(new StoneRevealTask(this), 1.0f);
    }

    /**
     * Skips the chain: completes every stone's reveal and snaps all labels to labelX with no
     * slide.
     */
    public void revealStones() {
        for (BonusCell stone: stones) {
            stone.finishReveal();
        }

        for (RowTitleButton label: featureLabels) {
            label.setVisible(true);
            label.addAction(Actions.moveTo(labelX, label.getY()));
        }
    }

    /**
     * Only the five stones whose index / 5 equals rowNumber become selectable; for example, row 2
     * enables stones 10 to 14. The matching label is highlighted and the arrow moves to that row.
     */
    public void selectRow(int rowNumber) {
        for (int i = 0; i < stones.length; i++) {
            stones[i].setSelectable(i / 5 == rowNumber);
        }
        for (int i = 0; i < featureLabels.length; i++) {
            featureLabels[i].setSelected(rowNumber == i);
        }
        arrow.setBounds(arrowX, arrowYs[rowNumber], layout.arrowWidth, layout.arrowHeight);
    }

    public void showTip(String text) {
        tipLabel.setText(text);
        tipLabel.setVisible(true);
    }

    /**
     * type is the column, so row 2, type 3 is stone 13. Centers the rotation animation on the
     * stone; when it ends, StoneSpinCallback applies the result as visible and selectable and
     * reports onStoneRevealed.
     */
    public void spinStone(int type, int row, int bonusType, int bonusValue) {
        BonusCell stone = stones[row*5 + type];
        float x = stone.getX() + stone.getWidth() / 2;
        float y = stone.getY() + stone.getHeight() / 2;
        SoundManager.getInstance().playBrickTurn();
        rotationEffect.setBounds(x - layout.stoneRotationWidth / 2, y - layout.stoneRotationHeight / 2, layout.stoneRotationWidth, layout.stoneRotationHeight);
        rotationEffect.startPlaybackAsync(new StoneSpinCallback(this, stone, row, bonusType, bonusValue));
    }

    /**
     * Shows the result at once, visible but not selectable, with no animation and no listener
     * call.
     */
    public void revealStone(int type, int row, int bonusType, int bonusValue) {
        BonusCell stone = stones[row*5 + type];
        applyStoneResult(stone, row, bonusType, bonusValue, true, false);
    }

    /**
     * Plays the column animation at the stone's lower-left corner; StoneHideCallback then hides
     * its labels and reports onStoneCleared.
     */
    public void showStoneHint(int type, int row) {
        BonusCell stone = stones[row*5 + type];
        cellEffect.setPosition(stone.getX(), stone.getY());
        cellEffect.startPlaybackAsync(new StoneHideCallback(this, stone));
    }

    // rows: 0 free games, 1 multiplier, 2 extra scatter, 3 extra wild
    final void applyStoneResult(BonusCell stone, int row, int bonusType, int bonusValue, boolean visible, boolean selectable) {
        // Rows 2 and 3 look up bonusType in the config and cast the result to GladiatorSymbol; any
        // other row leaves the stone unchanged.
        if (row == 0) {
            stone.setNumber(bonusType, bonusValue, visible, selectable);
        } else if (row == 1) {
            stone.setMultiplier(bonusType, bonusValue, visible, selectable);
        } else if (row == 2) {
            stone.setScatter((GladiatorSymbol)symbols.getSymbol(bonusType), bonusValue, visible, selectable);
        } else if (row == 3) {
            stone.setWild((GladiatorSymbol)symbols.getSymbol(bonusType), bonusValue, visible, selectable);
        }
    }

    /**
     * Ends a round: stops the arrow, locks every stone and hides its labels, and fills each stone
     * still unrevealed with its boardDescriptor entry as type and -1 as value, hidden.
     * boardDescriptor needs an entry for each of the 20 stone indices.
     */
    public void setResults(int[] boardDescriptor) {
        arrow.stop();
        for (int i = 0; i < stones.length; i++) {
            BonusCell stone = stones[i];
            stone.setSelectable(false);
            stone.hideLabels();
            if (!stone.isRevealed()) {
                applyStoneResult(stone, i / 5, boardDescriptor[i], -1, false, false);
            }
        }
        for (RowTitleButton label: featureLabels) {
            label.setSelected(false);
        }
    }

    /**
     * Plays the outro and slides the result panel down by half the screen plus half its height,
     * centering it from the position reset parked it at.
     */
    public void showBonusResult(int freeGames, int multiplier, Symbol extraScatter, Symbol extraWild) {
        SoundManager.getInstance().playColiseumOutro();

        collectButton.showResult(freeGames, multiplier, extraScatter, extraWild);
        collectButton.addAction(Actions.moveBy(0, (int) (-Gdx.graphics.getHeight()/2 - collectButton.getHeight()/2), 0.5f));
    }

    /**
     * Reveal chain: each finished stone starts the next. A stone in column 2 also slides its row's
     * label in over 0.25 s, and after stone 19 the intro panel is scheduled two seconds later.
     */
    @Override
    public void onRevealed(int index) {
        if (index + 1 < stones.length) {
            stones[index + 1].beginReveal();
            if (index % 5 == 2) {
                RowTitleButton label = featureLabels[index / 5];
                label.setVisible(true);
                label.addAction(Actions.moveTo(labelX, label.getY(), 0.25f));
            }
        } else {
            Timer.schedule(new ColiseumIntroTask(this), 2.0f);
        }
    }

    @Override
    public void onPicked(int index) {
        listener.onStoneSelected(index);
    }
}
