// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
	field_1061("red"),
	field_1060("green");

	private final String colour;

	class_124(String colour) {
		this.colour = colour;
	}

	@Override
	public String toString() {
		// Gives the plain colour name; Minecraft's Formatting gives its formatting code.
		return colour;
	}
}
