// Stand-in for Minecraft's Text.
package net.minecraft;

public record class_2561(String getString, class_124 formatting) {
	public static class_2561 method_43470(String string) {
		return new class_2561(string, null);
	}

	/**
	 * Returns a new text; Minecraft's MutableText.formatted changes the text itself and returns
	 * it.
	 */
	public class_2561 method_27692(class_124 formatting) {
		return new class_2561(getString, formatting);
	}
}
