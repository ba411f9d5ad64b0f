/*
 * Turns the lever by dragging its sphere. The constructor projects the sphere's screen position at
 * 90° and at rest, and stores them as openVector and closeVector. touchDown grabs the lever if the
 * sphere is hit. pan maps the finger's height between the two projected points to an angle,
 * rotates to it, and fires onTick and onLimitReached. release and the limit both set finished.
 * animate then turns the lever back at the set speed until it passes 0, snaps it there, and allows
 * a new grab.
 */
package com.bralevo.nativecasino.game.handle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

class HandleSpinner extends HandleDragBase {

  public boolean touched;

  private final Vector3 openVector;
  private final Vector3 closeVector;
  private boolean finished = false;

  private int tickStep = 5;

  public HandleSpinner(ModelInstance instance, Camera camera, HandleCallback callback) {
    super(instance, camera, callback);

    BoundingBox bounds = new BoundingBox();

    // The model is turned 90° temporarily to record the sphere's pulled screen position, then
    // turned back. The model ends in its original pose with angle still 0.
    instance.transform.rotate(1.0f, 0.0f, 0.0f, 90.0f);
    instance.calculateTransforms();

    instance.getNode("Sphere001"). //
        calculateBoundingBox(bounds).mul(instance.transform);

    openVector = camera.project(bounds.getCenter(new Vector3()).cpy());

    instance.transform.rotate(1.0f, 0.0f, 0.0f, -90.0f);
    instance.calculateTransforms();

    instance.getNode("Sphere001"). //
        calculateBoundingBox(bounds).mul(instance.transform);

    closeVector = camera.project(bounds.getCenter(new Vector3()));

    // Spring-back speed in degrees per second. At 60 fps that is about -7.5° per frame, so a full
    // 65° pull returns in about 9 frames.
    this.speed = -450.0f;
  }

  public Vector3 getCloseVector() {
    return closeVector;
  }

  @Override
  public boolean touchDown(float x, float y, int pointer, int button) {
    if (!enabled) return false;
    // A new grab is only tested while the lever is not held and not springing back.
    if (!touched && !finished) {
      touched = hitsSphere(x, y);
    }
    return super.touchDown(x, y, pointer, button);
  }

  @Override
  void animate() {
    if (finished) {
      // Once the angle goes below 0, rotating by -angle sets it back to exactly 0. Clearing the
      // flags then lets touchDown start a new pull.
      if (angle < 0.0f) {
        rotate(-angle);
        finished = false;
        touched = false;
      } else {
        rotate(Gdx.graphics.getDeltaTime() * speed);
      }
    }
  }

  @Override
  public boolean pan(float x, float y, float deltaX, float deltaY) {
    if (!enabled) return false;
    if (touched && !finished) {
      // lever angle from how far the finger has moved between the rest and the pulled sphere positions
      float toY = Gdx.graphics.getHeight() - y;
      float endY = closeVector.y;
      float startY = openVector.y;
      // The fraction is 0 at the rest height and 1 at the pulled height, so the angle is acos(1 -
      // fraction). For example, 0.5 gives 60°. The 65° limit is reached near 0.577. A finger below
      // the rest height gives a value above 1, acos returns NaN, and neither branch runs.
      float fraction = (endY - toY) / Math.abs(endY - startY);
      float newAngle = (float) Math.toDegrees(Math.acos(1.0f - fraction));
      // At the limit, the pull ends without applying this move's rotation, and animate takes over.
      if (newAngle >= 65.0f) {
        finished = true;
        listener.onLimitReached();
      } else if (newAngle > 0.0f) {
        // A tick fires when the whole-degree remainder mod tickStep drops. For example, going from
        // 14.7° to 15.2° compares 4 > 0 and fires.
        if ((int) (angle) % tickStep > (int) (newAngle) % tickStep) {
          listener.onTick();
        }
        rotate(newAngle - angle);
        angle = newAngle;
      }
    }
    return super.pan(x, y, deltaX, deltaY);
  }

  @Override
  public void release() {
    // Letting go only springs the lever back if it was turned at all.
    if (enabled || touched) {
      touched = false;
      if (angle > 0.0f) {
        finished = true;
      }
    }
  }
}
