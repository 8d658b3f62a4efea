/*
 * An empty AppCompatActivity subclass with no members of its own.
 */
package com.evtaren.app.lynx;

import androidx.appcompat.app.AppCompatActivity;

public class DummyActivity extends AppCompatActivity {

}
