/*
 * Moves and draws the bonus-round train as a scroll position leftPos grows, shifting it sideways
 * and tilting it along a sampled bend curve in each of five segments. Listener callbacks fire at
 * checkpoints and when a fade or shrink ends. update() must be called every frame: it tests
 * checkpoints, detects entry into a forward or backward bend, interpolates x and rotation, then
 * advances the pickup animation, the collected-item positions and the fade and shrink. draw()
 * renders the train, the optional direction arrow, collected chests, the key and the item being
 * picked up, all at the shared alpha. restart() prepares a new run.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

public class TrainTrack {

    // Sample points of a track bend for a 748 px wide bend: horizontal shift, position along the track and rotation
    private static final int[] DISTANCE_OFFSETS = {0, 5, 16, 37, 88, 153, 227, 312, 392, 478, 552, 615, 666, 708, 730, 744, 748};
    /**
     * These values increase, and consecutive pairs bracket localX for linear interpolation in
     * update.
     */
    private static final int[] BEND_OFFSETS = {123, 216, 291, 345, 440, 505, 557, 589, 638, 705, 778, 862, 956, 1053, 1157, 1254, 1356};
    /**
     * The tilt starts and ends at 0 degrees, so the train is upright at both ends of a bend.
     */
    private static final float[] BEND_ROTATIONS = {0f, 3.3f, 9.1f, 19, 35.5f, 53, 63.7f, 64.1f, 54.6f, 49.2f, 41.2f, 35.5f, 26.1f, 19.1f, 13.3f, 5.2f, 0f};

    private int chestOffsetX;
    private int chestOffsetY;
    private float chestScale;
    private boolean showChest;
    private boolean showKey;
    /**
     * Count of collected items drawn on the train: up to four chests, and the key once it exceeds
     * four. It grows by one each time a pickup animation ends.
     */
    private int resultCount;
    private int animFrame;
    private float animTime;

    private boolean fadeActive;
    private boolean shrinkActive;
    private float alpha;

    private boolean movingForward;
    private boolean movingBack;
    private boolean showDirection;
    /**
     * Either -1, 0 or 1. It multiplies the sideways shift and the tilt, so 0 keeps the train at
     * baseX and upright inside a bend; it also tilts the arrow. Each checkpoint resets it to 0.
     */
    private int direction;
    /**
     * First segment searched for a bend; the bend search never looks below it.
     */
    private int segmentIndex;

    /**
     * Next checkpoint to test; it grows by one for each checkpoint reached.
     */
    private int resultIndex;
    private int localX;
    /**
     * Current sample interval inside a bend; the end of either kind of bend leaves it at 0, which
     * a forward bend relies on.
     */
    private int pathIndex;
    private int keyResultX;
    private int keyResultY;
    private float scale;
    private int baseX;
    private int trainX;
    private int baseY;

    private TrainEventListener listener;

    private final float[] distances;
    private final float[] bendPositions;
    private final float startOffset;
    private final float trackLength;

    private Texture trainTexture;
    private Texture directionTexture;
    private Texture chestClosedTexture;
    private Texture keyTexture;
    private Texture chestResultTexture;
    private Texture keyResultTexture;

    private int chestHalfHeight;
    private int chestHalfWidth;
    private int keyHalfHeight;
    private int keyHalfWidth;
    private int trainWidth;
    private int trainHeight;
    private int trainHalfWidth;
    private int trainHalfHeight;

    private int[] chestFrameX;
    private int[] chestFrameY;
    private float frameDuration;

    private int[] resultOffsetX;
    private int[] resultOffsetY;
    private int[] resultX;
    private int[] resultY;
    private int keyLocalX;
    private int keyLocalY;

    private float rotation;

    private int[] leftBounds;
    private int[] rightBounds;
    private int[] checkpoints;

    public TrainTrack(int positionX, int positionY, int windowWidth, int windowHeight, int windowSpacing,
                      TrainEventListener eventListener) {

        baseX = positionX;
        trainX = positionX;
        baseY = positionY;

        listener = eventListener;

        HotelOfHorrorDimens dimens = Services.getAvatarAssets();

        distances = new float[DISTANCE_OFFSETS.length];
        bendPositions = new float[BEND_OFFSETS.length];

        // Scales the 748 px reference samples to the device's bend width; a bonusBendWidth of 374
        // halves every distance and position.
        float scaleFactor = dimens.bonusBendWidth / 748f;

        // Both tables have 17 entries, so one loop fills both.
        for (int i = 0; i < distances.length; i++) {

            distances[i] = DISTANCE_OFFSETS[i] * scaleFactor;
            bendPositions[i] = BEND_OFFSETS[i] * scaleFactor;
        }

        startOffset = bendPositions[0];
        // At reference scale, startOffset is 123 and trackLength is 1356 - 123 = 1233.
        trackLength = bendPositions[bendPositions.length - 1] - bendPositions[0];

        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();

        trainTexture = assets.getTexture("hotel_of_horror/bonus/train.png");
        directionTexture = assets.getTexture("hotel_of_horror/bonus/direction_straight.png");
        chestClosedTexture = assets.getTexture("hotel_of_horror/bonus/chest_closed.png");
        keyTexture = assets.getTexture("hotel_of_horror/bonus/key_bonus.png");
        chestResultTexture = assets.getTexture("hotel_of_horror/bonus/chest_winning_result.png");
        keyResultTexture = assets.getTexture("hotel_of_horror/bonus/key_winning_result.png");

        chestHalfHeight = chestClosedTexture.getHeight() / 2;
        chestHalfWidth = chestClosedTexture.getWidth() / 2;
        keyHalfHeight = keyTexture.getHeight() / 2;
        keyHalfWidth = keyTexture.getWidth() / 2;
        trainWidth = trainTexture.getWidth();
        trainHeight = trainTexture.getHeight();
        trainHalfWidth = trainWidth / 2;
        trainHalfHeight = trainHeight / 2;

        // Four points of the pickup path relative to the train center: above the top, right and
        // higher, right and just below the top, then back at x 0. updateChestAnim moves between
        // consecutive points.
        chestFrameX = new int[4];
        chestFrameY = new int[4];
        chestFrameX[0] = 0;
        chestFrameX[1] = chestClosedTexture.getWidth();
        chestFrameX[2] = chestClosedTexture.getWidth();
        chestFrameX[3] = 0;
        chestFrameY[0] = trainHalfHeight + chestHalfHeight;
        chestFrameY[1] = trainHalfHeight + chestHalfHeight * 2;
        chestFrameY[2] = trainHalfHeight - chestHalfHeight / 2;
        chestFrameY[3] = trainHalfHeight - chestHalfHeight / 2;
        frameDuration = 0.2f;

        resultOffsetX = new int[4];
        resultOffsetY = new int[4];
        resultX = new int[4];
        resultY = new int[4];

        // Collected chest slots sit in two columns at plus and minus a quarter of the train width
        // and in two rows, the second one a chest-result height lower.
        resultOffsetX[1] = resultOffsetX[0] = -trainHalfWidth / 2;
        resultOffsetX[3] = resultOffsetX[2] = trainHalfWidth / 2;

        resultOffsetY[2] = resultOffsetY[0] = -trainHalfHeight / 4;
        resultOffsetY[3] = resultOffsetY[1] = -trainHalfHeight / 4 - chestResultTexture.getHeight();

        // The key slot is centered, half of the train's half height below its center.
        keyLocalX = 0;
        keyLocalY = -trainHalfHeight / 2;

        rotation = 0;

        leftBounds = new int[5];
        rightBounds = new int[5];

        // Segments repeat every windowHeight + windowSpacing. With height 200, spacing 20, width
        // 100, startOffset 123 and positionY 50, leftBounds is 173, 393 and so on, and
        // rightBounds[0] is 147.
        for (int i = 0; i < 5; i++) {

            leftBounds[i] = (int) (i * (windowHeight + windowSpacing) + windowWidth + startOffset - positionY);
            rightBounds[i] = (int) ((i + 1) * (windowHeight + windowSpacing) + windowWidth - startOffset - positionY);
        }

        checkpoints = new int[6];

        // Checkpoints 0 to 4 lie 2 * startOffset before each leftBound, so 173 gives -73. The last
        // one, 1027 in the same example, lies startOffset before the end of the fifth period.
        for (int i = 0; i < checkpoints.length - 1; i++) {
            checkpoints[i] = (int) (leftBounds[i] - startOffset * 2);
        }

        checkpoints[checkpoints.length - 1] = (int) ((windowHeight + windowSpacing) * 5 + windowWidth - positionY
                - startOffset);
    }

    public void restart(int availableSegments) {

        // One value seeds the item count, the segment search and the checkpoint search, so a run
        // can resume with that many items already on the train.
        resultCount = availableSegments;

        segmentIndex = availableSegments;
        trainX = baseX;
        resultIndex = availableSegments;
        alpha = 1;
        scale = 1;
        rotation = 0;
        fadeActive = false;
        shrinkActive = false;
        showDirection = false;
    }

    public void draw(Batch batch) {

        // The batch color is copied so its alpha can be restored after everything here is drawn at
        // alpha.
        Color color = batch.getColor().cpy();
        batch.setColor(color.r, color.g, color.b, alpha);

        // The train is scaled and rotated about its center.
        batch.draw(trainTexture, trainX - trainHalfWidth, baseY - trainHalfHeight, trainHalfWidth, trainHalfHeight,
                trainWidth, trainHeight, scale, scale, rotation, 0, 0, trainWidth, trainHeight, false, false);

        if (showDirection) {

            // The arrow stands on the train's top edge, pivots at its bottom center and turns -30
            // degrees for direction 1, 30 for -1 and 0 for 0.
            batch.draw(directionTexture, trainX - directionTexture.getWidth() / 2, baseY + trainHalfHeight,
                    directionTexture.getWidth() / 2, 0, directionTexture.getWidth(), directionTexture.getHeight(), 1, 1,
                    -direction * 30, 0, 0, directionTexture.getWidth(), directionTexture.getHeight(), false, false);
        }

        // Only four chest slots exist, so chests stop at four; each is turned 90 degrees plus the
        // train's rotation.
        for (int i = 0; i < resultCount && i < 4; i++) {

            batch.draw(chestResultTexture, resultX[i] - chestResultTexture.getWidth() / 2,
                    resultY[i] - chestResultTexture.getHeight() / 2, chestResultTexture.getWidth() / 2,
                    chestResultTexture.getHeight() / 2, chestResultTexture.getWidth(), chestResultTexture.getHeight(),
                    scale, scale, 90 + rotation, 0, 0, chestResultTexture.getWidth(), chestResultTexture.getHeight(),
                    false, false);
        }

        // A fifth collected item appears as the key.
        if (resultCount > 4) {

            batch.draw(keyResultTexture, keyResultX - keyResultTexture.getWidth() / 2,
                    keyResultY - keyResultTexture.getHeight() / 2, keyResultTexture.getWidth() / 2,
                    keyResultTexture.getHeight() / 2, keyResultTexture.getWidth(), keyResultTexture.getHeight(), scale,
                    scale, 90 + rotation, 0, 0, keyResultTexture.getWidth(), keyResultTexture.getHeight(), false, false);
        }

        // The item being picked up is drawn unrotated at its animated offset and at the shrinking
        // chestScale.
        if (showChest) {
            batch.draw(chestClosedTexture, trainX + chestOffsetX - chestHalfWidth, baseY + chestOffsetY - chestHalfHeight,
                    chestHalfWidth, chestHalfHeight, chestClosedTexture.getWidth(), chestClosedTexture.getHeight(),
                    chestScale, chestScale, 0, 0, 0, chestClosedTexture.getWidth(), chestClosedTexture.getHeight(),
                    false, false);
        }

        if (showKey) {
            batch.draw(keyTexture, trainX + chestOffsetX - keyHalfWidth, baseY + chestOffsetY - keyHalfHeight, keyHalfWidth,
                    keyHalfHeight, keyTexture.getWidth(), keyTexture.getHeight(), chestScale, chestScale, 0, 0, 0,
                    keyTexture.getWidth(), keyTexture.getHeight(), false, false);
        }

        batch.setColor(color.r, color.g, color.b, color.a);
    }

    public void setDirectionBackward() {
        direction = -1;
    }

    public void setDirectionForward() {
        direction = 1;
    }

    public void hideDirection() {
        showDirection = false;
    }

    public int getTrainTop() {
        return baseY + trainHalfHeight;
    }

    public int getTrainHeight() {
        return trainTexture.getHeight();
    }

    public int getCheckpoint(int index) {

        // Index 0 returns 0 rather than checkpoints[0]; indices 1 to 5 read the table.
        if (index == 0) {
            return 0;
        }

        return checkpoints[index];
    }

    /**
     * itemType 4 shows the key and any other value a chest. The pickup restarts from frame 0 at
     * full size and only advances while update() runs.
     */
    public void revealItem(int itemType) {

        animFrame = 0;
        chestScale = 1;
        chestOffsetX = chestFrameX[0];
        chestOffsetY = chestFrameY[0];

        if (itemType == 4) {
            showKey = true;
        } else {
            showChest = true;
        }
    }

    public void startFadeOut() {
        fadeActive = true;
    }

    public void startShrink() {
        shrinkActive = true;
    }

    public void update(int leftPos, float deltaTime) {

        // Fires at most one checkpoint per call: the first one from resultIndex that leftPos has
        // reached. It reports the new count, zeroes direction and shows the arrow until a
        // direction is set.
        for (int i = resultIndex; i < checkpoints.length; i++) {

            if (leftPos < checkpoints[i]) {
                continue;
            }

            resultIndex++;

            listener.onCheckpointReached(resultIndex);

            direction = 0;
            showDirection = true;

            break;
        }

        // Starts a bend only if that kind is not already running. Forward begins within
        // trackLength after leftBounds[i]; backward begins within trackLength before
        // rightBounds[i] and starts from the last sample.
        for (int i = segmentIndex; i < 5; i++) {

            if (!movingForward && leftPos > leftBounds[i] && leftPos < leftBounds[i] + trackLength) {

                movingForward = true;
                segmentIndex = i;
                break;

            } else if (!movingBack && leftPos > rightBounds[i] - trackLength && leftPos < rightBounds[i]) {

                movingBack = true;
                segmentIndex = i;
                pathIndex = bendPositions.length - 1;
                break;
            }
        }

        if (movingForward) {

            // leftPos equal to leftBounds maps to startOffset, the first sample.
            localX = (int) (leftPos - leftBounds[segmentIndex] + startOffset);

            // pathIndex only moves forward, until samples pathIndex and pathIndex + 1 bracket
            // localX.
            while (pathIndex < bendPositions.length - 1 && !(localX < bendPositions[pathIndex + 1])) {
                pathIndex++;
            }

            // Past the last sample, the bend ends with the train shifted the full bend width in
            // direction and upright. The return skips the pickup, fade and shrink updates for this
            // frame.
            if (pathIndex >= bendPositions.length - 1) {

                movingForward = false;
                pathIndex = 0;
                trainX = (int) (baseX + direction * distances[distances.length - 1]);
                rotation = 0;
                return;
            }

            float prevDist = distances[pathIndex];
            float nextDist = distances[pathIndex + 1];
            float prevOffset = bendPositions[pathIndex];
            float nextOffset = bendPositions[pathIndex + 1];
            // At reference scale, localX 400 between samples 345 and 440 gives pathIndex 3 and t =
            // 55 / 95 ≈ 0.58, a shift of 37 + 0.58 * 51 ≈ 66.5 and a tilt of 19 + 0.58 * 16.5 ≈
            // 28.6 degrees.
            float t = (localX - prevOffset) / (nextOffset - prevOffset);
            float targetX = baseX + direction * (prevDist + t * (nextDist - prevDist));
            float targetRotation = BEND_ROTATIONS[pathIndex] + t * (BEND_ROTATIONS[pathIndex + 1] - BEND_ROTATIONS[pathIndex]);

            trainX = (int) targetX;
            rotation = -direction * targetRotation;
        }

        if (movingBack) {

            // Mirrored mapping: as leftPos rises toward rightBounds, localX falls toward
            // startOffset, so the train runs the bend from its full shift back to baseX.
            localX = (int) (rightBounds[segmentIndex] - leftPos + startOffset);

            while (pathIndex > 0 && !(localX > bendPositions[pathIndex - 1])) {
                pathIndex--;
            }

            // Reaching the first sample leaves the train at baseX and upright, and this frame's
            // remaining updates are skipped.
            if (pathIndex <= 0) {

                movingBack = false;
                pathIndex = 0;
                trainX = baseX;
                rotation = 0;
                return;
            }

            float prevDist = distances[pathIndex];
            float nextDist = distances[pathIndex - 1];
            float prevOffset = bendPositions[pathIndex];
            float nextOffset = bendPositions[pathIndex - 1];
            float t = (prevOffset - localX) / (prevOffset - nextOffset);
            float targetX = baseX + direction * (prevDist + t * (nextDist - prevDist));
            float targetRotation = BEND_ROTATIONS[pathIndex] + t * (BEND_ROTATIONS[pathIndex - 1] - BEND_ROTATIONS[pathIndex]);

            trainX = (int) targetX;
            // The sign is the opposite of the forward case, so the tilt mirrors that of the
            // forward bend.
            rotation = direction * targetRotation;
        }

        // These steps are reached only when no bend ended during this call.
        updateChestAnim(deltaTime);
        updateResultPositions();
        updateFade(deltaTime);
        updateShrink(deltaTime);
    }

    /**
     * Each leg of the path takes frameDuration, 0.2 seconds, and is interpolated linearly while
     * chestScale drops 0.7 per second, to 0.58 after 0.6 seconds. After three legs it plays the
     * sound, hides the item and adds it to resultCount.
     */
    private void updateChestAnim(float deltaTime) {

        if (showChest || showKey) {

            animTime += deltaTime;
            chestScale -= 0.7 * deltaTime;

            int startX = chestFrameX[animFrame];
            int targetX = chestFrameX[animFrame + 1];
            int startY = chestFrameY[animFrame];
            int targetY = chestFrameY[animFrame + 1];
            float t = animTime / frameDuration;

            chestOffsetX = (int) (startX + t * (targetX - startX));
            chestOffsetY = (int) (startY + t * (targetY - startY));

            if (animTime >= frameDuration) {

                animTime = 0;
                animFrame++;

                if (animFrame >= 3) {

                    HotelOfHorrorSounds.getInstance().playChestInBag();

                    showKey = false;
                    showChest = false;
                    resultCount++;
                }
            }
        }
    }

    /**
     * Rotates each scaled slot offset about the train center by the train's rotation so collected
     * items ride the tilted train; 0.017453292 converts degrees to radians, and a rotation of 0
     * skips the trigonometry.
     */
    private void updateResultPositions() {

        if (rotation == 0) {

            for (int i = 0; i < resultOffsetX.length; i++) {

                resultX[i] = (int) (trainX + scale * resultOffsetX[i]);
                resultY[i] = (int) (baseY + scale * resultOffsetY[i]);
            }

            keyResultX = (int) (trainX + scale * keyLocalX);
            keyResultY = (int) (baseY + scale * keyLocalY);

        } else {

            float cos = (float) Math.cos((rotation) * 0.017453292f);
            float sin = (float) Math.sin((rotation) * 0.017453292f);

            for (int i = 0; i < resultOffsetX.length; i++) {

                resultX[i] = (int) (trainX + scale * resultOffsetX[i] * cos - scale * resultOffsetY[i] * sin);
                resultY[i] = (int) (baseY + scale * resultOffsetX[i] * sin + scale * resultOffsetY[i] * cos);
            }

            keyResultX = (int) (trainX + scale * keyLocalX * cos - scale * keyLocalY * sin);
            keyResultY = (int) (baseY + scale * keyLocalX * sin + scale * keyLocalY * cos);
        }
    }

    /**
     * alpha drops 0.5 per second, so a fade from 1 takes 2 seconds before onFinished fires and the
     * fade stops.
     */
    private void updateFade(float deltaTime) {

        if (fadeActive) {

            alpha -= 0.5f * deltaTime;

            if (alpha <= 0) {

                fadeActive = false;
                listener.onFinished();
            }
        }
    }

    /**
     * scale drops 1 per second while the train spins 720 degrees per second clockwise. From scale
     * 1 it stops at 0.1 after about 0.9 seconds, about 648 degrees, and then calls onFinished.
     */
    private void updateShrink(float deltaTime) {

        if (shrinkActive) {

            scale -= deltaTime;
            rotation += -720f * deltaTime;

            if (scale <= 0.1f) {

                shrinkActive = false;
                listener.onFinished();
            }
        }
    }
}
