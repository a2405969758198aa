// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_638 field_1687;
	public class_742 field_1724;
	public class_239 field_1765;
	public final List<class_304> keyBindings = new ArrayList<>();
	private final class_1144 soundManager = new class_1144();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_1144 method_1483() {
		return soundManager;
	}

	/**
	 * Only advances world time and runs end-tick listeners; Minecraft's client tick also handles
	 * input, screens and the world.
	 */
	public void tick() {
		if (field_1687 != null) {
			field_1687.time++;
		}
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
