// Stand-in for Minecraft's AbstractTeam (class_270): the name-tag visibility rule.
package net.minecraft;

public class class_270 {
	public enum class_272 {
		field_1442
	}
}
