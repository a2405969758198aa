// Stand-in for the Minecraft client: starts the mods, then plays the local player from typed lines.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.class_742;

public class Main {
	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().gameDir = Path.of(args.length > 0 ? args[0] : "run");
		ClassLoader loader = Main.class.getClassLoader();
		Gson gson = new Gson();
		Map<String, String> lang = new HashMap<>();
		// As the loader does, each mod's main entrypoints are started.
		for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
			JsonObject mod = gson.fromJson(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8), JsonObject.class);
			URL langFile = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (langFile != null) {
				lang.putAll(gson.fromJson(new InputStreamReader(langFile.openStream(), StandardCharsets.UTF_8), Map.class));
			}
			// Only main entrypoints start, and each must be a plain class-name string, while
			// Fabric Loader on a client also starts client entrypoints and accepts entrypoint
			// objects.
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
			}
		}

		class_310 client = class_310.method_1551();
		// The stand-in has no keyboard, so no key is bound.
		client.keyBindings.stream().sorted(Comparator.comparing(key -> key.category)).forEach(key -> System.out.println(lang.getOrDefault(key.category, key.category) + " > " + lang.getOrDefault(key.translationKey, key.translationKey) + ": not bound"));
		client.field_1687 = new class_638();
		client.field_1724 = new class_742(args.length > 1 ? args[1] : "Player");

		// A client tick follows each line; an exception ends the client, as a crash would.
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			// Ticks once per typed line, not on Minecraft's fixed timer of twenty ticks a second.
			for (String line; (line = in.readLine()) != null; client.tick()) {
				String[] words = line.trim().split("\\s+", 2);
				String argument = words.length > 1 ? words[1] : "";
				switch (words[0]) {
					case "look" -> client.field_1765 = argument.isEmpty() ? null : new class_3966(new class_742(argument));
					case "press" -> client.keyBindings.stream().filter(key -> key.translationKey.endsWith("." + argument)).forEach(key -> key.timesPressed++);
					case "attack" -> {
						if (client.field_1765 instanceof class_3966 hit) {
							// The first listener that does not pass cancels the attack.
							boolean cancelled = AttackEntityCallback.EVENT.listeners.stream().anyMatch(listener -> listener.interact(client.field_1724, client.field_1687, class_1268.field_5808, hit.method_17782(), hit) != class_1269.field_5811);
							System.out.println("Attack on " + hit.method_17782().method_5477().getString() + (cancelled ? " is cancelled." : " goes through."));
						}
					}
					case "leave" -> {
						client.field_1687 = null;
						client.field_1724 = null;
						client.field_1765 = null;
					}
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
}
