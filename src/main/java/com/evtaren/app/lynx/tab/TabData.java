/*
 * Immutable value: all three fields are final and set once in the constructor.
 */
package com.evtaren.app.lynx.tab;

/**
 * One tab as the tab lists show it: its index in the tab manager, title and URL.
 */
public class TabData {
    public final int index;
    public final String name;
    public final String url;

    public TabData(int index, String name, String url) {
        this.index = index;
        this.name = name;
        this.url = url;
    }
}
