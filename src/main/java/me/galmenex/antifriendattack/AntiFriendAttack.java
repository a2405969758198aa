/*
 * Wires the friend feature into the client: on initialization it creates one FriendHandler, lets
 * it load the saved list and hook attacks, then registers three key bindings and polls them at the
 * end of every client tick. Each poll forwards to the handler to add the player under the
 * crosshair, remove them, or clear the whole list.
 */
package me.galmenex.antifriendattack;

import me.galmenex.antifriendattack.Mod.FriendHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class AntiFriendAttack implements ModInitializer {
	public static final String MOD_ID = "antifriendattack";

	public static class_304 addFriendKeyBinding;
	public static class_304 removeFriendKeyBinding;
	public static class_304 removeAllFriendsKeyBinding;

	private FriendHandler friendHandler;

	@Override
	public void onInitialize() {
		// The handler is initialized before the tick listener is registered, so its config file is
		// set and the list is loaded before any key press can save to it.
		friendHandler = new FriendHandler();
		friendHandler.onInitializeClient();

		// All three bindings share the same default key code and category and differ only in their
		// translation key.
		addFriendKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.antifriendattack.add_friend",
				class_3675.field_16237.method_1444(),
				"key.categories.antifriendattack"
		));

		removeFriendKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.antifriendattack.remove_friend",
				class_3675.field_16237.method_1444(),
				"key.categories.antifriendattack"
		));

		removeAllFriendsKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.antifriendattack.remove_all_friends",
				class_3675.field_16237.method_1444(),
				"key.categories.antifriendattack"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Key presses are handled only while both client fields are non-null; the handler's
			// name tag code reads field_1687 and relies on this guard.
			if (client.field_1687 != null && client.field_1724 != null) {
				if (client.field_1687.method_8510() == 1L) {
				}

				if (addFriendKeyBinding.method_1436() && client.field_1724 != null) {
					friendHandler.addFriendByKeybind(client.field_1724);
				}

				if (removeFriendKeyBinding.method_1436() && client.field_1724 != null) {
					friendHandler.removeFriendByKeybind(client.field_1724);
				}

				if (removeAllFriendsKeyBinding.method_1436() && client.field_1724 != null) {
					friendHandler.removeAllFriends(client.field_1724);
				}
			}
		});
	}
}
