// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
	public final String translationKey;
	public final String category;
	public int timesPressed;

	/**
	 * The key code is dropped; Minecraft's KeyBinding keeps it as the default and bound key.
	 */
	public class_304(String translationKey, int code, String category) {
		this.translationKey = translationKey;
		this.category = category;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}
}
