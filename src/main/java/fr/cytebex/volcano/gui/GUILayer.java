/*
 * Layer editor for the selected volcano. It lists each layer's pop blocks as rows (layer, radius,
 * editable rate, block button) in a two-column table and turns edits into "volcano layer",
 * "dellayer" and "modlayer" commands run as the player. load() switches between that table and a
 * block picker built from Plugin.allowsBlocks. Clicking a row's block button opens the picker, and
 * picking a block writes its name onto that button and returns to the table. modBlock makes the
 * next load reuse the existing row widgets, so the picked name and any typed rates are kept.
 */
package fr.cytebex.volcano.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.ContainerType;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericItemWidget;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.GenericTextField;
import org.getspout.spoutapi.gui.RenderPriority;
import org.getspout.spoutapi.gui.Widget;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.Plugin;
import org.lantetra.volcano.PluginGUI;
import org.lantetra.volcano.PopBlock;
import org.lantetra.volcano.Volcano;

public class GUILayer extends AbstractVolcanoGUI {
	
	/**
	 * Layer index as text, or empty to show every layer. It is set only after btnNum confirms a
	 * valid index, or after Add.
	 */
	public String currentNum = "";
	
	/**
	 * Rows of four widgets in a fixed order: layer label, radius label, rate text field, block
	 * button. Save casts them back by these positions.
	 */
	private ArrayList<Widget[]> line;
	private boolean addLine = false;
	
	
	GenericLabel lblTitle = new GenericLabel("LAYER");
	
	GenMyButton btnNum = new GenMyButton("Layer", "num", 115, 20, 50, 20);
	GenericTextField txtNum = new GenericTextField();
	GenericLabel lblRadius = new GenericLabel("Radius");
	GenericTextField txtRadius = new GenericTextField();
	
	GenericLabel lblTotalRate = new GenericLabel("Total rate : ");
	GenMyButton btnAddLine = new GenMyButton("Add Pop Block","addLine",10,20,80,20);
	
	GenMyButton btnAddLayer = new GenMyButton("Add","addLayer",130,180,30,20);
	GenMyButton btnDelLayer = new GenMyButton("Del","delLayer",170,180,30,20);
	GenMyButton btnSave = new GenMyButton("Save","save",230,180,40,20);
	
	GenericContainer conTab = new GenericContainer();
	
	GenericContainer conBlocks = new GenericContainer();
	
	
	
	
	
	public boolean selectBlocks = false;
	public boolean modBlock = false;
	/**
	 * Row button that the block picker writes the chosen name into.
	 */
	GenMyButton currentPopBlock;
	
	public GUILayer(PluginGUI pluginGUI, GenericContainer mainC,
			SpoutPlayer spoutPlayer) {
		super(pluginGUI, mainC, spoutPlayer);
		
		lblTitle.setX(150).setWidth(60);
		txtNum.setText(currentNum).setX(170).setY(23).setWidth(30).setHeight(15);
		
		lblRadius.setX(220).setY(25).setWidth(40).setHeight(20);
		txtRadius.setText("").setX(260).setY(23).setWidth(30).setHeight(15);
		
		lblTotalRate.setX(20).setY(183).setWidth(100).setHeight(10);
		
		btnAddLayer.setTooltip("Add Layer");
		btnDelLayer.setTooltip("Del Layer");
		btnSave.setTooltip("Save Layer");
		
		mainC.addChildren(lblTitle,btnNum,txtNum,lblRadius,txtRadius,btnAddLayer,lblTotalRate,btnAddLine,
				btnDelLayer,btnSave,conTab);
	}


