/*
 * Keeps a list of friends, each stored as a name and UUID, in a static list shared by every
 * instance and by the static isFriend lookups. onInitializeClient must run first: it sets the JSON
 * config path, loads any saved list and registers an attack callback that checks the target's UUID
 * against the list. The keybind methods find the player under the crosshair, change the list,
 * update that player's scoreboard team, write the whole list back to the file and send a chat
 * message to the local player.
 */
package me.galmenex.antifriendattack.Mod;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3966;
import net.minecraft.class_742;

public class FriendHandler implements ClientModInitializer {

	/**
	 * Null until onInitializeClient runs; saving and loading both depend on it.
	 */
	private static File configFile;
	private static List<Friend> friendList = new ArrayList<>();

	/**
	 * Gson writes both fields by name on save and fills them on load; equals is not overridden, so
	 * removal from the list matches by identity.
	 */
	public static class Friend {
		private String name;
		private UUID uuid;

		public Friend(String name, UUID uuid) {
			this.name = name;
			this.uuid = uuid;
		}

		public UUID getUuid() {
			return uuid;
		}
	}

	@Override
	public void onInitializeClient() {
		configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "friend_list.json");
		loadFriendList();

		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			// Only attacks with hand class_1268.field_5808 on a class_742 target are checked;
			// every other case, and any target that is not a friend, gets field_5811.
			if (hand == class_1268.field_5808 && player != null) {
				if (entity instanceof class_742 targetPlayer) {
					if (isFriend(targetPlayer)) {
						return class_1269.field_5814;
					}
				}
			}
			return class_1269.field_5811;
		});
	}

	public void addFriendByKeybind(class_742 player) {
		class_1297 entityLookingAt = getEntityLookingAt(player);
		if (entityLookingAt instanceof class_742 targetPlayer) {
			// Checking first keeps the keybind from adding a second entry with the same UUID.
			if (isFriend(targetPlayer)) {
				player.method_7353(class_2561.method_43470(targetPlayer.method_5477().getString() + " is already your friend.").method_27692(class_124.field_1061), false);
			} else {
				Friend friend = new Friend(targetPlayer.method_5477().getString(), targetPlayer.method_5667());
				addFriend(friend);
				updateNameTagColor(targetPlayer);
				saveFriendList();
				player.method_7353(class_2561.method_43470(targetPlayer.method_5477().getString() + " has been added as a friend.").method_27692(class_124.field_1060), false);
			}
		}
	}

	/**
	 * Reads the client's current crosshair result field_1765; an entity is returned only when its
	 * type is field_1331, otherwise null, which the callers' instanceof tests treat as no target.
	 */
	private class_1297 getEntityLookingAt(class_742 player) {
		class_310 mc = class_310.method_1551();
		class_239 result = mc.field_1765;

		if (result != null && result.method_17783() == class_239.class_240.field_1331) {
			return ((class_3966) result).method_17782();
		}

		return null;
	}

	public void removeAllFriends(class_742 player) {
		// Entries are copied first so removeFriend can change friendList without disturbing the
		// loop over it; with an empty list nothing is removed, but the empty list is still saved
		// and the message is still sent.
		List<Friend> friendsToRemove = new ArrayList<>();

		for (Friend friend : friendList) {
			friendsToRemove.add(friend);
		}

		for (Friend friend : friendsToRemove) {
			removeFriend(friend);
			updateNameTagColor(player);
		}

		saveFriendList();
		player.method_7353(class_2561.method_43470("All friends have been removed.").method_27692(class_124.field_1061), false);
	}

	public void removeFriendByKeybind(class_742 player) {
		class_1297 entityLookingAt = getEntityLookingAt(player);
		if (entityLookingAt instanceof class_742 targetPlayer) {
			if (isFriend(targetPlayer)) {
				Friend friendToRemove = null;
				// The list's own Friend object is looked up because removeFriend matches by
				// identity, so a new Friend with the same UUID would not be removed.
				for (Friend friend : friendList) {
					if (friend.getUuid().equals(targetPlayer.method_5667())) {
						friendToRemove = friend;
						break;
					}
				}
				if (friendToRemove != null) {
					removeFriend(friendToRemove);
					updateNameTagColor(targetPlayer);
					saveFriendList();
					player.method_7353(class_2561.method_43470(targetPlayer.method_5477().getString() + " has been removed from your friends.").method_27692(class_124.field_1061), false);
				}
			} else {
				player.method_7353(class_2561.method_43470(targetPlayer.method_5477().getString() + " is not your friend.").method_27692(class_124.field_1061), false);
			}
		}
	}

	private void addFriend(Friend friend) {
		friendList.add(friend);
	}

	private void removeFriend(Friend friend) {
		friendList.remove(friend);
	}

	public static boolean isFriend(class_742 player) {
		UUID playerUUID = player.method_5667();
		for (Friend friend : friendList) {
			if (friend.getUuid().equals(playerUUID)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Overwrites the file with the whole list as a JSON array in the platform default charset; a
	 * write error is printed and the in-memory list stays as it is.
	 */
	private void saveFriendList() {
		try {
			Gson gson = new Gson();
			String json = gson.toJson(friendList);
			Files.write(configFile.toPath(), json.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadFriendList() {
		if (!configFile.exists()) {
			return;
		}
		try {
			Gson gson = new Gson();
			// Read with the default charset, which matches how saveFriendList writes it; on a read
			// or parse error the trace is printed and the current list is kept.
			String json = new String(Files.readAllBytes(configFile.toPath()));
			Type listType = new TypeToken<List<Friend>>() {
			}.getType();
			List<Friend> loaded = gson.fromJson(json, listType);
			// An empty file yields null; keep the current list then
			if (loaded != null) {
				friendList = loaded;
			}
		} catch (IOException | JsonParseException e) {
			e.printStackTrace();
		}
	}

	private void updateNameTagColor(class_742 player) {
		// Needs a loaded world; the tick listener only calls in while field_1687 is non-null.
		class_269 scoreboard = class_310.method_1551().field_1687.method_8428();
		// The team is looked up by the name it is created with, "friend_" plus the UUID; if none
		// exists, it is created.
		String teamName = "friend_" + player.method_5667();
		class_268 team = scoreboard.method_1164(teamName);
		if (team == null) {
			team = scoreboard.method_1171(teamName);
		}
		// Applied to existing and newly created teams alike, followed by a sound played on the
		// local client.
		team.method_1149(class_270.class_272.field_1442);
		class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
	}

	/**
	 * Same linear UUID scan as the class_742 overload, for callers that only have a UUID; it
	 * returns false on an empty list.
	 */
	public static boolean isFriend(UUID playerUUID) {
		for (Friend friend : friendList) {
			if (friend.getUuid().equals(playerUUID)) {
				return true;
			}
		}
		return false;
	}

}
