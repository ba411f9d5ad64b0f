/*
 * Owns the 3D roulette scene and runs each round as a state machine polled by update(). Each frame
 * it ticks second countdowns to the listener and launches the ball when the countdown reaches zero
 * with a target set. When wheel and ball are both slow and their angles meet within 2 degrees, it
 * snaps the wheel, starts the ball's landing animation and restarts the countdown. WheelCallbacks
 * and ClearTargetTask write back into its package-private fields.
 */
package com.bralevo.nativecasino.game.wheel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

public class RouletteWheel {

    @SuppressWarnings("unused")
    private static final String TAG = RouletteWheel.class.getSimpleName();

    private static final Vector3 CAMERA_POSITION = new Vector3(2.0904f, 2.2419f, -0.2260f);
    private static final Vector3 CAMERA_DIRECTION = new Vector3(-0.6801f, -0.7294f, 0.0735f);

    private final Environment environment;
    private final Camera camera;

    private final Model centerModel;
    private final Model rimModel;
    private final Model ballModel;

    private final ModelBatch modelBatch;

    private WheelSpinner wheelSpinner;
    private BallInstance ballInstance;
    RimGestures rimGestures;

    private final InputMultiplexer inputMultiplexer;

    private long lastTickMillis;
    private final long tickInterval = 1000;

    /**
     * -1 means no target; setTarget and prepareSpin refuse to run until ClearTargetTask resets it.
     */
    int targetSlot = -1;
    /**
     * Set by launchBall before the wheel enters free spin, so WheelCallbacks.onStop can tell an
     * automatic spin from a user spin.
     */
    boolean spinPending = false;

    /**
     * countdownSeconds drives the launch and ticks only while the ball is idle; staticSeconds
     * ticks while the wheel plays its landing animation.
     */
    private int countdownSeconds = 0;
    private int staticSeconds = 0;

    final Timer.Task resetTask = new ClearTargetTask(this);

    private SpinCallback spinCallbacks = new WheelCallbacks(this);

    WheelListener listener;

