/*
 * Base for Spout screen panels that edit volcanoes: each panel keeps the shared container, the
 * viewing player and the plugin GUI, and load() redraws by marking pluginGUI.main dirty. Buttons
 * built from the inner class pass each click to the panel's onButtonClick along with themselves,
 * so a subclass tells buttons apart by their stored name or identity.
 */
package fr.cytebex.volcano.gui;

import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.GenericButton;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.PluginGUI;

public abstract class AbstractVolcanoGUI {
	
	static final protected String CMD = "volcano ";
	
	GenericLabel lblTitle;
	/**
	 * Name of the volcano the panel works on; an empty string means none is selected.
	 */
	public String select = "";
	
	protected GenericContainer mainC;
	protected SpoutPlayer spoutPlayer;
	protected PluginGUI pluginGUI;
	
	public AbstractVolcanoGUI() {
		
	}

	public AbstractVolcanoGUI(PluginGUI pluginGUI, GenericContainer mainC, SpoutPlayer spoutPlayer) {
		this.pluginGUI = pluginGUI;
		this.mainC = mainC;
		this.spoutPlayer = spoutPlayer;
	}

	public void load() {
		pluginGUI.main.setDirty(true);
	}


	public void onButtonClick(ButtonClickEvent event, GenMyButton myButton) {
		
	}
	
	protected class GenMyButton extends GenericButton {
		
		/**
		 * Tag that the panel reads when handling a click, such as a command fragment.
		 */
		public String name;
		
		public GenMyButton(String label, String name) {
			super();
			this.setText(label);
			this.name = name;
		}
		
		public GenMyButton(String label, String name, int x, int y, int width, int height) {
			super();
			this.setText(label);
			this.name = name;
			this.setX(x);
			this.setY(y);
			this.setWidth(width);
			this.setHeight(height);
		}
		public void onButtonClick(ButtonClickEvent event) {
			// Hands the click to the enclosing panel instance that created this button.
			AbstractVolcanoGUI.this.onButtonClick(event, this);
		}
	}
	
}
