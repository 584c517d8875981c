/* Stand-in for AndEngine GLES2's IResolutionPolicy: nothing is drawn here, so it only stands for the choice. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
