/*
 * Drives the strawberry path scenes: the blender, the mold and the freezer. It checks that the
 * blender steps unlock in order, the mold fill timing, and the freezer door, and where each next
 * arrow leads.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.frozen.popsicle.maker.Play;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StrawberryPathTest {

	@Test
	public void blenderStepsUnlockInOrderAndMixBeforeTheNextArrow() {
		Play play = Play.toMenu();
		BlenderMixingScene blender = (BlenderMixingScene) SceneManager.getInstance().createBlenderMixingScene();
		play.waitFor(0.1);

		// The bowl will not move before the yogurt is in, so it stays at x 70. After the yogurt
		// and a 2.1 s wait, the bowl goes to x 250 and then hides.
		play.drag(152, 402, 324, 146);
		assertEquals("the bowl waits for the yogurt", 70, blender.bowl.getX(), 0.001);

		play.drag(180, 314, 324, 146);
		assertFalse(blender.cup_yogurt.isVisible());
		play.waitFor(2.1);
		play.drag(152, 402, 324, 146);
		assertEquals(250, blender.bowl.getX(), 0.001);
		play.waitFor(1.1);
		assertFalse(blender.bowl.isVisible());

		// Next come the packet and the liquid with water sound, after which the blender head is
		// down at y 95.
		play.drag(580, 365, 524, 146);
		play.waitFor(1.6);
		assertTrue(blender.packet_pour_in_blender.getAlpha() > 0.49f);

		play.drag(684, 306, 524, 146);
		play.waitFor(1.1);
		assertTrue(SoundClass.getInstance().waterSound.isPlaying());
		play.waitFor(1.6);
		assertEquals(95, blender.blender_head.getY(), 0.001);

		// Mixing shows the arrow and steps from frame 11 to 12, where it stays.
		play.tap(418, 405);
		assertTrue(blender.next_arrow.isVisible());
		AnimatedSprite mix = Play.field(blender, "mix_AnimatedSprite");
		assertTrue(mix.isVisible());
		play.waitFor(0.1);
		assertEquals(11, mix.getCurrentTileIndex());
		play.waitFor(1);
		assertEquals("three rounds, then it stays on the last frame", 12, mix.getCurrentTileIndex());

		play.tap(720, 286);
		assertTrue(play.scene() instanceof SelectStyle);
		assertFalse(blender.blender_cover.isVisible());
		assertFalse(blender.blender_head.isVisible());
	}

	@Test
	public void tappingTheMoldFillsItAndShowsTheStickAndArrowThreeSecondsLater() {
		Play play = Play.toMenu();
		SelectStyle style = (SelectStyle) SceneManager.getInstance().createSelectStyle();
		// The mold reaches x 306 after about 1 s and the filled blender reaches x 370 after about
		// 2 s. The stick and arrow are still hidden at 4.8 s and visible at 5.1 s.
		play.tap(165, 311);
		play.waitFor(1.05);
		assertEquals(306, style.style.getX(), 0.001);
		play.waitFor(1.05);
		assertEquals(370, style.blender_filled.getX(), 0.001);
		play.waitFor(2.7);
		assertFalse(style.stick.isVisible());
		play.waitFor(0.3);
		assertTrue(style.stick.isVisible());
		assertTrue(style.next_arrow.isVisible());

		play.tap(700, 286);
		assertTrue(play.scene() instanceof Freeze_Ice);
	}

	@Test
	public void theMoldDroppedIntoTheFreezerClosesTheDoor() {
		Play play = Play.toMenu();
		Freeze_Ice freeze = (Freeze_Ice) SceneManager.getInstance().createFreezeIce();
		// The arrow waits for the mold. A mold dropped at (500, 250) sits at x 440 and closes the
		// freezer door.
		play.tap(700, 286);
		assertTrue("the arrow waits for the mold", play.scene() instanceof Freeze_Ice);

		play.drag(165, 315, 500, 250);
		assertEquals(440, freeze.style_1.getX(), 0.001);
		assertTrue(freeze.freezer_door_closed.isVisible());
		assertFalse(freeze.freezer_door_open.isVisible());

		play.tap(700, 286);
		assertTrue(play.scene() instanceof Decorating);
	}
}
