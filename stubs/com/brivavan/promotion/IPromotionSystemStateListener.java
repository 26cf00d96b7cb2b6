// Stand-in for the promotion service's panel-state callback (-1 hidden, 0-3 a panel shown).
package com.brivavan.promotion;

public interface IPromotionSystemStateListener {
	public void stateChanged(int oldState, int newState);
}
