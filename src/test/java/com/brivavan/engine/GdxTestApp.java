package com.brivavan.engine;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.ralrelio.epicdefense0.EpicDefenseDesktop;
import com.ralrelio.epicdefense0.EpicDefenseMain;

/**
 * One 800x480 LWJGL window for all desktop tests of a JVM: tasks run on its GL thread, and the
 * game, once started, renders there every frame.
 */
public class GdxTestApp {

	/**
	 * Created once per JVM under the lock in ensure, and never closed.
	 */
	private static LwjglApplication app;
	/**
	 * These are volatile because the GL thread writes them and test threads read them.
	 */
	private static volatile ApplicationListener game;
	private static volatile Throwable failure;
	private static volatile long frame;

	private static synchronized void ensure() {
		if (app != null) {
			return;
		}
		final CountDownLatch up = new CountDownLatch(1);
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.width = 800;
		cfg.height = 480;
		// Without this, closing the window would exit the whole test JVM.
		cfg.forceExit = false;
		app = new LwjglApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				// create runs on the GL thread, so ensure returns only once the loop is running
				// and posted tasks will run.
				up.countDown();
			}

			@Override
			public void render() {
				try {
					if (game != null && failure == null) {
						game.render();
					}
				} catch (Throwable t) {
					// The failure is kept rather than rethrown, so the GL loop stays alive; the
					// game stops rendering after it, and frames() reports it.
					failure = t;
				}
				frame++;
			}
		}, cfg);
		await(up);
	}

	private static void await(CountDownLatch latch) {
		try {
			// The 60 s limit turns a dead GL thread into a failed test instead of a hang.
			if (!latch.await(60, TimeUnit.SECONDS)) {
				throw new AssertionError("GL thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static void run(final Runnable r) {
		call(new Callable<Object>() {
			@Override
			public Object call() {
				r.run();
				return null;
			}
		});
	}

	@SuppressWarnings("unchecked")
	public static <T> T call(final Callable<T> c) {
		ensure();
		// Slot 0 holds the result and slot 1 holds any Throwable. Catching everything means the
		// latch is always counted down.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result[0] = c.call();
				} catch (Throwable t) {
					result[1] = t;
				}
				done.countDown();
			}
		});
		await(done);
		if (result[1] != null) {
			throw new AssertionError(result[1]);
		}
		return (T) result[0];
	}

	/** Starts the game as EpicDefenseDesktop.main joins it, on the GL thread; once a JVM. */
	public static synchronized EpicDefenseMain startGame() {
		// Later calls return the same game, so its state carries over between tests and test
		// classes.
		if (game != null) {
			return (EpicDefenseMain) game;
		}
		EpicDefenseMain main = call(new Callable<EpicDefenseMain>() {
			@Override
			public EpicDefenseMain call() {
				EpicDefenseDesktop handler = new EpicDefenseDesktop();
				EpicDefenseMain m = new EpicDefenseMain(handler, handler);
				m.create();
				m.resize(800, 480);
				return m;
			}
		});
		// game is published only after create and resize, so render never sees a half-built game.
		game = main;
		return main;
	}

	/** Waits until n more frames have rendered; a failure inside a frame fails the caller. */
	public static void frames(int n) {
		ensure();
		long target = frame + n;
		// The deadline grows with n; for example, n = 15 allows 60 000 + 1 500 ms.
		long end = System.currentTimeMillis() + 60000 + n * 100L;
		while (frame < target && failure == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("frames stalled");
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		if (failure != null) {
			throw new AssertionError(failure);
		}
	}
}