    public RouletteWheel(WheelListener listener) {
        this.listener = listener;

        //Lights and stuff
        environment = new Environment();
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 255f, 255f, 255f, 50f));
        environment.add(new DirectionalLight().set(255, 255, 255, 0, 0, 5));
        environment.add(new PointLight().set(255, 255, 255, new Vector3(0, 0, 5), 100));

        //Camera
        camera = new PerspectiveCamera(30, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(CAMERA_POSITION);
        camera.lookAt(CAMERA_DIRECTION);
        camera.near = 0.1f;
        camera.far = 300f;
        camera.update();

        //Models
        centerModel = RouletteResources.getInstance().getModel("roulette/roulette3d/roulette_center_01.g3db");
        rimModel = RouletteResources.getInstance().getModel("roulette/roulette3d/roulette_rim_01.g3db");
        ballModel = RouletteResources.getInstance().getModel("roulette/roulette3d/roulette_ball_01.g3db");

        modelBatch = new ModelBatch();

        //Offset the ball node
        for(Node node : ballModel.nodes){
            if(node.id.equals("Ball")){
                node.translation.set(BallInstance.SPIN_AXIS);
            }
        }
        ballModel.calculateTransforms();

        //Модельки колеса
        wheelSpinner = new WheelSpinner(centerModel, camera, spinCallbacks);
        ballInstance = new BallInstance(ballModel);
        rimGestures = new RimGestures(rimModel, camera, this);

        //Input
        inputMultiplexer = new InputMultiplexer();
        // The spinner goes first: when its touchDown grabs the wheel and returns true, the
        // multiplexer stops and the rim gesture detector never sees that touch.
        inputMultiplexer.addProcessor(wheelSpinner);
        inputMultiplexer.addProcessor(new GestureDetector(rimGestures));
    }

    public void render(){
        modelBatch.begin(camera);

        modelBatch.render(wheelSpinner, environment);
        modelBatch.render(rimGestures, environment);

        // An idle ball stays hidden until launched.
        if (ballInstance.getState() != BallState.None) {
            modelBatch.render(ballInstance, environment);
        }

        modelBatch.end();
    }

    public void update() {

        long currentTime = System.currentTimeMillis();
        // update countdown seconds counter
        if(currentTime - lastTickMillis > tickInterval) {
            if(ballInstance.getState() == BallState.None) {
                lastTickMillis = currentTime;
                countdownSeconds--;
                listener.showCountdown(countdownSeconds);
            }
        }
        //Запускаем мяч вне зависимости от скорости вращения колеса (в начале раунда)
        if(
                (wheelSpinner.getState() == SpinState.IDLE
                        || wheelSpinner.getState() == SpinState.USER_SPIN) &&
                        ballInstance.getState() == BallState.None &&
                        targetSlot != -1 &&
                        countdownSeconds == 0
        ) {
            // Both launch checks need a target and countdownSeconds exactly zero; this one spins
            // the wheel itself, the next launches into the wheel's current free spin.
            launchBall();
        }

        //Запускаем мяч из состояния "невесомость"
        if(wheelSpinner.getState() == SpinState.FREE_SPIN
                && ballInstance.getState() == BallState.None
                && targetSlot != -1
                && countdownSeconds == 0){
            launchBall();
        }

        //Ставим мяч на цель
        if(wheelSpinner.getState() == SpinState.FREE_SPIN &&
                ballInstance.getState() == BallState.Spin &&
                wheelSpinner.isSlowing() &&
                ballInstance.isSettled() &&
                targetSlot != -1
                ){

            //Angle difference between ball and wheel
            float diff = ballInstance.getAngle() - wheelSpinner.getAngle();

            //Compare angles within 2 degrees
            if(Math.abs(diff) < 2 &&
                    (
                            wheelSpinner.getClockwise() && diff < 0 ||
                                    !wheelSpinner.getClockwise() && diff > 0
                    )
            ){
                // Rotating the wheel by diff lines its angle up with the ball's. For example, ball
                // 100.5 and clockwise wheel 101.8 give diff -1.3, which passes the check and turns
                // the wheel to 100.5.
                wheelSpinner.release(diff);
                ballInstance.finish(targetSlot);
                // onStart schedules ClearTargetTask six seconds later, which frees targetSlot for
                // the next round.
                spinCallbacks.onStart();

                //Restart countdown at 10 seconds
                startCountdown(10000);
            }
        }

        //Обновляем секунды коунтдауна шоб вовремя сообщить лисенеру
        if(wheelSpinner.getState() == SpinState.STATIC && currentTime - lastTickMillis > tickInterval) {
            // Shares lastTickMillis with the first countdown; the ball is Finishing here, so only
            // this branch ticks.
            lastTickMillis = currentTime;
            staticSeconds--;
            listener.showCountdown(staticSeconds);
        }

        // Spinner and ball move after the decisions above, so a launch or landing takes effect in
        // this frame's motion.
        wheelSpinner.update();
        ballInstance.update();
    }

    void startCountdown(long timeout){
        // Restarting the tick clock delays the next decrement a full second; both counters start
        // equal, so 20000 ms gives 20.
        lastTickMillis = System.currentTimeMillis();
        staticSeconds = (int)(timeout / 1000);
        countdownSeconds = (int)(timeout / 1000);
        listener.showCountdown(countdownSeconds);
    }

    public InputProcessor getInputProcessor(){
        return inputMultiplexer;
    }

    public void launchBall(){
        // Set before startSpin, whose onStop callback reads it to skip the user-spin countdown and
        // rim enabling.
        spinPending = true;

        //Spin
        if (    wheelSpinner.getState() == SpinState.IDLE ||
                wheelSpinner.getState() == SpinState.USER_SPIN) {

            // From idle the wheel gets a random direction at BALL_SPEED, and the ball runs the
            // opposite way at power 0, which is 260.
            boolean clockwise = Math.random() < 0.5;
            wheelSpinner.startSpin(WheelSpinner.BALL_SPEED, clockwise);
            ballInstance.launch(!clockwise, 0f);

        } else if (wheelSpinner.getState() == SpinState.FREE_SPIN) {
            ballInstance.launch(!wheelSpinner.getClockwise(), 0f);
        }

        // In STATIC neither branch launches, but these listener calls still fire.
        listener.showProgress(0f);
        listener.onSpinEnd();
        rimGestures.setEnabled(false);
    }

    public void prepareSpin(){
        if(targetSlot != -1){
            throw new IllegalStateException("Cant prepare spin, while previous not finished");
        }
        startCountdown(20000);
        // A fresh instance returns the ball to None with zero angle, speed and rotation time.
        ballInstance = new BallInstance(ballModel);

        spinPending = false;

        wheelSpinner.reset();
        rimGestures.setEnabled(false);
    }

    public void setTarget(int slot){
        if(targetSlot != -1){
            throw new IllegalStateException("Cant set target, while previous not finished");
        }
        this.targetSlot = slot;
        startCountdown(20000);
    }

    void onRimFling(boolean clockwise, float power) {
        // A fling under 0.25 is reported but launches nothing; a launch also needs the fling to
        // run opposite to the wheel's direction.
        boolean low = power < 0.25f;
        listener.showOutcome(wheelSpinner.getClockwise(), clockwise, low);
        if(clockwise != wheelSpinner.getClockwise() && !low) {
            ballInstance.launch(clockwise, power);
            listener.showProgress(power);
            rimGestures.setEnabled(false);
        }
    }
}
