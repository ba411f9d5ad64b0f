/*
 * Perspective camera placed in the y-z plane at a fixed distance from the origin and aimed back at
 * it; x is always 0.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.graphics.PerspectiveCamera;

public class OrbitCamera
extends PerspectiveCamera
{
  private final double radius;
  private final double elevation;

  // Places the camera at the given distance and elevation angle, facing the origin.
  public OrbitCamera(float fieldOfViewY, float viewportWidth, float viewportHeight, double radius, double elevation)
  {
    super(fieldOfViewY, viewportWidth, viewportHeight);
    this.radius = radius;
    this.elevation = elevation;
    // With elevation 30 and radius 10, the angle is 60 degrees, giving position (0, 8.66, 5) and
    // direction (0, -0.866, -0.5), the unit vector back toward the origin. Because far is fixed at
    // 100, a radius above 100 puts the origin beyond the far plane.
    double verticalAngle = Math.toRadians(90.0D - elevation);
    this.position.set(0.0F, (float)(Math.sin(verticalAngle) * radius), (float)(Math.cos(verticalAngle) * radius));
    this.direction.set(0.0F, (float)-Math.sin(verticalAngle), (float)-Math.cos(verticalAngle));
    this.near = 1.0F;
    this.far = 100.0F;
    update();
  }
}
