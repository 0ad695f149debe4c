/*
 * Shows and edits the settings of the volcano named by the inherited select field. load() hides
 * the container when nothing is selected. Otherwise it reads the volcano through
 * Plugin.giveVolcano, caches each setting as a string and fills the matching text field. A click
 * compares every field with its cached string. Each field that changed and passes its check is
 * sent as a "volcano <setting> <name> <value>" command run by the player, and load() then
 * refreshes everything. The cached strings are the baseline for change detection, so load() must
 * have filled them before a click is handled.
 */
package fr.cytebex.volcano.gui;

import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.GenericTextField;
import org.getspout.spoutapi.gui.WidgetAnchor;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.Plugin;
import org.lantetra.volcano.PluginGUI;
import org.lantetra.volcano.Volcano;

public class GUIVolcano extends AbstractVolcanoGUI {
	public GUIVolcano (PluginGUI pluginGUI, GenericContainer mainC, SpoutPlayer spoutPlayer) {
		super (pluginGUI,mainC,spoutPlayer);
		
		// Position
		lblTitle.setWidth(427);
		lblTitle.setAnchor(WidgetAnchor.TOP_CENTER);
		lblTitle.setX(150).setWidth(100);
		
		con1.setX(10).setY(30).setWidth(90).setHeight(120);
		con2.setX(100).setY(30).setWidth(38).setHeight(120);
		
		con3.setX(210).setY(30).setWidth(90).setHeight(120);
		con4.setX(300).setY(30).setWidth(38).setHeight(120);
				
		lblWorld.setX(10).setY(173).setWidth(50).setHeight(20);
		txtWorld.setX(100).setY(173).setWidth(80).setHeight(20);
		// World is display only: the field is disabled, and onButtonClick never reads it.
		txtWorld.setEnabled(false);
		
		// Ajout
		con1.addChildren(lblX,lblY,lblZ,lblMaxY,lblTimer,lblFlowed);
		con2.addChildren(txtX,txtY,txtZ,txtMaxY,txtTimer,txtFlowed);
		
		// The blank label gives con3 and con4 six children each, matching the six in con1 and
		// con2.
		con3.addChildren(lblCrater,lblErupt,lblTimerExplo,lblDelayExplo,lblNbExplo,new GenericLabel());
		con4.addChildren(txtCrater,txtErupt,txtTimerExplo,txtDelayExplo,txtNbExplo,new GenericLabel());
		
		mainC.addChildren(lblTitle,con1,con2,con3,con4,btnSave,lblWorld,txtWorld);
	}
	
	@Override
	public void load() {
		super.load();
		
		// An empty select means no volcano is chosen, and the whole container is hidden.
		if (!select.equals("")) {
			mainC.setVisible(true);
			
			lblTitle.setText("VOLCANO : "+select);
			
			// A name that no longer resolves clears select, so the next load hides the panel.
			Volcano v = Plugin.giveVolcano(select);
			if (v!=null) {
				x = String.valueOf(v.refPointX);
				y = String.valueOf(v.refPointY);
				z = String.valueOf(v.refPointZ);
				maxY = String.valueOf(v.maxY);
				
				timer = String.valueOf(v.getTimerBetweenFlowed());
				flowed = String.valueOf(v.getTimerFlowed());
				
				crater = String.valueOf(v.crater);
				// The eruption type is cached as "Y" or "N" so it can be compared with the
				// free-text field on save.
				erupt = v.typeExplosive?"Y":"N";
				
				timerExplo = String.valueOf(v.getTimerExplo());
				delayExplo = String.valueOf(v.getDelayExplo());
				nbExplo = String.valueOf(v.nbExplo);
				world = v.world.getName();
				
				txtX.setText(x);
				txtY.setText(y);
				txtZ.setText(z);
				txtMaxY.setText(maxY);
				
				txtTimer.setText(timer);
				txtFlowed.setText(flowed);
				txtCrater.setText(crater);
				txtErupt.setText(erupt);
				
				txtTimerExplo.setText(timerExplo);
				txtDelayExplo.setText(delayExplo);
				txtNbExplo.setText(nbExplo);
				txtWorld.setText(world).setEnabled(false);
			} else {
				select = "";
			}
		} else {
			mainC.setVisible(false);
		}
		
	}

