/*
 * Main panel: a title naming the selected volcano, the names of nearby volcanoes, a coloured grid
 * of volcano buttons, and action buttons. The action buttons run "volcano <action> <selected>" as
 * the player. load() rebuilds the grid from Plugin.listVolcano on every call, and clicking a grid
 * button stores its name in select and reloads. The Create button switches between showing a name
 * field and sending a create command for the typed name. Every click handler ends with load() so
 * the screen matches the new state.
 */
package fr.cytebex.volcano.gui;

import java.util.ArrayList;

import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.event.screen.TextFieldChangeEvent;
import org.getspout.spoutapi.gui.Color;
import org.getspout.spoutapi.gui.ContainerType;
import org.getspout.spoutapi.gui.GenericButton;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.GenericTextField;
import org.getspout.spoutapi.gui.Widget;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.Plugin;
import org.lantetra.volcano.PluginGUI;
import org.lantetra.volcano.Volcano;
import org.lantetra.volcano.VolcanoCmd;

public class GUIGeneral extends AbstractVolcanoGUI {
	
	GenericLabel lblTitle = new GenericLabel("THE VOLCANO PLUGIN");
	GenericLabel lblNear = new GenericLabel("NEAR : "); 
	GenericLabel lblName = new GenericLabel("Name :");
	
	BtnCreate btnCreate = new BtnCreate("Create");
	GenericTextField txtName = new GenericTextField();
	/**
	 * Each name ends in a space so that appending select forms a full command, e.g. "start " +
	 * "v1" gives "volcano start v1".
	 */
	GenMyButton btnStart = new GenMyButton("Start", "start ", 90, 173, 50 , 20);
	GenMyButton btnStop = new GenMyButton("Stop", "stop ", 160, 173, 50 , 20);
	GenMyButton btnLoad = new GenMyButton("Load", "load ", 230, 173, 50 , 20);
	GenMyButton btnDelete = new GenMyButton("Delete", "del ", 300, 173, 50 , 20);
	GenMyButton btnMove = new GenMyButton("Move", "move ", 370, 173, 50 , 20);
	
	GenericContainer conTab = new GenericContainer();
	GenericContainer conCreate = new GenericContainer();
	
	/**
	 * True while the name field is shown; load() then draws the form instead of the grid.
	 */
	boolean create = false;
	
	
	public GUIGeneral(PluginGUI pluginGUI, GenericContainer mainC,
			SpoutPlayer spoutPlayer) {
		super(pluginGUI, mainC, spoutPlayer);
		
		lblTitle.setX(150).setWidth(60);
		lblNear.setX(20).setY(198);
		lblName.setX(20).setY(125);
		
		txtName.setX(20).setY(145).setWidth(70).setHeight(15);
		conCreate.setLayout(ContainerType.VERTICAL);
		conCreate.addChildren(txtName,lblName);
		// The create form stays hidden until the Create button is first clicked.
		conCreate.setVisible(false);
		
		mainC.addChildren(lblTitle,btnCreate,btnStart,btnStop,btnLoad,btnDelete,btnMove,
				lblNear,conTab,conCreate);
	}
	
