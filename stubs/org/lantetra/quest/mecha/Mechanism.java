// Stand-in for the quest plug-in's Mechanism: a step of a quest, the registry of types, and player states.
package org.lantetra.quest.mecha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public abstract class Mechanism {

    private static final Map<Integer, Class<? extends Mechanism>> types = new HashMap<Integer, Class<? extends Mechanism>>();

    public String message = "";
    public final List<StateMechaPlayer> states = new ArrayList<StateMechaPlayer>();
    MechaContainer container;

    public static void add(int category, int type, String name, Class<? extends Mechanism> mechanism) {
        types.put(type, mechanism);
    }

    /**
     * What the quest plug-in does with a saved mechanism: makes one of its type and loads its params.
     */
    public static Mechanism load(int type, String params) throws ReflectiveOperationException {
        Mechanism mechanism = types.get(type).newInstance();
        mechanism.loadParams(params.split(";"));
        return mechanism;
    }

    protected abstract void loadParams(String[] params);

    public abstract void start(IMechaDriver driver);

    public abstract StateMechaPlayer newState(IMechaDriver driver);

    public abstract String getParams();

    public abstract String getParamsGUI();

    public abstract int getType();

    public MechaContainer getContainer() {
        return container;
    }

    public void sendMessages(IMechaDriver driver) {
        Player player = driver.getPlayer().player;
        if (player != null && !message.isEmpty()) {
            player.sendMessage(message);
        }
    }

    /**
     * Starts the container's next mechanism with the driver.
     */
    public void launch(IMechaDriver driver) {
        Mechanism next = container.next(this);
        if (next != null) {
            next.start(driver);
        }
    }

    public abstract static class StateMechaPlayer {

        protected final Mechanism mechanism;
        protected final IMechaDriver driver;

        public StateMechaPlayer(Mechanism mechanism, IMechaDriver driver) {
            this.mechanism = mechanism;
            this.driver = driver;
        }

        public void start() {
            mechanism.states.add(this);
        }

        public void stop() {
            mechanism.states.remove(this);
        }

        public abstract boolean check();
    }
}
