/*
 * Draws a vertically scrolling track of five stops: four chest cars with mirrored partner cars, a
 * pumpkin, a key with a bend animation, and a rail segment. The constructor works out each stop's
 * y once. setState assigns values and finds where the bonus ends. update stores the scroll offset
 * and calls TrackListener when an item or the end stop scrolls within the trigger distance. Every
 * on-screen y is the stored y minus scrollY, and each draw is skipped until that y is below the
 * screen height.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

import java.util.ArrayList;

public class RailwayTrack {

    private Texture railwayTexture;
    private ChestItem[] rightCars;
    private ChestItem[] leftCars;
    private KeyItem keyRailway;
    private BonusAnimation bend;
    private int scrollY;
    private int keyY;
    private int bottomY;
    private int topCheckY;
    private int[] carY;
    private int bendY;
    private int bendBottomY;
    private TrackListener listener;
    /**
     * A sign of +1 or -1 for each stop, multiplied by bendWidth. It moves that stop's items left
     * or right of the screen centre, with the partner items always on the opposite side.
     */
    private int[] directions;
    private int bendWidth;
    private int triggerDistance;
    private int bendTriggerDistance;
    private int width;
    /**
     * The stop index at which the bonus ends. Only the values 2, 3 and 4 fire a stop callback, and
     * each is cleared to 0 after firing so that it fires once.
     */
    private int pendingIndex;
    private int railWayHalfWidth;
    private PumpkinAnimation pumpkin;
    private int pumpkinY;
    private int pumpkinTopY;

    public RailwayTrack(int carStartY, int carHeight, int carInterval, int triggerDistance, int width, TrackListener listener) {
        this.triggerDistance = triggerDistance;
        this.width = width;
        // The first stop fires half a track width sooner. For example, a trigger of 300 with a
        // width of 200 gives 200.
        this.bendTriggerDistance = triggerDistance - width / 2;
        this.listener = listener;
        rightCars = new ChestItem[4];
        leftCars = new ChestItem[2];
        directions = new int[5];
        keyRailway = new KeyItem();
        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        railwayTexture = assets.getTexture("hotel_of_horror/bonus/bad_place_railway.png");
        bend = new BonusAnimation();
        pumpkin = new PumpkinAnimation();
        int currentY = carStartY;
        int[] positions = new int[5];
        // For example, a start of 100, a car height of 50 and an interval of 200 give stop centres
        // at 150, 400, 650, 900 and 1150.
        for (int i = 0; i < positions.length; i++) {
            positions[i] = currentY + carHeight;
            currentY = positions[i] + carInterval;
        }
        for (int i = 0; i < rightCars.length; i++) {
            rightCars[i] = new ChestItem();
        }
        for (int i = 0; i < leftCars.length; i++) {
            leftCars[i] = new ChestItem();
        }

        keyY = positions[4] - keyRailway.getHeight() / 2;
        bendY = positions[4] - bend.getKeyFrame(0).getRegionHeight() / 2;
        bendBottomY = positions[4] + bend.getKeyFrame(0).getRegionHeight() / 2;
        pumpkinY = positions[3] - pumpkin.getHeight() / 2;
        pumpkinTopY = (int) (positions[3] + pumpkin.getHeight() * 0.34f);
        bottomY = positions[2] - railwayTexture.getHeight() / 2;
        topCheckY = positions[2] - railwayTexture.getHeight() / 5;
        carY = new int[4];
        for (int i = 0; i < carY.length; i++) {
            carY[i] = positions[i] - rightCars[i].getHeight() / 2;
        }

        HotelOfHorrorDimens dimens = Services.getAvatarAssets();
        this.bendWidth = dimens.bonusBendWidth;
        this.railWayHalfWidth = dimens.badRailWayHalfWidth;
    }

    /**
     * rawValues is read in a fixed order: the four right cars, then the two left cars, then the
     * key, so it needs at least seven entries. Entries of values from index 4 onward go to the
     * key, and the index of the first zero becomes pendingIndex, or 5 if there is no zero. The
     * first animatedValues right cars are marked collected so they do not fire onItemReached
     * again, which limits animatedValues to 4.
     */
    public void setState(ArrayList<Long> values, ArrayList<Long> rawValues, int animatedValues) {
        for (int i = 0; i < directions.length; i++) {
            directions[i] = 1;
        }
        scrollY = 0;
        int idx = 0;
        for (ChestItem car : rightCars) {
            car.show(rawValues.get(idx++), false);
        }
        for (ChestItem car : leftCars) {
            car.show(rawValues.get(idx++), false);
        }

        keyRailway.show(rawValues.get(idx), false);
        // the first zero value marks the stop where the bonus ends
        pendingIndex = 5;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) == 0) {
                pendingIndex = i;
                break;
            } else if (i >= 4) {
                keyRailway.show(values.get(i), true);
            } else {
                rightCars[i].show(values.get(i), true);
            }
        }

        for (int i = 0; i < animatedValues; i++) {
            rightCars[i].setCollected(true);
        }

    }

    /**
     * Action 0 inverts the sign. For example, forward with action 0 gives -1, and backward with
     * action 0 gives +1.
     */
    public void setDirection(int action, int index, boolean forward) {
        directions[index] = (forward ? 1 : -1) * (action == 0 ? -1 : 1);
    }

    public void render(Batch batch) {
        int drawY;
        // A left car is drawn at the mirror image of the right car at the same stop, because it
        // uses the same direction with the opposite sign.
        for (int i = 0; i < leftCars.length; i++) {
            drawY = carY[i] - scrollY;
            leftCars[i].draw(batch, Gdx.graphics.getWidth() / 2 - directions[i] * bendWidth, drawY);
        }
        for (int i = 0; i < rightCars.length; i++) {
            drawY = carY[i] - scrollY;
            rightCars[i].draw(batch, Gdx.graphics.getWidth() / 2 + directions[i] * bendWidth, drawY);
        }
        // The pumpkin and the bend start playing the first time their stop scrolls below the top
        // of the screen; calling start again while playing has no effect.
        if (pumpkinY - scrollY < Gdx.graphics.getHeight()) {
            pumpkin.start();
            pumpkin.drawAnimation(batch, Gdx.graphics.getWidth() / 2 - directions[3] * bendWidth, pumpkinY - scrollY);
        }
        if (keyY - scrollY < Gdx.graphics.getHeight()) {
            keyRailway.draw(batch, Gdx.graphics.getWidth() / 2 + directions[4] * bendWidth, keyY - scrollY);
        }
        if (bendY - scrollY < Gdx.graphics.getHeight()) {
            bend.play();
            bend.drawAt(batch, Gdx.graphics.getWidth() / 2 - directions[4] * bendWidth, bendY - scrollY);
        }
    }

    public void renderBackground(Batch batch) {
        // The rail segment follows stop 2's direction and is centred on that stop by subtracting
        // its half width.
        if (this.bottomY - scrollY < Gdx.graphics.getHeight()) {
            batch.draw(railwayTexture, Gdx.graphics.getWidth() / 2 - directions[2] * bendWidth - railWayHalfWidth, this.bottomY - scrollY);
        }
        if (pumpkinY - scrollY < Gdx.graphics.getHeight()) {
            pumpkin.drawBottom(batch, Gdx.graphics.getWidth() / 2 - directions[3] * bendWidth, pumpkinY - scrollY);
        }
    }

    public void update(int scrollY, float delta) {
        this.scrollY = scrollY;
        bend.advance(delta);
        pumpkin.update(delta);
        for (int i = 0; i < rightCars.length; i++) {
            // An opened car resets once it scrolls into the lower 75% of the screen. Right cars 0
            // and 1 also reset their left partners, and the chest-open sound plays each time this
            // happens.
            if (rightCars[i].isOpened() && carY[i] - scrollY < Gdx.graphics.getHeight() * 0.75f) {
                rightCars[i].reset();
                if (i < 2) {
                    leftCars[i].reset();
                }
                HotelOfHorrorSounds.getInstance().playChestOpen();
            }
            // The collected flag makes each car trigger onItemReached only once, and only while it
            // is flagged.
            if (!rightCars[i].isCollected() && rightCars[i].isFlagged() && carY[i] - scrollY <= triggerDistance) {
                rightCars[i].setCollected(true);
                listener.onItemReached(i);
            }
        }
        // The key reports index 4 to the listener, after the four cars.
        if (!keyRailway.isCollected() && keyRailway.isFlagged() && keyY - scrollY <= triggerDistance) {
            keyRailway.setCollected(true);
            HotelOfHorrorSounds.getInstance().playKeyPrize();
            listener.onItemReached(4);
        }
        // Only one stop can fire per update. The first stop measures from a point one fifth of the
        // rail height below stop 2's centre and uses the shorter bend trigger distance.
        if (pendingIndex == 2 && topCheckY - scrollY <= bendTriggerDistance) {
            pendingIndex = 0;
            listener.onFirstStopReached();
        } else if (pendingIndex == 3 && pumpkinTopY - scrollY <= triggerDistance) {
            pendingIndex = 0;
            listener.onSecondStopReached();
        } else if (pendingIndex == 4 && bendBottomY - scrollY <= triggerDistance) {
            pendingIndex = 0;
            listener.onThirdStopReached();
        }

    }
}
