package me.mimetec.BedRecovery;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

	/**
	 * Gere les réactions au niveau des différents événements
	 * liés à un joueur : les items, la vie...
	 */

	public class PlayerEcoute implements Listener {    

		public static BedRecovery plugin;

		public PlayerEcoute(BedRecovery instance){ // Contructeur
			plugin = instance;
		}
		


		@EventHandler
		public void onPlayerBedLeave(PlayerBedLeaveEvent e){ 

			//Initialisation des parametres du pluggin
			Boolean health= plugin.getHealth();
			Boolean hunger= plugin.getHunger();
			Boolean armor= plugin.getArmor();
			Boolean weapon= plugin.getWeapons();
			Boolean tools= plugin.getTools();
			Boolean blind= plugin.getBlind();
			Boolean confusion= plugin.getConfusion();


			Player p = e.getPlayer();
			Long time= p.getWorld().getTime();

			if(time==0){
				if(health)
				{
					arrangeHealth(p);
				}
				if(hunger)
				{
					arrangeFood(p);
				}
				//==== Dommage de l'equipement ====
				if(armor)
				{
					arrangeArmor(p);
				}
				if(weapon)
				{
					arrangeWeapon(p);
				}
				if(tools)
				{
					arrangeTools(p);
				}
				// ==== Effets des mobs ====
				if(blind)
				{
					blindJoueur(p);
				}
				if(confusion)
				{
					confusionJoueur(p);
				}

			}
	}
		
		private void confusionJoueur(Player p) {                //Applique un effet de confusion au joueur
			//converti le confusionTime (secondes) en ticks
			int combienTemps = plugin.getConfusionTime()*20;			
			PotionEffect effet= new PotionEffect(PotionEffectType.CONFUSION,combienTemps, 5);
			p.addPotionEffect(effet);
			
		}


		private void blindJoueur(Player p) {                    //Applique un effet de cécité au joueur
			
			int combienTemps = plugin.getBlindTime()*20;			
			PotionEffect effet= new PotionEffect(PotionEffectType.BLINDNESS,combienTemps, 5);
			p.addPotionEffect(effet);
		
			
		}


		private void arrangeHealth(Player p) {     //Régénaire la vie du joueur 
			p.setHealth(p.getMaxHealth());
			p.sendMessage("Your health has been restored");
		}




		private void arrangeFood(Player p) {                         //Régénaire la faim du joueur
			p.setFoodLevel(20);
			p.sendMessage("Your hunger has been restored");
		}





		@SuppressWarnings("deprecation")
		private void arrangeArmor(Player p) {     //Remet à la durabilité de 100% pour l’armure équipé et ce trouvant dans l’inventaire
			//Restaure ce qui sont dans les armureContents (boots, leggins, chest ou helmet
			ItemStack[] armors = p.getInventory().getArmorContents();
			for (int i = 0; i < armors.length; i++) {
				if (armors[i] != null)
					armors[i].setDurability((short) 0);        }

			PlayerInventory inventaire=p.getInventory();
			short s=0;
			for(int i=0;i<=35;i++)
			{
				if(inventaire.getItem(i)!=null)
				{
					String nom=inventaire.getItem(i).getType().name().toLowerCase();              
					if (nom.contains("boots") || nom.contains("leggings") ||nom.contains("chestplate") || nom.contains("helmet"))
					{
						inventaire.getItem(i).setDurability(s);
					}
				}
			}
			p.sendMessage("Your armor durability has been restored");
		}


		@SuppressWarnings("deprecation")
		private void arrangeWeapon(Player p) {        //Re-met la durabilité des armes
			PlayerInventory inventaire=p.getInventory();
			short s=0;
			for(int i=0;i<=35;i++)
			{
				if(inventaire.getItem(i)!=null)
				{
					String nom=inventaire.getItem(i).getType().name().toLowerCase();              
					if (nom.contains("sword") || nom.contains("bow"))
					{
						inventaire.getItem(i).setDurability(s);
					}
				}
			}
			p.sendMessage("Your weapons durability has been restored");
		}

		@SuppressWarnings("deprecation")
		private void arrangeTools(Player p) {    // Re-met la durabilité des outils
			PlayerInventory inventaire=p.getInventory();
			short s=0;
			for(int i=0;i<=35;i++)
			{
				if(inventaire.getItem(i)!=null)
				{
					String nom=inventaire.getItem(i).getType().name().toLowerCase();              
					if (nom.contains("axe") ||nom.contains("pickaxe") ||nom.contains("spade") ||nom.contains("hoe") ||nom.contains("steel")|| nom.contains("fishing") || nom.contains("shears"))
					{
						inventaire.getItem(i).setDurability(s);
					}
				}
			}
			p.sendMessage("Your tools durability has been restored");
		}


	}
