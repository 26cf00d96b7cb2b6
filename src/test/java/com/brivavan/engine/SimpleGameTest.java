package com.brivavan.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SimpleGameTest {

	@Test
	public void firstLogicFinishesLoadThenSwitchClearsOldBeforeInitNew() {
		final StringBuilder log = new StringBuilder();
		final SimpleGame game = new SimpleGame() {
			@Override
			public void onLoadFinish() {
				log.append("load ");
				setCurrSys(new Probe(this, "a", log), -1, true, true, false);
			}
		};
		// The first logic() finishes loading, which makes "a" current and inits it, and "a"
		// already runs its logic in that same call.
		game.logic();
		game.logic();
		// Switching clears the old subsystem before it inits the new one.
		game.setCurrSys(new Probe(game, "b", log), -1, true, true, false);
		// Setting the current subsystem again with the fourth argument false adds nothing to the
		// log.
		game.setCurrSys(game.currSubSys, -1, true, false, false);
		assertEquals("load init-a logic-a logic-a clear-a init-b ", log.toString());
	}

	private static class Probe extends SubSys {
		private final String name;
		private final StringBuilder log;

		Probe(SimpleGame game, String name, StringBuilder log) {
			super(game);
			this.name = name;
			this.log = log;
		}

		@Override
		public void init() {
			log.append("init-" + name + " ");
		}

		@Override
		public void clear() {
			log.append("clear-" + name + " ");
		}

		@Override
		public void logic() {
			log.append("logic-" + name + " ");
		}
	}
}
