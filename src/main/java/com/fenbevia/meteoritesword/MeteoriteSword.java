/*
 * Builds one template sword when the plugin starts and gives that same ItemStack to both
 * listeners. They use it to recognise the sword by equals and as the item dropped when one is
 * assembled.
 */
package com.fenbevia.meteoritesword;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MeteoriteSword extends JavaPlugin {

	private ItemStack sword;

	@Override
	public void onEnable() {
		this.sword = new ItemStack(Material.STONE_SWORD, 1);
		// getItemMeta returns a copy, so these edits only reach the item through the setItemMeta
		// call below, and that call runs before the listeners get the template.
		ItemMeta swordMeta = sword.getItemMeta();
		swordMeta.addEnchant(Enchantment.KNOCKBACK, 5, true);
		swordMeta.setDisplayName(ChatColor.DARK_RED + "Meteorite Sword");
		swordMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		swordMeta.setUnbreakable(true);
		swordMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		sword.setItemMeta(swordMeta);

		getServer().getPluginManager().registerEvents(new SwordUseListener(this, this.sword), this);
		getServer().getPluginManager().registerEvents(new SwordCreationListener(this, this.sword), this);
		Bukkit.getConsoleSender().sendMessage("[Meteorite Sword] This plugin has been enabled.");

	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("[Meteorite Sword] This plugin has been disabled.");
	}
}
