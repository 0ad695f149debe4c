/*
 * Quest trigger that names a volcano and one of five volcano stages. getParams stores them as
 * "name;stage", and loadParams reads them back from a two-element array. The inner GUI edits the
 * inherited name and message, the volcano name, and the stage through five group boxes.
 */
package org.lantetra.volcano.client;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.Mechanism;

public class TriggerVolcano extends Mechanism {
    
    /**
     * Stage codes kept in select and written into the saved params, so renumbering them changes
     * what stored triggers mean.
     */
    public static final int ONTHETOP = 0;
    public static final int GROWS = 1;
    public static final int BULGE = 2;
    public static final int ERUPT = 3;
    public static final int ENDERUPT = 4;
    
    public String nameVol = "";
    
    public int select = 0;
    
    @Override
    public int getType() {
        return VMecha.TRIVOLCANO;
    }
    
    public MIGui loadModGUI(GUIQuestModScreen screen) {
        return new GUITriVolcano(screen);
    }

    @Override
    public String getParams() {
        // A volcano named Alpha at stage BULGE saves as "Alpha;2".
        return nameVol + ";" + select;
    }

    @Override
    protected void loadParams(String[] params) {
        nameVol = params[0];
        // params[1] must be a whole number, or Integer.valueOf throws NumberFormatException.
        select = Integer.valueOf(params[1]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }

    class GUITriVolcano extends MIGui {
        
        /**
         * Labels sit at x = 120 and fields at x = 190, in rows 25 px apart starting near y = 90.
         */
        public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
        public MITextField tName = new MITextField("", 190, 90, 90, 20);

        public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
        public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
        
        public MILabel lVolcano = new MILabel("Volcano name", 120, 145);
        public MITextField tVolcano = new MITextField("", 190, 140, 200, 20);
        
        /**
         * Stage boxes form two columns: x = 190 holds the first two stages and x = 260 the last
         * three.
         */
        public MIGroupBox bOnthetop = new MIGroupBox("On the top", 190, 165, 60, 20);
        public MIGroupBox bGrows = new MIGroupBox("Grows", 190, 190, 60, 20);

        public MIGroupBox bBulge = new MIGroupBox("Bulge", 260, 165, 60, 20);
        public MIGroupBox bErupt = new MIGroupBox("Erupt", 260, 190, 60, 20);
        public MIGroupBox bEndErupt = new MIGroupBox("End erupt", 260, 215, 60, 20);
        
        public MIGroup group = new MIGroup();
        
        public GUITriVolcano(MIScreen screen) {
            super(screen);

            tName.setMaxStringLength(15);
            tMessage.setMaxStringLength(100);

            // The group receives button clicks for the five stage boxes through actionPerformed.
            group.add(new MIWidget[]{bOnthetop, bGrows, bBulge, bErupt, bEndErupt});
            
            addWidgets(new MIWidget[]{lName, tName, lMessage, tMessage, lVolcano, tVolcano, bOnthetop, bGrows, bBulge, bErupt, bEndErupt});
        }
        
        @Override
        public void load() {
            // name and message are inherited from Mechanism and are shown and saved along with the
            // trigger's own fields.
            tName.setText(TriggerVolcano.this.name);
            tMessage.setText(TriggerVolcano.this.message);
            tVolcano.setText(nameVol);
            
            // Exactly one box is checked, the one matching select.
            bOnthetop.check(select == ONTHETOP);
            bGrows.check(select == GROWS);
            bBulge.check(select == BULGE);
            bErupt.check(select == ERUPT);
            bEndErupt.check(select == ENDERUPT);
        }
        
        
        @Override
        public void save() {
            TriggerVolcano.this.name = tName.getText();
            TriggerVolcano.this.message = tMessage.getText();
            nameVol = tVolcano.getText();
            // The first checked box in this order wins; if none is checked, select keeps its old
            // value.
            if (bOnthetop.isCheck()) {
                select = ONTHETOP;
            } else if (bGrows.isCheck()) {
                select = GROWS;
            } else if (bBulge.isCheck()) {
                select = BULGE;
            } else if (bErupt.isCheck()) {
                select = ERUPT;
            } else if (bEndErupt.isCheck()) {
                select = ENDERUPT;
            }
        }
        
        @Override
        public boolean actionPerformed(MIButton button) {
            // Reports whether the stage group handled the click; other buttons are not handled
            // here.
            if (group.actionPerformed(button)) {
                return true;
            }
            return false;
        }
    }
    
}
