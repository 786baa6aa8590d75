/*
 * Handles the /br command by the number of arguments. With no argument it shows the status and
 * help. With one recognised word it toggles the matching setting on the plugin. Anything else gets
 * a hint to type /br.
 */
package me.mimetec.BedRecovery;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Gere les commandes du plugin : /br
 *
 */
public class CommandeExecutor implements CommandExecutor{
	
    private BedRecovery plugin; 
    //pour pouvoir acceder au fichier principal

    public CommandeExecutor(BedRecovery instance) { //contructeur
        plugin = instance;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // For any other command it returns false, which makes Bukkit show that command's usage
        // text from plugin.yml.
        if (cmd.getName().equalsIgnoreCase("br")) { // Si la commande est /br
        	switch(args.length){
        		case 0:
        			//cas ou il y a aucun argument
        			plugin.sendStatus(sender); 
        			return true;
        		// Words are matched without regard to case, so "/br ARMOR" toggles armor recovery.
        		// "weapons" or "tools" in the plural match nothing and fall through to the error
        		// message.
        		case 1:
        			//cas ou il y a un argument
        			 if (args[0].equalsIgnoreCase("health")) {
 						plugin.toggleHealth(sender);
 						return true;
 					}
 					else if (args[0].equalsIgnoreCase("hunger")) {
 						plugin.toggleHunger(sender);
 						return true;
 					}
 					else if (args[0].equalsIgnoreCase("armor")) {
 						plugin.toggleArmor(sender);
 						return true;
 					}
 					else if (args[0].equalsIgnoreCase("weapon")) {
 						plugin.toggleWeapons(sender);
 						return true;
 					}
 					else if (args[0].equalsIgnoreCase("tool")) {
 						plugin.toggleTools(sender);
 						return true;
 					}
 					else if (args[0].equalsIgnoreCase("blind")) {
 						plugin.toggleBlind(sender);
 						return true;
 					}
 					else if (args[0].equalsIgnoreCase("confusion")) {
 						plugin.toggleConfusion(sender);
 						return true;
 					}
        			else{
        			// The command still returns true here, so the player sees only this hint and
        			// not Bukkit's usage text.
        			sender.sendMessage("Arguments not valid, type " + ChatColor.GREEN + "/br " + ChatColor.WHITE + "for help");                                                                               
        			return true;}
        			
        		// Two or more arguments, such as "/br health on", are rejected in the same way as
        		// an unknown word.
        		default:
        			//tous les autres cas
        			sender.sendMessage("Arguments not valid, type " + ChatColor.GREEN + "/br " + ChatColor.WHITE + "for help");
				return true;
			}
        	
        	
        	
            
        }
        return false;
    }
    
    
}
