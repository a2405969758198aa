// Stand-in for Minecraft's PositionedSoundInstance.
package net.minecraft;

/**
 * Holds just a sound id and a pitch, while Minecraft's class also carries volume and position.
 */
public record class_1109(String sound, float pitch) {
	public static class_1109 method_47978(String sound, float pitch) {
		return new class_1109(sound, pitch);
	}
}
