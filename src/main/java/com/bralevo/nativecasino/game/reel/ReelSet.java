/*
 * Drives a row of 3D reels that share one model, camera, batch and material cache, and sequences
 * their stops. startSpin sets every reel turning, and beginSpin hands over the result ids, three
 * per reel, marking the results as received. update runs each frame, directly or through advance:
 * it stamps the arrival time, stops the last reel 500 ms later and renders all reels. Each
 * finished reel reports back through onReelFinished, which stops the reel before it, so reels come
 * to rest from last to first while the listener hears each reel's index.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ReelSet {

    /**
     * Keyed by texture, so every reel and slot using a texture gets the same Material instance.
     */
    private final Map                          materialCache = new HashMap();
    /**
     * One blending attribute is shared by the background and every cached symbol material.
     */
    private Attribute                          blendingAttribute = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 1);
    private final List                         reelSpinners = new ArrayList();
    private final String                       materialId = "bgmaterial";
    private final List                         symbols;
    private final SlotRemovalListener          listener;

    // -1: no stop pending, -2: results received, waiting for the next frame, otherwise the time they arrived
    private long                               spinStartTime;
    private int                                spinningCount;
    private ReelConfig config;
    public PerspectiveCamera                    camera;
    /**
     * Draws the reel bodies; its sorter puts parts carrying the background material id at the end
     * of the draw list.
     */
    final ModelBatch                           batch = new ModelBatch(new BackgroundSorter(this));
    private Material                           backgroundMaterial;

    public ReelSet(ReelConfig config, List symbols, SlotRemovalListener listener) {
        spinStartTime = -1;
        spinningCount = 0;

        this.config     = config;
        this.symbols = symbols;
        for (Symbol symbol : (List<Symbol>)symbols) symbol.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The camera sits at the origin looking along +z with a 1 to 300 depth range; advance
        // later moves only its y.
        camera = new PerspectiveCamera(config.fieldOfView, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0, 0,  0.0f);
        camera.direction.set(0, 0, 1);
        camera.near = 1;
        camera.far = 300;
        camera.update();

        config.backgroundTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        backgroundMaterial = new Material(blendingAttribute, TextureAttribute.createDiffuse(config.backgroundTexture));
        backgroundMaterial.id = materialId;
        // Runs before any ReelSpinner exists, so each ModelInstance made from the model afterwards
        // has the background material on the cylinder.
        applyBackgroundMaterial();

        for (int i = 0; i < config.reelCount; i++) {
            // Reels are spaced evenly along x; with spacing 2, reel index 3 sits at firstReelX +
            // 6.
            ReelSpinner ms = new ReelSpinner(this, new Vector3(config.firstReelX  + i * config.reelSpacing, config.reelY, config.reelZ));
            ms.randomizeSymbols(symbols);
            reelSpinners.add(ms);
        }
        this.listener = listener;

    }

    /**
     * Empties the shared model's material list and every node part's attributes, then gives the
     * background material only to the parts of node Cylinder001. Symbol faces get their materials
     * later from randomizeSymbols, setSymbols or stop.
     */
    private void applyBackgroundMaterial() {
        getModel().materials.clear();
        for (Node node : getModel().nodes) {
          for (NodePart part : node.parts) {
              part.material.clear();
          }
          if (node.id.equals("Cylinder001")) {
              Iterator iterator = node.parts.iterator();
              while (iterator.hasNext()) {
                  NodePart part = (NodePart) iterator.next();
                  part.material = backgroundMaterial;
              }
          }
      }
    }

    protected abstract Model getModel();

    /**
     * Creates the material on first request with a diffuse attribute and the shared blending, then
     * returns the cached one.
     */
    Material getMaterial(Texture texture) {
        Material r = (Material) materialCache.get(texture);
        if (r == null) {
            TextureAttribute textureAttribute = new TextureAttribute(TextureAttribute.Diffuse, texture);
            r = new Material(textureAttribute, blendingAttribute);
            materialCache.put(texture, r);
        }
        return r;
    }

    /**
     * Linear search by id; returns null when no symbol has the id.
     */
    private Symbol findSymbol(int id) {
        for (Object symbol : symbols) if (((Symbol)symbol).getId() == id) return (Symbol)symbol;
        return null;
    }

    public void startSpin() {
        // Every reel counts as spinning until it reports back through onReelFinished.
        spinningCount = reelSpinners.size();
        for (int i=0; i < reelSpinners.size(); i++) {
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(i);
            ms.start();
        }
    }

    public void reset() {
        spinningCount = 0;
        spinStartTime = -1;
        for (int i=0; i < reelSpinners.size(); i++) {
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(i);
            ms.reset();
        }
    }

    /**
     * Places symbols immediately, without a spin; the array uses the same three-ids-per-reel
     * layout as beginSpin.
     */
    public void setSymbols(int[] symb) {
        symb = reverseOrder(symb);
        int i = 0;
        for (int j = 0; j < reelSpinners.size(); j++) {
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(j);
            ms.setSymbols(findSymbol(symb[i]), findSymbol(symb[i+1]), findSymbol(symb[i+2]));
            i+=3;
        }
    }

    /**
     * After reverseOrder, reel j receives block n-1-j of the input. The value -2 tells update that
     * results are in and the stop timer starts on its next call.
     */
    public void beginSpin(int[] symb) {
        if (symb.length != reelSpinners.size() * 3) {
            throw new IllegalArgumentException();
        }
        symb = reverseOrder(symb);
        spinStartTime = -2;
        int i = 0;
        for (int j = 0; j < reelSpinners.size(); j++) {
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(j);
            ms.setNextSymbols(findSymbol(symb[i]), findSymbol(symb[i+1]), findSymbol(symb[i+2]));
            i+=3;
        }
    }

    /**
     * Positions index the result array: reel j checks 3i, 3i+1 and 3i+2 with i = n-1-j, matching
     * reverseOrder. With 5 reels, position 1 lights the middle slot of reel 4.
     */
    public void setSlotVisibility(int[] symb) {
        List slots = new ArrayList(symb.length);
        for (int i : symb) slots.add(i);
        for (int j = 0; j < reelSpinners.size(); j++) {
            int i = reelSpinners.size() - 1 - j;
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(j);
            ms.setSlotVisibility(slots.contains(i*3),
                    slots.contains(i*3+1),
                    slots.contains(i*3+2));
        }

    }

    public void hideAllSlots() {
        for (ReelSpinner ms : (List<ReelSpinner>)reelSpinners) {
            ms.hideAllSlots();
        }
    }

    /**
     * Reverses the order of the three-id blocks but keeps the order inside each block: with two
     * reels, [a0,a1,a2,b0,b1,b2] becomes [b0,b1,b2,a0,a1,a2]. symb must hold three ids per reel.
     */
    public int[] reverseOrder(int[] symb) {
        int[] s = new int[symb.length];
        int i = 0;
        for (int j = 0; j < reelSpinners.size(); j++) {
            for (int k = 0; k < 3; k++) {
                s[i++] = symb[(reelSpinners.size() - 1 - j) * 3 + k];
            }
        }
        return s;
    }

    public boolean isSpinning() {
        return spinningCount != 0;
    }

    public void update(boolean spinningStarted) {

        // The 500 ms timer starts only once all reels are spinning, results have arrived and the
        // caller reports the spin as started.
        if (spinningCount == reelSpinners.size() && spinStartTime == -2 && spinningStarted) spinStartTime = System.currentTimeMillis();

        // A count still equal to the reel count means no reel has stopped yet; resetting
        // spinStartTime to -1 makes this fire once per spin, for the last reel.
        boolean spinningLast =  spinningCount == reelSpinners.size() && spinStartTime!=-1 && (System.currentTimeMillis() - spinStartTime) > 500;
        if (spinningLast && spinningStarted) {
            spinStartTime = -1;
            // stop requires this reel to be in SPIN, which it reaches after its wind-up passes 20
            // degrees.
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(spinningCount-1);
            ms.stop();
        }
        batch.begin(camera);

        for (ReelSpinner ms : (List<ReelSpinner>)reelSpinners) {
            // Reels advance only when the caller says so, but they are drawn every frame.
            if (spinningStarted) ms.update();
            ms.render(batch);
        }

        batch.end();

    }

    /**
     * Distance 2 with scrollFactor 0.5 puts the camera at y = -1; its matrices are rebuilt only
     * when y changes.
     */
    public void advance(float distance, boolean b) {
        float newY = -distance * config.scrollFactor;
        if (camera.position.y != newY) {
            camera.position.y  = newY;
            camera.update();
        }

        update(b);
    }

    /**
     * spinningCount doubles as the index of the next reel to stop. With 5 reels, reel 4 finishes
     * first, the count drops to 4 and reel 3 is stopped, and so on down to reel 0.
     */
    void onReelFinished(ReelSpinner s) {
        spinningCount--;
        if (spinningCount != 0) {
            ReelSpinner ms = (ReelSpinner) reelSpinners.get(spinningCount-1);
            ms.stop();
        }
        listener.onSlotRemoved(reelSpinners.indexOf(s));
    }
}
