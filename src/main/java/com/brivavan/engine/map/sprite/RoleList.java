package com.brivavan.engine.map.sprite;

/**
 * The roles of a map, linked through Role.next in the order they were added. remove() leaves the
 * removed role's next as it was, so a loop over the list may remove the role it stands on.
 */
public class RoleList {
	public Role start;

	public void add(Role r) {
		Role last = null;
		// Adding a role already in the list does nothing, so no cycle forms.
		for (Role p = start; p != null; p = p.next) {
			if (p == r)
				return;
			last = p;
		}
		// Cleared so the appended role ends the list, whatever list it was in before.
		r.next = null;
		if (last == null)
			start = r;
		else
			last.next = r;
	}

	/**
	 * A role not in the list is ignored.
	 */
	public void remove(Role r) {
		if (start == r) {
			start = r.next;
			return;
		}
		for (Role p = start; p != null; p = p.next)
			if (p.next == r) {
				p.next = r.next;
				return;
			}
	}
}
