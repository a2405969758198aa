// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	/**
	 * Callers set this public field; Fabric Loader sets the game directory itself and exposes it
	 * through getGameDir().
	 */
	public Path gameDir;

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		Path configDir = gameDir.resolve("config");
		configDir.toFile().mkdirs();
		return configDir;
	}
}
