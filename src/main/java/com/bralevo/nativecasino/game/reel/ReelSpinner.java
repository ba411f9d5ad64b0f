/*
 * Animates one reel: a ModelInstance of the shared model whose ten face nodes, 36 degrees apart,
 * turn about the x axis, plus three overlay slots drawn with a FadeShader. start winds the reel
 * back slowly, and update then switches it to a fast forward spin. stop picks a target three faces
 * further on and paints the result textures there. update then overshoots, swings back, settles on
 * the target and calls ReelSet.onReelFinished. start and stop throw when called in the wrong
 * state.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.Vector3;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ReelSpinner {

    /**
     * Index k names the face that stop paints with the middle symbol when the reel rests at -k*36
     * degrees.
     */
    static final String[] SYMBOL_NAMES = new String[]{"Object015", "Object014", "Object013", "Object012", "Object011", "Object001", "Object019", "Object018", "Object017", "Object016"};

    final ModelInstance modelInstance;
    final ReelSet reelSet;
    private Symbol nextSymbolA;
    private Symbol nextSymbolB;
    private Symbol nextSymbolC;
    private int stopIndex;
    private SpinState state;
    private float startAngle;
    private float angle;
    private float targetAngle;
    private float angularSpeed;
    final ModelBatch batch;
    FadeShader fadeShader;
    HashMap symbolSlots;

    public ReelSpinner(ReelSet reelSet, Vector3 translate) {
        fadeShader = new FadeShader();
        symbolSlots = new HashMap();
        state = SpinState.IDLE;
        stopIndex = 0;
        startAngle = 0;
        angle = 0;
        targetAngle = 0;
        angularSpeed = 0;

        this.reelSet = reelSet;
        modelInstance = new ModelInstance(reelSet.getModel());
        modelInstance.transform.translate(translate);
        batch = new ModelBatch();

        // Translation is applied before scaling, so the position is in unscaled units while the
        // model is drawn ten times larger.
        modelInstance.transform.scale(10, 10, 10);
        // Throws if the program from GameAssets did not compile.
        fadeShader.init();

        // Overlays for the three visible rows; 014, 015 and 016 take symbols A, B and C in stop
        // and setSlotVisibility.
        symbolSlots.put("Object014", new SymbolSlot(this, "Object014"));
        symbolSlots.put("Object015", new SymbolSlot(this, "Object015"));
        symbolSlots.put("Object016", new SymbolSlot(this, "Object016"));
    }

    public void start() {
        if (state != SpinState.IDLE) {
            throw new IllegalStateException("Cant start spin from " + state + " state");
        }
        hideAllSlots();
        // Lets reset turn the reel back to where this spin began.
        startAngle = angle;
        // A positive speed turns the reel backwards for the wind-up before the forward spin.
        angularSpeed = 110;
        state = SpinState.START;
    }

    public void setNextSymbols(Symbol symbolA, Symbol symbolB, Symbol symbolC) {
        this.nextSymbolA = symbolA;
        this.nextSymbolB = symbolB;
        this.nextSymbolC = symbolC;
    }

    public void stop() {
        if (state != SpinState.SPIN) {
            throw new IllegalStateException("Cant stop spin from " + state + " state");
        }
        state = SpinState.FINISH_WAITING;

        // Example: resting at -72 degrees gives current index 2, so stopIndex is 5 and targetAngle
        // is -180. A goes on face 6, B on face 5 and C on face 4; at stopIndex 0, C wraps to face
        // 9.
        stopIndex = (currentStopIndex() + 3) % SYMBOL_NAMES.length;
        targetAngle = -stopIndex * 360.f / SYMBOL_NAMES.length;

        modelInstance.getNode(SYMBOL_NAMES[(stopIndex + 1) % SYMBOL_NAMES.length]).parts.get(0).material = reelSet.getMaterial(nextSymbolA.getTexture());
        modelInstance.getNode(SYMBOL_NAMES[stopIndex]).parts.get(0).material = reelSet.getMaterial(nextSymbolB.getTexture());
        modelInstance.getNode(SYMBOL_NAMES[stopIndex == 0 ? 9 : stopIndex - 1]).parts.get(0).material = reelSet.getMaterial(nextSymbolC.getTexture());

        ((SymbolSlot) symbolSlots.get("Object014")).setSymbol(nextSymbolA);
        ((SymbolSlot) symbolSlots.get("Object015")).setSymbol(nextSymbolB);
        ((SymbolSlot) symbolSlots.get("Object016")).setSymbol(nextSymbolC);
    }

    public void reset() {
        // Undoes all rotation since start in one step and drops the spin without notifying the
        // ReelSet.
        rotate(startAngle - angle);
        state = SpinState.IDLE;
        angularSpeed = 0;
    }

    public void setSymbols(Symbol symbolA, Symbol symbolB, Symbol symbolC) {
        // Same face layout as stop, but around the current resting position and with no animation.
        modelInstance.getNode(SYMBOL_NAMES[currentStopIndex()]).parts.get(0).material = reelSet.getMaterial(symbolB.getTexture());
        modelInstance.getNode(SYMBOL_NAMES[currentStopIndex() == 0 ? 9 : currentStopIndex() - 1]).parts.get(0).material = reelSet.getMaterial(symbolC.getTexture());
        modelInstance.getNode(SYMBOL_NAMES[(currentStopIndex() + 1) % SYMBOL_NAMES.length]).parts.get(0).material = reelSet.getMaterial(symbolA.getTexture());

    }

    public void update() {
        if (state != SpinState.IDLE) {
            // Frame-rate independent: 0.016 s at -460 degrees per second turns about -7.4 degrees.
            rotate(Gdx.graphics.getDeltaTime() * angularSpeed);
            switch (state) {
                case START:
                    // The wind-up ends once the reel has turned more than 20 degrees past the
                    // previous target; the fast spin then runs in the negative direction.
                    if (angle - targetAngle > 20) {
                        state = SpinState.SPIN;
                        angularSpeed = -460;
                    }
                    break;
                case FINISH_WAITING:
                    // rotate keeps angle within (-360, 360), so the target may be met one full
                    // turn away, hence the second check. The reel then snaps onto the target.
                    if (Math.abs(angle - targetAngle) < 5 || Math.abs(Math.abs(angle - targetAngle) - 360) < 5) {
                        state = SpinState.FINISH_SPINING;
                        angularSpeed = -140;
                        rotate(-angle + targetAngle);
                    }
                    break;
                case FINISH_SPINING:
                    // overshoot past the target, then swing back and settle
                    if (angularSpeed < 0 && angle - targetAngle < -20) angularSpeed = 140;
                    else if (angularSpeed > 0 && angle - targetAngle > 0) {
                        // Snapping removes the leftover swing, so currentStopIndex reads exactly
                        // stopIndex on the next spin.
                        state = SpinState.IDLE;
                        rotate(-angle + targetAngle);
                        angularSpeed = 0;
                        reelSet.onReelFinished(this);
                    }
                    break;
            }

        }
    }

    /**
     * Java's % keeps the sign, so angle stays strictly between -360 and 360, while the transform
     * receives the unreduced delta.
     */
    private void rotate(float angle) {
        this.angle += angle;
        this.angle %= 360;
        modelInstance.transform.rotate(1, 0, 0, angle);
    }

    int currentStopIndex() {
        // Rounds to the nearest face: angle 30 gives -0.83, which HALF_UP rounds to -1, and the
        // line below maps that to face 9.
        int stopIndex = new BigDecimal(-angle * SYMBOL_NAMES.length / 360).setScale(0, RoundingMode.HALF_UP).intValue() % SYMBOL_NAMES.length;
        return stopIndex < 0 ? stopIndex + SYMBOL_NAMES.length : stopIndex;
    }

    /**
     * The passed batch draws the reel body. A second batch owned by this reel then draws the
     * visible overlay slots with the fade shader and the ReelSet camera.
     */
    public void render(ModelBatch batch) {
        batch.render(modelInstance);
        this.batch.begin(reelSet.camera);
        for (SymbolSlot slot : (Collection<SymbolSlot>) symbolSlots.values()) {
            if (slot.visible) slot.render(this.batch, fadeShader);
        }
        this.batch.end();
    }

    /**
     * Each part of every node except the cylinder gets an independently chosen random symbol
     * material.
     */
    public void randomizeSymbols(List list) {
        Random rnd = new Random();
        for (Node node : modelInstance.nodes) {
            if (!node.id.equals("Cylinder001")) {
                Iterator iterator = node.parts.iterator();
                while (iterator.hasNext()) {
                    NodePart part = (NodePart) iterator.next();
                    part.material = reelSet.getMaterial(((Symbol) list.get(rnd.nextInt(list.size()))).getTexture());
                }
            }
        }
    }

    public void setSlotVisibility(boolean a, boolean b, boolean c) {
        ((SymbolSlot) symbolSlots.get("Object014")).visible = a;
        ((SymbolSlot) symbolSlots.get("Object015")).visible = b;
        ((SymbolSlot) symbolSlots.get("Object016")).visible = c;
    }

    /**
     * Clearing symbol too keeps slots from drawing until stop assigns new symbols.
     */
    public void hideAllSlots() {
        for (SymbolSlot slot : (Collection<SymbolSlot>) symbolSlots.values()) {
            slot.visible = false;
            slot.symbol = null;
        }
    }
}
