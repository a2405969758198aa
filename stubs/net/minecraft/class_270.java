// Stand-in for Minecraft's AbstractTeam.
package net.minecraft;

public class class_270 {
	public enum class_272 {
		field_1442
	}
}