	public void load() {
		super.load();
		
		if (select.equals("")) {
			lblTitle.setText("THE VOLCANO PLUGIN");
		} else {
			lblTitle.setText("VOLCANO : "+select);
		}
		
		ArrayList<String> nearVolcano = VolcanoCmd.near(spoutPlayer);
		lblNear.setText("NEAR : "+nearVolcano.toString());
		
		// The old grid is detached before a new one is built, so repeated loads do not stack
		// containers.
		mainC.removeChild(conTab);
		conTab = new GenericContainer();
		conTab.setLayout(ContainerType.VERTICAL);
		
		if (!create) {
			conCreate.setVisible(false);
			
			int nb=0;
			// Grid of 3 columns by 6 rows, so at most 18 volcanoes are listed and later entries
			// are not shown. For column i=1: x=150, xButtons=170, width 90.
			for (int i=0;i<3;i++) {
				int columnWidth = 130;
				int margin = 20;
				int x = margin + columnWidth*i;
				int xButtons = x + margin;
				int width = columnWidth - margin*2;
				GenericContainer con2 = new GenericContainer();
				con2.setLayout(ContainerType.VERTICAL);
				con2.setX(xButtons).setY(30).setWidth(width).setHeight(120);
				for (int j=0;j<6;j++) {
					// Cells past the end of the list get empty labels, which keeps the vertical
					// layout of every column at six rows.
					if (nb<Plugin.listVolcano.size()) {
						Volcano v = Plugin.listVolcano.get(nb);
						BtnSelect btn = new BtnSelect(v.name,v.name);
						// The selected volcano's button is disabled so it cannot be picked again.
						// Buttons are green when the volcano is started and red otherwise, using
						// the disabled colour for the selected one.
						if (select.equals(v.name)) {
							btn.setEnabled(false);
							if (v.isStart()) {
								btn.setDisabledColor(new Color(0.5F,1,0.5F));
							} else {
								btn.setDisabledColor(new Color(1,0.5F,0.5F));
							}
						} else {
							if (v.isStart()) {
								btn.setColor(new Color(0.5F,1,0.5F));
							} else {
								btn.setColor(new Color(1,0.5F,0.5F));
							}
						}
						con2.addChild(btn);
					} else {
						con2.addChild(new GenericLabel());
					}
					nb++;
				}
				conTab.addChildren(con2);
			}
			mainC.addChild(conTab);
		} else {
			// The grid was removed above and is not re-added here, so only the name form shows
			// while creating.
			mainC.removeChild(conCreate);
			conCreate = new GenericContainer();
			conCreate.setLayout(ContainerType.VERTICAL);
			conCreate.addChildren(txtName,lblName);
			mainC.addChild(conCreate);
		}
		
		
	}
	
	class BtnCreate extends GenericButton {
		public BtnCreate(String name) {
			super();
			this.setText(name);
			this.setWidth(50);
			this.setHeight(20);
			this.setX(20);
			this.setY(173);
		}

		@Override
		public void onButtonClick(ButtonClickEvent event) {
			// A second click submits: the typed name becomes the selection, the form is hidden and
			// cleared, and a create command with the fixed arguments "20 100 stone" is sent. An
			// empty name sends nothing. A first click clears the selection and opens the form with
			// focus on the name field.
			if (create) {
				create = false;
				select = txtName.getText();
				conCreate.setVisible(false);
				mainC.removeChild(conCreate);
				txtName.setText("");
				if (!select.equals("")) {
					spoutPlayer.performCommand("volcano create "+select+" 20 100 stone");
				}
			} else {
				create = true;
				select = "";
				conCreate.setVisible(true);
				txtName.setFocus(true);
			}
			load();
		}
	}
	
	class BtnSelect extends GenericButton {
		
		public String volcano = "";
		
		public BtnSelect(String name, String volcano) {
			super();
			this.setText(name);
			this.volcano = volcano;
		}

		@Override
		public void onButtonClick(ButtonClickEvent event) {
			// Selecting only changes select; the reload redraws the title and the button colours.
			select  = volcano;
			load();
		}
	}
	
	public void onButtonClick(ButtonClickEvent event, GenMyButton myButton) {
		// With select "v1", Delete sends "volcano del v1". The selection is then cleared because
		// that volcano no longer exists.
		spoutPlayer.performCommand(CMD+myButton.name+select);
		
		if (myButton == btnDelete) {
			select = "";
		}
		
		load();
	}
	
	
	/**
	 * Text field that cancels every change event, so typed text is rejected.
	 */
	class Txt extends GenericTextField {

		public Txt(String name) {
			super();
			setText(name);
		}

		@Override
		public void onTextFieldChange(TextFieldChangeEvent event) {
			event.setCancelled(true);
		}
		
	}
	
	
	
}
