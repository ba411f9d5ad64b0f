/*
 * Makes the roulette centre a draggable model instance and tracks its spin. A touch inside its hit
 * sphere while IDLE enters USER_SPIN, drags turn the wheel by the angle swept about the vertical
 * axis, and lifting the finger clamps the measured speed and enters FREE_SPIN; startSpin enters
 * FREE_SPIN directly. update() rotates it while decaying speed toward BALL_SPEED, release() snaps
 * it to the ball in STATIC, and reset() restores the initial pose.
 */
package com.bralevo.nativecasino.game.wheel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;

class WheelSpinner extends ModelInstance implements InputProcessor {

    @SuppressWarnings("unused")
    private static final String TAG = WheelSpinner.class.getSimpleName();

    //Скорость вращения колеса по умолчанию
    public static final float BALL_SPEED = 83f;

    //Размер кнопаря
    private final float radius;
    private final float radiusSquared;

    AnimationController animation;

    private final Camera camera;

    private int pointerId = -1;
    private final Vector3 hitPoint = new Vector3();

    private Vector3 hitDirection = new Vector3();

    private Vector3 up = new Vector3(0f, 1f, 0f);

    private Vector3 tmpA = new Vector3();

    private Vector3 dragStart = new Vector3();
    private Vector3 dragCurrent = new Vector3();
    private float spinSpeed;
    /**
     * Distance from the camera to the grab point, reused so every drag point is taken at the same
     * distance along its pick ray.
     */
    private float grabDistance;

    private float angle = 0;
    /**
     * Null until a drag or startSpin sets a direction; true goes with negative speed.
     */
    private Boolean clockwise = null;

    private final SpinCallback callback;
    private SpinState state = SpinState.IDLE;

    private final Vector3 tmpPosition = new Vector3();
    private final Quaternion tmpRotation = new Quaternion();
    /**
     * Caches the last rotation built by rotateBy, so each call composes onto it instead of reading
     * the matrix back.
     */
    private final Quaternion tmpRotationAlt = new Quaternion();

    WheelSpinner(Model centerModel, Camera camera, SpinCallback callback) {
        super(centerModel);
        this.camera = camera;
        this.callback = callback;
        animation = new AnimationController(this);

        BoundingBox bb = new BoundingBox();
        centerModel.calculateBoundingBox(bb);
        radius = bb.getDimensions(new Vector3()).len() * 0.4f;
        radiusSquared = radius * radius;
    }

    public SpinState getState(){
        return state;
    }

    Boolean getClockwise() {
        return clockwise;
    }

    float getAngle(){
        return angle;
    }

    private void rotateBy(float angleDelta) {
        // Rebuilds the transform as the cached rotation turned by angleDelta about up, keeping the
        // translation.
        transform.getTranslation(tmpPosition);
        tmpRotation.set(tmpRotationAlt);

        transform.idt();
        transform.rotate(up, angleDelta);
        transform.rotate(tmpRotation);
        transform.trn(tmpPosition);

        transform.getRotation(tmpRotationAlt).nor();
        // Signed and wrapped like BallInstance.getAngle so RouletteWheel can compare the two; a
        // turn of 30 about -y becomes 330.
        angle = tmpRotationAlt.getAxisAngle(tmpA) * tmpA.nor().y;
        angle = angle < 0 ? angle + 360f : angle;
    }

    /**
     * When the ray passes within the hit radius, writes into target the world point on the ray
     * closest to the centre.
     */
    private boolean intersectRay(Vector3 target, Ray ray) {
        boolean result = false;

        transform.getTranslation(hitPoint);
        float dist = intersectSphere(hitPoint, radiusSquared, ray.origin, ray.direction);

        if (dist >= 0f && (-1 < 0 || dist < -1)) {
            target.set(hitPoint);
            result = true;
        }

        if (result)
            target.add(ray.origin);

        return result;
    }

    /**
     * Overwrites center. Returns the squared distance along the ray to the closest approach, or -1
     * if the centre is behind the origin or farther than the radius from the ray.
     */
    private float intersectSphere(Vector3 center, float squareRadius, Vector3 o, Vector3 d) {
        float dist = -1f;

        center.sub(o);
        final float x = center.x;
        final float y = center.y;
        final float z = center.z;

        final float dot = d.dot(center);
        if (dot > 0) {
            center.set(d).scl(dot);
            if (center.dst2(x, y, z) > squareRadius)
                return -1f;
            dist = center.len2();
        }

        return dist;
    }

