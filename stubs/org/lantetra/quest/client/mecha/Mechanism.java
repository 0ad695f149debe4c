// Stand-in for the client mod's quest Mechanism: name, message, params, and the registry of types.
package org.lantetra.quest.client.mecha;

import java.util.HashMap;
import java.util.Map;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;

public abstract class Mechanism {

    private static final Map<Integer, Class<? extends Mechanism>> types = new HashMap<Integer, Class<? extends Mechanism>>();

    public String name = "";
    public String message = "";

    public static void add(int type, Class<? extends Mechanism> mechanism) {
        types.put(type, mechanism);
    }

    /**
     * What the quest editor does with a saved mechanism: makes one of its type and loads its params.
     */
    public static Mechanism load(int type, String params) throws ReflectiveOperationException {
        Mechanism mechanism = types.get(type).newInstance();
        mechanism.loadParams(params.split(";"));
        return mechanism;
    }

    public abstract int getType();

    public abstract String getParams();

    protected abstract void loadParams(String[] params);

    protected abstract void loadParamsGUI(String[] params);

    public abstract MIGui loadModGUI(GUIQuestModScreen screen);
}