	@Override
	public void onButtonClick(ButtonClickEvent event,GenMyButton myButton) {
		// Every button is handled as a save. If the selection no longer resolves, nothing is sent
		// and no reload happens.
		Volcano v = Plugin.giveVolcano(select);
		
		if (v!=null){
			// The four coordinates go out together as one coord command when any of them differs
			// from its cached value.
			if (!x.equals(txtX.getText()) || !y.equals(txtY.getText()) || !z.equals(txtZ.getText()) || !maxY.equals(txtMaxY.getText())) {
				// The short-circuit && only reaches Integer.valueOf after Plugin.isNumber returns
				// true. The values also need maxY > y > 10: y=64 with maxY=100 is sent, while y=10
				// or maxY=64 with y=64 is silently dropped.
				if (Plugin.isNumber(txtX.getText(),txtY.getText(),txtZ.getText(),txtMaxY.getText()) 
						&& Integer.valueOf(txtMaxY.getText())>Integer.valueOf(txtY.getText())
						&& Integer.valueOf(txtY.getText())>10) {
					spoutPlayer.performCommand("volcano coord "+select+" "+txtX.getText()+" "+txtY.getText()+" "+txtZ.getText()+" "+txtMaxY.getText());
				}
			}
			
			if (!timer.equals(txtTimer.getText())) {
				if (Plugin.isNumber(txtTimer.getText())) {
					spoutPlayer.performCommand("volcano timer "+select+" "+txtTimer.getText());
				}
			}
			
			if (!flowed.equals(txtFlowed.getText())) {
				if (Plugin.isNumber(txtFlowed.getText())) {
					spoutPlayer.performCommand("volcano flowed "+select+" "+txtFlowed.getText());
				}
			}
			
			if (!crater.equals(txtCrater.getText())) {
				if (Plugin.isNumber(txtCrater.getText())) {
					spoutPlayer.performCommand("volcano crater "+select+" "+txtCrater.getText());
				}
			}
			
			// The comparison ignores case, so "y" against a cached "Y" sends nothing. Any text
			// other than Y or y, including "N" or blank, maps to "effu".
			if (!erupt.equalsIgnoreCase(txtErupt.getText())) {
				spoutPlayer.performCommand("volcano erupt "+select+" "+(txtErupt.getText().equalsIgnoreCase("Y")?"explo":"effu"));
			}
			
			if (!timerExplo.equals(txtTimerExplo.getText())) {
				if (Plugin.isNumber(txtTimerExplo.getText())) {
					spoutPlayer.performCommand("volcano timerExplo "+select+" "+txtTimerExplo.getText());
				}
			}
			if (!delayExplo.equals(txtDelayExplo.getText())) {
				if (Plugin.isNumber(txtDelayExplo.getText())) {
					spoutPlayer.performCommand("volcano delayExplo "+select+" "+txtDelayExplo.getText());
				}
			}
			
			if (!nbExplo.equals(txtNbExplo.getText())) {
				if (Plugin.isNumber(txtNbExplo.getText())) {
					spoutPlayer.performCommand("volcano nbExplo "+select+" "+txtNbExplo.getText());
				}
			}
			
			// Reloading writes the volcano's stored values back into every field and the cache.
			// Edits that were rejected reappear as their stored values, and the next save compares
			// against current state.
			load();
		}
	}

	public boolean create=false;
	
	GenericLabel lblTitle = new GenericLabel ("THE VOLCANO PLUGIN");
	
	GenericContainer con1 = new GenericContainer ();
	GenericContainer con2 = new GenericContainer ();
	
	GenericContainer con3 = new GenericContainer ();
	GenericContainer con4 = new GenericContainer ();
	
	GenMyButton btnSave = new GenMyButton ("Save","save",300,173,50,20);
		
		GenericLabel lblX = new GenericLabel ("X");
		GenericLabel lblY = new GenericLabel ("Y");
		GenericLabel lblZ = new GenericLabel ("Z");
		GenericLabel lblMaxY = new GenericLabel ("Maximum Y");
		
		GenericLabel lblTimer = new GenericLabel ("Timer pop lava");
		GenericLabel lblFlowed = new GenericLabel ("Flowed");
		
		GenericLabel lblCrater = new GenericLabel ("Crater");
		GenericLabel lblErupt = new GenericLabel("Eruption (Y or N)");
		
		GenericLabel lblTimerExplo = new GenericLabel ("Timer explosion");
		GenericLabel lblDelayExplo = new GenericLabel ("Delay explosion");
		GenericLabel lblNbExplo = new GenericLabel ("Nb explosion");
	
		GenericLabel lblWorld = new GenericLabel ("World");
	
		GenericTextField txtX = new GenericTextField ();
		GenericTextField txtY = new GenericTextField ();
		GenericTextField txtZ = new GenericTextField ();
		GenericTextField txtMaxY = new GenericTextField ();
		
		GenericTextField txtTimer = new GenericTextField ();
		GenericTextField txtFlowed = new GenericTextField ();
		GenericTextField txtCrater = new GenericTextField ();
	
		GenericTextField txtErupt = new GenericTextField ();
		GenericTextField txtTimerExplo = new GenericTextField ();
		GenericTextField txtDelayExplo = new GenericTextField ();
		GenericTextField txtNbExplo = new GenericTextField ();
		GenericTextField txtWorld = new GenericTextField ();
		
		/**
		 * These are the values last loaded from the volcano, kept as strings so each field's text
		 * can be compared with equals to decide which commands to send.
		 */
		String x;
		String y;
		String z;
		String maxY;
		String timer;
		String flowed;
		
		String crater;
		String erupt;
		String timerExplo;
		String delayExplo;
		String nbExplo;
		String world;
}
