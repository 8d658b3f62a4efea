/*
 * Declares a single callback, reloadData, for implementers to refresh data.
 */
package com.evtaren.app.lynx;

public interface DataReloadable {

    public void reloadData();

}