	@Override
	public void load() {
		super.load();
		
		// The table container is rebuilt on every load, so stale rows are dropped.
		mainC.removeChild(conTab);
		conTab = new GenericContainer();
		
		
		if (!selectBlocks) {

			conBlocks.setVisible(false);
			mainC.removeChild(conBlocks);	
			
			Volcano v = Plugin.giveVolcano(select);
			
			// With no selection, or a name that no longer matches a volcano, the whole shared
			// container is hidden and nothing else is drawn.
			if (select.equals("") || v==null) {
				mainC.setVisible(false);
				return;
			}
	
			mainC.setVisible(true);
			
			lblTitle.setText("LAYER : "+select);
			
			txtNum.setText(currentNum);
			// The radius field is shown only when a single layer is chosen; addLines fills it with
			// that layer's radius.
			if (currentNum.equals("")) {
				lblRadius.setVisible(false);
				txtRadius.setVisible(false);
				txtRadius.setText("");
			} else {
				lblRadius.setVisible(true);
				txtRadius.setVisible(true);
			}
			
			// Reuse the existing rows once after a block pick; resetting the flag makes the
			// following load rebuild them from the volcano.
			if (!modBlock) {
				line = addLines(v);
			} else {
				modBlock=false;
			}
			if (!line.isEmpty()) {
				int nb = 0;
				for (int i=0;i<2;i++) {
					
					int width = 215;
					
					int col = width*i;
					
					int widthLayer = 20;
					int widthRadius = 20;
					int widthRate = 35;
					int xLayer = 10;
					// Per column: widthBlocks = 215-20-20-35-10 = 130, xRadius = 30, xRate = 50,
					// xBlocks = 85, and column i is shifted by 215*i. Two columns of seven rows
					// show at most 14 rows.
					int widthBlocks = width-widthLayer - widthRadius - widthRate-xLayer;
					int xRadius = xLayer + widthLayer;
					int xRate = xRadius+widthRadius;
					int xBlocks = xRate+widthRate;
					
					GenericContainer con1 = new GenericContainer();
					GenericContainer con2 = new GenericContainer();
					GenericContainer con3 = new GenericContainer();
					GenericContainer con4 = new GenericContainer();
					con1.setX(xLayer+col).setY(50).setWidth(widthLayer).setHeight(120);
					con2.setX(xRadius+col).setY(50).setWidth(widthRadius).setHeight(120);
					con3.setX(xRate+col).setY(50).setWidth(widthRate).setHeight(120);
					con4.setX(xBlocks+col).setY(50).setWidth(widthBlocks).setHeight(120);
					// Each column container starts with a one-letter header label, and its tooltip
					// gives the full name.
					con1.addChild(new GenericLabel("L").setTooltip("Layer"));
					con2.addChild(new GenericLabel("R").setTooltip("Radius"));
					con3.addChild(new GenericLabel("Rate").setTooltip("Rate"));
					con4.addChild(new GenericLabel("Blocks").setTooltip("Blocks"));
					for (int j=0;j<7;j++) {
						
						if (nb<line.size()) {
							con1.addChild(line.get(nb)[0]);
							con2.addChild(line.get(nb)[1]);
							con3.addChild(line.get(nb)[2]);
							con4.addChild(line.get(nb)[3]);
						} else {
							con1.addChild(new GenericLabel());
							con2.addChild(new GenericLabel());
							con3.addChild(new GenericLabel());
							con4.addChild(new GenericLabel());
						}
						
						nb++;
					}
					conTab.addChildren(con1,con2,con3,con4);
					
				}
				
			}
			mainC.addChild(conTab);
		} else {
			conBlocks = new GenericContainer();
			conBlocks.setLayout(ContainerType.OVERLAY);
			tabBlocks(conBlocks);
			
			mainC.addChild(conBlocks);
		}
		
	}
	
	
	/**
	 * Lays allowed blocks out in rows of 16 cells of 25 pixels starting at (10,50). For example,
	 * entry index 19 falls in row 1, cell 3: x = 10+75 = 85 and y = 50+25 = 75. Air gets a
	 * labelled button. Other blocks get an empty button with the item icon drawn over it.
	 */
	public GenericContainer tabBlocks(GenericContainer con) {
		int cx = 10;
		int cy = 50;
		
		int x = 0;
		int y = 150;
		
		int cellWidth = 25;
		int cellHeight = 25;
		
		int i=0;
		for (Iterator<Map.Entry<String, Double>> iterator = Plugin.allowsBlocks.entrySet().iterator(); iterator.hasNext();) {
			y = cy + cellHeight*i;
			for (int j=0;j<16;j++) {
				x = cx + cellWidth*j;
				if (iterator.hasNext()==false) {
					break;
				}
				Map.Entry<String, Double> entry = iterator.next();
				String name = entry.getKey();
				
				
				double rate = entry.getValue();
				
				if (name.equalsIgnoreCase("air")) {
					con.addChild(new BtnBlocks(name,name,x,y,cellWidth,cellHeight));
				} else {
					con.addChild(new BtnBlocks("",name,x,y,cellWidth,cellHeight));
					Material mat = Material.getMaterial(name);
					GenericItemWidget item = new GenericItemWidget(new ItemStack(mat));
					// Icon offset 5 and side (25-4)/2 = 10 by integer division. The tooltip adds
					// the rate unless it is exactly 100, e.g. "STONE 50.0%".
					item.setX(x+5).setY(y+5).setWidth((cellWidth-4)/2).setHeight((cellHeight-4)/2);
					item.setTooltip(name+(rate==100?"":" "+rate+"%"));
					item.setDepth((cellWidth-4)/2);
					item.setPriority(RenderPriority.Low);
					con.addChild(item);
				}
			}
			i++;
		}
		
		return con;
	}
	
