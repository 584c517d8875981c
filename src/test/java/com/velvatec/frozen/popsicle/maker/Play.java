package com.velvatec.frozen.popsicle.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/** Drives a launched Game as a player would: game time, taps, drags and the Back key. */
public class Play {

	public final Game game;
	public final View view;

	private Play(Game game) {
		this.game = game;
		this.view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static Play launch() {
		return new Play(Robolectric.buildActivity(Game.class).setup().get());
	}

	/** Launches and waits out the splash, so the menu shows. */
	public static Play toMenu() {
		Play play = launch();
		play.waitFor(4.2);
		return play;
	}

	public void waitFor(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public Scene scene() {
		return game.getEngine().getScene();
	}

	public void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.05);
	}

	/** Puts a finger down and moves it in small steps, as a finger moves, then lifts it. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		int steps = (int) Math.ceil(Math.hypot(toX - fromX, toY - fromY) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
		waitFor(0.05);
	}

	/** Reads a scene's private field, such as a sprite that no other field holds. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public void back() {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(0.05);
	}
}
