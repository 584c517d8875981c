/* Stand-in for AndEngine GLES2's IEntity: the calls that the entity modifiers make on the items they change. */
package org.andengine.entity;

public interface IEntity {

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setAlpha(float pAlpha);

	void setScale(float pScale);

	void setRotation(float pRotation);
}