	class BtnBlocks extends GenMyButton {
		
		public BtnBlocks(String label, String name) {
			super(label, name);
		}
		public BtnBlocks(String label, String name, int x, int y, int width, int height) {
			super(label, name, x, y, width, height);
		}

		@Override
		public void onButtonClick(ButtonClickEvent event) {
			// modBlock is still set from the click that opened the picker, so the load below
			// reuses line and the renamed button stays.
			currentPopBlock.setText(name);
			
			selectBlocks = false;
			conBlocks.setVisible(false);
			mainC.removeChild(conBlocks);	
			load();
		}
		
	}
	
	@Override
	public void onButtonClick(ButtonClickEvent event, GenMyButton myButton) {
		// Buttons are matched by widget id. Every action except a row's block button is ignored
		// while the picker is open.
		if (myButton.getId() == btnNum.getId() && !selectBlocks) {
			int num = 0;
			String txt = txtNum.getText();
			// currentNum changes only for an index inside popLayer; with three layers "2" is
			// accepted and "3" leaves it unchanged.
			if (Plugin.isNumber(txt)) {
				if (Integer.valueOf(txt)>=0) {
					num = Integer.valueOf(txt);
					Volcano v = Plugin.giveVolcano(select);
					if (num>=0 && v!=null && num<v.popLayer.length) {
						currentNum = txt;
					}
				}
			}
			load();
		} else if (myButton.getId() == btnAddLayer.getId() && !selectBlocks) {
			Volcano v = Plugin.giveVolcano(select);
			
			if (v==null) {
				return;
			}
			
			// The new layer gets the last layer's radius plus one and a single stone entry at 100.
			// For example, radii [5,8] give "volcano layer v 9 100 stone" and currentNum "2". This
			// relies on at least one existing layer.
			int nb = v.popLayer.length;
			spoutPlayer.performCommand("volcano layer "+select+" "+(v.layerRadius[nb-1]+1)+" 100 stone");
			currentNum  = nb+"";
			load();
		} else if (myButton.getId() == btnDelLayer.getId() && !selectBlocks) {
			String num = txtNum.getText();
			// Deletes the typed layer index if one is given, otherwise the last layer.
			if (Plugin.isNumber(num) && Integer.valueOf(num)>=0) {
				spoutPlayer.performCommand("volcano dellayer "+select+" "+num);
			} else {
				Volcano v = Plugin.giveVolcano(select);
				if (v!=null) {
					spoutPlayer.performCommand("volcano dellayer "+select+" "+(v.popLayer.length-1));
				}
			}
			currentNum = "";
			load();
		} else if (myButton.getId() == btnAddLine.getId() && !selectBlocks) {
			addLine = true;
			load();
		} else if (myButton.getId() == btnSave.getId() && !selectBlocks) {
			
			// Consecutive rows with the same layer label are merged into one modlayer command as "
			// rate block" pairs. Rows (0,0,50,STONE),(0,0,50,DIRT),(1,4,100,SAND) send "volcano
			// modlayer v 0 0 50 STONE 50 DIRT", then "... 1 4 100 SAND" at the end.
			String typedNum = txtNum.getText();
			String radius = "";
			
			String rateBloc = "";
			
			String preNum = line.isEmpty() ? "" : ((GenericLabel)line.get(0)[0]).getText();
			String num = "";
			
			for (Widget[] w : line) {
				num = ((GenericLabel)w[0]).getText();
				
				if (!num.equals(preNum)) {
					spoutPlayer.performCommand("volcano modlayer "+select+" "+preNum+" "+radius+rateBloc);
					rateBloc = "";
					// Once a second layer appears, the typed layer number no longer overrides the
					// final command.
					typedNum = "";
				}
				radius = ((GenericLabel)w[1]).getText();
				rateBloc = rateBloc + " " + ((GenericTextField)w[2]).getText();
				rateBloc = rateBloc + " " + ((GenMyButton)w[3]).getText();
				preNum = num;
			}
				
			// An empty table sends nothing and skips the reload.
			if (!rateBloc.equals("")) {
				
				if (Plugin.isNumber(txtRadius.getText())) {
					radius = txtRadius.getText();
				}
				if (Plugin.isNumber(typedNum)) {
					preNum = typedNum;
				}
				// Layer 0 is always sent with radius 0, whatever the radius field holds.
				if (preNum.equals("0")) {
					radius = "0";
				}
				
				spoutPlayer.performCommand("volcano modlayer "+select+" "+preNum+" "+radius+rateBloc);
				
				currentNum = "";
				txtRadius.setText("");
				
				load();
			}
		} else if (myButton.name.equals("blocks")) {
			selectBlocks = true;
			modBlock = true;
			currentPopBlock = myButton;
			load();
		}
	}
	
