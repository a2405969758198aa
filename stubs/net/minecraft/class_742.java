// Stand-in for Minecraft's client player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_742 extends class_1297 {
	public final List<class_2561> chat = new ArrayList<>();

	public class_742(String name) {
		super(name);
	}

	/**
	 * The overlay flag is ignored; Minecraft shows overlay messages above the hotbar, not in chat.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message);
		System.out.println("Chat (" + message.formatting() + "): " + message.getString());
	}
}
