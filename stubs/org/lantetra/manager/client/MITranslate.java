// Stand-in for the client mod's translations: no language files here, so a key stands for itself.
package org.lantetra.manager.client;

public class MITranslate {

    public static String translate(String key) {
        return key;
    }
}
