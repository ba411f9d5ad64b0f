/*
 * Turns a fling across the roulette rim into a ball launch. touchDown and panStop project the
 * touch onto the rim's hit sphere to record start and end points. fling then classifies the swipe
 * by the x/z quadrants of those points, converts fling velocity into a power from 0 to 1, and
 * passes both to RouletteWheel.onRimFling. A swipe can only start while the wheel has enabled it.
 */
package com.bralevo.nativecasino.game.wheel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;

class RimGestures extends ModelInstance implements GestureDetector.GestureListener {

    @SuppressWarnings("unused")
    private static final String TAG = RimGestures.class.getSimpleName();

    //Размер кнопаря
    private final float radius;
    private final float radiusSquared;

    private final Camera camera;
    private final RouletteWheel callback;

    private Vector3 startPoint = new Vector3();
    private Vector3 endPoint = new Vector3();

    private boolean tracking;
    /**
     * Boxed so that null can mean the swipe matched neither direction.
     */
    private Boolean direction;
    private boolean enabled = false;

    private final Vector3 tmpHit = new Vector3();

    RimGestures(Model model, Camera camera, RouletteWheel callback) {
        super(model);
        this.camera = camera;
        this.callback = callback;

        BoundingBox bb = new BoundingBox();
        model.calculateBoundingBox(bb);
        // The radius is 0.4 of the bounding-box diagonal, and its square feeds intersectSphere.
        radius = bb.getDimensions(new Vector3()).len() * 0.4f;
        radiusSquared = radius * radius;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        if (enabled) {
            Ray ray = camera.getPickRay(x, y);
            // A miss clears tracking, so the fling that follows is ignored.
            tracking = intersectRay(startPoint, ray);
        }
        return false;
    }

    @Override
    public boolean tap(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float x, float y, int button) {
        if (tracking && enabled) {

            direction = null;
            // True when the swipe crosses from -x to +x on the -z side, or from +x to -x on the +z
            // side. The mirrored pairs give false, and any other path leaves null and launches
            // nothing.
            if (startPoint.x < 0 && startPoint.z < 0
                    && endPoint.x > 0 && endPoint.z < 0
                    || startPoint.x > 0 && startPoint.z > 0
                    && endPoint.x < 0 && endPoint.z > 0) {
                direction = true;
            } else if (startPoint.x < 0 && startPoint.z > 0
                            && endPoint.x > 0 && endPoint.z > 0
                            || startPoint.x > 0 && startPoint.z < 0
                            && endPoint.x < 0 && endPoint.z < 0) {
                direction = false;
            }

            if (direction != null) {

                // Fling velocity in screens per second on each axis: 1080 px/s downward on a
                // 1080-pixel-high screen gives 1, so power 0.25.
                float speed = (Math.abs(y) / Gdx.graphics.getHeight()) + (Math.abs(x) / Gdx.graphics.getWidth());
                float power = speed > 4f ? 1f : speed / 4f;

                callback.onRimFling(direction, power);
            }
            // Resetting here means each touchDown starts a fresh swipe.
            tracking = false;
            direction = null;
        }

        return false;
    }

    @Override
    public boolean pan(float x1, float y1, float x2, float y2) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        if (tracking) {
            Ray ray = camera.getPickRay(x, y);
            // Only an ongoing swipe records an end point, and releasing off the sphere drops the
            // swipe.
            tracking = intersectRay(endPoint, ray);
        }
        return false;
    }

    @Override
    public boolean zoom(float x, float y) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    private boolean intersectRay(Vector3 target, Ray ray) {
        boolean result = false;

        transform.getTranslation(tmpHit);
        float dist = intersectSphere(tmpHit, radiusSquared, ray.origin, ray.direction);

        if (dist >= 0f && (-1 < 0 || dist < -1)) {
            // tmpHit now holds the ray direction scaled to the closest approach, so adding the
            // origin gives the world point on the ray nearest the rim centre.
            target.set(tmpHit);
            result = true;
        }

        if (result)
            target.add(ray.origin);

        return result;
    }

    /**
     * Overwrites target. Returns the squared distance along the ray to the closest approach (for a
     * unit direction), or -1 when the centre lies behind the origin or the ray passes farther than
     * the radius from it.
     */
    private float intersectSphere(Vector3 target, float radiusSquared, Vector3 origin, Vector3 direction) {
        float dist = -1f;

        target.sub(origin);
        final float x = target.x;
        final float y = target.y;
        final float z = target.z;

        final float dot = direction.dot(target);
        if (dot > 0) {
            target.set(direction).scl(dot);
            if (target.dst2(x, y, z) > radiusSquared)
                return -1f;
            dist = target.len2();
        }

        return dist;
    }
}
