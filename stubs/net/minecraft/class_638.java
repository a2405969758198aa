// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public class class_638 {
	/**
	 * Never advanced by ticks here, unlike Minecraft.
	 */
	public long time;
	private final class_269 scoreboard = new class_269();

	public long method_8510() {
		return time;
	}

	public class_269 method_8428() {
		return scoreboard;
	}
}
