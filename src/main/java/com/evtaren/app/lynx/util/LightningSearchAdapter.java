/*
 * Empty class with no fields or methods, holding no state.
 */
package com.evtaren.app.lynx.util;

public class LightningSearchAdapter {
}
