// Stand-in for Minecraft's Team.
package net.minecraft;

public class class_268 {
	private class_270.class_272 nameTagVisibility;

	public void method_1149(class_270.class_272 nameTagVisibility) {
		// Only stores the rule; Minecraft's Team also has its scoreboard update the team.
		this.nameTagVisibility = nameTagVisibility;
	}
}
