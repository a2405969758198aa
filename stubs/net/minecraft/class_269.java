// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
	private final Map<String, class_268> teams = new HashMap<>();

	public class_268 method_1164(String name) {
		return teams.get(name);
	}

	public class_268 method_1171(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("A team named " + name + " exists already.");
		}
		// Prints the name, which Minecraft's Scoreboard does not.
		System.out.println("Team created: " + name);
		class_268 team = new class_268();
		teams.put(name, team);
		return team;
	}
}
