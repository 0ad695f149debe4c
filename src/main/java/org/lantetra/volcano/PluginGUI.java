/*
 * Builds a Spout popup with a row of four page tabs (general, volcano, layer, misc) and an exit
 * button, and swaps a shared content area between one container per page. open creates the popup,
 * highlights the general tab and loads the general page. onButtonClick hides the visible
 * container, restores the old tab's color, creates the chosen page's container and controller on
 * its first use, then shows and loads it. The volcano and layer pages copy their select value from
 * guiGeneral each time they are shown, so open must run before any click is handled.
 */
package org.lantetra.volcano;

import fr.cytebex.volcano.gui.AbstractVolcanoGUI;
import fr.cytebex.volcano.gui.GUIGeneral;
import fr.cytebex.volcano.gui.GUILayer;
import fr.cytebex.volcano.gui.GUIMisc;
import fr.cytebex.volcano.gui.GUIVolcano;

import org.bukkit.entity.Player;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.Color;
import org.getspout.spoutapi.gui.ContainerType;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericPopup;
import org.getspout.spoutapi.gui.PopupScreen;

public class PluginGUI extends AbstractVolcanoGUI {

    /**
     * Popup holding every widget; a new one is built on each call to open.
     */
    public PopupScreen main;
    
    /**
     * Container currently shown; after open it always points at one of the four page containers.
     */
    Con conMain;
    Con conGeneral;
    Con conVolcano;
    Con conLayer;
    Con conMisc;

    /**
     * Tab of the visible page, drawn in colorSelect; the page switch resets it to colorBasic
     * before choosing the next one.
     */
    private GenMyButton btnCurrent;
    public GenMyButton btnGeneral;
    public GenMyButton btnMisc;
    public GenMyButton btnVolcano;
    public GenMyButton btnLayer;
    public GenMyButton btnExit;

    /**
     * Default button color, read from the general tab in open before it is recolored, and used to
     * restore deselected tabs.
     */
    Color colorBasic;
    Color colorSelect;

    /**
     * Page controllers stay null until their tab is first clicked, except guiGeneral, which open
     * creates.
     */
    GUIGeneral guiGeneral;
    GUIMisc guiMisc;
    GUIVolcano guiVolcano;
    GUILayer guiLayer;

    Con conTest;

    public void open(Player player) {
        main = new GenericPopup();

        spoutPlayer = SpoutManager.getPlayer(player);

        // Tabs are 100 px wide and placed side by side at x = 0, 100, 200 and 300; the 15 px exit
        // button at x = 410 ends at 425, inside the 427 px content width.
        btnGeneral = new GenMyButton("GENERAL", "general", 0, 0, 100, 20);
        main.attachWidget(Plugin.it, btnGeneral);
        btnCurrent = btnGeneral;
        colorBasic = btnCurrent.getColor();
        // Red 1, green 1, blue 0 gives yellow for the selected tab.
        colorSelect = new Color(1f, 1f, 0f);
        btnCurrent.setColor(colorSelect);
        btnCurrent.setHoverColor(colorSelect);

        btnVolcano = new GenMyButton("VOLCANO", "volcano", 100, 0, 100, 20);
        main.attachWidget(Plugin.it, btnVolcano);

        btnLayer = new GenMyButton("LAYER", "layer", 200, 0, 100, 20);
        main.attachWidget(Plugin.it, btnLayer);

        btnMisc = new GenMyButton("MISC", "misc", 300, 0, 100, 20);
        main.attachWidget(Plugin.it, btnMisc);

        btnExit = new GenMyButton("X", "exit", 410, 0, 15, 15);
        main.attachWidget(Plugin.it, btnExit);
        btnExit.setTooltip("or ESC");

        conGeneral = new Con();
        // conMain starts as the general container so the first tab click has something to hide.
        conMain = conGeneral;

        guiGeneral = new GUIGeneral(this, conGeneral, spoutPlayer);
        guiGeneral.load();
        
        main.attachWidget(Plugin.it, conMain);

        // The popup reaches the player only here, after all widgets are attached.
        spoutPlayer.getMainScreen().attachPopupScreen(main);
    }

    @Override
    public void onButtonClick(ButtonClickEvent event, GenMyButton button) {
        // Buttons are matched by widget id; only the exit button closes the popup, and every other
        // click goes to the page switch.
        if (button.getId() == btnExit.getId()) {
            event.getPlayer().getMainScreen().closePopup();
        } else {
            onButtonClick(button);
        }
    }

    public void onButtonClick(GenMyButton button) {
        AbstractVolcanoGUI gui = null;

        // Marking the container dirty makes Spout send the hidden state to the client.
        conMain.setVisible(false);
        conMain.setDirty(true);
        
        btnCurrent.setColor(colorBasic);
        btnCurrent.setHoverColor(colorBasic);

        // A button matching no tab leaves btnCurrent and conMain unchanged, so the old page is
        // shown again with gui null and is not reloaded.
        if (button.getId() == btnGeneral.getId()) {
            btnCurrent = btnGeneral;
            if (guiGeneral == null) {
                conGeneral = new Con();
                guiGeneral = new GUIGeneral(this, conGeneral, spoutPlayer);
                guiGeneral.select = select;
                main.attachWidget(Plugin.it, conGeneral);
            }
            conMain = conGeneral;
            gui = guiGeneral;
        } else if (button.getId() == btnMisc.getId()) {
            btnCurrent = btnMisc;
            if (guiMisc == null) {
                conMisc = new Con();
                guiMisc = new GUIMisc(this, conMisc, spoutPlayer);
                main.attachWidget(Plugin.it, conMisc);
            }
            conMain = conMisc;
            gui = guiMisc;
        } else if (button.getId() == btnVolcano.getId()) {
            btnCurrent = btnVolcano;
            if (guiVolcano == null) {
                conVolcano = new Con();
                guiVolcano = new GUIVolcano(this, conVolcano, spoutPlayer);
                main.attachWidget(Plugin.it, conVolcano);
            }
            conMain = conVolcano;
            // The selection is copied from the general page on every visit, so changes made there
            // show up here.
            guiVolcano.select = guiGeneral.select;
            gui = guiVolcano;
        } else if (button.getId() == btnLayer.getId()) {
            btnCurrent = btnLayer;
            if (guiLayer == null) {
                conLayer = new Con();
                guiLayer = new GUILayer(this, conLayer, spoutPlayer);
                main.attachWidget(Plugin.it, conLayer);
            }
            conMain = conLayer;
            guiLayer.select = guiGeneral.select;
            // Layer editing state is reset on every visit, so a half-done entry or block choice
            // does not carry over.
            guiLayer.currentNum = "";
            guiLayer.selectBlocks = false;
            guiLayer.modBlock = false;
            gui = guiLayer;
        }

        btnCurrent.setColor(colorSelect);
        btnCurrent.setHoverColor(colorSelect);

        // The container is shown before load fills it, and marked dirty after load so the filled
        // widgets reach the client.
        conMain.setVisible(true);
        if (gui != null) {
            gui.load();
        }
        conMain.setDirty(true);
    }
    
    /**
     * Content area below the 30 px tab row, 427 by 240 px, with children laid out as overlays.
     */
    class Con extends GenericContainer {

        public Con() {
            setY(30);
            setWidth(427);
            setHeight(240);
            setLayout(ContainerType.OVERLAY);            
        }
    }
}
