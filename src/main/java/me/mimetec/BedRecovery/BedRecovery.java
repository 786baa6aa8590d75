/*
 * Holds the plugin's on/off switches for what is restored when a player gets out of bed, plus the
 * blindness and confusion durations. On enable it reads these settings from the config, registers
 * the bed-leave listener and binds /br to the command executor. The executor calls the toggle and
 * status methods, which flip the in-memory flags and reply to the sender. The listener reads the
 * flags through the getters on every bed leave. Changes are written back to the config only when
 * the plugin is disabled.
 */
package me.mimetec.BedRecovery;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BedRecovery extends JavaPlugin {

    public static BedRecovery plugin;
    /**
     * All messages from messageLog go to the shared "Minecraft" logger at INFO level.
     */
    public final Logger logger = Logger.getLogger("Minecraft"); 
    public final PlayerEcoute ecouteJoueur = new PlayerEcoute(this); // ecouteur
    private CommandeExecutor monExecuteur;
    
    /**
     * These fields are the live settings: they are filled from the config by loadConf and written
     * back by saveConf.
     */
    private boolean health;
    private boolean hunger;
    private boolean armor;
    private boolean weapons;
    private boolean tools;
    private boolean blind;
    private int blindTime;
    private boolean confusion;
    private int confusionTime;
    
    @Override
    public void onEnable() {
	// The settings are loaded before the listener is registered, so every bed-leave event reads
	// configured values rather than the field defaults.
	loadConf();
	final PluginManager pm = this.getServer().getPluginManager(); //pour simplifier le code par la suite
	
	//event pour savoir quand le joueur se leve de bed
	pm.registerEvents(new PlayerEcoute(this), this);
	
	//gestion des commandes
	monExecuteur = new CommandeExecutor(this);
	// getCommand returns null when "br" is not declared in plugin.yml, so the command must be
	// declared there for this call to work.
	getCommand("br").setExecutor(monExecuteur);
    }

    @Override
    public void onDisable() {
	// saveConf must run before saveConfig: it copies the toggled fields into the in-memory config,
	// and saveConfig then writes that config to disk.
	saveConf();
        saveConfig();
    }
    
    private void loadConf() {   
	// A key missing from both the config file and its defaults reads as false for the flags and 0
	// for the times.
	health = getConfig().getBoolean("Health");
	hunger = getConfig().getBoolean("Hunger");
        armor = getConfig().getBoolean("Armor");
        weapons = getConfig().getBoolean("Weapons");
        tools = getConfig().getBoolean("Tools");
        blind = getConfig().getBoolean("Blind");
        blindTime = getConfig().getInt("BlindTime");
        confusion = getConfig().getBoolean("Confusion");
        confusionTime = getConfig().getInt("ConfusionTime");
   }
    
    private void saveConf() {
	    getConfig().set("Health", health);
	    getConfig().set("Hunger", hunger);
	    getConfig().set("Armor", armor);
	    getConfig().set("Weapons", weapons);
	    getConfig().set("Tools", tools);
	    getConfig().set("Blind", blind);
	    // The two times are not changed by any command, so they are written back exactly as they
	    // were loaded.
	    getConfig().set("BlindTime", blindTime);
	    getConfig().set("Confusion", confusion);
	    getConfig().set("ConfusionTime", confusionTime);	    
	}
    
    public void toggleConfusion(CommandSender p){
    	// "=!" is an assignment of the negation, so each call flips the flag. The new state holds
    	// only in memory until onDisable saves it.
    	confusion =! confusion;
    	if (confusion)
			p.sendMessage("Confusion effect has been " + ChatColor.GREEN+"enabled");
		else
			p.sendMessage("Confusion effect has been " + ChatColor.RED+"disabled");
    }
    
    public void toggleBlind(CommandSender p){
    	blind =! blind; 
    	if (blind)
			p.sendMessage("Blind effect has been " + ChatColor.GREEN+"enabled");
		else
			p.sendMessage("Blind effect has been " + ChatColor.RED+"disabled");
    }
    
    public void toggleHealth(CommandSender p){
    	  health =!health; 
  		if (health)
  			p.sendMessage("Health recovery has been "+ChatColor.GREEN+"enabled");
  		else
  			p.sendMessage("Health recovery has been "+ChatColor.RED+"disabled");
  		}
    
    public void toggleHunger(CommandSender p){
    	 hunger =!hunger;
 		if (hunger )
 			p.sendMessage("Hunger recovery has been "+ChatColor.GREEN+"enabled");
 		else
 			p.sendMessage("Hunger recovery has been "+ChatColor.RED+"disabled");
    }
    
    public void toggleArmor(CommandSender p){ 
    	armor =!armor;
		if (armor)
			p.sendMessage("Armor durability recovery has been "+ChatColor.GREEN+"enabled");
		else
			p.sendMessage("Armor durability recovery has been "+ChatColor.RED+"disabled");	
    }
    
    public void toggleWeapons(CommandSender p){
    	weapons =!weapons; 
 		if (weapons)
 			p.sendMessage("Weapon durability recovery has been "+ChatColor.GREEN+"enabled");
 		else
 			p.sendMessage("Weapon durability recovery has been "+ChatColor.RED+"disabled");
     }
    
    public void toggleTools(CommandSender p){
    	tools =!tools;
  		if (tools) 
  			p.sendMessage("Tool durability recovery has been "+ChatColor.GREEN+"enabled");
  		else 
  			p.sendMessage("Tool durability recovery has been "+ChatColor.RED+"disabled");
    }
    
    // Affiche l'etat de chaque option et l'aide des commandes
    public void sendStatus(CommandSender p) {
		// The five recovery lines print the raw boolean, "true" or "false", in green or red. Blind
		// and confusion print "enabled" or "disabled" instead.
		p.sendMessage(ChatColor.BLUE+ "BedRecovery"); 
		
			if (health) {
				p.sendMessage(ChatColor.GRAY+"Health Recovery : "+ ChatColor.GREEN+health);}
			else {
				p.sendMessage(ChatColor.GRAY+"Health Recovery : "+ ChatColor.RED+health);}
			if (hunger)
				p.sendMessage(ChatColor.GRAY+"Hunger Recovery : "+ ChatColor.GREEN+ hunger);
			else
				p.sendMessage(ChatColor.GRAY+"Hunger Recovery : "+ ChatColor.RED+ hunger);
			if (armor)
				p.sendMessage(ChatColor.GRAY+"Armor durability Recovery : "+ ChatColor.GREEN+armor);
			else
				p.sendMessage(ChatColor.GRAY+"Armor durability Recovery : "+ ChatColor.RED+armor);
			if (weapons)
				p.sendMessage(ChatColor.GRAY+"Weapon durability Recovery : "+ ChatColor.GREEN+weapons);
			else
				p.sendMessage(ChatColor.GRAY+"Weapon durability Recovery : "+ ChatColor.RED+weapons);
			if (tools)
				p.sendMessage(ChatColor.GRAY+"Tool durability Recovery : "+ ChatColor.GREEN+tools);
			else
				p.sendMessage(ChatColor.GRAY+"Tool durability Recovery : "+ ChatColor.RED+tools);
			if (blind)
				p.sendMessage(ChatColor.GRAY+"Blind effect : "+ ChatColor.GREEN+"enabled");
			else
				p.sendMessage(ChatColor.GRAY+"Blind effect : "+ ChatColor.RED+"disabled");
			if (confusion)
				p.sendMessage(ChatColor.GRAY+"Confusion effect : "+ ChatColor.GREEN+"enabled");
			else
				p.sendMessage(ChatColor.GRAY+"Confusion effect : "+ ChatColor.RED+"disabled");
			p.sendMessage("Type "+ChatColor.YELLOW+"/br health"+ChatColor.WHITE+" to toggle health recovery");
			p.sendMessage("Type "+ChatColor.YELLOW+"/br hunger"+ChatColor.WHITE+" to toggle hunger recovery");
			p.sendMessage("Type "+ChatColor.YELLOW+"/br armor"+ChatColor.WHITE+" to toggle armor durability recovery");
			// The help text uses the singular words "weapon" and "tool", which match the strings
			// the command executor accepts.
			p.sendMessage("Type "+ChatColor.YELLOW+"/br weapon"+ChatColor.WHITE+" to toggle weapon durability recovery");
			p.sendMessage("Type "+ChatColor.YELLOW+"/br tool"+ChatColor.WHITE+" to toggle tool durability recovery");
			p.sendMessage("Type "+ChatColor.YELLOW+"/br blind"+ChatColor.WHITE+" to toggle blind effect");
			p.sendMessage("Type "+ChatColor.YELLOW+"/br confusion"+ChatColor.WHITE+" to toggle confusion effect");
	}

    public void messageLog(String message){
		logger.info(message);
    }
	
    /**
     * The times are in seconds. The listener multiplies them by 20 to get ticks, so a value of 5
     * gives an effect of 100 ticks.
     */
    public int getConfusionTime() {
    	return this.confusionTime;
    }
    
    public boolean getConfusion() {
    	return confusion;
    }
    
    public int getBlindTime() {
	return blindTime;
    }
    
    public boolean getHealth() {
	return health;
    }
    
    public boolean getHunger() {
	return hunger;
    }
    
    public boolean getArmor() {
	return armor;
    }
    
    public boolean getWeapons() {
	return weapons;
    }
    
    public boolean getTools() {
	return tools;
    }
    
    public boolean getBlind() {
	return blind;
    }
    
}