	/**
	 * Builds one row per pop block entry. It covers only layer currentNum when that is a
	 * non-negative number, otherwise every layer, and shows the sum of the rates. When addLine is
	 * set, one extra row is appended with the last covered layer's number and radius, rate 100 and
	 * stone, and the flag is cleared.
	 */
	private ArrayList<Widget[]> addLines(Volcano v) {
		ArrayList<Widget[]> line = new ArrayList<Widget[]>();
		if (v!=null) {
			
			int i;
			int beginI;
			int endI;
			int totalRate = 0;
			if (Plugin.isNumber(currentNum) && Integer.valueOf(currentNum)>=0) {
				beginI = Integer.valueOf(currentNum);
				endI = beginI + 1;
				txtRadius.setText(""+v.layerRadius[beginI]);
			} else {
				beginI = 0;
				endI = v.popLayer.length;
			}
			for (i=beginI;i<endI;i++) {
				PopBlock pop = v.popLayer[i];
				for (int j=0;j<pop.size();j++) {
					Widget[] w = new Widget[4];
					w[0] = new GenericLabel(i+"");
					w[1] = new GenericLabel(v.layerRadius[i]+"");
					w[2] = new GenericTextField().setText(pop.getRateH(j)+"");
					w[3] = new GenMyButton(pop.getMat(j).name(), "blocks");
					
					line.add(w);
					totalRate += pop.getRateH(j);
				}
			}
			initTotalRate(totalRate);
			
			if (addLine) {
				
					Widget[] w = new Widget[4];
					w[0] = new GenericLabel((endI-1)+"");
					w[1] = new GenericLabel(v.layerRadius[endI-1]+"");
					w[2] = new GenericTextField().setText("100");
					w[3] = new GenMyButton("stone", "blocks");
					
					line.add(w);
					addLine=false;
			}
			
			
	
			return line;
		}
		return line;
	}
	
	
	private void initTotalRate(int totalRate) {
		lblTotalRate.setText("Total rate : "+totalRate);
	}
	
}
