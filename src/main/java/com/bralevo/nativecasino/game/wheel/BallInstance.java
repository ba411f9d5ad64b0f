/*
 * Moves the roulette ball through None, Spin and Finishing. launch() sets a signed speed from
 * fling power, update() turns the ball about the vertical axis while decaying surplus speed, and
 * finish() hands motion to a per-slot landing animation. The wheel polls getAngle() and
 * isSettled() to pick the moment to call finish().
 */
package com.bralevo.nativecasino.game.wheel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

class BallInstance extends ModelInstance {

    @SuppressWarnings("unused")
    private static final String TAG = BallInstance.class.getSimpleName();

    /**
     * Becomes the translation of the model's Ball node, so turning this instance about the up axis
     * carries the ball round a circle.
     */
    static final Vector3 SPIN_AXIS = new Vector3(0f,0.20546469f, -0.8805371f);

    private float angle = 0f;
    private float elapsed = 0f;
    private Quaternion rotation = new Quaternion();
    private Vector3 direction = new Vector3();
    private Vector3 up = new Vector3(0f, 1f, 0f);

    private float spinSpeed;

    AnimationController animation = new AnimationController(this);

    private BallState state = BallState.None;

    BallInstance(Model ballModel) {
        super(ballModel);
    }

    public BallState getState(){ return state; }

    public void update(){
        if(state == BallState.Finishing) {
            animation.update(Gdx.graphics.getDeltaTime());
        } else if(state == BallState.Spin){
            rotate(spinSpeed * Gdx.graphics.getDeltaTime());
            //Slow down if over basic spin speed
            if(Math.abs(spinSpeed) > 260f){
                // Moves the speed one unit per frame toward 260, so a launch at 380 settles after
                // 120 frames.
                spinSpeed = spinSpeed + (spinSpeed < 0 ? 1 : -1);
            }
        }
    }

    void launch(boolean clockwise, float power){
        // Power is capped at 1, giving 260 to 500 degrees per second; for example 0.5 gives 380,
        // and clockwise makes it negative.
        spinSpeed = 260f + 240f * (power > 1 ? 1 : power);
        if(clockwise){
            spinSpeed *= -1;
        } else {
            rotate(90f);
        }

        state = BallState.Spin;
    }

    private void rotate(float amount){
        //Rotate around the up axis
        transform.rotate(up, amount);
        elapsed += Gdx.graphics.getDeltaTime();
        //Calculate angle
        transform.getRotation(rotation).nor();
        // Signing by the axis y component makes turns about -y negative, and the next line wraps
        // them into 0..360, so -30 becomes 330.
        angle = rotation.getAxisAngle(direction) * direction.nor().y;
        angle = angle < 0 ? angle + 360f : angle;
    }

    void finish(int targetSlot){
        state = BallState.Finishing;
        //Animation id like 04_anticlockwise
        StringBuilder animationName = new StringBuilder(String.format("%02d", targetSlot));
        // Slot 4 with negative speed gives 04_clockwise.
        animationName.append("_").append(spinSpeed < 0 ? "clockwise" : "anticlockwise");
        animation.setAnimation(animationName.toString());
    }

    float getAngle(){
        return angle;
    }

    public boolean isSettled(){
        // Needs both the launch surplus to have decayed and two seconds of rotation time
        // accumulated in rotate().
        return Math.abs(spinSpeed) <= 260f && elapsed >= 2f;
    }

}
