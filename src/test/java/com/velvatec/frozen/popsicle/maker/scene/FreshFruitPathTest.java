/*
 * Drives the fresh-fruit path scene by scene through SceneManager. It covers choosing a bowl and a
 * bottle, pouring and topping in the style scene, and freezing. It checks ticks, counts, tile
 * frames, visibility and which scene comes next.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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
public class FreshFruitPathTest {

	/**
	 * Bowl centers are tapped at y 372 and bottle centers at y 298.
	 */
	private static final float[] BOWL_X = { 162, 382, 602 };
	private static final float[] BOTTLE_X = { 170, 320, 470, 620 };

	private static void chooseFruit(Play play, int bowl) {
		SceneManager.getInstance().createChooseFruit();
		play.tap(BOWL_X[bowl], 372);
	}

	private static void chooseBottle(Play play, int bottle) {
		SceneManager.getInstance().createSelectBottle();
		play.tap(BOTTLE_X[bottle], 298);
	}

	@Test
	public void aTappedBowlGetsTheTickAndUnlocksTheArrow() {
		Play play = Play.toMenu();
		ChooseFruiteScene fruit = (ChooseFruiteScene) SceneManager.getInstance().createChooseFruit();
		// The arrow at (720, 146) does nothing before a bowl is chosen.
		play.tap(720, 146);
		assertTrue("the arrow waits for a bowl", play.scene() instanceof ChooseFruiteScene);

		// Only the last tap counts: the second bowl moves the tick to 330 and sets count to its
		// index, 1.
		play.tap(BOWL_X[0], 372);
		play.tap(BOWL_X[1], 372);
		assertEquals(330, fruit.tick.getX(), 0.001);
		assertEquals(1, fruit.count);
		assertTrue(fruit.next_arrow.isVisible());

		play.tap(720, 146);
		assertTrue(play.scene() instanceof SelectBottleScene);

		// Back in the same scene, a second press on the arrow must not build another bottle scene.
		SceneManager.getInstance().setScene(SceneManager.SceneType.SCENE_CHOOSE_Fruit);
		play.tap(720, 146);
		assertSame("the used arrow starts no second bottle scene", fruit, play.scene());
	}

	@Test
	public void aTappedBottleGetsTheTickAndTheArrowLeadsOn() {
		Play play = Play.toMenu();
		chooseFruit(play, 0);
		SelectBottleScene bottles = (SelectBottleScene) SceneManager.getInstance().createSelectBottle();
		// The third bottle puts the tick at 450 and sets count to 2.
		play.tap(BOTTLE_X[2], 298);
		assertEquals(450, bottles.tick.getX(), 0.001);
		assertEquals(2, bottles.count);

		play.tap(720, 146);
		assertTrue(play.scene() instanceof SelectStyle_2);
	}

	@Test
	public void theChosenBottlePoursAndTheChosenFruitTopsThePopsicle() {
		Play play = Play.toMenu();
		chooseFruit(play, 1);
		chooseBottle(play, 2);
		SelectStyle_2 style = (SelectStyle_2) SceneManager.getInstance().createSelectStyle_2();
		// Bowl 1 shows as frame 13.
		assertEquals(13, Play.<AnimatedSprite> field(style, "fruitsBowl_AnimatedSprite").getCurrentTileIndex());

		// Bottle 2 shows as frame 3 after the tap. A small nudge does not pour, but dragging the
		// bottle to (400, 300) does, with water sound. The syrup's alpha is expected between 0.3
		// and 0.7 partway through the pour.
		play.tap(195, 331);
		play.waitFor(1.1);
		AnimatedSprite bottle = Play.field(style, "bottle_AnimatedSprite");
		assertEquals(3, bottle.getCurrentTileIndex());
		play.drag(638, 291, 630, 280);
		play.waitFor(1.1);
		assertTrue("a nudge pours nothing", bottle.isVisible());
		play.drag(630, 280, 400, 300);
		play.waitFor(1.1);
		assertTrue(SoundClass.getInstance().waterSound.isPlaying());
		play.waitFor(1.5);
		assertTrue(style.style1_syrup1.getAlpha() > 0.3f && style.style1_syrup1.getAlpha() < 0.7f);
		play.waitFor(1.6);

		// Dropping the fruit on the popsicle shows topping frame 10 and the stick, and the arrow
		// at (720, 286) then leads to the freeze scene.
		play.drag(112, 372, 365, 247);
		play.waitFor(1.1);
		assertTrue(style.selectedFlavor.isVisible());
		assertEquals(10, style.selectedFlavor.getCurrentTileIndex());
		assertTrue(style.stick.isVisible());

		play.tap(720, 286);
		assertTrue(play.scene() instanceof Freeze_Ice_2);
	}

	@Test
	public void theChosenPopsicleFreezesAndTwoChoicesGiveTwoFrames() {
		Play play = Play.toMenu();
		chooseFruit(play, 0);
		chooseBottle(play, 0);
		// Each freeze scene keeps the frame of the bottle chosen before it was built: 5 for bottle
		// 0 and 8 for bottle 3.
		Freeze_Ice_2 first = (Freeze_Ice_2) SceneManager.getInstance().createFreezeIce_2();
		chooseBottle(play, 3);
		Freeze_Ice_2 freeze = (Freeze_Ice_2) SceneManager.getInstance().createFreezeIce_2();
		assertEquals(5, Play.<AnimatedSprite> field(first, "selectedStyle_AnimatedSprite").getCurrentTileIndex());
		assertEquals(8, Play.<AnimatedSprite> field(freeze, "selectedStyle_AnimatedSprite").getCurrentTileIndex());

		// Dropping the popsicle in the freezer closes the door and shows the arrow. Later drags
		// leave its scale at 0.6.
		play.drag(95, 275, 500, 250);
		assertTrue(freeze.freezer_door_closed.isVisible());
		assertFalse(freeze.freezer_door_open.isVisible());
		assertTrue(freeze.next_arrow.isVisible());
		play.waitFor(1.1);
		play.drag(515, 255, 520, 260);
		assertEquals("later moves leave the frozen popsicle alone", 0.6f,
				Play.<AnimatedSprite> field(freeze, "selectedStyle_AnimatedSprite").getScaleX(), 0.001);

		play.tap(720, 286);
		assertTrue(play.scene() instanceof Decorating_2);
	}
}
