// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1297 {
	private final String name;
	private final UUID uuid;

	public class_1297(String name) {
		this.name = name;
		// Derived from the name, so equal names share a UUID; Minecraft's Entity starts with a
		// random one.
		this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public UUID method_5667() {
		return uuid;
	}
}
