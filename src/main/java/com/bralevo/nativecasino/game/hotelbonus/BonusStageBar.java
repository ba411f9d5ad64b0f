/*
 * Draws a five-stage progress strip. Each stage has a normal image and a "passed" overlay placed
 * at the same x, and a marker image slides to the current stage. setStage restores a saved
 * position, startMarker moves the marker and reveals the current stage, and markStagePassed
 * overlays that stage and advances.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class BonusStageBar extends Group {

    /**
     * Holds one less than the value last given to setStage, with a floor of zero, and rises by one
     * on each markStagePassed call while the marker is active.
     */
    private int currentStage;
    private Image markerImage;
    private Image[] stageImages;
    private Image[] passedStageImages;
    private int[] stageX;
    private boolean markerActive;

    public BonusStageBar() {
        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        Image backgroundImage = new Image(assets.getTexture("hotel_of_horror/bonus/stage_empty.png"));
        addActor(backgroundImage);
        setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
        HotelOfHorrorDimens config = Services.getAvatarAssets();
        // The marker offsets add up. For example, dimension values 10, 60, 60, 60 and 60 give 10,
        // 70, 130, 190 and 250. The stage images, by contrast, are laid out from stageX[0] by the
        // widths of their textures.
        stageX = new int[5];
        stageX[0] = config.bonusStageX1;
        stageX[1] = stageX[0] + config.bonusStageX2;
        stageX[2] = stageX[1] + config.bonusStageX3;
        stageX[3] = stageX[2] + config.bonusStageX4;
        stageX[4] = stageX[3] + config.bonusStageX5;

        stageImages = new Image[5];
        passedStageImages = new Image[5];
        int x = stageX[0];
        for (int i = 0; i < stageImages.length; i++) {
            Image stageImage = new Image(assets.getTexture(String.format("hotel_of_horror/bonus/stage/stage_%d.png", i + 1)));
            stageImages[i] = stageImage;
            stageImage.setX(x);
            addActor(stageImage);
            Image passedStageImage = new Image(assets.getTexture(String.format("hotel_of_horror/bonus/stage/stage_%d_passed.png", i + 1)));
            passedStageImages[i] = passedStageImage;
            passedStageImage.setX(x);
            // Each passed overlay is added after its normal image, so it draws on top of it.
            addActor(passedStageImage);
            x += stageImage.getWidth();
        }
        markerImage = new Image(assets.getTexture("hotel_of_horror/bonus/stage/stage.png"));
        addActor(markerImage);
        markerImage.setX(stageX[0]);
    }

    /**
     * The argument indexes stageX directly, so it must be between 0 and 4. For example,
     * setStage(2) stores 1, shows stages 0 and 1 with their passed overlays, and puts the marker
     * at stageX[2].
     */
    public void setStage(int currentStage) {
        this.currentStage = 0;
        if (currentStage > 0) {
            this.currentStage = currentStage - 1;
        }
        for (int i = 0; i < stageImages.length; i++) {
            stageImages[i].setVisible(i < currentStage);
            passedStageImages[i].setVisible(i < currentStage);
        }
        markerImage.setVisible(currentStage > 0);
        markerImage.setX(stageX[currentStage]);
        markerActive = currentStage > 0;
    }

    /**
     * Over half a second, moves the marker to the stored stage's offset at y 0 and reveals that
     * stage's normal image.
     */
    public void startMarker() {
        markerActive = true;
        markerImage.setVisible(true);
        markerImage.addAction(Actions.moveTo(stageX[currentStage], 0, 0.5f));
        stageImages[currentStage].setVisible(true);
    }

    /**
     * Does nothing until setStage (with an argument above 0) or startMarker has activated the
     * marker. Callers must keep the stored stage at 4 or below, since each call indexes with it
     * before increasing it.
     */
    public void markStagePassed() {
        if (markerActive) {
            passedStageImages[currentStage].setVisible(true);
            currentStage++;
        }
    }
}
