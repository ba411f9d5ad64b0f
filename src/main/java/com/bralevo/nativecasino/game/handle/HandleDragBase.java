/*
 * Holds the shared state for dragging a 3D model by touch. It keeps the model instance, the
 * camera, the accumulated rotation angle and an enabled flag. Subclasses get gesture events and
 * use rotate and hitsSphere to turn the model about the X axis, and to test whether a touch lands
 * on its node.
 */
package com.bralevo.nativecasino.game.handle;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;

abstract class HandleDragBase extends GestureDetector.GestureAdapter {
  protected final ModelInstance instance;
  protected final Camera camera;
  /**
   * This bounding box is reused on every hit test so it is not allocated per touch.
   */
  protected BoundingBox bounds = new BoundingBox();
  /**
   * Holds the total degrees applied through rotate, so subclasses always know how far the model is
   * turned from its starting pose.
   */
  protected float angle = 0.0f;
  protected float speed = 0.0f;
  protected final HandleCallback listener;
  /**
   * Input is ignored until setEnabled(true) is called.
   */
  protected boolean enabled = false;

  public HandleDragBase(ModelInstance instance, Camera camera, HandleCallback callback) {
    this.instance = instance;
    this.camera = camera;
    this.listener = callback;
  }

  /**
   * Applies an incremental rotation about the model's local X axis, and records it in angle.
   */
  protected void rotate(final float deltaD) {
    instance.transform.rotate(1.0f, 0.0f, 0.0f, deltaD);
    angle += deltaD;
  }

  protected boolean hitsSphere(final float screenX, final float screenY) {
    Ray ray = camera.getPickRay(screenX, screenY);

    // Takes the node's box in model space and moves it into world space with the instance
    // transform, so the box follows the current rotation.
    instance.getNode("Sphere001"). //
        calculateBoundingBox(bounds).mul(instance.transform);

    return Intersector.intersectRayBoundsFast(ray, bounds);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Called once per rendered frame to advance any automatic motion.
   */
  abstract void animate();

  public abstract void release();
}
