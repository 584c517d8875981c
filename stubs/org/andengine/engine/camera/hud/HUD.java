/* Stand-in for AndEngine GLES2's HUD: a scene that the camera holds above the engine's scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