    void update(){

        if(state == SpinState.FREE_SPIN) {
            rotateBy(spinSpeed * Gdx.graphics.getDeltaTime());

            //Slow down if over basic spin speed
            if(Math.abs(spinSpeed) > 83f){
                // Half a unit per frame toward 83, so 180 settles after 194 frames.
                spinSpeed = spinSpeed + (spinSpeed < 0 ? 0.5f : -0.5f);
            }

        } else if(state == SpinState.STATIC){
            animation.update(Gdx.graphics.getDeltaTime());
        }
    }

    /**
     * Acts only in FREE_SPIN: it turns by the ball offset, then loops the centre animation for the
     * current direction continuously (-1) while in STATIC.
     */
    void release(float angleDelta){
        if(state == SpinState.FREE_SPIN) {
            rotateBy(angleDelta);

            animation.setAnimation(this.clockwise ?
                            "center_clockwise" :
                            "center_anticlockwise",
                    -1);

            state = SpinState.STATIC;
        }

    }
    @Override
    public boolean keyDown(int i) {
        return false;
    }

    @Override
    public boolean keyUp(int i) {
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        boolean result = false;
        // Only an idle wheel can be grabbed; returning true consumes the touch so the rim gestures
        // do not see it.
        if(state == SpinState.IDLE) {
            final Ray ray = camera.getPickRay(screenX, screenY);
            boolean intersects = intersectRay(hitDirection, ray);
            if (intersects) {
                pointerId = pointer;

                state = SpinState.USER_SPIN;
                callback.onRelease();

                //Snap to intersection point
                grabDistance = camera.position.dst(hitDirection);
                dragStart.set(ray.direction)
                         .scl(grabDistance)
                         .add(ray.origin);

                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        boolean result = false;
        if (state == SpinState.USER_SPIN && pointer == pointerId) {

            final Ray ray = camera.getPickRay(screenX, screenY);
            dragCurrent.set(ray.direction)
                       .scl(grabDistance)
                       .add(ray.origin);

            // Angle swept about the vertical axis between the last and current drag points,
            // wrapped into -180..180; going from 170 to -170 gives -340, corrected to 20.
            float angleDelta = (float) Math.toDegrees(Math.atan2(dragCurrent.x, dragCurrent.z) - Math.atan2(dragStart.x, dragStart.z));
            if (angleDelta > 180f) angleDelta -= 360f;
            else if (angleDelta < -180f) angleDelta += 360f;

            // Degrees per second for this event: 2 degrees over a 1/60 s frame gives 120, and the
            // sign sets clockwise.
            spinSpeed = angleDelta / Gdx.graphics.getDeltaTime();
            clockwise = spinSpeed < 0;

            //Move to drag point
            dragStart.set(dragCurrent);

            rotateBy(angleDelta);
            result = true;
        }
        return result;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        if (state == SpinState.USER_SPIN && pointer == pointerId) {

            // A grab with no drag gets a random direction at BALL_SPEED.
            if(clockwise == null){
                clockwise = Math.random() > 0.5;
                spinSpeed = (clockwise ? -1 : 1) * BALL_SPEED;
            }

            //Limit spin speed
            if(Math.abs(spinSpeed) > 180f){
                // The magnitude is clamped to 83..180 and the sign is kept, so -400 becomes -180
                // and 20 becomes 83.
                spinSpeed = (clockwise ? -1 : 1) * 180f;
            }

            //Minimal speed
            if(Math.abs(spinSpeed) < BALL_SPEED){
                spinSpeed = (clockwise ? -1 : 1 ) * BALL_SPEED;
            }

            startFreeSpin();
        }
        return false;
    }

    /**
     * Start spinning wheel at speed and direction.
     * @param speed spin speed
     * @param clockwise direction
     */
    void startSpin(float speed, boolean clockwise){
        this.spinSpeed = clockwise ? -speed : speed;
        this.clockwise = clockwise;
        startFreeSpin();
    }

    /**
     * Switches to free spin and notifies the callback
     */
    private void startFreeSpin(){
        state = SpinState.FREE_SPIN;
        // RouletteWheel's callback reads spinPending here to tell a launchBall spin from a user
        // spin.
        callback.onStop(this.clockwise);
    }

    public void reset() {
        state = SpinState.IDLE;

        animation.setAnimation(null);
        // Clears any pose the landing animation left on the first node before the spin is undone.
        nodes.get(0).localTransform.idt();

        calculateTransforms();
        spinSpeed = 0f;
        // Undoes the accumulated turn; angle is then set to 0 directly.
        rotateBy(-angle);
        pointerId = -1;
        angle = 0f;
        clockwise = null;
    }

    boolean isSlowing(){
        // Also true right after startSpin at BALL_SPEED, as called from launchBall.
        return Math.abs(spinSpeed) <= BALL_SPEED;
    }
}
