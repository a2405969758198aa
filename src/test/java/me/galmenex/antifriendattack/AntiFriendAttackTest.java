/*
 * Exercises the friend feature through the client stubs. First, a friend file is written into a
 * temporary game directory and the mod is started once. Each test then sets the crosshair target,
 * queues a key press and runs one client tick so that the registered end-tick listeners see the
 * press. It then checks the friend list, the saved file and the player's chat. Attacks are tested
 * by calling the first registered attack listener directly. The client is one shared instance and
 * the mod starts only once, so each test uses names of its own.
 */
package me.galmenex.antifriendattack;

import static me.galmenex.antifriendattack.AntiFriendAttack.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.galmenex.antifriendattack.Mod.FriendHandler;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.class_742;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AntiFriendAttackTest {
	/**
	 * Static, so one directory serves the whole class and the file written in start stays the one
	 * the mod reads.
	 */
	@TempDir
	static Path gameDir;
	static Path file;
	/**
	 * Captured at start, before any test can change the friend list, for example by removing all
	 * friends.
	 */
	static boolean alexRestored;
	class_310 client = class_310.method_1551();
	/**
	 * A new player for each test instance, so its chat list starts empty and chat indexes count
	 * from that test's first message.
	 */
	class_742 player = new class_742("Steve");

	@BeforeAll
	static void start() throws Exception {
		// Must be set before getConfigDir, which resolves the config folder against it.
		FabricLoader.getInstance().gameDir = gameDir;
		file = FabricLoader.getInstance().getConfigDir().resolve("friend_list.json");
		// class_1297 derives the UUID from the name alone, so any later new class_742("Alex")
		// matches this saved entry.
		Files.writeString(file, "[{\"name\":\"Alex\",\"uuid\":\"" + new class_742("Alex").method_5667() + "\"}]");
		new AntiFriendAttack().onInitialize();
		alexRestored = FriendHandler.isFriend(new class_742("Alex"));
	}

	@BeforeEach
	void enterWorld() {
		// Gives each test a fresh world, since the client is shared and one test clears the world
		// and the crosshair.
		client.field_1687 = new class_638();
		client.field_1724 = player;
	}

	class_742 press(class_304 key, String name) {
		class_742 target = name == null ? null : new class_742(name);
		client.field_1765 = name == null ? null : new class_3966(target);
		// Queues one press, which method_1436 reports once and then counts back down.
		key.timesPressed++;
		client.tick();
		return target;
	}

	String chat() {
		// Throws if nothing was said yet.
		return player.chat.get(player.chat.size() - 1).getString();
	}

	String saved() throws Exception {
		return Files.readString(file);
	}

	class_1269 attack(class_742 target) {
		// Assumes the mod's attack listener is the first one registered.
		return AttackEntityCallback.EVENT.listeners.get(0).interact(player, client.field_1687, class_1268.field_5808, target, new class_3966(target));
	}

	@Test
	void startRestoresListAndRegistersKeys() {
		assertTrue(alexRestored);
		assertEquals(List.of(addFriendKeyBinding, removeFriendKeyBinding, removeAllFriendsKeyBinding), client.keyBindings);
	}

	@Test
	void addFriend() throws Exception {
		class_742 bob = press(addFriendKeyBinding, "Bob");
		assertTrue(FriendHandler.isFriend(bob));
		assertTrue(saved().contains("Bob"));
		assertEquals("Bob has been added as a friend.", chat());
	}

	@Test
	void removeFriend() throws Exception {
		press(addFriendKeyBinding, "Cid");
		class_742 cid = press(removeFriendKeyBinding, "Cid");
		assertEquals("Cid has been removed from your friends.", chat());
		assertFalse(FriendHandler.isFriend(cid));
		assertFalse(saved().contains("Cid"));
	}

	@Test
	void removeAllFriends() throws Exception {
		press(addFriendKeyBinding, "Dan");
		class_742 eve = press(addFriendKeyBinding, "Eve");
		press(removeAllFriendsKeyBinding, null);
		assertFalse(FriendHandler.isFriend(eve));
		// Exact match: after clearing, the saved file holds an empty JSON array.
		assertEquals("[]", saved());
		assertEquals("All friends have been removed.", chat());
	}

	@Test
	void attackOnFriendFails() {
		assertEquals(class_1269.field_5814, attack(press(addFriendKeyBinding, "Fay")));
		// field_5811 is the result Main treats as letting an attack go through.
		assertEquals(class_1269.field_5811, attack(new class_742("Gus")));
	}

	@Test
	void isFriendByUuid() {
		assertTrue(FriendHandler.isFriend(press(addFriendKeyBinding, "Hal").method_5667()));
		assertFalse(FriendHandler.isFriend(new class_742("Ian").method_5667()));
	}

	@Test
	void addingAgainOrRemovingAStrangerChangesNothing() throws Exception {
		class_742 jo = press(addFriendKeyBinding, "Jo");
		String saved = saved();
		press(addFriendKeyBinding, "Jo");
		// Index 0 holds Jo's add message, so the repeated add and the removal of a stranger each
		// append one red message.
		assertEquals(new class_2561("Jo is already your friend.", class_124.field_1061), player.chat.get(1));
		press(removeFriendKeyBinding, "Kim");
		assertEquals(new class_2561("Kim is not your friend.", class_124.field_1061), player.chat.get(2));
		assertTrue(FriendHandler.isFriend(jo));
		// The file is unchanged by both calls.
		assertEquals(saved, saved());
	}

	@Test
	void keyPressOutsideWorldOrOnNothingDoesNothing() {
		client.field_1687 = null;
		class_742 lou = press(addFriendKeyBinding, "Lou");
		// Back in the world, the waiting press finds nothing under the crosshair.
		client.field_1687 = new class_638();
		client.field_1765 = null;
		client.tick();
		assertFalse(FriendHandler.isFriend(lou));
		assertTrue(player.chat.isEmpty());
	}

	@Test
	void emptyOrBrokenFileAtStartKeepsList() throws Exception {
		class_742 ned = press(addFriendKeyBinding, "Ned");
		// Both an empty file and cut-off JSON are loaded again, and the list built so far must
		// survive.
		Files.writeString(file, "");
		new FriendHandler().onInitializeClient();
		Files.writeString(file, "[{\"name\":\"Ned\"");
		new FriendHandler().onInitializeClient();
		assertTrue(FriendHandler.isFriend(ned));
	}
}
