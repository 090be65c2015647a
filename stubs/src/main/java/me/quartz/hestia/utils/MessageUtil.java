// Stand-in for HestiaCore's messages (can't be had): key of its file <file>.yml.
package me.quartz.hestia.utils;

import me.quartz.hestia.Hestia;

public class MessageUtil {

    private final Hestia hestia;

    public MessageUtil(Hestia hestia) {
        this.hestia = hestia;
    }

    /**
     * Message key of HestiaCore's message file file.yml.
     */
    public String fileM(String file, String key) {
        return hestia.loadFile(file + ".yml").getString(key);
    }
}
