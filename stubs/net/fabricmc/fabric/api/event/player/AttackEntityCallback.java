// Stand-in for Fabric API's AttackEntityCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.class_742;

public interface AttackEntityCallback {
	Event<AttackEntityCallback> EVENT = new Event<>();

	/**
	 * Takes the client player and world; Fabric API's callback takes any player and world, and its
	 * hit result may be null.
	 */
	class_1269 interact(class_742 player, class_638 world, class_1268 hand, class_1297 entity, class_3966 hitResult);
}
