/*
 * Builds a small settings panel whose buttons turn into "volcano ..." commands run as the player.
 * The constructor places the widgets in the shared container. load() shows the current
 * Plugin.forOps state and clears the world field. Every click calls load() again afterwards.
 */
package fr.cytebex.volcano.gui;

import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.GenericTextField;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.Plugin;
import org.lantetra.volcano.PluginGUI;

public class GUIMisc extends AbstractVolcanoGUI {
	public GUIMisc (PluginGUI pluginGUI, GenericContainer mainC, SpoutPlayer spoutPlayer) {
		super (pluginGUI,mainC,spoutPlayer);
		
		// Position
		lblTitle.setX(150).setWidth(60);
		lblOp.setX(70).setY(45).setWidth(70).setHeight(20); 
		btnWorld.setTooltip("Allow / disable world");
		txtWorld.setX(200).setY(40).setWidth(120).setHeight(20);

		// Ajout
		mainC.addChildren(lblTitle,btnOp,lblOp,btnWorld,txtWorld);
	}
	
	@Override
	public void load() {
		super.load();
		
		// Plugin.forOps is read again on every load rather than cached, so the label follows the
		// current value.
		lblOp.setText(Plugin.forOps?"Ops only.":"Free for all !");
		txtWorld.setText("");
	}
	
	@Override
	public void onButtonClick(ButtonClickEvent event,GenMyButton myButton) {
		if (myButton.name.equals("ops")) {
			spoutPlayer.performCommand("volcano "+myButton.name);
		} else if (myButton.name.equals("world ")) {
			// The button name "world " ends in a space, so the typed text becomes the argument:
			// typing "nether" runs "volcano world nether", and an empty field sends "volcano world
			// " alone.
			spoutPlayer.performCommand("volcano "+myButton.name+txtWorld.getText());
		}
		
		// This runs after any click, even one whose name matches neither branch, so the world
		// field is always cleared.
		load();
	}
	
	GenericLabel lblTitle = new GenericLabel ("Miscellaneous");
	
	GenMyButton btnOp = new GenMyButton ("OP","ops",30,40,40,20);
	GenericLabel lblOp = new GenericLabel();
	
	GenMyButton btnWorld= new GenMyButton ("World","world ",160,40,40,20);
	GenericTextField txtWorld= new GenericTextField ();
}
